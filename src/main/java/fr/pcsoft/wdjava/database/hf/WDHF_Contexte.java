package fr.pcsoft.wdjava.database.hf;

import java.io.File;

import fr.pcsoft.wdjava.core.application.Application;

/**
 * Contexte HF de l'application.
 */
public class WDHF_Contexte
{
	private static final WDHF_Contexte ms_instance = new WDHF_Contexte();

	public static WDHF_Contexte getInstance()
	{
		return ms_instance;
	}

	/**
	 * Le répertoire des fichiers de données : celui des fichiers de l'application.
	 */
	public File getDirectory()
	{
		return Application.getInstance().getFilesDirectory();
	}
}
