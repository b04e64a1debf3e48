package fr.pcsoft.wdjava.ui.champs;

/**
 * Conteneur dont les champs sont répartis en plans, un seul plan étant affiché.
 */
public interface PlanContainer
{
	/**
	 * Affiche le plan donné.
	 */
	void majPlan(int nPlan);
}
