/*
 * Runs WL system functions under Robolectric against a small test project: persisted parameters,
 * INI reading, resource extraction and record navigation in the db_sites data file. Before each
 * test, projet sets the Android application context and then creates a Projet. That Projet
 * declares one associated file, mobile_Fr.ini, backed by a raw resource. The tests then call the
 * static WDAPI classes directly. noms reads the db_sites file from first record to out of range to
 * list the names in file order.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quabenia.netglobal_mobile.R;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ProjetEssai;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Settings, INI files, resources and the db_sites data file, as trtInitProjet and FEN_Sites use
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesSystemeTest
{
	static class Projet extends ProjetEssai
	{
		/**
		 * Gives the raw resource the name mobile_Fr.ini, which is the name fExtraitRessource is
		 * later called with.
		 */
		protected void declarerRessources() { ajouterFichierAssocie("mobile_Fr.ini", R.raw.mobile_fr_55, ""); }
	}

	@Before
	public void projet()
	{
		// The context is set before the project is created.
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
		new Projet();
	}

	@Test
	public void parametresParDefautPuisSauves()
	{
		assertEquals("7999", WDAPIPersist.chargeParametre("socket_port", "7999").getString());
		WDAPIPersist.sauveParametre("socket_port", "8001");
		// Parameter names ignore case: "Socket_Port" reads the value saved under "socket_port",
		// and the default 7999 no longer applies.
		assertEquals("8001", WDAPIPersist.chargeParametre("Socket_Port", "7999").getString());
	}

	@Test
	public void iniLitSansCasseEnUTF8() throws Exception
	{
		File ini = new File(WDAPIFichier.fRepEnCours().getString(), "essai.ini");
		// The content starts with a UTF-8 byte order mark, uses CRLF line ends in the first
		// section and LF in the second.
		Files.write(ini.toPath(), "\uFEFF[GTexte]\r\nMob_Gen_2=Température_2\r\n[Autre]\nA=1\n".getBytes(StandardCharsets.UTF_8));
		// Section and key names ignore case, and the accented value reads back intact.
		assertEquals("Température_2", WDAPIReg.iniLit("GTEXTE", "MOB_gen_2", "", ini.getPath()).getString());
		// Key A belongs to section Autre, so looking for it under GTEXTE returns the default "?".
		assertEquals("?", WDAPIReg.iniLit("GTEXTE", "A", "?", ini.getPath()).getString());
	}

	@Test
	public void ressourceExtraitePuisLue()
	{
		String strChemin = WDAPIFichier.fRepEnCours().getString() + "/mobile_Fr.ini";
		assertTrue(WDAPIFichier.fExtraitRessource("mobile_Fr.ini", strChemin).getBoolean());
		assertTrue(WDAPIFichier.fFichierExiste(strChemin).getBoolean());
		// Reading the extracted copy returns French text from the GTEXTE section.
		assertEquals("Prochains démarrages", WDAPIReg.iniLit("GTEXTE", "avg_1", "", strChemin).getString());
	}

	@Test
	public void navigationDansDbSites()
	{
		WDFichierHF f = WDAPIHF.getFichierSansCasseNiAccent("db_sites");
		WDAPIHF.hCreationSiInexistant(f);
		WDAPIHF.hLitPremier(f);
		// The file was just created and is empty, so reading the first record leaves it out of
		// range.
		assertTrue(WDAPIHF.hEnDehors(f).getBoolean());
		for (String strNom : new String[] {"Serre A", "Serre B", "Serre C"})
		{
			f.getRubriqueSansCasseNiAccent("SIT_Nom").setValeur(strNom);
			// charAt(6) is the letter after "Serre ", so the IDs are 1002340A, 1002340B and
			// 1002340C.
			f.getRubriqueSansCasseNiAccent("sit_idconnexion").setValeur("1002340" + strNom.charAt(6));
			assertTrue(WDAPIHF.hAjoute(f).getBoolean());
		}
		assertEquals(Arrays.asList("Serre A", "Serre B", "Serre C"), noms(f));

		WDAPIHF.hLitRecherchePremier(f, WDAPIHF.getRubriqueSansCasseNiAccent("sit_idsite"), new WDEntier4(2));
		assertTrue(WDAPIHF.hTrouve(f).getBoolean() && !WDAPIHF.hEnDehors(f).getBoolean());
		// ID 2 finds Serre B, the second record added.
		assertEquals("1002340B", f.getRubriqueSansCasseNiAccent("sit_idconnexion").getString());
		assertTrue(WDAPIHF.hSupprime(f).getBoolean());
		// The search is cancelled before the next read, both here and after the second search.
		WDAPIHF.hAnnuleRecherche(f);

		WDAPIHF.hLitRecherchePremier(f, WDAPIHF.getRubriqueSansCasseNiAccent("sit_idsite"), new WDEntier4(2));
		assertFalse(WDAPIHF.hTrouve(f).getBoolean());
		// After the deletion, ID 2 finds nothing and the file is left out of range.
		assertTrue(WDAPIHF.hEnDehors(f).getBoolean());
		WDAPIHF.hAnnuleRecherche(f);
		assertEquals(Arrays.asList("Serre A", "Serre C"), noms(f));
	}

	private static List<String> noms(WDFichierHF f)
	{
		List<String> noms = new ArrayList<String>();
		// Reads from the first record until out of range, collecting names in file order.
		for (WDAPIHF.hLitPremier(f); !WDAPIHF.hEnDehors(f).getBoolean(); WDAPIHF.hLitSuivant(f))
		{
			noms.add(f.getRubriqueSansCasseNiAccent("sit_nom").getString());
		}
		return noms;
	}
}
