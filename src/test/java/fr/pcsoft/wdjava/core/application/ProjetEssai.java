package fr.pcsoft.wdjava.core.application;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * The project that framework tests build around the app's package and its analysis netglobal_mobile
 * (db_sites), without windows.
 */
public class ProjetEssai extends WDProjet
{
	public String getFichierWDM() { return null; }
	public String getNomAPK() { return "Essai"; }
	public String getPackageRacine() { return "com.quabenia.netglobal_mobile"; }
	public String getNomAnalyse() { return "netglobal_mobile"; }
	protected void declarerRessources() { }

	/** This project on the test's application, and its db_sites holding a record for each name (SIT_Nom). */
	public static WDFichierHF sites(String... noms)
	{
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
		new ProjetEssai();
		WDFichierHF f = WDFichierHF.getFichier("db_sites");
		assertTrue(f.creationSiInexistant());
		ajouter(f, noms);
		return f;
	}

	public static void ajouter(WDFichierHF f, String... noms)
	{
		for (String strNom : noms)
		{
			f.getRubriqueSansCasseNiAccent("SIT_Nom").setValeur(strNom);
			assertTrue(f.ajoute());
		}
	}
}
