/*
 * Contract shared by simple, complex, text and untyped schema types, covering naming, equivalence,
 * emptiness and conversion to a UI value.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.xml.XmlQName;

public interface SchemaType {
	XmlQName getName();

	boolean isEquivalent(SchemaType type);

	String getLocalName();

	XmlValue toUiType();

	boolean isEmpty();

	boolean isSimple();
}
