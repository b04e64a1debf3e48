/*
 * Builds a table indexed by EWDPropriete ordinal that gives 1 for PROP_ADRESSE, 2 for
 * PROP_PROTOCOLE and 0 for every other property.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class AddressProtocolPropertyMap
{
	static final int[] addressProtocolPropertyOrdinals = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			addressProtocolPropertyOrdinals[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			addressProtocolPropertyOrdinals[EWDPropriete.PROP_PROTOCOLE.ordinal()] = 2;
		}
		catch ( NoSuchFieldError e )
		{
		}
	}
}
