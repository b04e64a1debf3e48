/*
 * Reads the EXIF orientation of an image and applies the matching rotation or flip to a bitmap.
 * Images given as a named stream or as a byte array are first copied to a temporary file, because
 * orientation is read from a file path. A plain file is read directly, and only if its MIME type
 * matches one of two stored values. Read failures and unsupported inputs return 0. rotateBitmap
 * maps each ExifInterface ORIENTATION_ constant to a flip, a rotation or both.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ExifOrientation
{
   /**
    * Five stored strings. Index 0 is the temp file suffix, 1 the log tag, 2 the EXIF attribute
    * name read, and 3 and 4 the accepted MIME types.
    */
   private final static String keys[]={z(z("")),
         z(z("")),
         z(z("")),z(z("")),z(z(""))};
   
   private static final int readOrientationFromStream(InputStream _stream) throws IOException
   {
      // The copy goes to a temporary file because the orientation is read from a file path.
      File temp=FileUtils.createTempFile("",keys[0],(File)null);
      try
      {
         StreamUtils.copyToFile(_stream,temp);
         return ExifOrientation.readOrientation(temp.getPath());
      }
      finally
      {
         // The finally block deletes the temporary file whether the read succeeds or throws.
         if(temp!=null && temp.exists())
         {
            temp.delete();
         }
      }
   }
   
   /**
    * Lit l'orientation de l'image.
    * @param _name String
    * @return int
    */
   public static final int readOrientation(String _name)
   {
      try
      {
         // A named resource stream takes priority; it is copied to a temporary file and read from
         // that file's path.
         InputStream stream=ResourceManager.openNamedStream(_name);
         if(stream!=null)
         {
            return readOrientationFromStream(new BufferedInputStream(stream));
         }
         
         // Without a stream, the name is treated as a file, and only the two accepted MIME types
         // are opened with ExifInterface.
         String mime=BitmapUtils.getMimeType(_name,1);
         if(mime!=null && (mime.equalsIgnoreCase(keys[4]) || mime.equalsIgnoreCase(keys[3])))
         {
            // The default 0 is returned when the attribute is absent.
            return new android.media.ExifInterface(FileUtils.toFile(_name).getPath()).getAttributeInt(keys[2],0);
         }
      }
      catch(IOException e)
      {
         DebugLog.log(keys[1],e);
      }

      // Reached for other MIME types, a null type or an IOException; callers read 0 as no
      // orientation.
      return 0;
   }

   public static final Bitmap rotateBitmap(Bitmap btp,int _iOrientation)
   {
      // Values with no case here, such as ORIENTATION_NORMAL and ORIENTATION_UNDEFINED, return the
      // bitmap unchanged.
      switch(_iOrientation)
      {
         case android.media.ExifInterface.ORIENTATION_FLIP_HORIZONTAL: btp=BitmapUtils.flipHorizontal(btp);break;
         case android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL: btp=BitmapUtils.flipVertical(btp);break;
         case android.media.ExifInterface.ORIENTATION_ROTATE_180: btp=BitmapUtils.rotate(btp,180d,0,0,0);break;
         case android.media.ExifInterface.ORIENTATION_ROTATE_270: btp=BitmapUtils.rotate(btp,270d,0,0,0);break;
         case android.media.ExifInterface.ORIENTATION_ROTATE_90: btp=BitmapUtils.rotate(btp,90d,0,0,0);break;
         // Transpose and transverse both call flipAndRotate with the same first argument, 1, and
         // differ only in the angle: 270 versus 90 degrees.
         case android.media.ExifInterface.ORIENTATION_TRANSPOSE: btp=BitmapUtils.flipAndRotate(btp, 1, 270d);break;
         case android.media.ExifInterface.ORIENTATION_TRANSVERSE: btp=BitmapUtils.flipAndRotate(btp, 1, 90d);break;
      }
      return btp;
   }

   /**
    * Permet d'obtenir l'orientation de l'image dont le contenu est donnée par le tableau de bytes.<br/>
    * Cette fonction est un raccourci de {@link #readOrientationFromStream(InputStream)}
    * @param _imageData byte[] le contenu de l'image.
    * @return int une valeur de type android.media.ExifInterface.ORIENTATION_
    */
   public static final int readOrientationFromBytes(byte[] _imageData)
   {
      try
      {
         // Wraps the bytes as a stream so they reach the same temporary-file path as a named
         // stream.
         return readOrientationFromStream(new BufferedInputStream(new ByteArrayInputStream(_imageData)));
      }
      catch (IOException e) 
      {
         DebugLog.log(keys[1],e);
      }
      return 0;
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
            case 0: key=34;break;
            case 1: key=79;break;
            case 2: key=101;break;
            case 3: key=50;break;
            default: key=52;break;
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
         chars[0]^=0x34;
      }
      return chars;
   }
}
