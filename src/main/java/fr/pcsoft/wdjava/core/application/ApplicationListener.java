package fr.pcsoft.wdjava.core.application;

/**
 * Ecouteur des événements de l'application : chaque méthode ne fait rien par défaut.
 */
public class ApplicationListener
{
	public void closeAll()
	{
	}

	public void onRelease()
	{
	}

	public void releaseMemory()
	{
	}
}
