package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ liste affiché : il montre une de ses lignes.
 */
public interface DisplayableListControl extends ListControl
{
	/**
	 * Sélectionne la ligne de ce numéro (à partir de 1, -1 : aucune) et la montre.
	 * @return la ligne sélectionnée
	 */
	int getPosition(int nLigne);

	/**
	 * ListeAffiche : réaffiche les lignes et montre celle de ce numéro (à partir de 1).
	 */
	void listeAffiche(int nLigne);
}
