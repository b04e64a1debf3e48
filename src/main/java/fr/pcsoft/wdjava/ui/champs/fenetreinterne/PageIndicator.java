package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Indicateur des pages d'un défilement : un point par page, celui de la page courante plein.
 */
class PageIndicator extends View
{
	private final ViewPager pager;
	private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

	PageIndicator(Context context,ViewPager pager)
	{
		super(context);
		this.pager=pager;
	}

	/**
	 * Redessine l'indicateur après un changement des pages.
	 */
	final void refresh()
	{
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int nbPages=pager.getAdapter()!=null?pager.getAdapter().getCount():0;
		if(nbPages<=1)
			return;
		float rayon=getHeight()/4f;
		float pas=rayon*3;
		float x=(getWidth()-pas*(nbPages-1))/2f;
		for(int i=0;i<nbPages;i++,x+=pas)
		{
			paint.setColor(i==pager.getCurrentItem()?Color.DKGRAY:Color.LTGRAY);
			canvas.drawCircle(x,getHeight()/2f,rayon,paint);
		}
	}
}
