/*
 * Lookup table from EWDPropriete ordinal to 1, 2 or 3 for three properties; all other entries stay
 * 0. A constant missing at run time only leaves its slot at 0.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropEncodingOrdinalMap {
  static final int[] ordinalMap;

  static {
    ordinalMap = new int[EWDPropriete.values().length];

    try {
      ordinalMap[EWDPropriete.PROP_ENCODAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NOEUDRACINE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_VERSION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
