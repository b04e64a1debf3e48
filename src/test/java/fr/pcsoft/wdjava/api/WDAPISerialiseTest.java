/*
 * Checks variant serialisation three ways. JSON is read into an empty variant, JSON is written
 * from members created by assignment, and a binary write through BinaryWriter is read back through
 * BinarySource.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serial.binary.BinarySource;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDVariant;

public class WDAPISerialiseTest
{
	@Test
	public void unVariantVideRecoitLeJSONEntier()
	{
		WDObjet v = new WDVariant();
		WDAPISerialise.deserialise(v, new WDChaineA("{\"a\":[1,{\"b\":\"x\"}],\"c\":true}"), 1024);
		// Array indices start at 1, so get(2) is the object inside the array. The lookup of C
		// finds member c, so member names are matched regardless of case.
		assertEquals("x", v.get("a").get(2).get("b").getString());
		assertTrue(v.get("C").getBoolean());
		// Writing it back gives the input text exactly, member order included.
		assertEquals("{\"a\":[1,{\"b\":\"x\"}],\"c\":true}", WDAPIVariant.variantVersJSON(v).getString());
	}

	@Test
	public void unVariantSEcritEnJSONDansLOrdreDeCreation()
	{
		WDObjet v = new WDVariant();
		v.get("sNum").setValeur(new WDChaineA("20"));
		v.get("iAction").setValeur(2);
		// Members come out in the order they were first written. The string "20" stays quoted, the
		// integer does not, and NULL is written as null.
		v.get("dDate").setValeur(WDObjet.NULL);
		assertEquals("{\"sNum\":\"20\",\"iAction\":2,\"dDate\":null}", WDAPIVariant.variantVersJSON(v).getString());
		WDObjet t = new WDVariant();
		// Indexing an empty variant with 1 turns it into an array. The quote in the value is
		// escaped, while é is written as is.
		t.get(1).get("sNom").setValeur("é\"");
		assertEquals("[{\"sNom\":\"é\\\"\"}]", WDAPIVariant.variantVersJSON(t).getString());
	}

	@Test
	public void unVariantRelitEnBinaireSaValeurEtSonType() throws Exception
	{
		// Both NULL and a non-null string go through write and read, and each is checked for null
		// state, type name and text.
		for (WDObjet valeur : new WDObjet[] { WDObjet.NULL, new WDChaineA("12") })
		{
			WDVariant v = new WDVariant();
			v.setValeur(valeur);
			BinaryWriter writer = new BinaryWriter();
			v.serialize(writer);
			WDVariant lu = new WDVariant();
			lu.deserialize(new BinarySource(writer.toByteArray()));
			assertEquals(valeur.isValeurNull(), lu.getValeur().isValeurNull());
			assertEquals(valeur.getNomType(), lu.getValeur().getNomType());
			assertEquals(valeur.getString(), lu.getString());
		}
	}
}
