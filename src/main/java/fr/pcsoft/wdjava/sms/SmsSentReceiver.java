package fr.pcsoft.wdjava.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reçoit l'accusé d'envoi d'un SMS : son code (Activity.RESULT_OK, ou un SmsManager.RESULT_ERROR_*)
 * est le résultat de l'envoi, puis le récepteur se désinscrit.
 */
final class SmsSentReceiver extends BroadcastReceiver
{
	private final SmsSender m_envoi;

	SmsSentReceiver(SmsSender envoi)
	{
		m_envoi = envoi;
		ResourceReleaser.inscrire(this);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		ResourceReleaser.desinscrire(this);
		SmsSender.notifyResult(m_envoi, Integer.valueOf(getResultCode()));
	}
}
