/*
 * Table indexed by EWDPropriete ordinal in which only PROP_NUMERO holds a nonzero value, 1.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class NumeroPropertyMap
{
	static final int[] numeroPropertyOrdinals = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			numeroPropertyOrdinals[EWDPropriete.PROP_NUMERO.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e )
		{
		}
	}
}
