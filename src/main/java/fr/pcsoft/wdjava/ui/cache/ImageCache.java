package fr.pcsoft.wdjava.ui.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.svg.SvgDocument;

/**
 * Images désignées par leur nom (ressource de l'application, sinon fichier), décodées une fois par
 * taille cible et gardées dans le cache des bitmaps.
 */
public class ImageCache
{
	private static BitmapCache ms_cache=null;

	public static DecodeOptions createOptions()
	{
		return new DecodeOptions();
	}

	/**
	 * L'image décodée selon les options, null si elle n'existe pas. Une image SVG est rendue à la
	 * taille cible des options, hors du cache.
	 */
	public static Drawable getDrawable(String strNom,DecodeOptions options)
	{
		if(StringFormat.isEmpty(strNom))
			return null;
		Resources ressources=Application.getInstance().getResources();
		int nLargeur=options.getTargetWidth();
		int nHauteur=options.getTargetHeight();
		if(strNom.toLowerCase().endsWith(".svg"))
		{
			SvgDocument document=SvgDocument.loadDocument(strNom);
			return document!=null?document.createView(nLargeur,nHauteur):null;
		}
		synchronized(ImageCache.class)
		{
			if(ms_cache==null)
				ms_cache=new BitmapCache();
		}
		Bitmap bitmap=ms_cache.get(strNom,nLargeur,nHauteur);
		if(bitmap==null)
		{
			int nRessource=ResourceManager.getResourceId(strNom);
			if(options.allowSampling && nLargeur>0 && nHauteur>0)
			{
				options.inJustDecodeBounds=true;
				decoder(ressources,strNom,nRessource,options);
				options.inJustDecodeBounds=false;
				options.applySampleSize();
			}
			bitmap=options.applyTransforms(decoder(ressources,strNom,nRessource,options));
			ms_cache.put(strNom,bitmap,nLargeur,nHauteur);
		}
		return bitmap!=null?new BitmapDrawable(ressources,bitmap):null;
	}

	private static Bitmap decoder(Resources ressources,String strNom,int nRessource,DecodeOptions options)
	{
		return nRessource>0?BitmapFactory.decodeResource(ressources,nRessource,options):BitmapFactory.decodeFile(FileUtils.getFile(strNom).getPath(),options);
	}
}
