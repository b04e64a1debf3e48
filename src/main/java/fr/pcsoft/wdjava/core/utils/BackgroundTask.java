package fr.pcsoft.wdjava.core.utils;

/**
 * Tâche dont le travail s'appelle execute() et se termine avec lui ; onDone() suit, sur le thread principal.
 */
public abstract class BackgroundTask extends BlockingTask
{
	/**
	 * @param nMode 0 : le travail est fait par le thread principal ; 1 : par le thread qui lance la tâche
	 */
	public BackgroundTask(int nMode)
	{
		setMode(nMode);
	}

	public abstract void execute();

	@Override
	protected void doWork()
	{
		execute();
		finish();
	}

	protected void onDone()
	{
	}

	@Override
	protected void onFinished()
	{
		onDone();
	}
}
