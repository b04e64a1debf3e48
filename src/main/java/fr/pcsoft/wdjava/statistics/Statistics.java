package fr.pcsoft.wdjava.statistics;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexteMath;

/**
 * Met à disposition des méthodes proposant certaines fonctionnalités statistiques.
 */
public class Statistics
{
   private static final int ERROR_INVALID_RANGE = 5;
   private static final int ERROR_NO_VALUES = 1;
   private static final int ERROR_TOO_FEW_VALUES = 2;
   private static final int ERROR_NEGATIVE_RESULT = 3;
   private static final int ERROR_ZERO_VALUE = 4;
   private static final int ERROR_OVERFLOW = 5;
   private static final int NO_ERROR = 0;

   /**
    * Calcule la covariance à partir des données d'une zone du tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param i1
    *           Index de la première colonne ou la première ligne selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param i2
    *           Index de la deuxième colonne ou de la deuxième ligne selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique que les deux colonnes sont dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les deux colonnes spécifiées par
    *           les <i>i1</i> et <i>i2</i> précédents.
    *           <br>
    *           <i>true</i> indique que les deux lignes sont dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les deux lignes spécifiées par les <i>i1</i> et <i>i2</i> précédents.
    *           <br>
    * @return La covariance.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double covariance(String string, int i1, int i2, boolean b)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      double x= 0;
      double y= 0;
      DataMatrix m=c.getMatrix(string,false);
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return x;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return x;
      }
      for (int i=0; i<v; i++)
      {
         x+=m.getValue((b?i:i1),(b?i1:i));
         y+=m.getValue((b?i:i2),(b?i2:i));
      }
      x/=v;
      y/=v;
      double z= 0;
      for (int i=0; i<v; i++)
      {
         z+=(m.getValue((b?i:i1),(b?i1:i))-x)*(m.getValue((b?i:i2),(b?i2:i))-y);
      }
      return z/v;
   }

   /**
    * Retourne le plus grand (ou le plus petit) élément d'une plage de données d'une colonne (ou d'une ligne)
    * du tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param index
    *           Index de la colonne du tableau ou l'index de la ligne du tableau selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique que l'élément est dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les colonnes spécifiées.
    *           <br>
    *           <i>true</i> indique que l'élément est dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les lignes spécifiées.
    *           <br>
    * @param b2
    *           <i>false</i> indique que la méthode doit retourner le plus grand élément.
    *           <br>
    *           <i>true</i> indique que la méthode doit retourner le plus petit élément.
    *           <br>
    * @return La fonction retourne l'élément trouvé.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double extremum(String string, int index, boolean b, boolean b2)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      DataMatrix m=c.getMatrix(string,false);
      double x= 0;
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return x;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return x;
      }
      for (int i=0; i<v; i++)
      {
         double z=m.getValue((b?i:index),(b?index:i));
         if (i==0||(b2?z<x:z>x))
            x=z;
      }
      return x;
   }

   /**
    * Calcule une moyenne généralisée à partir des données d'une zone du
    * tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param genreMoyenne
    *           Type de moyenne à calculer :<br>
    *           - 1 : Géométrique (exponentielle de la moyenne des logarithmes des valeurs).<br>
    *           - 2 : Harmonique (nombre de valeurs divisé par la somme de leurs inverses).<br>
    *           - Autre valeur : Arithmétique.
    *           <br>
    * @param i2
    *           Index de la colonne ou l'index de la ligne selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique à la méthode que la plage de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les colonnes spécifiées.
    *           <br>
    *           <i>true</i> indique à la méthode que la plage de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les lignes spécifiées.
    *           <br>
    * @return La moyenne généralisée.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double generalizedMean(String string, int genreMoyenne, int i2, boolean b)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      DataMatrix m=c.getMatrix(string,false);
      double x= 0;
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return x;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return x;
      }
      switch (genreMoyenne)
      {
         case 1:
            x=0;
            for (int i=0; i<v; i++)
            {
               x+=Math.log(m.getValue((b?i:i2),(b?i2:i)));
               if (Double.isInfinite(x))
               {
                  c.setError(ERROR_OVERFLOW);
                  return 0;
               }
            }
            // le logarithme d'une valeur négative n'est pas un nombre
            if (Double.isNaN(x))
            {
               c.setError(ERROR_NEGATIVE_RESULT);
               return 0;
            }
            return Math.exp(x/v);
         case 2:
            x=0;
            for (int i=0; i<v; i++)
            {
               double z=m.getValue((b?i:i2),(b?i2:i));
               if (z==0)
               {
                  c.setError(ERROR_ZERO_VALUE);
                  return 0;
               }
               x+=1/z;
            }
            return v/x;
         default:
            x=0;
            for (int i=0; i<v; i++)
            {
               x+=m.getValue((b?i:i2),(b?i2:i));
            }
            return x/v;
      }
   }

   /**
    * Calcule la somme des éléments d'une plage de données d'une ligne (ou d'une colonne)
    * d'un tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param i
    *           Index de la ligne du tableau ou l'index de la colonne du tableau selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique à la méthode que la plage de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les colonnes spécifiées.
    *           <br>
    *           <i>true</i> indique à la méthode que la plage de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les lignes spécifiées.
    *           <br>
    * @return (décimal) La somme.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double sum(String string, int i, boolean b)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      DataMatrix m=c.getMatrix(string,false);
      double x= 0;
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return x;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return x;
      }
      for (int j=0; j<v; j++)
      {
         x+=m.getValue((b?j:i),(b?i:j));
      }
      return x;
   }

   /**
    * Calcule l'écart moyen absolu (moyenne des écarts absolus à la moyenne) des données
    * d'une zone d'un tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param i
    *           Index de la colonne du tableau ou l'index de la ligne du tableau selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique à la méthode que la zone de données est dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les colonnes spécifiées.
    *           <br>
    *           <i>true</i> indique à la méthode que la zone de données est dans le tableau. En d'autres termes,
    *           la fonction recherchera les données dans les lignes spécifiées.
    *           <br>
    * @return (décimal) L'écart moyen absolu.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double meanAbsoluteDeviation(String string, int i, boolean b)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      DataMatrix m=c.getMatrix(string,false);
      double x= 0;
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return x;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return x;
      }
      else if (v<2)
      {
         c.setError(ERROR_TOO_FEW_VALUES);
         return x;
      }
      for (int j=0; j<v; j++)
      {
         x+=m.getValue((b?j:i),(b?i:j));
      }
      x/=v;
      double y= 0;
      for (int j=0; j<v; j++)
      {
         y+=Math.abs(m.getValue((b?j:i),(b?i:j))-x);
      }
      return y/v;
   }

   /**
    * Calcule la corrélation à partir des données d'une zone du tableau de deux dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param i1
    *           Index de la première colonne du tableau ou la première ligne du tableau
    *           selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param i2
    *           Index de la seconde colonne du tableau ou de la seconde ligne du tableau
    *           selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique à la méthode que les deux colonnes sont dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les deux colonnes
    *           spécifiées par les <i>i1</i> et <i>i2</i> précédents.
    *           <br>
    *           <i>true</i> indique à la méthode que les deux lignes sont dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les deux lignes
    *           spécifiées par les <i>i1</i> et <i>i2</i> précédents.
    *           <br>
    * @return (décimal) La corrélation.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double correlation(String string, int i1, int i2, boolean b)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      double x=covariance(string,i1,i2,b);
      if (c.getError()!=NO_ERROR)
      {
         return 0;
      }
      double y=standardDeviation(string,i1,b,true);
      if (c.getError()!=NO_ERROR)
      {
         return 0;
      }
      double z=standardDeviation(string,i2,b,true);
      if (c.getError()!=NO_ERROR)
      {
         return 0;
      }
      if (y==0||z==0)
      {
         c.setError(ERROR_ZERO_VALUE);
         return 0;
      }
      return x/(y*z);
   }

   /**
    * Calcule l'écart type à partir des données d'une zone du tableau de deux
    * dimensions fourni.
    *
    * @param string
    *           Nom de la variable active définie dans le tableau de deux dimensions
    *           et contenant le tableau de deux dimensions à traiter.
    *           <br>
    * @param i
    *           Index de la ligne du tableau ou l'index de la colonne du tableau
    *           selon la valeur du <i>booléen1</i>.
    *           <br>
    * @param b
    *           <i>false</i> indique à la méthode que la zone de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les colonnes
    *           spécifiées.
    *           <br>
    *           <i>true</i> indique à la méthode que la zone de données est dans le tableau.
    *           En d'autres termes, la fonction recherchera les données dans les lignes
    *           spécifiées.
    *           <br>
    * @param b2
    *           <i>false</i> indique à la méthode de calculer l'écart type corrigé
    *           (estimateur sans biais, division par n - 1).
    *           <br>
    *           <i>true</i> indique à la méthode de calculer l'écart type non corrigé
    *           (estimateur biaisé, division par n).
    *           <br>
    * @return (décimal) L'écart type.
    *    <br>
    *         Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    *         un code d'erreur est mémorisé (voir {@link #getLastError()}).
    *           <br>
    */
   public static final double standardDeviation(String string, int i, boolean b, boolean b2)
   {
      double npv=variance(string,i,b,b2);
      if (npv<0)
      {
         WDAppelContexte.getContexte(WDContexteMath.class).setError(ERROR_NEGATIVE_RESULT);
         return 0;
      }
      return Math.sqrt(npv);
   }

