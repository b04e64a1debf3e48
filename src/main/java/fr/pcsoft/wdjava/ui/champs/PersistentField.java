package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ dont la valeur persiste : elle est gardée avec l'identifiant (QUID) et la somme de contrôle
 * du champ, et relue seulement s'ils n'ont pas changé.
 */
public abstract class PersistentField extends BaseField
{
	public abstract long getQUID();

	public abstract String getChecksum();

	public abstract String getNomNoeudPersistance();

	public abstract int getTypeSupportPersistance();
}
