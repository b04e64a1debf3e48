/*
 * Maps EWDPropriete ordinals to codes, PROP_URI to 1, PROP_NOM to 2 and all others to 0, skipping
 * any constant that is missing at run time.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.EWDPropriete;

class UriPropertyMap {
	
	static final int[] ordinals;
	static {
		final int[] o=new int[EWDPropriete.values().length];
		try {
			o[EWDPropriete.PROP_URI.ordinal()]=1;
		} catch(NoSuchFieldError e) {
		}
		try {
			o[EWDPropriete.PROP_NOM.ordinal()]=2;
		} catch(NoSuchFieldError e) {
		}
		ordinals=o;
	}
}
