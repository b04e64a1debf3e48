/*
 * A type declaration for text content. It has no children, counts as simple and non-empty, and
 * toUiType returns a string SOAP value without reading the stored text name.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.xml.XmlQName;

public class TextDecl extends TypeDecl {
	private XmlQName text = null;

	@Override
	public XmlValue toUiType() {
		return SoapValue.create(ValueType.STRING);
	}

	@Override
	public void reset() {
		super.reset();
		text = null;
	}

	public final XmlQName getText() {
		return text;
	}

	public final void setText(XmlQName text) {
		this.text = text;
	}

	TextDecl(String name, XmlScope parent) {
		super(name, parent);
	}

	@Override
	public ElementDecl getChild(int idx) {
		return null;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean isSimple() {
		return true;
	}

	@Override
	public int count() {
		return 0;
	}
}
