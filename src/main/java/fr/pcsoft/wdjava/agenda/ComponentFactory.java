package fr.pcsoft.wdjava.agenda;

/**
 * Fabrique de composants de calendrier
 * 
 * @param <T>
 *           <br>
 *           type du composant.<br>
 */
interface ComponentFactory<T extends CalendarComponent> {

   T create();

   /**
    * 
    * @return T <br>
    *         un composant muni de ses proprietes par defaut.<br>
    */
   T createWithDefaults();

}
