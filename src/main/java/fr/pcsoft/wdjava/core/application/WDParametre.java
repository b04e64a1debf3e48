package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Réception des paramètres d'une procédure WL. Un paramètre du type déclaré est reçu par
 * référence (la procédure modifie la variable de l'appelant) ; sinon, ou s'il est déclaré LOCAL,
 * la procédure en reçoit une copie convertie dans le type déclaré.
 */
public class WDParametre
{
	/**
	 * @param parametre valeur passée (null si le paramètre est omis)
	 * @param nIndice rang du paramètre (à partir de 1)
	 * @param bLocal paramètre LOCAL (toujours copié)
	 * @param nTypeWL type déclaré
	 */
	public static WDObjet traiterParametre(WDObjet parametre, int nIndice, boolean bLocal, int nTypeWL)
	{
		WDObjet variable = WDObjet.creerValeur(nTypeWL);
		if (parametre == null)
		{
			return variable;
		}
		if (!bLocal && parametre.getClass() == variable.getClass())
		{
			return parametre;
		}
		variable.setValeur(parametre);
		return variable;
	}

	/**
	 * Paramètre d'un type structure ou classe : l'objet passé s'il est de cette classe.
	 */
	public static WDObjet traiterParametreClasse(WDObjet parametre, int nIndice, boolean bLocal, Class classe, int nTypeWL)
	{
		if (parametre == null || parametre.checkType(classe) == null)
		{
			throw new WDException("Paramètre " + nIndice + " : un " + classe.getSimpleName() + " est attendu");
		}
		if (bLocal)
		{
			return parametre.getValeur().getClone();
		}
		return parametre;
	}

	/**
	 * Paramètre de type tableau : le tableau passé.
	 */
	public static WDObjet traiterParametreTableau(WDObjet parametre, int nIndice, boolean bLocal, int[] tabTailles, int nTypeWL, Class classeElement)
	{
		if (parametre == null || parametre.checkType(WDTableauSimple.class) == null)
		{
			throw new WDException("Paramètre " + nIndice + " : un tableau est attendu");
		}
		if (bLocal)
		{
			return parametre.getValeur().getClone();
		}
		return parametre;
	}
}
