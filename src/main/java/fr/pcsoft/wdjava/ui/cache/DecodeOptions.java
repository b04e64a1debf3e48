/*
 * Extends BitmapFactory.Options with the extra settings used to decode an image. These are a
 * target size, an orientation code, a flip mode, forced mutability, EXIF rotation and FLAG_* bits.
 * computeSampleSize turns outWidth and outHeight, which must already hold the image's dimensions,
 * into an inSampleSize for the requested size. needsProcessing decides whether applyTransforms has
 * any work to do. applyTransforms then applies orientation, flip, mutability and EXIF rotation in
 * that order to the decoded bitmap.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import fr.pcsoft.wdjava.compat.VersionCompat;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.SourcedException;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;
import fr.pcsoft.wdjava.ui.utils.ViewMetrics;

public class DecodeOptions extends BitmapFactory.Options implements Cloneable
{
   /**
    * Log tag used when clone fails in copy.
    */
   private static final String logTag=z(z(""));
   
   /**
    * Distinct bit values, so several flags can be combined in flagBits and tested together with
    * hasFlag.
    */
   public static final int FLAG_SAMPLE=1;

   public final static int FLAG_ROTATE=2;
   
   public final static int FLAG_SCALE=4;

   public final static int FLAG_MUTABLE=8;

   public final static int FLAG_CROP=16;
   
   public boolean allowSampling=true;
   
   /**
    * A request size of -1 means none has been set yet; computeSampleSize divides by these values.
    */
   public boolean fullDecode=false; 
   private int    reqWidth     =-1;
   private int    reqHeight    =-1;
   /**
    * Only when this is true can isTargetSizeOnly hold; setFixedSize leaves it false.
    */
   private boolean hasTargetSize=false;
   
   /**
    * 1 means no orientation change. Any other value makes needsProcessing true and is passed to
    * BitmapUtils.applyOrientation.
    */
   public int orientationCode=1;
   public int flipMode       =0;

   private boolean ensureMutable=false;
   
   /**
    * flag controlant la prise en compte du champs exif dans l'image.
    */
   public boolean applyExif=false;
   /**
    * 0 means no EXIF rotation: applyTransforms rotates only for values above 0, which are
    * ExifInterface ORIENTATION_ constants.
    */
   public int exifOrientation=0;

   public int sampleHint=-1;
   
   public int scaleX=1;
   
   public int scaleY=1;

   /**
    * Combination of FLAG_* bits written by setFlag and setFixedSize and read by hasFlag.
    */
   private int flagBits=0;

   private final boolean isTargetSizeOnly()
   {
      // True only for a positive target size with both scale factors left at 1.
      return hasTargetSize && reqWidth>0 && reqHeight>0 && scaleX==1 && scaleY==1;
   }
   
   public final boolean needsProcessing()
   {
      // The density case counts only when a source density is set, differs from the target density
      // and scaling is on. The constructor turns scaling off, so this case stays false unless a
      // caller enables inScaled.
      return orientationCode!=1
         || flipMode!=0
         || isTargetSizeOnly()
         || ensureMutable
         || applyExif
         || (inDensity!=0
          && inDensity!=inTargetDensity 
          && inScaled
         )
      ;
   }
   
   /**
    * Applique la rotation déclarée si nécessaire à l'image passée en paramètre.<br/>
    * @param _bitmap Bitmap<br/>
    * @return Bitmap la nouvelle image ajustée si nécessaire.
    */
   public Bitmap applyTransforms(Bitmap _bitmap)
   {
      // A null bitmap, or one that needs no work, is returned unchanged.
      if(_bitmap!=null && needsProcessing())
      {
         if(orientationCode!=1)
         {
            _bitmap=BitmapUtils.applyOrientation(_bitmap,orientationCode);
         }
         if(flipMode!=0)
         {
            _bitmap=BitmapUtils.applyFlip(_bitmap,flipMode);
         }
         // Copies the bitmap only when it is not already mutable, because the decoder may have
         // honoured inMutable.
         if(ensureMutable && !_bitmap.isMutable())
         {
            _bitmap=BitmapUtils.toMutable(_bitmap);
         }
         
         // EXIF rotation comes last, after orientation, flip and the mutable copy.
         if(applyExif && exifOrientation>0)
         {
            _bitmap=ExifOrientation.rotateBitmap(_bitmap,exifOrientation);
         }
      }
      return _bitmap;
   }

   public DecodeOptions()
   {
      // Density scaling is off by default, so the decoder keeps the image's pixel size unless a
      // caller turns scaling back on.
      inScaled=false;
   }
   
   public final void setApplyExif(boolean _apply)
   {
      // Before ECLAIR the call is ignored and applyExif keeps its current value.
      if(DirectoryUtils.isSdkAtLeast(AndroidVersion.ECLAIR))
      {
         applyExif=_apply;
      }
   }

   public void applySampleSize()
   {
      inSampleSize=computeSampleSize();
   }
   
   final int getTargetWidth()
   {
      return reqWidth;
   }

   final int getTargetHeight()
   {
      return reqHeight;
   }

   public final void setTargetSize(int _btpWidth,int _btpHeight,boolean _hasTarget)
   {
      reqWidth=_btpWidth;
      reqHeight=_btpHeight;
      hasTargetSize=_hasTarget;
   }
   
   /**
    * Calcule le facteur de SubSample à appliquer au chargement d'une image selon la taille cible<br/>
    * @return int 1 impose un chargement sans SubSample, 2 pour prendre une image deux fois plus petite etc.
    */
   public int computeSampleSize()
   {
      // Raw height and width of image
      if(outHeight>reqHeight || outWidth>reqWidth)
      {
         // Calculate ratios of height and width to requested height and width
         final int heightRatio=Math.round((float)outHeight/(float)reqHeight);
         final int widthRatio=Math.round((float)outWidth/(float)reqWidth);

         return Math.max(heightRatio,widthRatio);
      }
      return 1; 
   }

   public final void setTargetSizeFromView(android.view.View _view,boolean _hasTarget)
   {
      // Takes the view's current size from ViewMetrics, so the result depends on the view having
      // been measured.
      reqWidth=ViewMetrics.getWidth(_view);
      reqHeight=ViewMetrics.getHeight(_view);
      hasTargetSize=_hasTarget;
   }
   
   public final void setFixedSize(int _btpWidth,int _btpHeight)
   {
      // A fixed size marks the image for cropping. hasTargetSize stays false and sampling is
      // disabled, so the decoder is not told to load a smaller image.
      flagBits|=FLAG_CROP;
      setTargetSize(_btpWidth,_btpHeight,false);
      allowSampling=false;
   }
   
   public final void setFlag(int _flagMask,boolean _enableOrDisable)
   {
      if(_enableOrDisable)
      {
         flagBits|=_flagMask;
      }
      else
      {
         flagBits&=~_flagMask;
      }
   }
   
   public final DecodeOptions copy()
   {
      DecodeOptions options=null;

      try
      {
         // The clone is shallow: fields are copied as they are, including BitmapFactory.Options'
         // own fields.
         options=(DecodeOptions)clone();
      }
      catch(CloneNotSupportedException e) {
         // Logged only; the method then returns null, which implementing Cloneable rules out in
         // practice.
         DebugLog.log(logTag,e);
      }
      return options;
   }
   
   public final void setEnsureMutable(boolean _mutable)
   {
      ensureMutable=_mutable;
      try
      {
         // Also asks the decoder for a mutable bitmap. If that fails, the exception is ignored and
         // ensureMutable still makes applyTransforms copy the bitmap.
         VersionCompat.getInstance().setInMutable(this,ensureMutable);
      }
      catch (SourcedException e) {}
   }
   
   public final boolean hasFlag(int _flagMask)
   {
      // Every bit in the mask must be set. For example, flagBits 17 (CROP|SAMPLE) tested with mask
      // 18 (CROP|ROTATE) gives 17&18 = 16, so the result is false.
      return (flagBits&_flagMask)==_flagMask;
   }

   /**
    * Décode une chaîne de la classe.
    */
   private static String z(char[] _chars)
   {
      // Each char is XORed in place with one of five keys, picked by its index modulo 5, and the
      // result is interned.
      int length=_chars.length;
      for(int i=0;i<length;i++)
      {
         char c=_chars[i];
         int key;
         switch(i%5)
         {
            case 0: key=14;break;
            case 1: key=34;break;
            case 2: key=82;break;
            case 3: key=50;break;
            default: key=5;break;
         }
         _chars[i]=(char)(c^key);
      }
      return new String(_chars).intern();
   }

   private static char[] z(String _string)
   {
      // Turns the string into the char array the other z expects, first adjusting a lone char with
      // one more XOR.
      char[] chars=_string.toCharArray();
      if(chars.length<2)
      {
         chars[0]^=5;
      }
      return chars;
   }
}
