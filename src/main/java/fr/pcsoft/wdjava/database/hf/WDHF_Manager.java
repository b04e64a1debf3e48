package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Gestionnaire HF : erreurs du moteur et positions mémorisées des fichiers.
 */
public class WDHF_Manager
{
	private static final Map<Integer, Object[]> ms_positions = new HashMap<Integer, Object[]>();
	private static int ms_nDernierePosition = 0;

	/**
	 * Mémorise la position du fichier : l'identifiant rendu la restaure.
	 */
	static synchronized int savePosition(TableDefinition fichier, long nPosition)
	{
		ms_positions.put(++ms_nDernierePosition, new Object[] {fichier, nPosition});
		return ms_nDernierePosition;
	}

	/**
	 * Restaure la position mémorisée sous cet identifiant, qui est ensuite oublié.
	 */
	public static synchronized void restorePosition(int nId, int nMode)
	{
		Object[] position = ms_positions.remove(nId);
		if (position != null)
		{
			((TableDefinition) position[0]).restaurerPosition((Long) position[1]);
		}
	}

	public static void traiterException(WDJNIException e, DatabaseAccess acces)
	{
		WDErreurManager.declencherErreur(e.getMessage());
	}

	/**
	 * Déclenche l'erreur que l'accès à la base a gardée de sa dernière opération.
	 */
	public static void traiterErreur(DatabaseAccess acces)
	{
		WDErreurManager.declencherErreur(acces.errorMessage != null ? acces.errorMessage : String.valueOf(acces.getErrorCode()));
	}
}
