/*
 * Checks that StandardFont.getFont turns a font name and its bold and italic flags into a Courier
 * family, and checks the metrics of bold Courier.
 */
package fr.pcsoft.wdjava.print.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StandardFontTest
{
	@Test
	public void laPoliceSuitLeNomEtLeStyleDemandes()
	{
		assertEquals(FontFamily.COURIER_BOLD, StandardFont.getFont("Courier", true, false, null).getFamily());
		// A name that already says Bold still combines with the italic flag, giving bold oblique.
		assertEquals(FontFamily.COURIER_BOLD_OBLIQUE, StandardFont.getFont("Courier-Bold", true, true, null).getFamily());
		// An unknown name takes the default family passed in, with the italic flag applied to it.
		assertEquals(FontFamily.COURIER_OBLIQUE, StandardFont.getFont("Arial", false, true, FontFamily.COURIER).getFamily());
		// An unsupported name with no default is expected to give null.
		assertNull(StandardFont.getFont("Helvetica", false, false, null));
	}

	@Test
	public void lesMetriquesViennentDeLaBoiteEnglobante()
	{
		StandardFont police = StandardFont.getFont("Courier", true, false, null);
		assertEquals(801f, police.ascent, 0f);
		assertEquals(250f, police.getDescent(), 0f);
		// The line height is ascent plus descent: 801 + 250 = 1051.
		assertEquals(1051f, police.getLineHeight(), 0f);
		// Courier is monospaced, and "W" is 600 units wide.
		assertEquals(600f, police.getCharWidth('W'), 0f);
	}
}
