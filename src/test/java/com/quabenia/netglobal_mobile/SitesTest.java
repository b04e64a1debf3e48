/*
 * Tests the list of saved sites on a harness that skips the first-start settings window, because
 * preparer sets premier_lancement to 0 before launch. Sites are added either by typing fields
 * through ajouter or by feeding camera frames that png renders from QR codes. The list is then
 * checked against the screen dump, using site to rebuild the text of a given row. Deletion is
 * checked against banc.http, whose links show whether the server side was removed. Adding a
 * seventeenth site is refused.
 */
package com.quabenia.netglobal_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The jobs through the start harness: add a site typed or scanned, see and change it, delete
 * it, at most 16 sites.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SitesTest
{
	private Banc banc;
	private Harnais h;

	@Before
	public void preparer() throws Exception
	{
		banc = new Banc();
		Banc.parametre("premier_lancement", "0");
		// Output goes to System.out, since no test here reads it.
		h = banc.harnais(System.out);
		h.lancer();
	}

	@After
	public void fermer()
	{
		banc.close();
	}

	private void jouer(String... lignes) throws Exception
	{
		h.jouer(Arrays.asList(lignes));
	}

	private void ajouter(String nom, String licence, String motDePasse) throws Exception
	{
		// Each call opens the add form, fills name, connection ID and password, and validates,
		// which brings back the Sites list.
		jouer("touche BTN_Ajouter", "saisis SAI_Nom " + nom, "saisis SAI_IDConnexion " + licence, "saisis SAI_MotDePasse " + motDePasse, "touche BTN_Valider");
	}

	private String texte(String champ)
	{
		return ((TextView) h.vue(champ)).getText().toString();
	}

	private String site(int ligne)
	{
		// Text of row n in the screen dump: the row header, then both buttons and the name label
		// indented deeper; callers append the quoted site name.
		return "ligne " + ligne + ":\n        BTN_Consulter (Button)\n        BTN_Supprimer (Button)\n        LIB_NomSite (TextView) ";
	}

	@Test
	public void unSiteSaisiEstAjouteALaListe() throws Exception
	{
		ajouter("Serre nord", "100234001", "tomate");
		assertEquals("Sites", h.courante().getTitle().toString());
		assertTrue(h.ecran().contains(site(1) + "\"Serre nord\""));
	}

	/** A PNG of the QR code of the text, or of a plain black image for null. */
	private static File png(String texte) throws Exception
	{
		// The 240 by 240 matrix is drawn one pixel per cell, black for set cells and white
		// elsewhere; for null the loop never runs, so the new RGB image stays black.
		BitMatrix m = (texte != null) ? new QRCodeWriter().encode(texte, BarcodeFormat.QR_CODE, 240, 240) : null;
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; m != null && y < m.getHeight(); y++)
		{
			for (int x = 0; x < m.getWidth(); x++)
			{
				image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		// The temporary file's path is passed as text on the "camera" line.
		File fichier = File.createTempFile("site", ".png");
		ImageIO.write(image, "png", fichier);
		return fichier;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void unSiteScanneRemplitLesChamps() throws Exception
	{
		jouer("touche BTN_Ajouter", "touche BTN_Scanner", "camera " + png(null));
		// A frame without a code leaves the scan open.
		assertEquals("Site \\ Scan the QR code", h.courante().getTitle().toString());
		// The JSON members fill the name, the connection ID and the password, as the next three
		// asserts show.
		jouer("camera " + png("{\"iNumSite\":100234002,\"sNomSite\":\"Serre sud\",\"sPassword\":\"rouge-42\"}"));
		assertEquals("Serre sud", texte("SAI_Nom"));
		assertEquals("100234002", texte("SAI_IDConnexion"));
		assertEquals("rouge-42", texte("SAI_MotDePasse"));
		jouer("touche BTN_Valider");
		assertTrue(h.ecran().contains(site(1) + "\"Serre sud\""));
	}

	@Test
	public void unSiteConsulteEstModifie() throws Exception
	{
		ajouter("Serre nord", "100234001", "tomate");
		ajouter("Serre sud", "100234002", "poivron");
		// The number after ZR_Sites picks the row, 1-based, and the last word picks the button in
		// that row.
		jouer("touche ZR_Sites 2 BTN_Consulter");
		assertEquals("Serre sud", texte("SAI_Nom"));
		assertEquals("100234002", texte("SAI_IDConnexion"));
		assertEquals("poivron", texte("SAI_MotDePasse"));
		jouer("saisis SAI_Nom Serre est", "saisis SAI_MotDePasse aubergine", "touche BTN_Valider", "touche ZR_Sites 2 BTN_Consulter");
		assertEquals("Serre est", texte("SAI_Nom"));
		assertEquals("aubergine", texte("SAI_MotDePasse"));
		jouer("retour");
		// The edited site stays in row 2 under its new name, and row 1 is unchanged.
		assertTrue(h.ecran().contains(site(1) + "\"Serre nord\"\n      " + site(2) + "\"Serre est\""));
	}

	@Test
	public void unSiteSupprimeQuandLeServeurRetireLeLien() throws Exception
	{
		// The first licence has no link on the server, so deleting it fails later in this test.
		ajouter("Serre inconnue", "100299999", "melon");
		ajouter("Serre nord", "100234001", "tomate");
		jouer("touche ZR_Sites 2 BTN_Supprimer");
		// The confirmation dialog shows the site's name above the question.
		assertTrue(h.ecran().contains("\"Serre nord\"\n    \"Delete this site?\""));
		jouer("choisis Cancel");
		assertTrue(banc.http.hasLink(Banc.UID, "100234001"));
		jouer("touche ZR_Sites 2 BTN_Supprimer", "choisis Delete");
		// Confirming removes the device's link to licence 100234001 on the server and drops the
		// row.
		assertFalse(banc.http.hasLink(Banc.UID, "100234001"));
		assertFalse(h.ecran().contains("Serre nord"));
		jouer("touche ZR_Sites 1 BTN_Supprimer", "choisis Delete");
		// The server's error text is shown after "Error: ", and the row is kept.
		assertTrue(h.ecran().contains("\"Error: ERREUR : aucune liaison entre l'appareil " + Banc.UID + " et la licence 100299999\""));
		jouer("choisis OK");
		assertTrue(h.ecran().contains(site(1) + "\"Serre inconnue\""));
	}

	@Test
	public void seizeSitesAuPlus() throws Exception
	{
		for (int i = 1; i <= 16; i++)
		{
			// Licences are "1002340" plus i, so Serre 1 gets 10023401 and Serre 16 gets 100234016.
			ajouter("Serre " + i, "1002340" + i, "mdp");
		}
		jouer("touche BTN_Ajouter");
		// The seventeenth add is refused before the form opens, and OK returns to the Sites list
		// with all 16 rows.
		assertTrue(h.ecran().contains("\"You can save at most 16 sites.\""));
		jouer("choisis OK");
		assertEquals("Sites", h.courante().getTitle().toString());
		assertTrue(h.ecran().contains(site(16) + "\"Serre 16\""));
	}
}
