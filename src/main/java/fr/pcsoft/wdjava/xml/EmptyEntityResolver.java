package fr.pcsoft.wdjava.xml;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Entity resolver vide.
 */
final class EmptyEntityResolver implements EntityResolver {

  /**
   * @param sPublicId Id public
   * @param sSystemId Id système
   * @return un InputSource vide
   * @throws SAXException
   * @throws IOException
   * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
   */
  @Override
  public InputSource resolveEntity(final String sPublicId, final String sSystemId)
      throws SAXException, IOException {
    return new InputSource(new StringReader(""));
  }

}
