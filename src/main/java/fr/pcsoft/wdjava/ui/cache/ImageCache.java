package fr.pcsoft.wdjava.ui.cache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resource.ResourceManager;

/**
 * Images des ressources de l'application ou des fichiers, décodées une fois et gardées en cache.
 */
public final class ImageCache
{
	private static BitmapCache cache=null;

	public static DecodeOptions createOptions()
	{
		DecodeOptions options=new DecodeOptions();
		options.setApplyExif(true);
		return options;
	}

	/**
	 * L'image nommée (ressource, sinon fichier) décodée selon les options.
	 * @return null si l'image ne peut pas être lue.
	 */
	public static Drawable getDrawable(String strNom,DecodeOptions options)
	{
		if(cache==null)
			cache=new BitmapCache();
		try
		{
			options.inJustDecodeBounds=true;
			decoder(strNom,options);
			options.inJustDecodeBounds=false;
			if(options.outWidth<=0 || options.outHeight<=0)
				return null;
			if(options.allowSampling)
				options.applySampleSize();
			int nLargeur=options.outWidth/Math.max(1,options.inSampleSize);
			int nHauteur=options.outHeight/Math.max(1,options.inSampleSize);
			Bitmap bitmap=cache.get(strNom,nLargeur,nHauteur);
			if(bitmap==null)
			{
				if(options.applyExif)
					options.exifOrientation=ExifOrientation.readOrientation(strNom);
				bitmap=options.applyTransforms(decoder(strNom,options));
				if(bitmap==null)
					return null;
				cache.put(strNom,bitmap,nLargeur,nHauteur);
			}
			return new BitmapDrawable(Application.getInstance().getResources(),bitmap);
		}
		catch(IOException e)
		{
			DebugLog.log(strNom,e);
			return null;
		}
	}

	private static Bitmap decoder(String strNom,BitmapFactory.Options options) throws IOException
	{
		InputStream flux=ResourceManager.openResourceStream(strNom,false);
		if(flux==null)
			flux=new FileInputStream(strNom);
		try
		{
			return BitmapFactory.decodeStream(flux,null,options);
		}
		finally
		{
			flux.close();
		}
	}
}
