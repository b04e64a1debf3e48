package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.List;

/**
 * Outils sur le code SQL des requêtes.
 */
public class HFSqlUtils
{
	/**
	 * Les noms des paramètres déclarés dans le code SQL ({NomParametre}), chacun une fois, dans
	 * l'ordre de leur première apparition ; null si le code n'en déclare aucun.
	 */
	public static String[] extractDeclarations(String strCodeSQL)
	{
		if (strCodeSQL == null)
		{
			return null;
		}
		List<String> noms = new ArrayList<String>();
		int nDebut = strCodeSQL.indexOf('{');
		while (nDebut >= 0)
		{
			int nFin = strCodeSQL.indexOf('}', nDebut + 1);
			if (nFin < 0)
			{
				break;
			}
			String strNom = strCodeSQL.substring(nDebut + 1, nFin).trim();
			if (strNom.length() > 0 && !noms.contains(strNom))
			{
				noms.add(strNom);
			}
			nDebut = strCodeSQL.indexOf('{', nFin + 1);
		}
		return noms.isEmpty() ? null : noms.toArray(new String[noms.size()]);
	}
}
