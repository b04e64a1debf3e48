/*
 * Lookup table from EWDPropriete ordinal to a dense number 1 to 8 for eight properties; all other
 * entries stay 0. Each entry is set in its own try block, so a constant missing from the enum at
 * run time raises NoSuchFieldError and only leaves that slot at 0.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropAttributeOrdinalMap {
  static final int[] ordinalMap;

  static {
    // Sized to the enum, so every ordinal is a valid index.
    ordinalMap = new int[EWDPropriete.values().length];

    try {
      ordinalMap[EWDPropriete.PROP_ATTRIBUT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_EXISTE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NAMESPACE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NAMESPACEDECLARE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NOEUDFILS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_SOURCEXML.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_NOM.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[EWDPropriete.PROP_TYPE.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
  }
}
