package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Style SOAP d'une liaison ou d'une opération.
 */
public enum BindingStyle
{
	DOCUMENT,
	RPC;

	/**
	 * Le style écrit dans le WSDL (document ou rpc) ; document s'il est absent ou inconnu.
	 */
	static BindingStyle fromString(String strStyle)
	{
		for (BindingStyle style : values())
		{
			if (style.name().equalsIgnoreCase(strStyle))
			{
				return style;
			}
		}
		return DOCUMENT;
	}
}
