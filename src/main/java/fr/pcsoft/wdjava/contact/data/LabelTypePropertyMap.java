/*
 * Table indexed by EWDPropriete ordinal: PROP_ETIQUETTE maps to 1, PROP_TYPE to 2, and all others
 * to 0. A missing constant skips only its own entry.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class LabelTypePropertyMap
{
	static final int[] labelTypePropertyOrdinals = new int[EWDPropriete.values().length];

	static
	{
		try
		{
			labelTypePropertyOrdinals[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 1;
		}
		catch ( NoSuchFieldError e )
		{
		}
		try
		{
			labelTypePropertyOrdinals[EWDPropriete.PROP_TYPE.ordinal()] = 2;
		}
		catch ( NoSuchFieldError e )
		{
		}
	}
}
