/*
 * SAXException subtype with no members, relying only on the default constructor.
 */
package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

public final class SvgSaxException extends SAXException {

}
