package fr.pcsoft.wdjava.core.application;

/**
 * L'application sous le nom court qu'appelle transport/a_2 : Ab() la rend, b(écouteur) y inscrit
 * un écouteur.
 */
public final class b
{
	private static final b ms_instance = new b();

	private b()
	{
	}

	public static b Ab()
	{
		return ms_instance;
	}

	public void b(ApplicationListener ecouteur)
	{
		Application.getInstance().addListener(ecouteur);
	}
}
