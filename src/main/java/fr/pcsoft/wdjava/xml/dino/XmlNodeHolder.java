/*
 * Contract for a chain of holders, where each holder gives a DOM node and the next holder in the
 * chain.
 */
package fr.pcsoft.wdjava.xml.dino;

import org.w3c.dom.Node;

public interface XmlNodeHolder {
  XmlNodeHolder getNext();

  Node getNode();
}
