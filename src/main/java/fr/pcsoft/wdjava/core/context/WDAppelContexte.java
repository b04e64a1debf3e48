/*
 * Gives each thread its own WDContexte, created on first access, so threads never share a call
 * stack.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * Accès au contexte d'appel du thread courant.
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDContexte> ms_contexte = new ThreadLocal<WDContexte>()
	{
		@Override
		protected WDContexte initialValue()
		{
			return new WDContexte();
		}
	};

	public static WDContexte getContexte()
	{
		return ms_contexte.get();
	}

	/**
	 * Each sub-context class has one instance per thread, built on first request.
	 */
	public static <T> T getContexte(Class<T> classeContexte)
	{
		return getContexte().getSousContexte(classeContexte);
	}
}
