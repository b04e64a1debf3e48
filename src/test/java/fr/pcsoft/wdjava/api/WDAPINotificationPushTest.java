/*
 * Drives the push-notification API under Robolectric. A procedure collection is registered in a
 * test project, the procedures are named to the API by string, and each procedure writes what it
 * received to the static s_strRecu. Naming the activation procedure delivers the token through it,
 * and a delivered message reaches the reception procedure as a notification with title, message
 * and content. The calls complete through the main looper, so the test idles it before each check.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import stubs.push.PushStandIn;

/**
 * The token from the push stand-in goes to the activation procedure; a delivered message runs the
 * reception procedure, named with an accent that its Java method lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPINotificationPushTest
{
	/**
	 * Overwritten by whichever procedure ran last, and read right after the main looper is idled.
	 */
	static String s_strRecu = "";

	public static class GWDCPCOL_Essai extends WDCollProcAndroid
	{
		/**
		 * The collection name that the procedure strings given to the API start with.
		 */
		protected String getNomCollection() { return "COL_Essai"; }
		public WDProjet getProjet() { return Application.getInstance().getProject(); }
		public IWDEnsembleElement getEnsemble() { return getProjet(); }

		/**
		 * The token follows the literal prefix and the message is appended. The assertion expects
		 * that message to be empty at activation.
		 */
		public static void fWD_prG_ActivationNotif(WDObjet jeton, WDObjet message)
		{
			s_strRecu = "jeton " + jeton.getString() + message.getString();
		}

		public static void fWD_prG_ReceptionNotif(WDObjet notification)
		{
			s_strRecu = notification.getProp(EWDPropriete.PROP_TITRE).getString() + "|" + notification.getProp(EWDPropriete.PROP_MESSAGE).getString()
				+ "|" + notification.getProp(EWDPropriete.PROP_CONTENU).getString();
		}
	}

	@Test
	public void jetonPuisMessage()
	{
		// The context is set before the project is built and the collection added to it.
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
		new ServicesSystemeTest.Projet()
		{
			{
				ajouterCollectionProcedures(new GWDCPCOL_Essai());
			}
		};
		// The reception procedure is set first, so it is already in place when a message is
		// delivered.
		WDAPINotificationPush.notifPushProcedure(new WDChaineA("COL_Essai.prG_RéceptionNotif"));
		WDAPINotificationPush.notifPushActive(new WDChaineA("COL_Essai.prG_ActivationNotif"));
		// Runs the work queued on the main looper so the activation procedure has been called
		// before s_strRecu is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("jeton " + PushStandIn.token(), s_strRecu);

		// The third argument becomes the notification's content property and comes through
		// verbatim, quotes included.
		assertTrue(PushStandIn.deliver("Alarme", "Serre A", "{\"sServeur\":\"PROD\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Alarme|Serre A|{\"sServeur\":\"PROD\"}", s_strRecu);
	}
}
