/*
 * Assigns five EWDPropriete constants the fixed indices 1 to 5 and leaves every other constant at
 * 0, so switch statements can branch on a stable int rather than on enum ordinals.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Maps EWDPropriete constants to switch indices.
 *
 */
class PropertyOrdinalMap {
  /**
   * Sized to cover every constant and indexed by ordinal.
   */
  static final int[] ordinalMap = new int[EWDPropriete.values().length];

  static {
    // Each assignment has its own try block, so a constant missing at run time (NoSuchFieldError)
    // leaves only its own slot at 0 while the rest are still filled.
    try {
      ordinalMap[EWDPropriete.PROP_NOM.ordinal()] = 1;
    } catch (NoSuchFieldError ex) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_ID.ordinal()] = 2;
    } catch (NoSuchFieldError ex) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_COULEUR.ordinal()] = 3;
    } catch (NoSuchFieldError ex) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NOMCOMPTE.ordinal()] = 4;
    } catch (NoSuchFieldError ex) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_TYPECOMPTE.ordinal()] = 5;
    } catch (NoSuchFieldError ex) {
    }
  }
}
