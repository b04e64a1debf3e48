/*
 * Checks that standard encryption round-trips, uses a fresh IV on each call and returns "" for
 * input too short to decrypt. It also rebuilds the socket frame by hand. The frame is an
 * HMAC-SHA-256 of the ciphertext followed by the ciphertext, all base64-encoded, and each part is
 * checked again with javax.crypto.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;

public class WDAPICryptTest
{
	private static final byte[] CLE = new byte[16];

	@Test
	public void allerRetourEtIVAleatoire()
	{
		WDBuffer cle = new WDBuffer(CLE);
		WDObjet c1 = WDAPICrypt.crypteStandard(new WDChaineA("GET u CONFIG"), cle, 1);
		WDObjet c2 = WDAPICrypt.crypteStandard(new WDChaineA("GET u CONFIG"), cle, 1);
		// "GET u CONFIG" is 12 bytes, which PKCS#7 pads to one 16-byte block; with the 16-byte IV
		// in front that makes 32.
		assertEquals(32, c1.getDonneeBinaire().length);
		// The same text encrypts differently twice because each call draws its own IV.
		assertFalse(Arrays.equals(c1.getDonneeBinaire(), c2.getDonneeBinaire()));
		assertEquals("GET u CONFIG", WDAPICrypt.decrypteStandard(c1, cle, 1).getString());
		byte[] autreCle = CLE.clone();
		autreCle[0] = 1;
		// 10 bytes cannot hold even the IV, and decryption returns "".
		assertEquals("", WDAPICrypt.decrypteStandard(new WDBuffer(new byte[10]), cle, 1).getString());
		// A key that differs in one byte does not give back the text.
		assertFalse("GET u CONFIG".equals(WDAPICrypt.decrypteStandard(c1, new WDBuffer(autreCle), 1).getString()));
	}

	/**
	 * La trame du socket : base64(HMAC-SHA-256(clé, C) || C), C = IV || AES-128-CBC/PKCS#7.
	 */
	@Test
	public void dispositionDeLaTrame() throws Exception
	{
		WDBuffer cle = new WDBuffer(CLE);
		String strClair = "PUT u KEEP_ALIVE {\"sMsg\":\"OK\"}";
		WDObjet chiffre = WDAPICrypt.crypteStandard(new WDChaineA(strClair), cle, 1);
		WDObjet hmac = WDAPIHash.hashChaine(273, chiffre, cle);
		WDObjet trame = WDAPIEncode.encode(hmac.opPlus(chiffre), 2);
		// The encoded frame holds no line break.
		assertFalse(trame.getString().contains("\n"));

		// Decoding accepts a trailing CR LF after the frame.
		byte[] t = WDAPIEncode.decode(new WDChaineA(trame.getString() + "\r\n"), 2).getDonneeBinaire();
		// The first 32 bytes are the HMAC tag, and the rest is the ciphertext C.
		byte[] c = Arrays.copyOfRange(t, 32, t.length);
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(CLE, "HmacSHA256"));
		assertArrayEquals(mac.doFinal(c), Arrays.copyOfRange(t, 0, 32));
		// The 30-byte text pads to 32 bytes, and with the 16-byte IV C is 48 bytes long.
		assertEquals(16 + 32, c.length);
		Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
		aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CLE, "AES"), new IvParameterSpec(c, 0, 16));
		assertEquals(strClair, new String(aes.doFinal(c, 16, c.length - 16), "ISO-8859-1"));
		// decrypteStandard takes C without the HMAC, the same bytes the frame carries after its
		// tag.
		assertEquals(strClair, WDAPICrypt.decrypteStandard(new WDBuffer(c), cle, 1).getString());
	}
}
