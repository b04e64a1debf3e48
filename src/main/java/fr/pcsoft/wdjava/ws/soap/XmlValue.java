package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Interface de représentation d'une valeur XML pour une entité XSD.
 * 
 *
 */
public interface XmlValue {
   /**
    * Renvoie le nom de la propriété associée à la valeur.
    * @return Nom de la propriété.
    */
   public String getName();
   /**
    * Renvoie l'objet en mémoire.
    * @return Objet contenu.
    */
   public WDObjet getObject();
   /**
    * Positionner l'objet en mémoire.
    * @param object Objet à stocker.
    */
   public void setObject(WDObjet object);
   /**
    * Renvoie le contenu brut de l'objet.
    * @return Objet stocké.
    */
   public Object getContent();
   /**
    * Retourner la classe associée.
    * @return Classe associé.
    */
   public Class getContentClass();
   /**
    * Positionner le nom de la propriété en mémoire.
    * @param name Nom de la propriété.
    */
   public void setName(String name);
   /**
    * Retourner la clef de l'objet XML.
    * @return Clef de l'objet.
    */
   public String getKey();
   /**
    * Comparer cette valeur à une autre.
    * @param autre Valeur à comparer.
    * @return Résultat de la comparaison.
    */
   public boolean matches(Object autre);
   /**
    * Indiquer si l'objet est vide.
    * @return Vrai s'il est vide.
    */
   public boolean isEmpty();
   /**
    * Vider le contenu de l'entrée.
    */
   public void clearContent();
   /**
    * Réinitialiser l'entrée XML.
    */
   public void reset();
   /**
    * Indique si la valeur est en lecture seule ou pas.
    * @return Vrai si c'est le cas.
    */
   public boolean isReadOnly();
   /**
    * Retourner une copie de cette valeur.
    * @return Copie de la valeur.
    */
   public XmlValue copy();
   /**
    * Indique si ce noeud est valide.
    * @return Vrai s'il est valide.
    */
   public boolean isValid();
}
