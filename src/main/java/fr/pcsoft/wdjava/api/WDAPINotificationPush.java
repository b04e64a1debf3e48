package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.notification.WDNotification;
import stubs.push.PushStandIn;

/**
 * Fonctions WL des notifications push, sur le service de notifications push : le jeton de
 * l'appareil va à la procédure d'activation, chaque message reçu à la procédure de réception (une
 * Notification avec ..Titre, ..Message et ..Contenu), toutes deux exécutées dans le thread
 * principal.
 */
public class WDAPINotificationPush
{
	private static String s_strProcedureReception = null;

	/**
	 * NotifPushActive(procédure) : demande le jeton de l'appareil et le passe, avec un message vide,
	 * à la procédure d'activation.
	 */
	public static void notifPushActive(WDObjet procedureActivation)
	{
		final WDCallback activation = WDCallback.create(procedureActivation.getString(), -1, true);
		final String strJeton = PushStandIn.token();
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				activation.execute(new WDBuffer(strJeton.getBytes(StandardCharsets.UTF_8)), new WDChaineA(""));
			}
		});
	}

	/**
	 * NotifPushProcédure(procédure) : la procédure qui reçoit chaque message.
	 */
	public static void notifPushProcedure(WDObjet procedureReception)
	{
		s_strProcedureReception = procedureReception.getString();
		PushStandIn.setReceiver(new PushStandIn.Receiver()
		{
			@Override
			public void onMessage(String strTitre, String strMessage, String strContenu)
			{
				final WDNotification notification = new WDNotification();
				notification.setProp(EWDPropriete.PROP_TITRE, new WDChaineA(strTitre));
				notification.setProp(EWDPropriete.PROP_MESSAGE, new WDChaineA(strMessage));
				notification.setProp(EWDPropriete.PROP_CONTENU, new WDChaineA(strContenu));
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						WDCallback.create(s_strProcedureReception, -1, true).execute(notification);
					}
				});
			}
		});
	}
}
