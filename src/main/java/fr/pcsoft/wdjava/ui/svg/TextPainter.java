/*
 * Draws text runs at a moving pen position and advances x by each run's measured width, so
 * successive writeText calls continue along one baseline.
 */
package fr.pcsoft.wdjava.ui.svg;

class TextPainter implements TextSink
{
   private float x;
   private float y;
   final BitmapRenderer renderer;

   @Override
   public void writeText(String p_strText)
   {
      // Hidden text is not drawn but still advances the pen, so later runs keep their positions.
      if (renderer.state.style.visible)
      {
         if (renderer.state.hasFill)
            renderer.canvas.drawText(p_strText, x, y, renderer.state.fill);
         if (renderer.state.hasStroke)
            renderer.canvas.drawText(p_strText, x, y, renderer.state.stroke);
      }
      // Width comes from the fill paint even for stroke-only text; e.g. x = 10 and a width of 42
      // move the pen to 52.
      float fWidth = renderer.state.fill.measureText(p_strText);
      x += fWidth;
   }

   public TextPainter(BitmapRenderer p_objRenderer, float p_fX, float p_fY)
   {
      renderer = p_objRenderer;
      x = p_fX;
      y = p_fY;
   }

   public final float getX()
   {
      return x;
   }

   public final float getY()
   {
      return y;
   }

   public final void setOrigin(float p_fX, float p_fY)
   {
      x = p_fX;
      y = p_fY;
   }
}
