/*
 * Single-method contract for producing a node's text, optionally ignoring whitespace nodes; it may
 * fail with XmlException.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.xml.XmlException;

public interface ValueGetter {
  String getText(boolean bIgnoreWhiteSpaceNode) throws XmlException;
}
