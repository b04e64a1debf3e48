/*
 * A deferred SOAP value for a complete ComplexType. createValue asks the referenced type for its
 * UI value and, when that value has no name, names it after the referenced type.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ws.soap.SoapDeferredValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;

class ElementValue extends SoapDeferredValue {
	final ComplexType target;

	ElementValue(ComplexType target) {
		super();
		this.target = target;
	}

	@Override
	protected XmlValue createValue() {
		XmlValue result = target.reference.toUiType();
		if (StringFormat.isEmpty(result.getName())) {
			result.setName(target.reference.getLocalName());
		}
		return result;
	}
}
