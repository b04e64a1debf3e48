package fr.pcsoft.wdjava.device;

import fr.pcsoft.wdjava.core.application.ApplicationListener;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Ecouteur de l'application posé par SensorFacade : à la libération de l'application, les capteurs
 * suivis sont arrêtés.
 */
final class AppStartListener extends ApplicationListener
{
	@Override
	public void onRelease()
	{
		try
		{
			SensorFacade.release();
		}
		catch (SensorException e)
		{
			DebugLog.logError("SensorFacade", e);
		}
	}
}
