package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche dont la suite, onPostExecute(), est exécutée par le thread principal une fois la tâche lancée.
 */
public abstract class TacheAsynchrone<T> extends BlockingTask
{
	protected abstract void onPostExecute();

	@Override
	protected void doWork()
	{
		finish();
	}

	@Override
	protected void onFinished()
	{
		onPostExecute();
	}
}
