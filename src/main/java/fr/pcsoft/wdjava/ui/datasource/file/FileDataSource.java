package fr.pcsoft.wdjava.ui.datasource.file;

import fr.pcsoft.wdjava.core.access.AccessMode;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Source de données qui parcourt un fichier de données dans l'ordre d'une de ses rubriques : les
 * classes dérivées en affichent les enregistrements.
 */
public abstract class FileDataSource
{
	protected WDFichierHF table = null;
	protected String column = null;
	protected boolean descending = false;
	private int nbEnregistrements = -1;

	/**
	 * Ouvre la source sur le fichier de ce nom, parcouru dans l'ordre de la rubrique (décroissant si
	 * demandé), et la relit depuis son premier enregistrement.
	 */
	public void open(String nomFichier, String rubrique, boolean descendant)
	{
		close();
		table = WDFichierHF.getFichier(nomFichier);
		column = rubrique;
		descending = descendant;
		rebuild();
	}

	public void close()
	{
		reset();
		table = null;
		column = null;
	}

	public boolean isValid()
	{
		return table != null && column != null;
	}

	/**
	 * Le numéro de l'enregistrement en cours du fichier, -1 s'il n'y en a pas.
	 */
	public int getCurrentRecord()
	{
		return isValid() ? (int) table.getNumEnr() : -1;
	}

	public WDFichierHF getSource()
	{
		return table;
	}

	/**
	 * Le nombre d'enregistrements du fichier, compté à la première demande après un refresh.
	 */
	public int getRecordCount()
	{
		if (!isValid())
		{
			return 0;
		}
		if (nbEnregistrements < 0)
		{
			nbEnregistrements = table.nbEnr();
		}
		return nbEnregistrements;
	}

	/**
	 * Le nombre d'enregistrements qui précèdent l'enregistrement en cours dans l'ordre de parcours.
	 */
	public int getPosition()
	{
		return isValid() ? table.getRang(column, descending) : -1;
	}

	/**
	 * Le fichier a pu changer : son nombre d'enregistrements sera recompté.
	 */
	public void refresh()
	{
		nbEnregistrements = -1;
	}

	public void reset()
	{
		refresh();
		clearDisplay();
	}

	/**
	 * Relit la source depuis son premier enregistrement.
	 */
	public void rebuild()
	{
		reset();
		loadFirst();
		updateDisplay();
	}

	public abstract void loadFirst();

	public abstract void moveTo(int nbLignes);

	public abstract void updateDisplay();

	public abstract void clearDisplay();

	public abstract AccessMode getAccessMode();

	public abstract void setSearchText(String texte);

	public abstract int search(WDFichierHF source, String texte, int rechercheDepuis, int valeurNonTrouvee);

	public abstract int getPosition(boolean descendant);

	public abstract Object getValue(int index);
}
