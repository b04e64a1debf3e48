/*
 * Three standalone WL helpers that share no state: one turns a binary buffer into hex text, one
 * converts an HTML colour string into the WL integer colour, and one hands a file to the Android
 * app registered for its MIME type. The last one takes its context from ActivityTracker.
 */
package fr.pcsoft.wdjava.api;

import java.net.URLConnection;

import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * Fonctions WL diverses.
 */
public class WDAPIDiversSTD
{
	/**
	 * BufferVersHexa(buffer, 0) : deux chiffres hexadécimaux majuscules par octet, sans séparation.
	 */
	public static WDObjet bufferVersHexa(WDObjet buffer, int nFormat)
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : buffer.getDonneeBinaire())
		{
			// Masking with 0xFF stops negative bytes from sign-extending, so byte -1 gives "FF"
			// rather than "FFFFFFFF".
			sb.append(String.format("%02X", b & 0xFF));
		}
		return new WDChaineA(sb.toString());
	}

	/**
	 * HTMLVersRVB("#RRVVBB") : la couleur WL, rouge + vert * 256 + bleu * 65536.
	 */
	public static WDObjet htmlVersRVB(String strCouleur)
	{
		return new WDEntier4(ColorUtils.swapRedBlue(ColorUtils.parseColor(strCouleur)));
	}

	/**
	 * LanceAppliAssociée(fichier) : ouvre le fichier avec l'application associée à son type.
	 */
	public static void lanceAppliAssociee(String strFichier)
	{
		String strType = URLConnection.guessContentTypeFromName(strFichier);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileUtils.getSharedUri(strFichier), (strType != null) ? strType : "*/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (ActivityTracker.getCurrentActivity() == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ActivityTracker.getContext().startActivity(intent);
	}
}
