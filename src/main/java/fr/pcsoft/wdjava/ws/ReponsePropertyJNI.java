/*
 * Read-only property collection over a web-service response, whose elements are of class
 * WDXSDEntiteJNI; its value is the response's integer property PROP_PARTIEREPONSE, read from the
 * response at each call.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.poo.PropertyCollection;

class ReponsePropertyJNI extends PropertyCollection {
   final WDWSReponseJNI response;
   
   ReponsePropertyJNI(WDWSReponseJNI element) {
      super(element);
      response=element;
   }
   
   @Override
   protected boolean isWritable() {
      return false;
   }
   
   @Override
   protected int getPropertyValue() {
      return response.getIntProperty(EWDPropriete.PROP_PARTIEREPONSE);
   }

   @Override
   public int getTypeElement() {
      return 111;
   }
   
   @Override
   public Class getElementClass() {
      return WDXSDEntiteJNI.class;
   }
}
