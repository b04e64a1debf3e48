package fr.pcsoft.wdjava.api;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Fonctions WL des boîtes de dialogue.
 * Elles sont modales : la boîte (une AlertDialog sur la fenêtre en cours) s'affiche et l'appel
 * attend le bouton choisi pendant que le thread principal continue de traiter ses messages.
 */
public class WDAPIDialogue
{
	private static int ms_nDerniereAttente = 0;
	private static int ms_nAttenteEnCours = 0;

	/**
	 * Le numéro de l'attente modale la plus intérieure en cours sur le thread principal (0 : aucune) ;
	 * chaque attente prend un numéro plus grand que les précédentes.
	 */
	public static int getAttenteModale()
	{
		return ms_nAttenteEnCours;
	}

	/**
	 * Info(message) : le message et un bouton OK.
	 */
	public static void info(String strMessage)
	{
		info(strMessage, new String[0]);
	}

	/**
	 * Info(message, paramètres) : %1, %2... du message sont remplacés par les paramètres.
	 */
	public static void info(String strMessage, String[] tabParametres)
	{
		afficher(construireMessage(strMessage, tabParametres), new String[] {texteBouton("OK")}, 0, null);
	}

	/**
	 * Dialogue(message, [boutons], défaut, annulation, icône) : le numéro (à partir de 1) du bouton choisi.
	 */
	public static WDObjet dialogue(String strMessage, WDSerie boutons, int nBoutonDefaut, int nBoutonAnnulation, String strIcone)
	{
		int nNbBoutons = boutons.getProp(EWDPropriete.PROP_OCCURRENCE).getInt();
		String[] tabBoutons = new String[nNbBoutons];
		for (int i = 0; i < nNbBoutons; i++)
		{
			tabBoutons[i] = boutons.get(i + 1).getString();
		}
		return new WDEntier4(afficher(strMessage, tabBoutons, nBoutonAnnulation - 1, null) + 1);
	}

	/**
	 * Dialogue décrit par le projet (afficherDialogue) : la valeur du bouton choisi.
	 */
	public static WDObjet dialogue(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strTitre, int nOptions, int nImage, WDCallback callback, String... tabParametres)
	{
		String[] tabTextes = new String[tabBoutons.length];
		for (int i = 0; i < tabBoutons.length; i++)
		{
			tabTextes[i] = texteBouton(tabBoutons[i]);
		}
		WDObjet resultat = new WDEntier4(tabValeurs[afficher(construireMessage(strMessage, tabParametres), tabTextes, nBoutonAnnulation, null)]);
		if (callback != null)
		{
			callback.execute(resultat);
		}
		return resultat;
	}

	/**
	 * Saisie décrite par le projet (afficherSaisie) : 0 est la saisie OK/Annuler.
	 */
	public static WDObjet saisie(int nIdentifiant, WDObjet variable, String[] tabParametres)
	{
		return Application.getInstance().getProject().afficherSaisie(nIdentifiant, variable, tabParametres);
	}

	/**
	 * Saisie : le message, une zone de saisie remplie avec la valeur de la variable, les boutons ;
	 * tout bouton autre que celui d'annulation écrit le texte saisi dans la variable. Renvoie la
	 * valeur du bouton choisi.
	 */
	public static WDObjet saisie(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strTitre, int nOptions, int nImage, WDObjet valeurParDefaut, String... tabParametres)
	{
		String[] tabTextes = new String[tabBoutons.length];
		for (int i = 0; i < tabBoutons.length; i++)
		{
			tabTextes[i] = texteBouton(tabBoutons[i]);
		}
		String[] tabSaisie = new String[] {valeurParDefaut.getString()};
		int nBouton = afficher(construireMessage(strMessage, tabParametres), tabTextes, nBoutonAnnulation, tabSaisie);
		if (nBouton != nBoutonAnnulation)
		{
			valeurParDefaut.setValeur(tabSaisie[0]);
		}
		return new WDEntier4(tabValeurs[nBouton]);
	}

	/**
	 * %1, %2... remplacés par les paramètres (du dernier au premier, pour que %1 ne prenne pas %10).
	 */
	private static String construireMessage(String strMessage, String[] tabParametres)
	{
		for (int i = (tabParametres != null ? tabParametres.length : 0); i >= 1; i--)
		{
			strMessage = strMessage.replace("%" + i, tabParametres[i - 1]);
		}
		return strMessage;
	}

