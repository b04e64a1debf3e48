/*
 * SOAP serialization envelope built for document-style operations. Construction passes the SOAP
 * version to the base envelope and keeps the owning request. writeBody replaces the base way of
 * writing the body: it uses a registered marshaller when there is one, and otherwise writes the
 * outgoing body as an object.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.io.IOException;

import org.ksoap2clone.serialization.KvmSerializable;
import org.ksoap2clone.serialization.Marshal;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Composant d'enveloppe spécialisé SOAP d'écriture du message SOAP.
 * 
 *
 */
class DocumentEnvelope extends SoapSerializationEnvelope {
   final SoapRequest request;
   
   /**
    * {@inheritDoc}
    */
   public void writeBody(XmlSerializer writer) throws IOException {
      // bodyOut is the object set as the outgoing body. The fourth entry of the info that getInfo
      // returns for it is the marshaller registered for its type. That marshaller writes the
      // instance when present; otherwise SoapObject and KvmSerializable bodies go through
      // writeObjectBody, and any other type throws a RuntimeException that names the body.
      Object body = bodyOut;

      Object[] properties = getInfo(null,body);
      Marshal marshal = (Marshal)properties[3];

      if (marshal != null){
         marshal.writeInstance(writer, body);
      }
      else
      {
         if(body instanceof SoapObject) 
            writeObjectBody(writer, (SoapObject)body);
         else if(body instanceof KvmSerializable)
            writeObjectBody(writer, (KvmSerializable)body);
         else throw new RuntimeException(errorPrefix + body);
      }
   }

   /**
    * Préfixe du message d'erreur.
    */
   private final static String errorPrefix = decodeString(toKeyChars(""));
   
   /**
    * Constructeur.
    * @param request Requête SOAP associée.
    * @param version Version du protocole SOAP.
    */
   DocumentEnvelope(SoapRequest request,int version) {
      // The version is the value chosen by the caller from the operation's SOAP protocol.
      super(version);
      this.request=request;
   }

   private static String decodeString(char[] buf) {
      int n=buf.length;
      for (int i = 0; n > i; i++) {
         char c = buf[i];
         int k = i % 5;
         buf[i] = (char) (c ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 17 : 54 : 13 : 72 : 103));
      }
      return new String(buf).intern();
   }
   
   private static char[] toKeyChars(String pString) {
      char[] cache = pString.toCharArray();
      if (cache.length == 1)
         cache[0] ^= 0x11;
      return cache;
   }
}
