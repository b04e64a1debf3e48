package fr.pcsoft.wdjava.ui.cache;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.cache.Cache;

public abstract class KeyedCache<T>
{
   Cache<String,T> cache;

   private final String buildKey(String _key,int _width,int _height)
   {
      return new StringBuilder(_key.length()+4).append(_key.toLowerCase()).append('|').append(_width).append('|').append(_height).toString();
   }
   public T get(String _key,int _width,int _height)
   {
      T ret=null;
      if ((_key=_key.toLowerCase())!=null)
      {
         if(this.cache==null)
         {
            this.cache=createCache();
         }
         else
         {
            _key=buildKey(_key,_width,_height);
            ret=this.cache.get(_key);
         }
      }
      return ret;
   }

   protected abstract Cache<String,T> createCache();

   /**
    * Enregistre l'objet fourni en paramètre dans le cache.
    * @param _key String clé d'enregistrement de l'élément.
    * @param _omObject T l'objet à enregistrer.
    * @param _width int la largeur de l'image réelle.
    * @param _height int la hauteur de l'image réelle.
    */
   public void put(String _key,T _omObject,int _width,int _height)
   {
      if(_omObject!=null)
      {
         _key=buildKey(_key,_width,_height);
         if(this.cache==null)
         {
            this.cache=createCache();
         }
         this.cache.put(_key,_omObject);
      }
   }

   /**
    * Supprime un élément du cache.
    * @param _key String
    * @param _width int la largeur de l'image réelle.
    * @param _height int la hauteur de l'image réelle.
    */
   public void remove(String _key,int _width,int _height)
   {
      if(this.cache!=null)
      {
         this.cache.remove(buildKey(_key,_width,_height));
      }
   }

   public KeyedCache()
   {
      Application.getInstance().addListener(new CacheTrimTask(this));
   }

}
