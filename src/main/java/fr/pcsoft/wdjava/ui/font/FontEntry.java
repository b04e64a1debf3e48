package fr.pcsoft.wdjava.ui.font;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.application.Application;

import java.io.File;

/**
 * Police enregistree sous un nom : sa source (fichier ou asset de l'application) est chargee a la demande.
 */
public class FontEntry
{
	/**
	 * Option : police d'origine de l'application
	 */
	public static final int FLAG_ORIGINE = 1;

	private final String source;
	private final int options;
	private Typeface typeface = null;

	/**
	 * @param strNom nom sous lequel la police est enregistree
	 * @param strSource fichier ou asset de la police
	 * @param nOptions options (FLAG_ORIGINE)
	 */
	public FontEntry(String strNom, String strSource, int nOptions)
	{
		source = strSource;
		options = nOptions;
	}

	/**
	 * @return la police chargee depuis sa source, null si elle ne peut pas l'etre
	 */
	public Typeface getTypeface()
	{
		if (typeface == null)
		{
			try
			{
				File fichier = new File(source);
				typeface = fichier.exists() ? Typeface.createFromFile(fichier) : Typeface.createFromAsset(Application.getInstance().getResources().getAssets(), source);
			}
			catch (RuntimeException e)
			{
				typeface = null;
			}
		}
		return typeface;
	}

	/**
	 * @return true pour une police d'origine de l'application
	 */
	public boolean isBundled()
	{
		return (options & FLAG_ORIGINE) != 0;
	}
}
