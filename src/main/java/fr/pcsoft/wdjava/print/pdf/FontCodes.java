/*
 * Builds a lookup table, indexed by FontFamily ordinal, that gives nine bold, oblique and italic
 * variants of Courier, Helvetica and Times the codes 1 through 9. Every other family keeps the
 * default 0. Each assignment has its own try block. If one of these enum constants is missing, the
 * NoSuchFieldError is caught, that slot stays 0 and the remaining slots are still filled.
 */
package fr.pcsoft.wdjava.print.pdf;

class FontCodes 
{
   /**
    * Sized from values(), so any ordinal of the loaded enum is a valid index.
    */
   static final int[] fontCodes = new int[FontFamily.values().length];
   static 
   {
      try 
      {
         fontCodes[FontFamily.COURIER_BOLD.ordinal()] = 1;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.HELVETICA_BOLD.ordinal()] = 2;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.TIMES_BOLD.ordinal()] = 3;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.COURIER_BOLD_OBLIQUE.ordinal()] = 4;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.HELVETICA_BOLD_OBLIQUE.ordinal()] = 5;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.TIMES_BOLD_ITALIC.ordinal()] = 6;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.COURIER_OBLIQUE.ordinal()] = 7;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.HELVETICA_OBLIQUE.ordinal()] = 8;
      } 
      catch(NoSuchFieldError ex) 
      {
      }
      try 
      {
         fontCodes[FontFamily.TIMES_ITALIC.ordinal()] = 9;
      } catch(NoSuchFieldError ex) { }
   }
}
