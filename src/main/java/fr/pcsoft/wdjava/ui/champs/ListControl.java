package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Champ liste.
 */
public interface ListControl
{
	String getName();

	/**
	 * Nombre de lignes du champ.
	 */
	int getModelItemCount();

	/**
	 * La ligne de cet indice (à partir de 0).
	 */
	Object getItemAt(int nIndex);

	/**
	 * La valeur du champ : le numéro de sa ligne sélectionnée (à partir de 1, -1 : aucune).
	 */
	WDObjet getValeur();

	/**
	 * Ajoute une ligne à cet indice (à partir de 0) pour l'enregistrement en cours du fichier.
	 */
	void ajouterLigneEnregistrement(int nIndex, WDFichierHF fichier);

	/**
	 * Supprime les lignes à partir de cet indice (à partir de 0).
	 */
	void supprimerLignesDepuis(int nIndex);

	void invalidateDrawCache();

	/**
	 * Les lignes ont changé : le champ les réaffiche.
	 */
	void notifyDataSetChanged();

	/**
	 * La ligne sélectionnée a changé.
	 */
	void onValueChanged();
}
