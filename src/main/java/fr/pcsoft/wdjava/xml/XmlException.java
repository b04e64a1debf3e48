/*
 * Exception for XML errors, passing a message, optionally with szErrorFN, to BaseException.
 */
package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class XmlException extends BaseException {
   public XmlException(String szErrorFN,String szErrorMessage) {
      super(szErrorFN,szErrorMessage);
   }

   public XmlException(String szErrorMessage) {
      super(szErrorMessage);
   }
}
