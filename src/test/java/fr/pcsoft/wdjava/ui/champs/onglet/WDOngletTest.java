/*
 * Builds a tab control of two panes that have a caption and no image, creates its view and checks
 * the bar that the view call returns.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDOngletTest
{
	@Test
	public void unVoletSansImageMontreSonLibelleDansSonOnglet()
	{
		WDOnglet onglet = new WDOnglet();
		for (String strLibelle : new String[] { "Vannes", "Contacts" })
		{
			WDVoletOnglet volet = new WDVoletOnglet();
			volet.setLibelle(strLibelle);
			onglet.ajouterVolet(volet);
		}
		ViewGroup barre = (ViewGroup) onglet.creerVue(RuntimeEnvironment.getApplication());
		// Child 1 is the tab of the second pane added, so the panes keep the order of their
		// ajouterVolet calls.
		assertTrue(barre.getChildAt(1) instanceof TextView);
		assertEquals("Contacts", ((TextView) barre.getChildAt(1)).getText().toString());
	}
}
