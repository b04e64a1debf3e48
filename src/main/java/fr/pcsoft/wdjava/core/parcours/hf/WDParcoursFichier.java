/*
 * Loops over the records of a file or query through TableDefinition. Without a value, the first
 * call reads the first record in the order of the given item, ascending or descending, and later
 * calls read the next one. With a value, the first read is a seek on that item, and it counts only
 * if the record is found. A maximum above 0 stops the loop after that many records. The end of
 * reading, the limit and finParcours all go through close, and close cancels the search only once.
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.ColumnDefinition;
import fr.pcsoft.wdjava.database.hf.TableDefinition;

/**
 * POUR TOUT sur un fichier (ou une requête) dans l'ordre d'une rubrique, ou sur les enregistrements
 * dont la rubrique vaut une valeur (au plus un nombre donné).
 */
public class WDParcoursFichier implements IWDParcours
{
	private final TableDefinition m_fichier;
	private final ColumnDefinition m_rubrique;
	private final WDObjet m_valeur;
	/**
	 * A value of 0 or below means no limit, because the check only applies when it is above 0.
	 */
	private final int m_nMax;
	private final boolean m_bDescendant;
	/**
	 * Records read so far; 0 means the next call does the first read or seek.
	 */
	private int m_nLus = 0;
	private boolean m_bTermine = false;

	private WDParcoursFichier(TableDefinition fichier, ColumnDefinition rubrique, WDObjet valeur, int nMax, boolean bAvant)
	{
		m_fichier = fichier;
		m_rubrique = rubrique;
		m_valeur = valeur;
		m_nMax = nMax;
		m_bDescendant = !bAvant;
	}

	public static WDParcoursFichier pourTout(TableDefinition fichier, ColumnDefinition rubrique, boolean bAvant)
	{
		return new WDParcoursFichier(fichier, rubrique, null, 0, bAvant);
	}

	public static WDParcoursFichier pourTout(TableDefinition fichier, ColumnDefinition rubrique, WDObjet valeur, int nMax, boolean bAvant)
	{
		return new WDParcoursFichier(fichier, rubrique, valeur, nMax, bAvant);
	}

	@Override
	public boolean testParcours()
	{
		// Example with nMax 2: the third call sees 2 >= 2 and returns false without reading.
		if (m_bTermine || (m_nMax > 0 && m_nLus >= m_nMax))
		{
			close();
			return false;
		}
		boolean bLu;
		if (m_nLus == 0)
		{
			bLu = m_valeur != null ? m_fichier.seek(m_rubrique, m_valeur, true, true, 0L) && m_fichier.isFound() : m_fichier.lirePremier(m_rubrique, m_bDescendant);
		}
		else
		{
			// Both modes continue with lireSuivant in the same item order and direction.
			bLu = m_fichier.lireSuivant(m_rubrique, m_bDescendant);
		}
		if (!bLu)
		{
			close();
			return false;
		}
		m_nLus++;
		return true;
	}

	@Override
	public void finParcours()
	{
		close();
	}

	/**
	 * Fin du parcours : la recherche qu'il a lancée est annulée.
	 */
	public void close()
	{
		// The flag makes repeated calls harmless, so annulerRecherche runs at most once.
		if (!m_bTermine)
		{
			m_bTermine = true;
			m_fichier.annulerRecherche();
		}
	}
}
