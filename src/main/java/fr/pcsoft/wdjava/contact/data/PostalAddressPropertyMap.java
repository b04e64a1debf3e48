/*
 * Table indexed by EWDPropriete ordinal that numbers PROP_RUE through PROP_POSITION from 1 to 6
 * and leaves every other property at 0.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PostalAddressPropertyMap
{
	static final int[] postalPropertyOrdinals = new int[EWDPropriete.values().length];

	static
	{
		// Each assignment has its own try, so a constant absent from the enum at run time raises
		// NoSuchFieldError and skips only that entry.
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_RUE.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_VILLE.ordinal()] = 2;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_CODEPOSTAL.ordinal()] = 3;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_REGION.ordinal()] = 4;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_PAYS.ordinal()] = 5;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			postalPropertyOrdinals[EWDPropriete.PROP_POSITION.ordinal()] = 6;
		}
		catch ( NoSuchFieldError e )
		{
		}
	}
}
