package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche attendue dont le travail s'appelle execute() et que son résultat termine.
 */
public abstract class ResultTask<T> extends BlockingTask
{
	protected abstract void execute();

	@Override
	protected void doWork()
	{
		execute();
	}

	@Override
	protected void setResult(Object resultat)
	{
		super.setResult(resultat);
		finish();
	}
}
