package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.statistics.DataMatrix;

/**
 * Contexte des fonctions statistiques d'un thread : le code de la dernière erreur, et les tableaux de
 * deux dimensions désignés par le nom de leur variable.
 */
public class WDContexteMath
{
	private int m_nErreur = 0;

	/**
	 * Le tableau de deux dimensions de la variable de ce nom (un tableau dont chaque élément est une
	 * ligne : un tableau de nombres), ou null si la variable n'en est pas un. Avec bCreer, une variable
	 * inconnue est déclarée sous ce nom : un tableau dynamique vide.
	 */
	public DataMatrix getMatrix(String strNom, boolean bCreer)
	{
		WDObjet variable = WDIndirection.get2(strNom, 0);
		if (variable == null && bCreer)
		{
			variable = new WDTableauDynamique();
			WDIndirection.declarerVariable(strNom, variable);
		}
		WDObjet tableau = variable != null ? variable.getValeur() : null;
		if (!(tableau instanceof WDTableauSimple))
		{
			return null;
		}
		WDTableauSimple lignes = (WDTableauSimple) tableau;
		double[][] tabValeurs = new double[lignes.getNbElementTotal()][];
		int nNbColonnes = Integer.MAX_VALUE;
		for (int i = 0; i < tabValeurs.length; i++)
		{
			WDObjet ligne = lignes.get(i + 1).getValeur();
			if (!(ligne instanceof WDTableauSimple))
			{
				return null;
			}
			tabValeurs[i] = new double[((WDTableauSimple) ligne).getNbElementTotal()];
			for (int j = 0; j < tabValeurs[i].length; j++)
			{
				tabValeurs[i][j] = ligne.get(j + 1).getDouble();
			}
			nNbColonnes = Math.min(nNbColonnes, tabValeurs[i].length);
		}
		return new DataMatrix(tabValeurs, tabValeurs.length > 0 ? nNbColonnes : 0);
	}

	public void resetError()
	{
		m_nErreur = 0;
	}

	public void setError(int nErreur)
	{
		m_nErreur = nErreur;
	}

	public int getError()
	{
		return m_nErreur;
	}
}
