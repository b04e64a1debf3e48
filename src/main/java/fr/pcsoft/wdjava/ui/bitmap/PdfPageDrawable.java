/*
 * Shows one page of a PDF document, rendered by PdfRenderer into a bitmap that draw scales to the
 * drawable's bounds. Every source ends up as a file: openBytes wraps bytes in a stream, openStream
 * copies a stream into a temporary file, and openFile checks the header and opens a read-only
 * descriptor for the private constructor. renderPage replaces the bitmap with the requested page,
 * and release closes the renderer and frees the bitmap. Opening failures are logged and give null.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfPageDrawable
	extends Drawable
{
	/**
	 * The value is -1 until a page has been rendered, so any valid first index renders.
	 */
	private int				pageIndex	= -1;
	private PdfRenderer	renderer	= null;
	private Bitmap			bitmap		= null;

	public final Bitmap getBitmap()
	{
		return bitmap;
	}

	private Paint		paint	= null;
	private Paint getPaint()
	{
		if( paint==null )
		{
			paint = new Paint();
		}
		return paint;
	}

	public final int getPageCount()
	{
		return renderer.getPageCount();
	}

	public final int getPageIndex()
	{
		return pageIndex;
	}

	public final boolean renderPage(int pIndex)
	{
		// Returns false without work for an index out of range or for the page already shown. The
		// previous bitmap is recycled before rendering, so if openPage returns null nothing is
		// drawn.
		if( pIndex>=0 && pIndex<getPageCount() && pageIndex!=pIndex )
		{
			if( bitmap!=null )
			{
				bitmap.recycle();
				bitmap	= null;
			}
			int p;
			// The static lock serialises page opening and renderer creation across all instances.
			synchronized (lock)
			{
				final PdfRenderer.Page page	= renderer.openPage(pIndex);
				if( page!=null )
				{
					p	= 3;
					bitmap = Bitmap.createBitmap( DimensionUtils.convert( page.getWidth() ,p),
												  DimensionUtils.convert( page.getHeight() ,p),
														Bitmap.Config.ARGB_8888);
					page.render( bitmap,
								 null,
								 null,
								 PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
					// The page is closed before returning, since PdfRenderer allows only one open
					// page at a time.
					page.close();
					pageIndex	= pIndex;
					invalidateSelf();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void setAlpha(int pAlpha)
	{
		final Paint	p	= this.getPaint();
		if (pAlpha != p.getAlpha())
		{
			p.setAlpha(pAlpha);
			invalidateSelf();
		}
	}

	@Override
	public void setColorFilter(ColorFilter pColorFilter)
	{
		this.getPaint().setColorFilter(pColorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity()
	{
		// Opaque only when a bitmap exists without an alpha channel and the paint, if any, is
		// fully opaque.
		return (bitmap!=null && !bitmap.hasAlpha() && (paint==null || paint.getAlpha()>=255) ) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT ;
	}

	@Override
	public void draw(Canvas canvas)
	{
		if (bitmap == null)
		{
			return;
		}
		canvas.drawBitmap( bitmap,
						   null,
						   getBounds(),
						   this.getPaint() );
	}

	public static PdfPageDrawable openBytes(byte[] pBytes)
	{
		return openStream( new ByteArrayInputStream(pBytes) );
	}

	public static PdfPageDrawable openResource(int pResourceID)
	{
		PdfPageDrawable r		= null;
		try
		{
			r	= openStream( ResourceManager.openRawResourceStream(pResourceID) );
		}
		catch( IOException pE )
		{
			DebugLog.logException( pE );
		}
		return r;
	}

	public static PdfPageDrawable openFile(String pFilePath)
	{
		PdfPageDrawable r		= null;
		try
		{
			int	length;
			InputStream	pdfStream	= null;
			final File sourceFile	= FileUtils.getFile(pFilePath);
			try
			{
				byte[] buffer = new byte[4];
				// length acts as a flag: it stays 1, accepting the file, unless four bytes were
				// read and they differ from the signature, so files shorter than four bytes pass
				// this check.
				length = 1;
				pdfStream = new FileInputStream(sourceFile);
				final int read = pdfStream.read(buffer);
				// a complete 4-byte header other than %PDF is rejected
				if (  ( read == 4 ) && !( ( buffer[0] == 37 ) && ( buffer[1] == 80 ) && ( buffer[2] == 68 ) && ( buffer[3] == 70 ) ) )
					length = 0;
			}
			catch( IOException pE )
			{
				throw pE;
			}
			finally
			{
				StreamUtils.closeQuietly((Closeable) pdfStream);
			}
			if( length!=0 )
			{
				final ParcelFileDescriptor descriptor 	= ParcelFileDescriptor.open( sourceFile, ParcelFileDescriptor.MODE_READ_ONLY);
				if( descriptor!=null )
					r	= new PdfPageDrawable(descriptor);
			}
		}
		catch( IOException pE )
		{
			DebugLog.logException( pE );
		}
		return r;
	}

	public static PdfPageDrawable openStream(InputStream pSource)
	{
		PdfPageDrawable r		= null;
		File tempPdfFile;
		try
		{
			// The two names strings are passed as the first two arguments; if no temporary file
			// exists afterwards, null is returned.
			tempPdfFile	= FileUtils.createTempFile( names[0], names[1], Application.getInstance().getTempDirectory() );
			if( tempPdfFile!=null && tempPdfFile.exists() )
			{
				StreamUtils.writeToFile( pSource, tempPdfFile );
				r	= openFile( tempPdfFile.getPath() );
			}
		}
		catch( IOException pE )
		{
			DebugLog.logException( pE );
		}
		return r;
	}

	private PdfPageDrawable(ParcelFileDescriptor pDescriptor)
	throws IOException
	{
		super();
		synchronized (lock)
		{
			renderer	= new PdfRenderer(pDescriptor);
		}
	}

	/**
	 * After this, getPageCount and renderPage must not be called, since the renderer is gone.
	 */
	public final void release()
	{
		paint	= null;
		if( renderer!=null )
		{
			renderer.close();
			renderer	= null;
		}
		if( bitmap!=null )
		{
			bitmap.recycle();
			bitmap	= null;
		}
	}

	/**
	 * Shared by every instance, not held per drawable.
	 */
	private static final Object		lock	= new Object();

	private static final String[]	names	= new String[]{decryptString(toKeyChars("")),
														   decryptString(toKeyChars("")) };
	 private static String decryptString( char[] pChars ) { final int	length = pChars.length; final char[] auxCharArray = pChars; for(int	k = 0;	length > k;	k++) { switch( k%5 ) {case 2: auxCharArray [ k ] ^= 82; break; case 4: auxCharArray [ k ] ^= 95; break; case 3: auxCharArray [ k ] ^= 107; break; case 0: auxCharArray [ k ] ^= 33; break; case 1: auxCharArray [ k ] ^= 79; break; }	} return new String(pChars).intern();	} private static char [] toKeyChars( String pString ) {	char[] xcs = pString.toCharArray(); if( xcs.length < 2 ) xcs [ 0 ] ^= 95; return xcs;	}
}
