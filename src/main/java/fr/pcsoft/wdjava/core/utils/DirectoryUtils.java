package fr.pcsoft.wdjava.core.utils;

import java.io.File;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

/**
 * Plateforme d'exécution, version du système, appareil, stockage et répertoire par défaut.
 */
public final class DirectoryUtils
{
	private static final String TAG = "DirectoryUtils";
	private static File ms_repertoireEnCours = null;

	private DirectoryUtils()
	{
	}

	public static Platform getPlatform()
	{
		return Platform.ANDROID;
	}

	public static int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public static boolean isSdkAtLeast(AndroidVersion version)
	{
		return getSdkVersion() >= version.getNumero();
	}

	public static boolean isVersionAtLeast(AndroidVersion version)
	{
		return isSdkAtLeast(version);
	}

	/**
	 * Indique si le moteur Java courant atteint la version codée majeur*100 + mineur*10 + correctif
	 * (160 : Java 1.6.0) ; une version majeure seule (17) vaut 1.17.
	 */
	public static boolean isFeatureAvailable(int nVersion)
	{
		String[] tabParties = System.getProperty("java.specification.version", "0").split("\\.");
		int nMajeur = tabParties.length > 1 ? Integer.parseInt(tabParties[0]) : 1;
		int nMineur = Integer.parseInt(tabParties[tabParties.length - 1]);
		return nMajeur * 100 + nMineur * 10 >= nVersion;
	}

	public static boolean isDevice(DeviceModel modele)
	{
		return modele.estModele(Build.MODEL);
	}

	/**
	 * État du stockage externe : 1 monté en écriture, 2 monté en lecture seule, 0 indisponible.
	 */
	public static int getExternalStorageState()
	{
		String strEtat = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(strEtat))
		{
			return 1;
		}
		return Environment.MEDIA_MOUNTED_READ_ONLY.equals(strEtat) ? 2 : 0;
	}

	/**
	 * Répertoire par défaut des fichiers de l'application : le répertoire en cours (celui des
	 * fichiers de l'application tant que fRepEnCours ne l'a pas changé).
	 */
	public static File getDefaultDirectory()
	{
		return ms_repertoireEnCours != null ? ms_repertoireEnCours : Application.getInstance().getFilesDirectory();
	}

	public static void setDefaultDirectory(File repertoire)
	{
		ms_repertoireEnCours = repertoire;
	}

	public static void tracer(String strMessage)
	{
		Log.d(TAG, strMessage == null ? "" : strMessage);
	}

	public static void logDebug(String strMessage)
	{
		tracer(strMessage);
	}
}
