package fr.pcsoft.wdjava.core.parcours;

/**
 * Parcours d'une source (POUR TOUT) : chaque appel à testParcours() passe à l'élément suivant.
 */
public interface IWDParcours
{
	/**
	 * Passe à l'élément suivant (au premier lors du premier appel).
	 * @return false quand le parcours est terminé.
	 */
	boolean testParcours();

	/**
	 * Fin du parcours : la variable de parcours reçoit le dernier élément parcouru.
	 */
	void finParcours();
}
