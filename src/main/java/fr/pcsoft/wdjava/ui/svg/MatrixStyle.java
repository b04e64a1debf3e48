/*
 * Adds a settable transform matrix to a path container; detach drops it after the container's own
 * cleanup.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

final class MatrixStyle extends PathContainer implements Transformable
{
   private Matrix matrix;

   @Override
   public void setTransform(Matrix p_objMatrix)
   {
      matrix = p_objMatrix;
   }

   @Override
   public Matrix getTransform()
   {
      return matrix;
   }

   @Override
   public void detach()
   {
      super.detach();
      matrix = null;
   }
}
