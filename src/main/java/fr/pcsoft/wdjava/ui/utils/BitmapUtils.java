package fr.pcsoft.wdjava.ui.utils;

import java.net.URLConnection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import fr.pcsoft.wdjava.ui.cache.ExifOrientation;

/**
 * Transformations d'images : retournements, rotations, copie modifiable, type MIME.
 */
public class BitmapUtils
{
	public static final int FLIP_HORIZONTAL=1;
	public static final int FLIP_VERTICAL=2;

	private static Bitmap transformer(Bitmap bitmap,Matrix matrice,boolean bFiltre)
	{
		Bitmap resultat=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrice,bFiltre);
		if(resultat!=bitmap)
			bitmap.recycle();
		return resultat;
	}

	/**
	 * Orientation EXIF (1 normale, 2 à 8 retournements et rotations).
	 */
	public static Bitmap applyOrientation(Bitmap bitmap,int nOrientation)
	{
		return ExifOrientation.rotateBitmap(bitmap,nOrientation);
	}

	/**
	 * @param nMode combinaison de FLIP_HORIZONTAL et FLIP_VERTICAL
	 */
	public static Bitmap applyFlip(Bitmap bitmap,int nMode)
	{
		if((nMode&(FLIP_HORIZONTAL|FLIP_VERTICAL))==0)
			return bitmap;
		Matrix matrice=new Matrix();
		matrice.setScale((nMode&FLIP_HORIZONTAL)!=0?-1f:1f,(nMode&FLIP_VERTICAL)!=0?-1f:1f);
		return transformer(bitmap,matrice,false);
	}

	public static Bitmap flipHorizontal(Bitmap bitmap)
	{
		return applyFlip(bitmap,FLIP_HORIZONTAL);
	}

	public static Bitmap flipVertical(Bitmap bitmap)
	{
		return applyFlip(bitmap,FLIP_VERTICAL);
	}

	/**
	 * Rotation de l'image (en degrés, sens horaire) autour du point donné ; l'image résultante contient toute l'image tournée.
	 * @param nFiltre 0 sans filtrage, sinon avec
	 */
	public static Bitmap rotate(Bitmap bitmap,double dAngle,int nPivotX,int nPivotY,int nFiltre)
	{
		Matrix matrice=new Matrix();
		matrice.setRotate((float)dAngle,nPivotX,nPivotY);
		return transformer(bitmap,matrice,nFiltre!=0);
	}

	/**
	 * Retournement (mode de applyFlip) puis rotation.
	 */
	public static Bitmap flipAndRotate(Bitmap bitmap,int nModeFlip,double dAngle)
	{
		return rotate(applyFlip(bitmap,nModeFlip),dAngle,0,0,0);
	}

	public static Bitmap toMutable(Bitmap bitmap)
	{
		Bitmap copie=bitmap.copy(bitmap.getConfig()!=null?bitmap.getConfig():Bitmap.Config.ARGB_8888,true);
		if(copie!=null)
			bitmap.recycle();
		return copie!=null?copie:bitmap;
	}

	/**
	 * Type MIME d'une image d'après l'extension de son nom.
	 * @param nOptions 1 : si le nom ne le donne pas, il est lu dans l'entête du fichier
	 */
	public static String getMimeType(String strNom,int nOptions)
	{
		String strType=URLConnection.guessContentTypeFromName(strNom);
		if(strType==null && (nOptions&1)!=0)
		{
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(strNom,options);
			strType=options.outMimeType;
		}
		return strType;
	}
}
