package fr.pcsoft.wdjava.core.types.collection.tableau;

/**
 * Tableau dynamique : il n'existe qu'une fois alloué par allouerTableau.
 */
public class WDTableauDynamique extends WDTableauSimple
{
	public WDTableauDynamique()
	{
		super();
	}

	/**
	 * (Ré)alloue le tableau : ses éléments sont remplacés par tabTailles éléments neufs du type donné.
	 */
	@Override
	public void allouerTableau(int nDimension, int[] tabTailles, int nOption, int nTypeElement)
	{
		allouer(tabTailles, null, nTypeElement);
	}
}
