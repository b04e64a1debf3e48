/*
 * Maps EWDPropriete constants to switch indices 1 to 9 for appointment properties, and every other
 * constant keeps 0. Each assignment has its own try, so a constant missing from the EWDPropriete
 * loaded at run time raises NoSuchFieldError. That error is swallowed, leaving that slot at 0
 * while the remaining slots are still set.
 */
package fr.pcsoft.wdjava.rendezvous;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyOrdinalMap {
  /**
   * Sized to the number of constants and indexed by ordinal.
   */
  final static int[] ordinals = new int[EWDPropriete.values().length];
  
  static
  {
    try
    {
      ordinals[EWDPropriete.PROP_DATEFIN.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1){}
        
    try
    {
      ordinals[EWDPropriete.PROP_HEURE.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError2){}
    
    try
    {
      ordinals[EWDPropriete.PROP_JOURDELASEMAINE.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError3){}
    
    try
    {
      ordinals[EWDPropriete.PROP_JOURDUMOIS.ordinal()] = 4;
    } catch (NoSuchFieldError localNoSuchFieldError4){}
    
    try
    {
      ordinals[EWDPropriete.PROP_MINUTE.ordinal()] = 5;
    } catch (NoSuchFieldError localNoSuchFieldError5){}
        
    try
    {
      ordinals[EWDPropriete.PROP_MOIS.ordinal()] = 6;
    }catch (NoSuchFieldError localNoSuchFieldError6) {}
        
    try
    {
      ordinals[EWDPropriete.PROP_OCCURRENCE.ordinal()] = 7;
    }catch (NoSuchFieldError localNoSuchFieldError7) {}
        
    try
    {
      ordinals[EWDPropriete.PROP_TYPE.ordinal()] = 8;
    }catch (NoSuchFieldError localNoSuchFieldError8) {}
        
    try
    {
      ordinals[EWDPropriete.PROP_TYPEFIN.ordinal()] = 9;
    }catch (NoSuchFieldError localNoSuchFieldError9){}
  }
}
