package fr.pcsoft.wdjava.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reçoit l'accusé d'envoi d'un SMS de SmsSenderCompat : son code (Activity.RESULT_OK, ou un
 * SmsManager.RESULT_ERROR_*) est le résultat de l'envoi, puis le récepteur se désinscrit.
 */
final class SmsCompatSentReceiver extends BroadcastReceiver
{
	private final SmsSenderCompat m_envoi;

	SmsCompatSentReceiver(SmsSenderCompat envoi)
	{
		m_envoi = envoi;
		ResourceReleaser.inscrire(this);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		ResourceReleaser.desinscrire(this);
		SmsSenderCompat.notifyResult(m_envoi, Integer.valueOf(getResultCode()));
	}
}
