package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe de base de représentation d'une valeur XML pour une entité XSD.
 * 
 *
 */
public abstract class AbstractXmlValue implements XmlValue {
   /**
    * Nom de la propriété stockée.
    */
   protected String value="";
   
   private final static String logMessage=decodeString(toKeyChars(""));
   
   /**
    * Constructeur.
    */
   public AbstractXmlValue()
   {
      super();
   }
   /**
    * Renvoie le nom de la propriété associée à la valeur.
    * @return Nom de la propriété.
    */
   @Override
   public final String getName()
   {
      return value;
   }
   @Override
   public XmlValue copy()
   {
      XmlValue ret;
      try
      {
         ret=(XmlValue)this.clone();
      }
      catch(CloneNotSupportedException e)
      {
         DebugLog.error(logMessage,e);
         ret=null;
      }
      return ret;
   }
   /**
    * {@inheritDoc}
    */
   @Override
   public void reset()
   {
      value=null;
   }
   /**
    * Positionner le nom de la propriété en mémoire.
    * @param name Nom de la propriété.
    */
   @Override
   public final void setName(String name)
   {
      value=name;
   }
   
   private static String decodeString(char[] buf) {
      int n=buf.length;
      for (int i = 0; n > i; i++) {
         char c = buf[i];
         int k = i % 5;
         buf[i] = (char) (c ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 79 : 55 : 101 : 81 : 56));
      }
      return new String(buf).intern();
   }
   
   private static char[] toKeyChars(String pString) {
      char[] cache = pString.toCharArray();
      if (cache.length == 1)
         cache[0] ^= 0x4f;
      return cache;
   }
}
