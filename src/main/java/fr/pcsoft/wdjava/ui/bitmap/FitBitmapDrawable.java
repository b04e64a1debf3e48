package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.ui.cache.BitmapFlagUtils;

/**
 * Cette classe étend les fonctionnalités du <code>BitmapDrawable</code> afin d'ajouter des modes de mise à l'échelle
 * et d'alignement supplémentaires.<br>
 * <br>
 * Modes gérés:
 * <ul>
 * <li>5, 72: l'image est agrandie au maximum sans recadrage ni déformation.</li>
 * <li>7, 8: l'image est agrandie au maximum pour remplir l'espace sans déformation, l'excédent est masqué.</li>
 * <li>9, 10: comme 5, mais l'image n'est jamais agrandie au-delà de sa taille d'origine.</li>
 * <li>67: l'image est centrée.</li>
 * <li>69: l'image est étirée pour remplir l'espace, ce qui peut la déformer.</li>
 * <li>77: l'image est répétée.</li>
 * <li>78: seul l'alignement est appliqué.</li>
 * </ul>
 * Les modes 8, 10 et 72 forcent un alignement centré.
 */
public class FitBitmapDrawable extends BitmapDrawable
{
   private byte  scaleMode  = 78;

   private byte  alignment  = 4;

   private RectF sourceRect = null;

   private RectF destRect   = null;

   /**
    * Recalcule la position et la mise à l'échelle de l'image lorsque les limites changent.
    *
    * @param bounds les nouvelles limites du drawable
    */
   @Override
   protected void onBoundsChange(Rect bounds)
   {
      super.onBoundsChange(bounds);

      // Lors d'un redimensionnement d'un container, la position de la photo et la mise à l'échelle
      // doivent être recalculées
      if (destRect != null)
         applyScaleMode();
   }

   /**
    * Centre l'image
    */
   private void applyCenterGravity()
   {
      setGravity(Gravity.CENTER);
   }

   /**
    * Étire l'image pour remplir toute la zone
    */
   private void applyFillGravity()
   {
      setGravity(Gravity.FILL);
   }

   /**
    * Applique le remplissage par répétition
    */
   private void applyRepeatTiling()
   {
      setGravity(
            Gravity.TOP | Gravity.LEFT | Gravity.CENTER_HORIZONTAL | Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL
                  | Gravity.FILL_VERTICAL);
      setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
   }

   /**
    * Applique l'alignement personnalisé
    */
   private void applyAlignmentGravity()
   {
      // Activer l'alignement adéquat
      switch (alignment)
      {
         case 0: // haut gauche
            setGravity(Gravity.TOP | Gravity.LEFT);
            break;

         case 3: // milieu gauche
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            break;

         case 6: // bas gauche
            setGravity(Gravity.BOTTOM | Gravity.LEFT);
            break;

         case 1: // haut centre
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            break;

         case 4: // centre
            setGravity(Gravity.CENTER);
            break;

         case 7: // bas centre
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            break;

         case 2: // haut droite
            setGravity(Gravity.TOP | Gravity.RIGHT);
            break;

         case 5: // milieu droite
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            break;

         case 8: // bas droite
            setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            break;
      }
   }

   /**
    * Permet de mettre à jour le mode de redimensionnement, afin de calculer de nouveau les paramètres de dessin
    */
   private void applyScaleMode()
   {
      switch (scaleMode)
      {
         case 78:
            applyAlignmentGravity();
            break;

         case 69:
            applyFillGravity();
            break;

         case 5:
         case 7:
         case 9:
            updateDestRect();
            break;

         case 67:
            applyCenterGravity();
            break;

         case 77:
            applyRepeatTiling();
            break;

         case 8:
         case 10:
         case 72:
            alignment = 4;
            updateDestRect();
            break;
      }
   }

