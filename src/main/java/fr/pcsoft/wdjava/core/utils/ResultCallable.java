package fr.pcsoft.wdjava.core.utils;

import java.util.concurrent.Callable;

/**
 * Calcul exécuté par run() dans le thread appelant ; getResult() rend son résultat ou signale son erreur.
 */
public abstract class ResultCallable<T> extends BlockingTask implements Callable<T>, Runnable
{
	@Override
	protected void doWork()
	{
		try
		{
			setResult(call());
			finish();
		}
		catch (Exception e)
		{
			setError(e);
		}
	}

	@Override
	public void run()
	{
		setMode(1);
		lancer();
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getResult()
	{
		if (getError() != null)
		{
			throw new IllegalStateException(getError());
		}
		return (T) super.getResult();
	}
}
