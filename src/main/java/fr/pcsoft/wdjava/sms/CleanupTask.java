/*
 * Application task that, when run, only calls ResourceReleaser.release().
 */
package fr.pcsoft.wdjava.sms;

import fr.pcsoft.wdjava.core.application.ApplicationTask;

final class CleanupTask
		extends ApplicationTask
{
	@Override
	public void run()
	{
		ResourceReleaser.release();
	}
}
