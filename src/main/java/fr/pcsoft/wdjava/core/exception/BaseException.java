package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Classe de base pour la gestion des exceptions.<br>
 */
public abstract class BaseException extends Exception
{
   private String detail = null;

   public BaseException(String pTitre)
   {
      super(pTitre == null ? "" : pTitre);
   }

   public BaseException(String pTitre, String pDetail)
   {
      super(pTitre);
      detail = pDetail;
   }

   /**
    * Retourne le détail de l'erreur
    *
    * @return le détail de l'erreur
    */
   public String getDetail()
   {
      return detail != null ? detail : "";
   }

   /**
    * Retourne le titre d'une erreur
    *
    * @return le titre d'une erreur
    */
   public String getTitle()
   {
      return "";
   }

   /**
    * Détermine si l'erreur encapsulée par l'exception est recouvrable ou non
    *
    * @return true si l'erreur est recouvrable, sinon false
    */
   public boolean isRecoverable()
   {
      return false;
   }

   /**
    * Retourne la durée associée à une exception, <code>0</code> si elle n'en n'a pas
    *
    * @return la durée associée, <code>0</code> sinon
    */
   public long getDuration()
   {
      return 0;
   }

   /**
    * Retourne le code associé à une exception, <code>0</code> si elle n'en n'a pas
    *
    * @return le code associé, <code>0</code> sinon
    */
   public int getCode()
   {
      return 0;
   }

   /**
    * Retourne l'index associé à une exception, <code>0</code> si elle n'en n'a pas
    *
    * @return l'index associé, <code>0</code> sinon
    */
   public int getIndex()
   {
      return 0;
   }

   /**
    * Retourne le ratio associé à une exception, <code>0</code> si elle n'en n'a pas
    *
    * @return le ratio associé, <code>0</code> sinon
    */
   public double getRatio()
   {
      return 0;
   }

   /**
    * Retourne le warning associé à une exception
    *
    * @return <code>true</code> si l'exception est de type warning, <code>false</code> sinon
    */
   public boolean isWarning()
   {
      return false;
   }

   /**
    * Retourne l'astuce associée à une exception, <code>""</code> si elle n'en n'a pas
    *
    * @return la chaîne associée, <code>""</code> sinon
    */
   public String getHint()
   {
      return "";
   }

   /**
    * @return the object
    */
   public WDObjet getObjet()
   {
      return null;
   }

   @Override
   public String toString()
   {
      return getMessage();
   }
}
