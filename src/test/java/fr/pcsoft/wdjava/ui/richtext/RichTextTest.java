/*
 * Turns escape-coded text into an Android Spanned and checks where the bold and italic spans fall,
 * then draws an image span on a Canvas whose translate only records the vertical shift.
 */
package fr.pcsoft.wdjava.ui.richtext;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichTextTest
{
	@Test
	public void unStyleCouvreLeTexteEntreSesCodes()
	{
		// The codes are stripped from the text, so the bold opened before b and closed after it
		// covers only index 1 to 2 of abc.
		Spanned texte=RichText.toSpanned("a\u001BPG+b\u001BPG-c");
		assertEquals("abc",texte.toString());
		StyleSpan[] gras=texte.getSpans(0,3,StyleSpan.class);
		assertEquals(1,gras.length);
		assertEquals(Typeface.BOLD,gras[0].getStyle());
		assertEquals(1,texte.getSpanStart(gras[0]));
		assertEquals(2,texte.getSpanEnd(gras[0]));
	}

	@Test
	public void unStyleNonFermeVaJusquALaFin()
	{
		Spanned texte=RichText.toSpanned("\u001BPI+xy");
		StyleSpan[] italique=texte.getSpans(0,2,StyleSpan.class);
		assertEquals(1,italique.length);
		assertEquals(0,texte.getSpanStart(italique[0]));
		assertEquals(2,texte.getSpanEnd(italique[0]));
	}

	@Test
	public void uneImageSeDessineSurSaLigne()
	{
		final float[] decalage=new float[1];
		Canvas canvas=new Canvas()
		{
			@Override
			public void translate(float dx,float dy)
			{
				decalage[0]=dy;
			}
		};
		// The object character is on the second line, with top 40, baseline 52 and bottom 60; the
		// image must move to about the line top, within 4.
		new DrawableSpan(new ColorDrawable(0xFF0000FF)).draw(canvas,"a\n\uFFFC",2,3,0f,40,52,60,new Paint());
		assertEquals(40f,decalage[0],4f);
	}
}
