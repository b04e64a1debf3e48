/*
 * Builds an ACTION_SEND_MULTIPLE intent from the static fields of the WL Email variable and starts
 * it, so the user reviews and sends the message in their own mail app. Nothing is sent here.
 * Recipients and attachments are read from the variable's arrays with 1-based indices.
 */
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Fonctions WL des emails.
 */
public class WDAPIEmail
{
	/**
	 * EmailLanceAppli() : ouvre l'application de messagerie avec le message de la variable Email
	 * (destinataires, sujet, texte et fichiers attachés), que l'utilisateur envoie lui-même.
	 */
	public static void emailLanceAppli()
	{
		String[] tabDestinataires = new String[WDVariableEmail.getNbDestinataire().getInt()];
		for (int i = 0; i < tabDestinataires.length; i++)
		{
			tabDestinataires[i] = WDVariableEmail.getDestinataire().get(i + 1).getString();
		}
		ArrayList<Uri> attaches = new ArrayList<Uri>();
		// Each attachment path goes through FileUtils.getSharedUri. The read-grant flag added
		// below lets the receiving app open those URIs.
		for (int i = 1; i <= WDVariableEmail.getNbAttache().getInt(); i++)
		{
			attaches.add(FileUtils.getSharedUri(WDVariableEmail.getAttache().get(i).getString()));
		}
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, tabDestinataires);
		intent.putExtra(Intent.EXTRA_SUBJECT, WDVariableEmail.getSujet().getString());
		intent.putExtra(Intent.EXTRA_TEXT, WDVariableEmail.getMessage().getString());
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attaches);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Context contexte = ActivityTracker.getContext();
		// With no foreground activity, the intent starts from a non-activity context, and Android
		// requires FLAG_ACTIVITY_NEW_TASK in that case.
		if (ActivityTracker.getCurrentActivity() == null)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		contexte.startActivity(intent);
	}
}
