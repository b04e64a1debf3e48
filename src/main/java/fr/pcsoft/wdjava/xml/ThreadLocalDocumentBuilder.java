package fr.pcsoft.wdjava.xml;

import javax.xml.parsers.DocumentBuilder;

/*
 * Gere les parser xml locaux à chaque Thread.
 * */
final class ThreadLocalDocumentBuilder extends ThreadLocal<DocumentBuilder> {
   @Override
   protected DocumentBuilder initialValue() {
      return XmlHelper.createBuilder();
   }
}