	/**
	 * Les boutons OK et CANCEL d'une description prennent les textes d'Android.
	 */
	private static String texteBouton(String strBouton)
	{
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite != null && strBouton.equals("OK"))
		{
			return activite.getString(android.R.string.ok);
		}
		if (activite != null && strBouton.equals("CANCEL"))
		{
			return activite.getString(android.R.string.cancel);
		}
		return strBouton;
	}

	/**
	 * Affiche la boîte (boutons à gauche, au centre, à droite : 1, 2, 3) sur le thread principal et
	 * attend le bouton choisi ; renvoie son indice (à partir de 0), l'indice d'annulation si la
	 * boîte est annulée (touche retour). tabSaisie : la zone de saisie et son texte, ou null.
	 */
	private static int afficher(final String strMessage, final String[] tabBoutons, final int nBoutonAnnulation, final String[] tabSaisie)
	{
		final String strTitre = WDAPIFenetre.prendreTitreSuivant();
		final int[] tabReponse = new int[] {-1};
		final CountDownLatch fin = new CountDownLatch(1);
		final EditText[] tabChamp = new EditText[1];
		Runnable ouverture = new Runnable()
		{
			@Override
			public void run()
			{
				Activity activite = ActivityTracker.getCurrentActivity();
				AlertDialog.Builder constructeur = new AlertDialog.Builder(activite);
				constructeur.setMessage(strMessage);
				if (!strTitre.isEmpty())
				{
					constructeur.setTitle(strTitre);
				}
				if (tabSaisie != null)
				{
					tabChamp[0] = new EditText(activite);
					tabChamp[0].setText(tabSaisie[0]);
					constructeur.setView(tabChamp[0]);
				}
				int[] tabTypes = new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
				if (tabBoutons.length == 1)
				{
					tabTypes = new int[] {DialogInterface.BUTTON_POSITIVE};
				}
				else if (tabBoutons.length == 2)
				{
					tabTypes = new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
				}
				for (int i = 0; i < tabBoutons.length && i < tabTypes.length; i++)
				{
					final int nIndice = i;
					DialogInterface.OnClickListener ecouteur = new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogue, int nBouton)
						{
							repondre(nIndice);
						}
					};
					if (tabTypes[i] == DialogInterface.BUTTON_POSITIVE)
					{
						constructeur.setPositiveButton(tabBoutons[i], ecouteur);
					}
					else if (tabTypes[i] == DialogInterface.BUTTON_NEGATIVE)
					{
						constructeur.setNegativeButton(tabBoutons[i], ecouteur);
					}
					else
					{
						constructeur.setNeutralButton(tabBoutons[i], ecouteur);
					}
				}
				constructeur.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialogue)
					{
						repondre(Math.max(nBoutonAnnulation, 0));
					}
				});
				constructeur.show();
			}

			private void repondre(int nIndice)
			{
				if (tabChamp[0] != null)
				{
					tabSaisie[0] = tabChamp[0].getText().toString();
				}
				tabReponse[0] = nIndice;
				fin.countDown();
			}
		};
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			new Handler(Looper.getMainLooper()).post(ouverture);
			try
			{
				fin.await();
			}
			catch (InterruptedException e)
			{
				throw new WDException("Attente de la boîte de dialogue interrompue");
			}
			return tabReponse[0];
		}
		ouverture.run();
		attendre(fin);
		return tabReponse[0];
	}

	/**
	 * Attente modale sur le thread principal : Looper.loop() ne rendrait pas la main, alors les
	 * messages de la file sont pris un à un (MessageQueue.next) et traités jusqu'à la réponse.
	 */
	static void attendre(CountDownLatch fin)
	{
		int nAttentePrecedente = ms_nAttenteEnCours;
		ms_nAttenteEnCours = ++ms_nDerniereAttente;
		try
		{
			MessageQueue file = Looper.myQueue();
			Method suivant = MessageQueue.class.getDeclaredMethod("next");
			suivant.setAccessible(true);
			while (fin.getCount() > 0)
			{
				Message message = (Message) suivant.invoke(file);
				if (message == null)
				{
					return;
				}
				message.getTarget().dispatchMessage(message);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException("Attente de la boîte de dialogue impossible : " + e);
		}
		finally
		{
			ms_nAttenteEnCours = nAttentePrecedente;
		}
	}
}
