package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDNull;

/**
 * Liaison d'une valeur à sa source (une rubrique de fichier, ...).
 */
public interface ValueBinding
{
	/**
	 * La valeur d'une liaison dont la source ne donne rien.
	 */
	WDObjet NO_VALUE = WDNull.getInstance();

	WDObjet getValue();

	void setValue(WDObjet valeur);

	void copyValueTo(WDObjet cible);

	boolean belongsTo(String strNom);

	String getDisplayName();

	void clear();

	boolean isActive();

	void setActive(boolean bActive);
}