   /**
    * Calcule la variance à partir des données d'une zone du tableau de deux dimensions fourni.
    * @param string Nom de la variable active définie dans le tableau de deux dimensions et contenant le tableau de deux dimensions à traiter.
    * @param i Index de la ligne du tableau ou l'index de la colonne du tableau selon
    * la valeur du <i>booléen1</i>.
    * @param b <i>false</i> indique que la zone de données est dans le tableau. En d'autres termes,
    * la fonction recherchera les données dans les colonnes spécifiées.
    * <br><i>true</i> indique que la zone de données est dans le tableau. En d'autres termes,
    * la fonction recherchera les données dans les lignes spécifiées.
    * @param b2 Indique à la méthode s'il ne faut pas appliquer la correction de Bessel.
    * <br><i>false</i> indique à la méthode de calculer un estimateur sans biais de la variance
    * (division par n - 1).
    * <br><i>true</i> indique à la méthode de calculer un estimateur biaisé de la variance
    * (division par n).
    * @return (décimal) La variance.
    * <br>Si une des données fournies en entrée est incorrecte, la méthode retourne 0 et
    * un code d'erreur est mémorisé (voir {@link #getLastError()}).
    */
   public static double variance(String string, int i, boolean b, boolean b2)
   {
      WDContexteMath c=WDAppelContexte.getContexte(WDContexteMath.class);
      c.resetError();
      DataMatrix m=c.getMatrix(string,false);
      if (m==null)
      {
         c.setError(ERROR_INVALID_RANGE);
         return 0;
      }
      int v=0;
      if (b)
      {
         v=m.getRowCount();
      }
      else
      {
         v=m.getColumnCount();
      }

      if (v==0)
      {
         c.setError(ERROR_NO_VALUES);
         return 0;
      }
      else if (v<2)
      {
         c.setError(ERROR_TOO_FEW_VALUES);
         return 0;
      }

      double sx= 0;
      double sx2= 0;
      for (int j=0; j<v; j++)
      {
         double z= m.getValue((b?j:i),(b?i:j));
         sx2+=z*z;
         sx+=z;
      }
      sx*=sx;
      if (!DoubleChecks.isFinite(sx))
      {
         c.setError(ERROR_OVERFLOW);
         return 0;
      }
      return (sx2*v-sx)/((double)v*(v-(b2?0:1)));
   }
   /**
    * Retourne le code de la dernière erreur rencontrée.
    *
    * @return Le code d'erreur, 0 si aucune erreur.
    */
   public static final int getLastError()
   {
      return WDAppelContexte.getContexte(WDContexteMath.class).getError();
   }
}
