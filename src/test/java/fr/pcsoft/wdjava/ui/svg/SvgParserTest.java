/*
 * Parses in-memory SVG text and checks the resulting tree, path bounds, inherited style and
 * transforms, then renders a small document to a bitmap; the number scanner is tested on its own.
 */
package fr.pcsoft.wdjava.ui.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgParserTest
{
	private static SvgDocument lire(String svg) throws Exception
	{
		return new SvgParser().parse(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)),0);
	}

	private static RectF limites(SvgChild element)
	{
		// Only path elements can be measured here; any other child makes the cast throw.
		RectF limites=new RectF();
		((PathElement)element).getPath().computeBounds(limites,true);
		return limites;
	}

	@Test
	public void leLecteurDeValeursSArreteOuFinitLeNombre()
	{
		ValueScanner scanner=new ValueScanner("10 20");
		assertEquals(10f,scanner.readLength().getValue(),0f);
		assertEquals(20f,scanner.nextFloat(),0f);
		// Once the input is used up, nextFloat gives NaN and parseInt gives Integer.MIN_VALUE.
		assertTrue(Float.isNaN(scanner.nextFloat()));
		assertEquals(Integer.MIN_VALUE,scanner.parseInt());
	}

	@Test
	public void unArcVaDansLeSensDemande() throws Exception
	{
		// Both arcs are radius-10 half circles from (0,0) to (20,0): sweep flag 1 bulges up to y
		// -10 and flag 0 bulges down to y 10, and the second is also written in the relative,
		// comma-separated form.
		SvgDocument document=lire("<svg xmlns='http://www.w3.org/2000/svg'><path d='M0 0A10 10 0 0 1 20 0'/><path d='m0,0 a10,10 0 0,0 20,0'/></svg>");
		RectF horaire=limites(document.getRoot().getChildren().get(0));
		RectF inverse=limites(document.getRoot().getChildren().get(1));
		assertEquals(-10f,horaire.top,0.5f);
		assertEquals(0f,horaire.bottom,0.5f);
		assertEquals(10f,inverse.bottom,0.5f);
		assertEquals(20f,inverse.right,0.5f);
	}

	@Test
	public void unGroupeDonneSesProprietesASesElements() throws Exception
	{
		SvgDocument document=lire("<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 40 20'><g fill='#00ff00' transform='translate(5,1)'><rect x='1' y='2' width='10' height='4'/><circle r='3'/></g></svg>");
		assertEquals(new RectF(0,0,40,20),document.getRoot().getViewBox());
		assertEquals(2,document.getRoot().getChildCount());
		SvgElement rectangle=(SvgElement)document.getRoot().getChildren().get(0);
		// The path keeps the rectangle's own coordinates, 1,2 to 11,6. The group's translate is
		// held in the separate transform, which moves (0,0) to x 5.
		assertEquals(new RectF(1,2,11,6),limites(rectangle));
		assertEquals(0x00FF00,((ConstantNumber)rectangle.getStyle().fillPaint).getValue());
		float[] point={ 0,0 };
		((Transformable)rectangle).getTransform().mapPoints(point);
		assertEquals(5f,point[0],0f);
		assertTrue(document.getRoot().getChildren().get(1) instanceof CircleElement);
	}

	@Test
	public void leRenduRemplitEnNoirParDefautEtNeTraceRienSansTrait() throws Exception
	{
		// The 4 by 4 document is drawn at 8 by 8, which doubles everything: the rectangle without
		// a fill turns opaque black over x 0..4, and the one with fill none leaves x 4..8 fully
		// transparent.
		Bitmap image=BitmapRenderer.createBitmap(lire("<svg xmlns='http://www.w3.org/2000/svg' width='4' height='4'><rect width='2' height='4'/><rect x='2' width='2' height='4' fill='none'/></svg>"),8,8);
		assertEquals(0xFF000000,image.getPixel(1,4));
		assertEquals(0,image.getPixel(6,4));
	}
}
