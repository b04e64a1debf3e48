/*
 * Runs a query, field references and links against the four-record db_sites fixture that
 * ProjetEssai.sites builds again before each test. The tests share no state besides that file,
 * whose record numbers follow the order of the names passed to the fixture. The query test runs
 * the SQL through the connection's executor, synchronises the items, then browses. The reference
 * tests move the file with lit before they read.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ProjetEssai;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.database.hf.link.ChainRef;
import fr.pcsoft.wdjava.database.hf.link.FieldRefBase;
import fr.pcsoft.wdjava.database.hf.link.LinkRef;
import fr.pcsoft.wdjava.database.hf.requete.RequeteHF;
import fr.pcsoft.wdjava.database.hf.session.Query;
import fr.pcsoft.wdjava.database.hf.session.state.WSDatabaseConnection;

/**
 * A query over db_sites run by the SQLite engine and browsed row by row; field
 * references and links that read db_sites record by record; the web-service session's classes load.
 */
@RunWith(RobolectricTestRunner.class)
public class RequeteEtLiaisonsTest
{
	/**
	 * File handle from the fixture: record 1 is "Serre B", 2 "Serre A", 3 "Serre B" and 4 "Serre
	 * C", and the ids follow the record numbers.
	 */
	private WDFichierHF f;

	@Before
	public void fichier()
	{
		// Two records share "Serre B", so the tests can check how equal values are ordered and
		// filtered.
		f = ProjetEssai.sites("Serre B", "Serre A", "Serre B", "Serre C");
	}

	@Test
	public void requeteExecuteeParLaConnexionParcourue()
	{
		// The steps RequeteHF.executer takes on a named connection: its executor runs the code, the
		// query's items become the result's columns, and the query is read row by row
		RequeteHF requete = new RequeteHF("REQ_Sites");
		WDHF_Connexion connexion = requete.trouverConnexion("", true, false);
		// The filter keeps records 1 and 3, and the descending ORDER BY returns id 3 before id 1.
		assertTrue(connexion.getExecuteur().executerSQL("SELECT SIT_IDSite, SIT_Nom FROM db_sites WHERE SIT_Nom = 'Serre B' ORDER BY SIT_IDSite DESC", false));
		// This call comes after executerSQL so that the result's columns exist as fields. The
		// lookups below use lower case for names the SQL writes in mixed case.
		requete.synchroniserRubriques();
		ColumnDefinition id = (ColumnDefinition) requete.getField("sit_idsite");
		List<String> lus = new ArrayList<String>();
		// Each testParcours call moves to the next row of the result, so the fields read inside
		// the loop hold that row's values.
		IWDParcours parcours = WDParcoursFichier.pourTout(requete, id, true);
		while (parcours.testParcours())
		{
			lus.add(id.getValeur().getString() + "/" + ((WDObjet) requete.getField("SIT_Nom")).getValeur().getString());
		}
		// The rows follow the SQL's ORDER BY, not ascending ids.
		assertEquals(Arrays.asList("3/Serre B", "1/Serre B"), lus);
		// seek and isFound are checked together. Id 1 is in the result. Id 2 is record 2, "Serre
		// A", which the WHERE clause left out.
		assertTrue(requete.seek(id, new WDChaineA("1"), true, true, 0L) && requete.isFound());
		assertFalse(requete.seek(id, new WDChaineA("2"), true, true, 0L) && requete.isFound());
		// A statement naming an unknown table is expected to make executerSQL return false, not
		// throw.
		assertFalse(connexion.getExecuteur().executerSQL("SELECT nothing FROM nowhere", false));
	}

	@Test
	public void rubriquesEtLiaisonsDuFichier()
	{
		// Moves db_sites to record 2, "Serre A". A FieldRefBase created after that reads the item
		// of the current record.
		assertTrue(f.lit(2));
		assertEquals("Serre A", new FieldRefBase("db_sites", "sit_nom").getValue().getString());
		// SIT_IDConnexion of record 4 names the site of record 2: the link reads its name there
		f.getRubriqueSansCasseNiAccent("SIT_IDConnexion").setValeur("2");
		assertTrue(f.lit(4));
		f.getRubriqueSansCasseNiAccent("SIT_IDConnexion").setValeur("2");
		// Saves the edited buffer into record 4, the current record.
		assertTrue(f.modifie());
		// Reads sit_idconnexion of the current db_sites record, finds the db_sites record whose
		// sit_idsite has that value, and reads its sit_nom there. The value 2 leads to record 2,
		// "Serre A".
		LinkRef lien = new LinkRef("db_sites", "sit_idconnexion", "db_sites", "sit_idsite", "sit_nom");
		assertEquals("Serre A", lien.getValue().getString());
		// Reading through the link is expected to leave the file on record 4, where it was before.
		assertEquals(4, f.getNumEnr());
		List<String> lus = new ArrayList<String>();
		// Browses db_sites in sit_nom order. Each step positions the file itself, so the loop
		// reads the item straight from f.
		IWDParcours parcours = new FieldRefBase("db_sites", "sit_nom").browse(true, null, 0, false);
		while (parcours.testParcours())
		{
			lus.add(f.getRubriqueSansCasseNiAccent("sit_nom").getString());
		}
		// Both "Serre B" records appear, one after the other.
		assertEquals(Arrays.asList("Serre A", "Serre B", "Serre B", "Serre C"), lus);
	}

	@Test
	public void uneReferenceVersUnFichierInconnuDevientInactive()
	{
		// No table named "inconnu" exists. After setName the reference is expected to report
		// inactive rather than throw.
		FieldRefBase rubrique = new FieldRefBase("inconnu", "a");
		rubrique.setName("b");
		assertFalse(rubrique.isActive());
		// Here only the link's target table is unknown; its source db_sites exists, and the link
		// is still expected to be inactive.
		LinkRef lien = new LinkRef("db_sites", "sit_idconnexion", "inconnu", "a", "b");
		lien.setName("c");
		assertFalse(lien.isActive());
		// Two hops through db_sites followed by one to the unknown table: one unknown table at the
		// end of the chain is enough to make the whole chain inactive.
		ChainRef chaine = new ChainRef("db_sites", "sit_idconnexion", "db_sites", "sit_idsite", "sit_idconnexion", "inconnu", "a", "b");
		chaine.setName("c");
		assertFalse(chaine.isActive());
	}

	@Test
	public void sessionWebServiceCreeSesRequetes()
	{
		// Building the session does not connect it, as isOpen shows below.
		WSDatabaseConnection session = new WSDatabaseConnection("serveur", "u", "p", "base", "", "", "");
		// createQuery keeps the name and the SQL text without running anything, so the query has
		// no result.
		Query requete = session.createQuery("REQ_Web", "SELECT 1");
		assertEquals("REQ_Web", requete.getName());
		assertEquals("SELECT 1", requete.getSqlTextOriginal());
		assertFalse(session.isOpen());
		assertFalse(requete.hasResult());
	}
}
