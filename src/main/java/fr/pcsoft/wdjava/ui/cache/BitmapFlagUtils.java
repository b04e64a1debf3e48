package fr.pcsoft.wdjava.ui.cache;

/**
 * 
 * Classe utilitaire contenant des fonctions et des constantes permettant de stocker sur
 * un short le format d'une image ainsi que son orientation.
 * <p>
 */
public class BitmapFlagUtils
{
   public final static int SHIFT_BYTE0=0x0;
   public final static int SHIFT_BYTE1=0x8;
   public final static int SHIFT_BYTE2=0x10;
   public final static int SHIFT_BYTE3=0x18;
   public final static int SHIFT_BYTE4=0x20;
   public final static int SHIFT_BYTE5=0x28;

   /**
    * Obtient le byte a la position passée en parametre
    * @param _lValue
    * @param _iPosition
    * @return le byte a la position spécifiée
    */
   public static byte byteAt(long _lValue,int _iPosition)
   {
      return (byte)((_lValue>>_iPosition)&0xFFL);
   }

   /**
    * Définit le byte dans le long a la position specifiée
    * @param _lValue
    * @param _iPosition
    * @param _btValue
    * @return le long avec le byte mis a la nouvelle valeur
    */
   public static long setByteAt(long _lValue,int _iPosition,byte _btValue)
   {
      return (_lValue&~(0xFFL<<_iPosition))|(((long)_btValue&0xFF)<<_iPosition);
   }

   /**
    * Obtient le type de l'image a partir des codes contenus dans le short
    * @param _iFlags 
    * @return
    */
   public static int toTypeCode(int _iFlags)
   {
      _iFlags&=0xFFFF;

      if((_iFlags&0xA)==0xA)
         return 10;

      if((_iFlags&9)==9)
         return 9;

      if((_iFlags&8)==8)
         return 8;
      
      if((_iFlags&7)==7)
         return 7;

      if((_iFlags&6)==6)
         return 'H';

      if((_iFlags&5)==5)
         return 5;

      if((_iFlags&4)==4)
         return 'M';

      if((_iFlags&3)==3)
         return 'E';

      if((_iFlags&2)==2)
         return 'C';
       
      return 'N';
   }

   /**
    * Obtient le code de l'orientation a partir des codes contenus dans le short
    * @param _iFlags 
    * @return
    */
   public static int toOrientation(int _iFlags)
   {
      _iFlags&=0xF0000;

      int zero=0;
      if((_iFlags&0x10000)==0x10000)
         zero=1;
      else if((_iFlags&0x20000)==0x20000)
         zero=2;

      if((_iFlags&0x40000)==0x40000)
      {
         switch(zero)
         {
            case 1: zero=4;break;
            case 2: zero=7;break;
            default: zero=1;break;
         }
      }
      else if((_iFlags&0x80000)==0x80000)
      {
         switch(zero)
         {
            case 1: zero=5;break;
            case 2: zero=8;break;
            default: zero=2;break;
         }
      }
      else
      {
         switch(zero)
         {
            case 1: zero=3;break;
            case 2: zero=6;break;
            default: zero=0;break;
         }
      }

      return zero;
   }

   /**
    * Obtient les codes contenus dans le short à partir du code de l'orientation et du format de l'image
    * @param _iTypeCode 
    * @param _iOrientation 
    * @return un int contenant les flags contenant le type et l'orientation de l'image.
    */
   public static int toFlags(int _iTypeCode,int _iOrientation)
   {
      int retour=1;
      switch(_iTypeCode)
      {
         case 5: retour=5;break;
         case 'C': retour=2;break;
         case 'E': retour=3;break;
         case 'H': retour=6;break;
         case 'M': retour=4;break;
         case 7: retour=7;break;
         case 8: retour=8;break;
         case 9: retour=9;break;
         case 10: retour=10;break;
      }

      switch(_iOrientation)
      {
         case 1:return retour|0x40000;
         case 2:return retour|0x80000;
         case 3:return retour|0x10000;
         case 4:return retour|0x10000|0x40000;
         case 5:return retour|0x10000|0x80000;
         case 6:return retour|0x20000;
         case 7:return retour|0x20000|0x40000;
         case 8:return retour|0x20000|0x80000;
      }

      return retour;
   }

   /**
    * Retourne la chaîne passée en paramètre.
    * @param _string
    * @return _string
    */
   public static String passThrough(String _string)
   {
      return _string;
   }

   /**
    * @return
    */
   public static final long version()
   {
      return 1100820250625L;
   }
}
