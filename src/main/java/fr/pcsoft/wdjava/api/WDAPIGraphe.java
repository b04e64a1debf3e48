/*
 * Exposes chart functions as static methods that forward to a WDChampGraphe: calls naming a series
 * first fetch it with getSerie(nSerie) and set the value on it, the rest act on the control
 * itself, converting WL values to double, string or boolean on the way; grDessine triggers
 * dessiner.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

/**
 * Fonctions WL des graphes.
 */
public class WDAPIGraphe
{
	public static void grAjouteDonnee(WDChampGraphe graphe, int nSerie, int nCategorie, WDObjet valeur)
	{
		graphe.getSerie(nSerie).setValeur(nCategorie, valeur.getDouble());
	}

	public static void grAxeVisible(WDChampGraphe graphe, int nAxe, int nVisible)
	{
		// Any non-zero value shows the axis, so 1 and 2 both pass true; only 0 hides it.
		graphe.setAxeVisible(nAxe, nVisible != 0);
	}

	public static void grBulle(WDChampGraphe graphe, int nParametre, WDObjet valeur)
	{
		graphe.setParametreBulle(nParametre, valeur);
	}

	public static void grCouleurSerie(WDChampGraphe graphe, int nSerie, int nCouleur)
	{
		graphe.getSerie(nSerie).setCouleur(nCouleur);
	}

	public static void grDessine(WDChampGraphe graphe)
	{
		graphe.dessiner();
	}

	public static void grEpaisseurTrait(WDChampGraphe graphe, int nSerie, int nEpaisseur)
	{
		graphe.getSerie(nSerie).setEpaisseur(nEpaisseur);
	}

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int nCategorie, WDObjet etiquette)
	{
		graphe.setEtiquetteCategorie(nCategorie, etiquette.getString());
	}

	public static void grEtiquetteSerie(WDChampGraphe graphe, int nSerie, String strEtiquette)
	{
		graphe.getSerie(nSerie).setLibelle(strEtiquette);
	}

	public static void grGraduation(WDChampGraphe graphe, double dPas, int nAxe)
	{
		// The WL arguments come as step then axis, but setGraduation takes the axis first, so the
		// two are swapped here.
		graphe.setGraduation(nAxe, dPas);
	}

	public static void grOrigine(WDChampGraphe graphe, double dMinimum, double dMaximum, int nAxe)
	{
		// The axis moves from the last WL argument to the first; minimum and maximum keep their
		// order.
		graphe.setOrigine(nAxe, dMinimum, dMaximum);
	}

	public static void grSerieAxeSecondaire(WDChampGraphe graphe, int nSerie, boolean bSecondaire)
	{
		graphe.getSerie(nSerie).setAxeSecondaire(bSecondaire);
	}

	public static void grSupprimeSerie(WDChampGraphe graphe)
	{
		graphe.supprimerSeries();
	}

	public static void grTaillePoint(WDChampGraphe graphe, int nSerie, int nCategorie, int nTaille)
	{
		graphe.getSerie(nSerie).setTaillePoint(nCategorie, nTaille);
	}
}
