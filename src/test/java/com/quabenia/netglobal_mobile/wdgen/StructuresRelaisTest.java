/*
 * Runs the generated GWDCST structures through the WL runtime without Android. It checks member
 * lookup by WL name, deep copies, and 1-based arrays sorted by member. It also checks JSON from
 * the relay being loaded and written back, errors on bad JSON, and the binary mode reading back
 * what it wrote. Arrays are built by tableau with an allocator that creates elements of a given
 * class. serie builds the 144-value series found in the JSON, and jsonInvalide passes only if
 * deserialise throws WDException.
 */
package com.quabenia.netglobal_mobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.function.Supplier;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialFactory;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** Les structures de l'appli et les réponses du relais. */
public class StructuresRelaisTest
{
	/** Comme les tables de COL_Climat / COL_Ferti. */
	static WDTableauSimple tableau(final Class<? extends WDObjet> classe, final Supplier<WDObjet> fabrique)
	{
		// The allocator lets ajouter and deserialise create new elements of classe through
		// fabrique; the array starts empty, as the count of 3 after three additions shows.
		return new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
		{
			public WDObjet creerInstance() { return fabrique.get(); }
			public Class getClasseWD() { return classe; }
			public int getTypeWL() { return 36; }
			public boolean isDynamique() { return false; }
		});
	}

	/** 144 créneaux de 10 min, le premier lu. */
	static String serie(String premier)
	{
		// For example serie("71") gives ["71","",...,""]: the given value followed by 143 empty
		// strings.
		return "[\"" + premier + "\"" + String.join("", Collections.nCopies(143, ",\"\"")) + "]";
	}

	static void jsonInvalide(WDObjet cible, String json)
	{
		try
		{
			WDAPISerialise.deserialise(cible, new WDChaineA(json), 1024);
			// Reached only when deserialise returns normally, which makes the test fail.
			fail(json);
		}
		catch (WDException e)
		{
			// attendu
		}
	}

	@Test
	public void unMembreSeTrouveParSonNomWLSansCasseNiAccents()
	{
		GWDCST_LCPT_Plus st = new GWDCST_LCPT_Plus();
		// Lookup ignores case and accents: the accented name and the upper-case name both return
		// the member object itself.
		assertSame(st.mWD_stDonneesLCPT, st.get("stDonnéesLCPT"));
		assertSame(st.mWD_stDonneesLCPT, st.get("STDONNEESLCPT"));
		st.get("stDonnéesLCPT").get("fData2").setValeur(21.5);
		// The value set through the get chain is read back from the typed member, so both paths
		// reach the same object.
		assertEquals("21.5", st.mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_fData2.getString());
		try
		{
			// A name that is not a member of this structure throws WDException instead of
			// returning null.
			st.get("iNumGrp");
			fail();
		}
		catch (WDException e)
		{
			// attendu
		}
	}

	@Test
	public void laCopieRecopieChaqueMembreEnProfondeur()
	{
		GWDCST_CPT source = new GWDCST_CPT();
		source.mWD_iNumCpt.setValeur(2);
		GWDCST_ACPT jour = new GWDCST_ACPT();
		jour.mWD_fData2.get(1).setValeur("18.5");
		((WDTableauSimple) source.mWD_tabACPT).ajouter(jour);
		WDObjet copie = source.getClone();
		source.mWD_iNumCpt.setValeur(3);
		// Changes made to the source after getClone, including one inside the nested array, do not
		// reach the copy.
		source.get("tabACPT").get(1).get("fData2").get(1).setValeur("19");
		assertEquals(2, copie.get("iNumCpt").getInt());
		// The copy kept 2 and "18.5", so nested arrays and structures were copied and not shared.
		assertEquals("18.5", copie.get("tabACPT").get(1).get("fData2").get(1).getString());
	}

	@Test
	public void unTableauDeStructuresEstIndiceA1EtSeTrieParMembre()
	{
		WDTableauSimple tab = tableau(GWDCST_LGAR_Plus.class, GWDCST_LGAR_Plus::new);
		GWDCST_LGAR_Plus st = new GWDCST_LGAR_Plus();
		for (String s : new String[] { "1 3 G3", "1 1 G1", "2 2 G2" })
		{
			String[] v = s.split(" ");
			st.mWD_iNumMcu.setValeur(v[0]);
			st.mWD_iNumGrp.setValeur(v[1]);
			st.mWD_sNomGrp.setValeur(v[2]);
			// The same st object is added three times with different values.
			tab.ajouter(st);
		}
		// ajouter stores a copy, so each row keeps its own values.
		assertNotSame(st, tab.get(2));
		assertEquals(3, tab.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		// Ascending on iNumGrp puts G1, G2 and G3 in rows 1 to 3.
		WDAPITableau.tableauTrie(tab, 4, new WDChaineA("+iNumGrp"));
		assertEquals("G1", tab.get(1).get("sNomGrp").getString());
		// The index may also be given as a string.
		assertEquals("G2", tab.get(new WDChaineA("2")).get("sNomGrp").getString());
		WDAPITableau.tableauTrie(tab, 4, new WDChaineA("-iNumMcu;+iNumGrp"));
		// iNumMcu descending, then iNumGrp ascending: G2 (mcu 2) first, then G1 (grp 1) and G3
		// (grp 3) of mcu 1, which gives "G2G1G3".
		assertEquals("G2G1G3", tab.get(1).get("sNomGrp").opPlus(tab.get(2).get("sNomGrp")).opPlus(tab.get(3).get("sNomGrp")).getString());
		// With three rows, indices 0 and 4 both throw.
		for (int i : new int[] { 0, 4 })
		{
			try
			{
				tab.get(i);
				fail();
			}
			catch (WDException e)
			{
				// attendu
			}
		}
	}

	@Test
	public void leJSONDuRelaisRemplitLesStructuresParNomWLSansCasse()
	{
		// Key case differs from the member names (IDATA3, fdata4), yet the values still fill
		// iData3 and fData4.
		String jour = "{\"fData2\":" + serie("18.5") + ",\"IDATA3\":" + serie("71") + ",\"fdata4\":" + serie("4.2")
			+ ",\"iLCO2_Data2\":" + serie("") + "}";
		WDTableauSimple tabCPT = tableau(GWDCST_CPT.class, GWDCST_CPT::new);
		// A dashed date and an eight-digit date both load into date members; iNumMcu given as the
		// string "1" loads as an integer; sNomCpt raises no error.
		WDAPISerialise.deserialise(tabCPT, new WDChaineA("[{\"iNumMcu\":1,\"iNumCpt\":2,\"dDateDeb\":\"2024-03-05\",\"DDATEFIN\":\"20240306\","
			+ "\"tabACPT\":[" + jour + "," + jour + "],\"sNomCpt\":\"Serre\"},{\"iNumMcu\":\"1\",\"iNumCpt\":3,\"tabACPT\":[]}]"), 1024);
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals(2, tabCPT.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(1, tabCPT.get(2).get("iNumMcu").getInt());
		WDObjet cpt = tabCPT.get(1);
		assertEquals("20240305", cpt.get("dDateDeb").getString());
		assertEquals("71", cpt.get("tabACPT").get(2).get("iData3").get(1).getString());
		// Slot 144 holds the last empty string of the series.
		assertEquals("", cpt.get("tabACPT").get(2).get("iData3").get(144).getString());
		WDObjet v = new WDVariant();
		v.setValeur(cpt);
		jour = jour.replace("IDATA3", "iData3").replace("fdata4", "fData4");
		// Written back, members carry their declared spelling, both dates are dashed, and sNomCpt
		// is absent.
		assertEquals("{\"iNumMcu\":1,\"iNumCpt\":2,\"dDateDeb\":\"2024-03-05\",\"dDateFin\":\"2024-03-06\",\"tabACPT\":[" + jour + "," + jour + "]}",
			WDAPIVariant.variantVersJSON(v).getString());

		GWDCST_ID_RET idRet = new GWDCST_ID_RET();
		WDAPISerialise.deserialise(idRet, new WDChaineA("{\"SMSG\":\"OK\",\"iAcces\":2,\"sNom\":null,\"iNotifTypeReception\":1}"), 1024);
		assertEquals("OK", idRet.mWD_sMsg.getString());
		assertEquals(2, idRet.mWD_iAcces.getInt());
		// A JSON null loads into a string member as "", and "SMSG" fills sMsg.
		assertEquals("", idRet.mWD_sNom.getString());
	}

	@Test
	public void unJSONInvalideDeclencheUneErreurWL()
	{
		// Truncated JSON throws.
		jsonInvalide(tableau(GWDCST_CPT.class, GWDCST_CPT::new), "[{\"iNumMcu\":1,\"tabACPT\":[{\"fData2\":[\"18.5\",");
		// An object given where an array is expected also throws.
		jsonInvalide(tableau(GWDCST_CPT.class, GWDCST_CPT::new), "{\"sMsg\":\"OK\",\"iAcces\":2}");
	}

	@Test
	public void leModeBinaireRelitCeQuIlAEcrit() throws Exception
	{
		GWDCST_CONFIG_MCU source = new GWDCST_CONFIG_MCU();
		source.mWD_sNom.setValeur("Chapelle é;2");
		GWDCST_CONFIG_CPT cpt = new GWDCST_CONFIG_CPT();
		cpt.mWD_sNom.setValeur("Tomates");
		((WDTableauSimple) source.mWD_tabCPT).ajouter(cpt);
		WDObjet buffer = new WDBuffer();
		// The same 0 is passed to the writer and to deserialise, and the name, with its accent and
		// semicolon, and the nested array come back intact.
		SerialFactory.createWriter(0).serializeTo(source, buffer);
		GWDCST_CONFIG_MCU copie = new GWDCST_CONFIG_MCU();
		WDAPISerialise.deserialise(copie, buffer, 0);
		assertEquals("Chapelle é;2", copie.mWD_sNom.getString());
		assertEquals("Tomates", copie.get("tabCPT").get(1).get("sNom").getString());
	}
}
