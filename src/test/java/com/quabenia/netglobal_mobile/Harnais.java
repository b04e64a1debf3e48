package com.quabenia.netglobal_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Alarmes;
import com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket;
import com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile;

import stubs.camera.CameraStandIn;
import stubs.push.PushStandIn;
import stubs.relay.RelayStandIn;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Start harness: runs the app under Robolectric from its launcher activity, follows the activities
 * that it starts and finishes, plays user actions one a line and prints the screen as text read
 * from the Android views (controls are found by their WL name, which the framework sets as the
 * view's tag). Actions:
 * <pre>
 * touche NOM                  tap a control (a looper row: touche ZR_X 2; a control in a row: touche ZR_X 2 BTN_Y)
 * saisis NOM texte            type into an edit field
 * choisis texte               choose the open dialog's button with that text
 * repond texte                type into the open input box and press its first button
 * menu texte                  pick the action bar menu option with that label (or WL name)
 * retour                      press back
 * arriere-plan / premier-plan send the app to the background, bring it back (launched again if no window is left)
 * lance-notif                 launch the app by a tap on a push message's notification
 * touche-notif                tap the last notification the app posted
 * attends n                   let n seconds pass (for the app's time of day too)
 * photo fichier.png           write the current screen to a PNG
 * camera fichier.png          show the image in the file to the open camera
 * tire NOM                    pull a list down from its top (a looper's pull-to-refresh)
 * push titre|message|contenu  the push service delivers a message to the app
 * apres-licence n             past the licence check with the site of row n (the one harness step, DESIGN.md)
 * gauche                      tap the action bar's left button
 * relais toast|info CLE       the relay sends SMSG with that kind and key; relais arret stops the relay
 * </pre>
 * Tests that use it run in {@code @LooperMode(INSTRUMENTATION_TEST)}: the main looper has its own
 * thread, as on a device, and every action runs there, so that an action that opens a modal
 * dialog (info, dialogue, saisie wait while taking the main queue's messages) hands control back to
 * the script, whose next action ("choisis", "repond") answers it.
 */
public class Harnais
{
	private final List<ActivityController<? extends Activity>> pile = new ArrayList<ActivityController<? extends Activity>>();
	private final PrintStream sortie;
	private CharSequence dernierToast = null;
	/** The relay stand-in, for the "relais" actions (Banc sets it). */
	RelayStandIn relais;
	/** The app is in the background (arriere-plan): windows closed meanwhile bring none back. */
	private boolean arrierePlan = false;
	/** Actions running on the main thread (one that waits in a modal dialog holds the next ones). */
	private int actionsEnCours = 0;

	public Harnais(PrintStream sortie)
	{
		ShadowLooper.assertLooperMode(LooperMode.Mode.INSTRUMENTATION_TEST);
		this.sortie = sortie;
	}

	private interface Action
	{
		void executer() throws Exception;
	}

	/**
	 * Runs the action on the main thread and waits until the actions have ended and that thread is
	 * idle, or until it waits in a modal dialog opened since the action began (a modal call takes
	 * the main queue's messages through MessageQueue.next, which runs the idle handlers).
	 */
	private void surThreadPrincipal(final Action action) throws Exception
	{
		final CountDownLatch repos = new CountDownLatch(1);
		final Exception[] erreur = new Exception[1];
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				final int nAttenteAuDebut = WDAPIDialogue.getAttenteModale();
				final boolean[] fini = new boolean[1];
				Looper.myQueue().addIdleHandler(() -> {
					// Also ended: this action, played in a modal wait (a window opened by Ouvre) that
					// still goes on.
					if (actionsEnCours > 0 && WDAPIDialogue.getAttenteModale() <= nAttenteAuDebut && !(fini[0] && WDAPIDialogue.getAttenteModale() == nAttenteAuDebut))
					{
						return true;
					}
					repos.countDown();
					return false;
				});
				actionsEnCours++;
				try
				{
					action.executer();
				}
				catch (Throwable e)
				{
					erreur[0] = (e instanceof Exception) ? (Exception) e : new RuntimeException(e);
				}
				finally
				{
					actionsEnCours--;
					fini[0] = true;
				}
			}
		});
		repos.await();
		if (erreur[0] != null)
		{
			throw erreur[0];
		}
	}

	/** Starts the app as Android does, from its launcher activity. */
	public void lancer()
	{
		try
		{
			surThreadPrincipal(() -> {
				pile.add(Robolectric.buildActivity(GWDPNetGlobal_Mobile.WDLanceur.class).setup());
				suivre();
			});
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/** Plays a script, printing the screen after each line. */
	public void jouer(List<String> lignes) throws Exception
	{
		for (String ligne : lignes)
		{
			ligne = ligne.trim();
			if (ligne.isEmpty() || ligne.startsWith("#"))
			{
				continue;
			}
			sortie.println("> " + ligne);
			executer(ligne);
			sortie.println(ecran());
		}
	}

	public void executer(final String ligne) throws Exception
	{
		if (ligne.startsWith("attends "))
		{
			// The time passes for the app too (its time of day), the main looper running meanwhile.
			Thread.sleep((long) (Double.parseDouble(ligne.substring(8).trim()) * 1000));
		}
		surThreadPrincipal(() -> {
			executerIci(ligne);
			suivre();
		});
		// A window that the action opened with Ouvre (modal) makes the action wait: it starts here.
		InstrumentationRegistry.getInstrumentation().runOnMainSync(this::suivre);
	}

	private void executerIci(String ligne) throws Exception
	{
		String[] mots = ligne.split("\\s+", 2);
		String reste = mots.length > 1 ? mots[1] : "";
		switch (mots[0])
		{
			case "touche":
				toucher(reste.split("\\s+"));
				break;
			case "saisis":
			{
				String[] p = reste.split("\\s+", 2);
				((EditText) vue(p[0])).setText(p.length > 1 ? p[1] : "");
				break;
			}
			case "choisis":
				choisir(reste);
				break;
			case "repond":
			{
				Dialog d = ShadowDialog.getLatestDialog();
				EditText champ = (EditText) trouver(d.getWindow().getDecorView(), null, EditText.class);
				champ.setText(reste);
				((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				break;
			}
			case "menu":
				menu(reste);
				break;
			case "retour":
				courante().onBackPressed();
				break;
			case "arriere-plan":
				arrierePlan = true;
				controleur().pause().stop();
				break;
			case "premier-plan":
				arrierePlan = false;
				if (pile.isEmpty())
				{
					// No window left (the app ended): the app is launched again from its icon.
					pile.add(Robolectric.buildActivity(GWDPNetGlobal_Mobile.WDLanceur.class).setup());
				}
				else
				{
					reprendre(controleur());
				}
				break;
			case "lance-notif":
				// Launched by a tap on a push message's notification: the launcher's intent carries the launch mode.
				pile.add(Robolectric.buildActivity(GWDPNetGlobal_Mobile.WDLanceur.class, new Intent(RuntimeEnvironment.getApplication(), GWDPNetGlobal_Mobile.WDLanceur.class)
					.putExtra(WDAbstractLanceur.EXTRA_MODE_LANCEMENT, "NOTIF_PUSH")).setup());
				break;
			case "touche-notif":
			{
				List<Notification> notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
				if (notifications.isEmpty())
				{
					throw new IllegalArgumentException("aucune notification");
				}
				notifications.get(notifications.size() - 1).contentIntent.send();
				break;
			}
			case "attends":
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(reste) * 1000)));
				break;
			case "photo":
				photo(reste);
				break;
			case "camera":
				if (!CameraStandIn.show(reste))
				{
					sortie.println("(aucune caméra ouverte)");
				}
				break;
			case "tire":
				tirer(vue(reste));
				break;
			case "push":
			{
				String[] p = reste.split("\\|", 3);
				PushStandIn.deliver(p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : "");
				break;
			}
			case "apres-licence":
				apresLicence(Integer.parseInt(reste));
				break;
			case "gauche":
				courante().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
				break;
			case "relais":
			{
				String[] p = reste.split("\\s+");
				if (p[0].equals("arret"))
				{
					relais.stop();
				}
				else
				{
					relais.sendSmsg(p[0], p[1]);
				}
				break;
			}
			default:
				throw new IllegalArgumentException("action inconnue : " + ligne);
		}
	}

	/**
	 * The one step past the licence check (DESIGN.md, Relay server): connects to the site of the
	 * row with prG_Sock_Connecte (the relay refuses the identification), sets what an accepted
	 * identification sets (state "OK", the rights of iAcces 2), then runs what prL_ConnectSite runs
	 * after its check for a row tap: CONFIG, CGRP and AMSG sent, FEN_SiteGestion2 opened with the
	 * site, the replies awaited.
	 */
	private void apresLicence(int nLigne)
	{
		GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_SelectFromIndice(new WDEntier4(nLigne));
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Connecte(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours);
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("ID_RET"));
		sortie.println("(identification : " + GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.getString() + ", acceptée ici)");
		GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.setValeur("OK");
		GWDCPCOL_Comm_viaSocket.vWD_gnDroitsSrv.setValeur(1);
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("CONFIG"));
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("CGRP"));
		GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true);
		GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.get("iAction").setValeur(0);
		GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.get("iNumEnr").setValeur(0);
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
		if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
		{
			WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
		}
		WDAPIFenetre.ouvreFille(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2, new WDObjet[] {GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours});
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;AMSG"));
	}

	/** Runs what is due on the main looper, then opens started activities and drops finished ones. */
	public void suivre()
	{
		for (int i = 0; i < 100; i++)
		{
			ShadowLooper.idleMainLooper();
			boolean change = false;
			List<Intent> intents = new ArrayList<Intent>();
			for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			{
				intents.add(0, intent);
			}
			for (Intent intent : intents)
			{
				change = true;
				if (intent.getComponent() == null)
				{
					sortie.println("(activité externe : " + intent + extras(intent) + ")");
					continue;
				}
				try
				{
					Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
					// Android's order: the window below pauses, the new one starts, then the one below stops.
					ActivityController<? extends Activity> dessous = pile.isEmpty() || !estAuPremierPlan(controleur()) ? null : controleur();
					if (dessous != null)
					{
						dessous.pause();
					}
					pile.add(Robolectric.buildActivity(classe, intent).setup());
					arrierePlan = false;
					if (dessous != null)
					{
						dessous.stop();
					}
				}
				catch (ClassNotFoundException e)
				{
					sortie.println("(activité externe : " + intent + extras(intent) + ")");
				}
			}
			for (int j = pile.size() - 1; j >= 0; j--)
			{
				ActivityController<? extends Activity> c = pile.get(j);
				if (c.get().isFinishing() || c.get().isDestroyed())
				{
					pile.remove(j);
					if (!c.get().isDestroyed())
					{
						// Android's order: the finished window pauses, the one below comes back, then the finished one stops.
						if (estAuPremierPlan(c))
						{
							c.pause();
							if (j == pile.size() && !pile.isEmpty() && !arrierePlan)
							{
								reprendre(controleur());
							}
						}
						Stage etape = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
						if (etape == Stage.STARTED || etape == Stage.PAUSED)
						{
							c.stop();
						}
						c.destroy();
					}
					change = true;
				}
			}
			if (!change)
			{
				break;
			}
			if (!pile.isEmpty() && !estAuPremierPlan(controleur()) && !arrierePlan)
			{
				reprendre(controleur());
			}
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(dernierToast))
		{
			dernierToast = toast;
			sortie.println("toast: " + toast);
		}
	}

	/** An external activity's extras (an e-mail's text and attachments), one a line. */
	private static String extras(Intent intent)
	{
		StringBuilder s = new StringBuilder();
		if (intent.getExtras() != null)
		{
			for (String cle : new java.util.TreeSet<String>(intent.getExtras().keySet()))
			{
				Object valeur = intent.getExtras().get(cle);
				s.append("\n    ").append(cle).append(" = ").append(valeur instanceof Object[] ? java.util.Arrays.toString((Object[]) valeur) : valeur);
			}
		}
		return s.toString();
	}

	/** Brings a window back to the foreground (restarted, which starts it, when it was stopped). */
	private static void reprendre(ActivityController<? extends Activity> c)
	{
		if (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get()) == Stage.STOPPED)
		{
			c.restart();
		}
		c.resume();
	}

	private static boolean estAuPremierPlan(ActivityController<? extends Activity> c)
	{
		return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get()) == Stage.RESUMED;
	}

	public Activity courante()
	{
		return pile.isEmpty() ? null : controleur().get();
	}

	private ActivityController<? extends Activity> controleur()
	{
		return pile.get(pile.size() - 1);
	}

	/** The control's view in the current window, found by its WL name. */
	public View vue(String nom)
	{
		View v = trouver(courante().getWindow().getDecorView(), nom, null);
		if (v == null)
		{
			throw new IllegalArgumentException("champ introuvable : " + nom);
		}
		return v;
	}

	private static View trouver(View v, String nom, Class<?> classe)
	{
		if ((nom == null || nom.equalsIgnoreCase(nomDe(v))) && (classe == null || classe.isInstance(v)))
		{
			return v;
		}
		if (v instanceof ViewGroup)
		{
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
			{
				View r = trouver(g.getChildAt(i), nom, classe);
				if (r != null)
				{
					return r;
				}
			}
		}
		return null;
	}

	private static String nomDe(View v)
	{
		return v.getTag() instanceof String && !((String) v.getTag()).isEmpty() ? (String) v.getTag() : null;
	}

	private void toucher(String[] p)
	{
		View v = vue(p[0]);
		if (p.length == 1)
		{
			v.performClick();
			return;
		}
		View ligne = ligne(v, Integer.parseInt(p[1]));
		if (p.length == 2)
		{
			if (v instanceof AdapterView)
			{
				AdapterView<?> liste = (AdapterView<?>) v;
				int position = Integer.parseInt(p[1]) - 1;
				liste.performItemClick(ligne, position, liste.getItemIdAtPosition(position));
			}
			else
			{
				// Under a break's header band, the tap lands on the row itself, below the band.
				if (!ligne.hasOnClickListeners() && ligne instanceof ViewGroup && ((ViewGroup) ligne).getChildCount() == 2)
				{
					ligne = ((ViewGroup) ligne).getChildAt(1);
				}
				ligne.performClick();
			}
			return;
		}
		View champ = trouver(ligne, p[2], null);
		if (champ == null)
		{
			throw new IllegalArgumentException("champ introuvable dans la ligne : " + p[2]);
		}
		// A tap on a control that does not listen reaches the first view around it that does (the
		// row, or a break's header band).
		while (champ != ligne && !champ.hasOnClickListeners() && champ.getParent() instanceof View)
		{
			champ = (View) champ.getParent();
		}
		champ.performClick();
	}

	/** Row n (1-based) of a looper's view. */
	private static View ligne(View zr, int n)
	{
		if (zr instanceof AdapterView)
		{
			AdapterView<?> liste = (AdapterView<?>) zr;
			return liste.getAdapter().getView(n - 1, null, liste);
		}
		return lignes(zr).get(n - 1);
	}

	private static List<View> lignes(View zr)
	{
		List<View> l = new ArrayList<View>();
		if (zr instanceof AdapterView)
		{
			AdapterView<?> liste = (AdapterView<?>) zr;
			for (int i = 0; liste.getAdapter() != null && i < liste.getAdapter().getCount(); i++)
			{
				l.add(liste.getAdapter().getView(i, null, liste));
			}
		}
		else if (zr instanceof ViewGroup)
		{
			ViewGroup g = (ViewGroup) zr;
			for (int i = 0; i < g.getChildCount(); i++)
			{
				l.add(g.getChildAt(i));
			}
		}
		return l;
	}

	private void choisir(String texte)
	{
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog)
		{
			for (int b : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL })
			{
				Button bouton = ((AlertDialog) d).getButton(b);
				if (bouton != null && bouton.getVisibility() == View.VISIBLE && texte.equalsIgnoreCase(bouton.getText().toString()))
				{
					bouton.performClick();
					return;
				}
			}
		}
		View v = d == null ? null : trouverTexte(d.getWindow().getDecorView(), texte);
		if (v == null)
		{
			throw new IllegalArgumentException("bouton introuvable : " + texte);
		}
		v.performClick();
	}

	private static View trouverTexte(View v, String texte)
	{
		if (v instanceof TextView && v.isClickable() && texte.equalsIgnoreCase(((TextView) v).getText().toString()))
		{
			return v;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View r = trouverTexte(((ViewGroup) v).getChildAt(i), texte);
				if (r != null)
				{
					return r;
				}
			}
		}
		return null;
	}

	private Menu menuOptions()
	{
		Activity a = courante();
		RoboMenu m = new RoboMenu(a);
		a.onCreateOptionsMenu(m);
		a.onPrepareOptionsMenu(m);
		return m;
	}

	private void menu(String texte)
	{
		Menu m = menuOptions();
		for (int i = 0; i < m.size(); i++)
		{
			MenuItem item = m.getItem(i);
			if (texte.equalsIgnoreCase(String.valueOf(item.getTitle())) || texte.equalsIgnoreCase(String.valueOf(item.getTitleCondensed())))
			{
				courante().onOptionsItemSelected(item);
				return;
			}
		}
		throw new IllegalArgumentException("option introuvable : " + texte);
	}

	/** A finger put at the top of the view, moved down by half the screen, then lifted. */
	private void tirer(View v)
	{
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		View racine = courante().getWindow().getDecorView();
		float x = xy[0] + v.getWidth() / 2f, y = xy[1] + 5;
		long t = SystemClock.uptimeMillis();
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, racine.getHeight() / 8f }, { MotionEvent.ACTION_MOVE, racine.getHeight() / 2f }, { MotionEvent.ACTION_UP, racine.getHeight() / 2f } })
		{
			racine.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, y + e[1], 0));
		}
	}

	private void photo(String fichier) throws Exception
	{
		View racine = courante().getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(Math.max(1, racine.getWidth()), Math.max(1, racine.getHeight()), Bitmap.Config.ARGB_8888);
		racine.draw(new Canvas(image));
		try (FileOutputStream f = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}

	/** The screen as text: title, visible controls with kind and text, looper rows, menu, open dialog. */
	public String ecran()
	{
		final String[] texte = new String[1];
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> texte[0] = ecranIci());
		return texte[0];
	}

	private String ecranIci()
	{
		StringBuilder s = new StringBuilder();
		for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
		{
			s.append("notification: \"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("\" \"").append(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)).append("\"\n");
		}
		Activity a = courante();
		if (a == null)
		{
			return s.append("(aucune fenêtre)").toString();
		}
		s.append("== ").append(a.getTitle()).append('\n');
		decrire(a.getWindow().getDecorView(), s, "  ");
		Menu m = menuOptions();
		for (int i = 0; i < m.size(); i++)
		{
			if (m.getItem(i).isVisible())
			{
				s.append("  menu: ").append(m.getItem(i).getTitle()).append('\n');
			}
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
		{
			s.append("  dialogue:\n");
			decrireTout(d.getWindow().getDecorView(), s, "    ");
		}
		return s.toString();
	}

	private static void decrire(View v, StringBuilder s, String marge)
	{
		if (v.getVisibility() != View.VISIBLE)
		{
			return;
		}
		String nom = nomDe(v);
		if (nom != null)
		{
			s.append(marge).append(nom).append(" (").append(v.getClass().getSimpleName()).append(')');
			if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			{
				s.append(" \"").append(((TextView) v).getText()).append('"');
			}
			s.append('\n');
			if (v instanceof AdapterView || nom.toUpperCase().startsWith("ZR_"))
			{
				List<View> l = lignes(v);
				for (int i = 0; i < l.size(); i++)
				{
					s.append(marge).append("  ligne ").append(i + 1).append(":\n");
					decrire(l.get(i), s, marge + "    ");
				}
				return;
			}
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				decrire(((ViewGroup) v).getChildAt(i), s, nom != null ? marge + "  " : marge);
			}
		}
	}

	/** A dialog's texts and buttons, which carry no WL name. */
	private static void decrireTout(View v, StringBuilder s, String marge)
	{
		if (v.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
		{
			s.append(marge).append(v instanceof Button ? "[" + ((TextView) v).getText() + "]" : "\"" + ((TextView) v).getText() + "\"").append('\n');
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				decrireTout(((ViewGroup) v).getChildAt(i), s, marge);
			}
		}
	}
}
