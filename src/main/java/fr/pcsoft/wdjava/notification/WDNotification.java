/*
 * Builds and shows an Android status-bar notification from WL properties kept in an EnumMap, with
 * a nested Format object holding the expanded text. afficher reads ..Titre, ..Message and
 * ..Format..Contenu through getProp and posts the notification under a fresh id. When ..ActionClic
 * is set, it also registers a broadcast receiver that runs that procedure on click. retirer
 * cancels the posted notification and unregisters the receiver, and afficher calls it first, so an
 * instance has at most one of each at a time. A property that was never set reads as an empty
 * string, which turns off the optional parts.
 */
package fr.pcsoft.wdjava.notification;

import java.util.EnumMap;
import java.util.Map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * WL type Notification: a notification shown in the status bar (..Titre, ..Message, ..ActionClic,
 * ..Format), or the one a push message delivers (..Titre, ..Message, ..Contenu).
 */
public class WDNotification extends WDObjet
{
	/**
	 * Holds the values passed to setProp, stored as valeur.getValeur().getClone(); a property
	 * never set is answered with an empty string by getProp.
	 */
	protected Map<EWDPropriete, WDObjet> m_mapProprietes = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);
	protected Format m_format = new Format();
	private static final String CANAL = "notifications";
	/**
	 * Counter shared by all instances; because it is pre-incremented, ids start at 1, leaving 0 to
	 * mean "nothing shown".
	 */
	private static int ms_nDernierId = 0;
	/**
	 * Id of the posted notification, 0 when none is shown; also the PendingIntent request code and
	 * the suffix of the click action.
	 */
	private int m_nId = 0;
	private BroadcastReceiver m_recepteurClic = null;

	public WDNotification()
	{
	}

	/**
	 * Affiche la notification dans la barre d'état (persistante : l'utilisateur ne peut pas
	 * l'écarter) ; un clic exécute la procédure de ..ActionClic, qui reçoit la notification.
	 */
	public void afficher(boolean bPersistante)
	{
		final Context contexte = Application.getInstance().getContext();
		NotificationManager gestionnaire = (NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(contexte);
		// From Android O a notification needs a channel; the single channel CANAL is created on
		// every call, named after the application.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			gestionnaire.createNotificationChannel(new NotificationChannel(CANAL, Application.getInstance().getName(), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CANAL);
		}
		// Cancels any earlier notification and unregisters its receiver before m_nId is replaced;
		// otherwise the old notification would stay shown and its receiver would stay registered
		// with no reference left to remove it.
		retirer();
		// For example, the first afficher in the process gets id 1 and the next call, on any
		// instance, gets 2.
		m_nId = ++ms_nDernierId;
		builder.setSmallIcon(contexte.getApplicationInfo().icon).setOngoing(bPersistante)
			.setContentTitle(getProp(EWDPropriete.PROP_TITRE).getString()).setContentText(getProp(EWDPropriete.PROP_MESSAGE).getString());
		String strContenu = m_format.getProp(EWDPropriete.PROP_CONTENU).getString();
		if (!strContenu.isEmpty())
		{
			builder.setStyle(new Notification.BigTextStyle().bigText(strContenu));
		}
		final String strActionClic = getProp(EWDPropriete.PROP_ACTIONCLIC).getString();
		if (!strActionClic.isEmpty())
		{
			// One action per id, e.g. "<package>.NOTIFICATION_CLIC.3" for id 3, so a click only
			// reaches the receiver of its own notification.
			String strAction = contexte.getPackageName() + ".NOTIFICATION_CLIC." + m_nId;
			m_recepteurClic = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context contexteRecepteur, Intent intent)
				{
					WDCallback.create(strActionClic, -1, true).execute(WDNotification.this);
				}
			};
			// The export flag exists from API 33 (TIRAMISU); RECEIVER_NOT_EXPORTED stops other
			// apps from sending this action to the receiver.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				contexte.registerReceiver(m_recepteurClic, new IntentFilter(strAction), Context.RECEIVER_NOT_EXPORTED);
			}
			else
			{
				contexte.registerReceiver(m_recepteurClic, new IntentFilter(strAction));
			}
			// The intent is limited to the app's own package, and using m_nId as the request code
			// keeps the PendingIntents of different notifications apart.
			builder.setContentIntent(PendingIntent.getBroadcast(contexte, m_nId, new Intent(strAction).setPackage(contexte.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
		}
		gestionnaire.notify(m_nId, builder.build());
	}

	/**
	 * Retire la notification de la barre d'état.
	 */
	public void retirer()
	{
		Context contexte = Application.getInstance().getContext();
		// With m_nId at 0 nothing was posted, so calling retirer on a fresh instance does nothing
		// here.
		if (m_nId != 0)
		{
			((NotificationManager) contexte.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(m_nId);
			m_nId = 0;
		}
		if (m_recepteurClic != null)
		{
			contexte.unregisterReceiver(m_recepteurClic);
			m_recepteurClic = null;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// ..Format returns the nested object itself, so ..Format..Contenu is read and written on
		// m_format.
		if (propriete == EWDPropriete.PROP_FORMAT)
			return m_format;
		WDObjet valeur = m_mapProprietes.get(propriete);
		// A new empty string for an unset property lets the isEmpty tests in afficher treat it as
		// absent.
		return (valeur != null) ? valeur : new WDChaineA("");
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		m_mapProprietes.put(propriete, valeur.getValeur().getClone());
	}

	/**
	 * ..Format of a notification: ..Type and ..Contenu of its expanded text.
	 */
	public static class Format extends WDObjet
	{
		protected Map<EWDPropriete, WDObjet> m_mapProprietes = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			WDObjet valeur = m_mapProprietes.get(propriete);
			return (valeur != null) ? valeur : new WDChaineA("");
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			m_mapProprietes.put(propriete, valeur.getValeur().getClone());
		}
	}
}