   /**
    * Permet de mettre à jour la position et la taille du rectangle de dessin de la photo dans son container, selon
    * le mode de redimensionnement et l'alignement choisis.
    */
   private void updateDestRect()
   {
      if (destRect == null)
      {
         destRect = new RectF();
         setGravity(Gravity.TOP | Gravity.LEFT);
      }

      int cptRatioW = getIntrinsicWidth();
      int cptRatioH = getIntrinsicHeight();
      Rect bounds = getBounds();
      double scaledW = (double) bounds.width() / cptRatioW;
      double scaledH = (double) bounds.height() / cptRatioH;
      double dblScaleFactor = 1.0d;
      switch (scaleMode)
      {
         case 8:
         case 7:
            dblScaleFactor = Math.max(scaledW, scaledH);
            break;
         default:
            dblScaleFactor = Math.min(scaledW, scaledH);
            if (scaleMode == 10 || scaleMode == 9)
               dblScaleFactor = Math.min(dblScaleFactor, 1);
            break;
      }

      int scaledNewW = (int) (cptRatioW * dblScaleFactor);
      int scaledNewH = (int) (cptRatioH * dblScaleFactor);

      switch (alignment)
      {
         case 0: // haut gauche
            destRect.left = 0;
            destRect.top = 0;
            break;

         case 3: // milieu gauche
            destRect.left = 0;
            destRect.top = (bounds.height() - scaledNewH) / 2;
            break;

         case 6: // bas gauche
            destRect.left = 0;
            destRect.top = bounds.height() - scaledNewH;
            break;

         case 1: // haut centre
            destRect.left = (bounds.width() - scaledNewW) / 2;
            destRect.top = 0;
            break;

         case 4: // centre
            destRect.left = (bounds.width() - scaledNewW) / 2;
            destRect.top = (bounds.height() - scaledNewH) / 2;
            break;

         case 7: // bas centre
            destRect.left = (bounds.width() - scaledNewW) / 2;
            destRect.top = bounds.height() - scaledNewH;
            break;

         case 2: // haut droite
            destRect.left = bounds.width() - scaledNewW;
            destRect.top = 0;
            break;

         case 5: // milieu droite
            destRect.left = bounds.width() - scaledNewW;
            destRect.top = (bounds.height() - scaledNewH) / 2;
            break;

         case 8: // bas droite
            destRect.left = bounds.width() - scaledNewW;
            destRect.top = bounds.height() - scaledNewH;
            break;
      }

      destRect.right = destRect.left + scaledNewW;
      destRect.bottom = destRect.top + scaledNewH;
   }

   // permet de renvoyer la zone source de l'image
   private final RectF getSourceRect()
   {
      if (sourceRect == null)
         sourceRect = new RectF(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
      return sourceRect;
   }

   /**
    * Définit les paramètres d'affichage de cette image
    */
   public void setParameters(long p_lFlags)
   {
      byte bScaleFactor = BitmapFlagUtils.byteAt(p_lFlags, 24);
      alignment = BitmapFlagUtils.byteAt(p_lFlags, 16);
      scaleMode = bScaleFactor;
      applyScaleMode();
   }

   /**
    * Construction de l'image
    *
    * @param bitmap     La source de départ
    * @param parameters Les différents paramètres d'affichage de l'image
    */
   public FitBitmapDrawable(Bitmap bitmap,long parameters)
   {
      this(bitmap);
      setParameters(parameters);
   }

   /**
    * Construction de l'image
    *
    * @param bitmap La source de départ
    */
   public FitBitmapDrawable(Bitmap bitmap)
   {
      super(Application.getInstance().getResources(), bitmap);
   }

   /**
    * Dessine l'image dans le canvas, en tenant compte de la zone de destination calculée.
    *
    * @param canvas le canvas dans lequel l'image doit être dessinée
    */
   @Override
   public void draw(Canvas canvas)
   {
      boolean blnRestore = false;
      // Transforme la zone source vers la zone de destination
      if (destRect != null)
      {
         Matrix matrix = new Matrix();
         matrix.setRectToRect(getSourceRect(), destRect, Matrix.ScaleToFit.FILL);
         canvas.save();
         blnRestore = true;
         canvas.concat(matrix);
      }
      super.draw(canvas);
      if (blnRestore)
         canvas.restore();
   }
}
