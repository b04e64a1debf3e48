/*
 * Allocator that returns a new default-constructed WDXMLAttribut on each request.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.allocation.Allocator;

final class XmlAttributAllocator implements Allocator<WDXMLAttribut> {
  @Override
  public WDXMLAttribut allocate() {
    return new WDXMLAttribut();
  }
}
