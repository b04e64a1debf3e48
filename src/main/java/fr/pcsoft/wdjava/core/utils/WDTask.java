package fr.pcsoft.wdjava.core.utils;

/**
 * Tache dont le resultat arrive plus tard (reponse d'une activite, d'un recepteur...).
 */
public abstract class WDTask
{
	private Object resultat = null;

	/**
	 * Lance le traitement de la tache.
	 */
	protected abstract void runTask();

	/**
	 * Recoit le resultat de la tache.
	 */
	public synchronized void process(Object resultat)
	{
		this.resultat = resultat;
	}

	/**
	 * Oublie le resultat de la tache.
	 */
	public synchronized void release()
	{
		resultat = null;
	}
}
