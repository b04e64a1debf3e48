/*
 * Forwards drawing, bounds, alpha, tint, filtering and colour filters to an inner drawable that
 * can be swapped at run time. With no inner drawable it draws nothing, reports -1 for intrinsic
 * sizes and returns TRANSPARENT opacity.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WrapperDrawable
	extends Drawable
{
	public Drawable getWrapped()
	{
		return wrapped;
	}

	public void setWrapped(Drawable pWrapped)
	{
		// Wrapping itself is refused, since draw and the other forwards would then call back into
		// this object without end.
		if( pWrapped!=this )
		{
			wrapped	= pWrapped;
		}
	}

	private Drawable	wrapped		= null;
	private boolean		mutated		= false;

	@Override
	public void setTint(int pTint)
	{
		if( wrapped!=null )
		{
			wrapped.setTint(pTint);
		}
	}

	@Override
	public void setDither(boolean pDither)
	{
		if( wrapped!=null )
		{
			wrapped.setDither(pDither);
		}
	}

	@Override
	public Drawable mutate()
	{
		// The inner drawable is mutated once, and only when the base mutate returns this object.
		if( wrapped!=null && !mutated && super.mutate()==this)
		{
			wrapped.mutate();
			mutated	= true;
		}
		return this;
	}

	@Override
	public void setFilterBitmap(boolean pFilterBitmap)
	{
		if( wrapped!=null )
		{
			wrapped.setFilterBitmap(pFilterBitmap);
		}
	}

	@Override
	public int getIntrinsicHeight()
	{
		return wrapped!=null?wrapped.getIntrinsicHeight()
							:-1;
	}

	@Override
	public int getIntrinsicWidth()
	{
		return wrapped!=null?wrapped.getIntrinsicWidth()
							:-1;
	}

	@Override
	public void setAlpha(int pAlpha)
	{
		if( wrapped!=null )
		{
			wrapped.setAlpha(pAlpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter pColorFilter)
	{
		if( wrapped!=null )
		{
			wrapped.setColorFilter(pColorFilter);
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		if( wrapped!=null )
		{
			wrapped.draw(canvas);
		}
	}

	@Override
	public int getOpacity()
	{
		return wrapped!=null?wrapped.getOpacity()
							:PixelFormat.TRANSPARENT;
	}

	@Override
	protected void onBoundsChange(Rect pBounds)
	{
		// Bounds reach the inner drawable only here, so one set by setWrapped keeps its own bounds
		// until the next bounds change.
		if( wrapped!=null )
		{
			wrapped.setBounds(pBounds);
		}
	}

	public WrapperDrawable(Drawable wrapped)
	{
		super();
		this.wrapped = wrapped;
	}
}
