package fr.pcsoft.wdjava.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reçoit le branchement et le débranchement du chargeur : la veille choisie pour le nouvel état
 * (sur secteur ou sur batterie) est appliquée aux fenêtres.
 */
final class ChargeStateReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Sans indicateur, applyStandby ne change aucun choix : il applique celui de l'état du chargeur.
		PowerState.applyStandby(true, 0);
	}
}
