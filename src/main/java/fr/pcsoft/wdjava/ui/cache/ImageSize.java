package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

public final class ImageSize
{
   private int width=0;
   private int height=0;

   public void clear()
   {
      width=0;
      height=0;
   }
      
   public void set(int _width,int _height)
   {
      width=_width;
      height=_height;
   }
   
   public final boolean isValid()
   {
      return height>0 && width>0;
   }
   
   /**
    * Retourne la taille réelle de l'image
    * @return int
    */
   public final int getWidth()
   {
      return width;
   }

   /**
    * Retourne la taille réelle de l'image
    * @return int
    */
   public final int getHeight()
   {
      return height;
   }
   
   public final int getScaledHeight()
   {
      return DisplayUtils.scale(height,2);
   }

   public final int getScaledWidth()
   {
      return DisplayUtils.scale(width,2);
   }
}
