package fr.pcsoft.wdjava.device;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Rend le résultat d'une authentification par empreinte à la procédure WL, sur le thread principal :
 * le code du résultat (FingerprintAuthenticator.RESULT_*) puis son message, selon les paramètres qu'elle a.
 */
final class FingerprintResultTask implements Runnable
{
	private final WDCallback m_callback;
	private final int m_nResultat;
	private final String m_strMessage;

	FingerprintResultTask(FingerprintAuthenticator authenticator, WDCallback callback, int nResultat, String strMessage)
	{
		m_callback = callback;
		m_nResultat = nResultat;
		m_strMessage = strMessage;
	}

	@Override
	public void run()
	{
		final int nNbParametres = m_callback.getParameterCount();
		final WDObjet[] tabParametres = new WDObjet[Math.min(nNbParametres, 2)];
		if (tabParametres.length >= 1)
		{
			tabParametres[0] = WDCallback.toWDObjet(m_nResultat);
		}
		if (tabParametres.length >= 2)
		{
			tabParametres[1] = WDCallback.wrapParameter(m_strMessage);
		}
		m_callback.execute(tabParametres);
	}
}
