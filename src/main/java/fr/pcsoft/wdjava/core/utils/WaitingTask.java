package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche attendue dont le travail s'appelle launch() et qui se termine par release().
 */
public abstract class WaitingTask extends BlockingTask
{
	protected abstract void launch();

	@Override
	protected void doWork()
	{
		launch();
	}

	public void runAndWait() throws Exception
	{
		executeAndWait();
	}

	public void release()
	{
		finish();
	}
}
