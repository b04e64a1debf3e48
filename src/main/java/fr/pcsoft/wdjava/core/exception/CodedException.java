/*
 * Exception carrying an integer code with its title; only the (title, code) constructor sets it,
 * so the other constructors leave getCode returning 0.
 */
package fr.pcsoft.wdjava.core.exception;

/**
 * Erreur WLangage associée à un code
 */
public class CodedException extends BaseException
{
   /**
    * Code associé à l'exception
    */
   private int code = 0;

   public CodedException(String pTitre, int pCode)
   {
      super(pTitre);
      code = pCode;
   }

   public CodedException(String pTitre)
   {
      super(pTitre);
   }

   public CodedException(String pTitre, String pDetail)
   {
      super(pTitre, pDetail);
   }

   public CodedException()
   {
      super("");
   }

   /**
    * Replaces the base getCode, which returns 0, with the stored code.
    */
   @Override
   public int getCode()
   {
      return code;
   }
}
