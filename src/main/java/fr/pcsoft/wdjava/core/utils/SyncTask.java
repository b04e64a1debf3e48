package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche attendue dont le travail s'appelle onExecute().
 */
public abstract class SyncTask extends BlockingTask
{
	protected abstract void onExecute();

	@Override
	protected void doWork()
	{
		onExecute();
	}
}
