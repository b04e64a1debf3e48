package fr.pcsoft.wdjava.ui.cache;

import java.io.BufferedInputStream;
import java.io.InputStream;

final class MarkBufferedInputStream extends BufferedInputStream
{
   private static final int MIN_MARK_LIMIT=128*1024;

   /**
    * Surcharge permettant de s'assurer de la taille minimale du marqueur.
    * Le minimum est fixé à <code>MIN_MARK_LIMIT</code> bytes.
    * @param readlimit valeur requise du marqueur.
    * @see BufferedInputStream#mark(int)
    */

   @Override
   public synchronized void mark(int readlimit)
   {
      super.mark(Math.max(readlimit,MIN_MARK_LIMIT));
   }

   MarkBufferedInputStream(InputStream _in)
   {
      super(_in);
   }

}
