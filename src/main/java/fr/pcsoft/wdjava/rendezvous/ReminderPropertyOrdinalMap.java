/*
 * Maps PROP_DELAI to 1 and PROP_TYPE to 2 for reminder properties, and leaves every other constant
 * at 0. A constant missing at run time is skipped through the caught NoSuchFieldError.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ReminderPropertyOrdinalMap {
  final static int[] ordinals = new int[EWDPropriete.values().length];
  
  static
  {
    try
    {
      ordinals[EWDPropriete.PROP_DELAI.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1){}

    try
    {
      ordinals[EWDPropriete.PROP_TYPE.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError5){}
  }
}
