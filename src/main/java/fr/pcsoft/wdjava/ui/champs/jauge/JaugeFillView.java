/*
 * Draws the filled part of a gauge. draw first renders the view normally, then paints a rectangle
 * proportional to the gauge value within its bounds, using the drawable if one is set and
 * otherwise the solid paint. The value comes from the running animation when there is one. A
 * border, when set, is drawn in onDraw and takes over the background colour.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.ui.cadre.Bordure;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

class JaugeFillView extends View
{
  final WDJauge       jauge;
  private Drawable    fillDrawable = null;
  private Paint       fillPaint    = null;
  private Bordure     border       = null;

  public final void setBorder(Bordure _border)
  {
    border = _border;
  }

  @Override
  protected void onDraw( Canvas arg0 )
  {
    if( border != null )
    {
      border.dessiner( arg0, this, null );
    }
    super.onDraw( arg0 );
  }

  public final void setFillColor( int _fillColor )
  {
    // A zero colour removes the paint, so draw skips the fill unless a drawable is set.
    if( _fillColor == 0 )
    {
      fillPaint = null;
    }
    else
    {
      if( fillPaint == null )
      {
        fillPaint = new Paint();
        fillPaint.setStyle( Paint.Style.FILL );
        fillPaint.setColor( _fillColor );
      }
      else
      {
        fillPaint.setColor( _fillColor );
      }
    }
    invalidate();
  }

  @Override
  public void draw( Canvas arg0 )
  {
    super.draw( arg0 );

    final int valeur = jauge.animation != null && jauge.animation.isRunning() ? jauge.animation.getCurrentValue() : jauge.valeur;

    // Horizontal gauge: width 200, bounds 0..100 and value 25 give w = 50. The divisor is at least
    // 1, so equal bounds cannot divide by zero.
    int w = this.jauge.isVertical() ? getWidth() : (int)((double)this.getWidth() * (valeur - this.jauge.borneMin) / Math.max( 1, (this.jauge.borneMax - this.jauge.borneMin) ));
    int x = 0;
    // Vertical gauge fills from the bottom: height 100, bounds 0..50 and value 10 give y = 80.
    int y = this.jauge.isVertical() ? this.getHeight() - (int)((double)this.getHeight() * (valeur - this.jauge.borneMin) / Math.max( 1, (this.jauge.borneMax - this.jauge.borneMin) )) : 0;
    int h = getHeight();
    if( fillDrawable != null )
    {
      fillDrawable.setBounds( x, y, w, h );
      fillDrawable.draw( arg0 );
    }
    else if( fillPaint != null )
    {
      arg0.drawRect( x, y, w, h, fillPaint );
    }
  }

  @Override
  public void setBackgroundColor( int color )
  {
    if( border != null )
    {
      border.setCouleurFond( color );
      invalidate();
    }
    else if( getBackground() == null || getBackground() instanceof ColorDrawable )
    {
      if( ColorUtils.getAlpha( color ) == 0 )
      {
        setBackgroundDrawable( null );
      }
      else
      {
        super.setBackgroundColor( color );
      }
    }
  }

  public JaugeFillView( WDJauge _jauge, Context context )
  {
    super( context );
    jauge = _jauge;
  }

  public final void setFillDrawable( Drawable _fillDrawable )
  {
    fillDrawable = _fillDrawable;
    invalidate();
  }

  public void clear()
  {
    fillDrawable = null;
    fillPaint = null;
    if( border != null )
    {
      border.liberer();
      border = null;
    }
  }
}
