package fr.pcsoft.wdjava.ui.utils;

import java.io.InputStream;

import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

/**
 * Format d'un contenu d'après ses premiers octets.
 */
public final class FormatDetector
{
	private static final int TYPE_IMAGE = 0x01;

	private FormatDetector()
	{
	}

	/**
	 * L'extension (sans point, "jpg", "png"...) du format du flux, "" s'il n'est pas reconnu parmi
	 * les types demandés (TYPE_IMAGE : les images qu'Android sait lire). Le flux est lu : l'appelant
	 * le remet à sa position.
	 */
	public static String detectExtension(InputStream flux, int nTypes)
	{
		if ((nTypes & TYPE_IMAGE) == 0)
		{
			return "";
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(flux, null, options);
		final String strExtension = (options.outMimeType != null) ? MimeTypeMap.getSingleton().getExtensionFromMimeType(options.outMimeType) : null;
		return (strExtension != null) ? strExtension : "";
	}
}
