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
		throw new UnsupportedOperationException();
	}

	public static void grAxeVisible(WDChampGraphe graphe, int nAxe, int nVisible)
	{
		throw new UnsupportedOperationException();
	}

	public static void grBulle(WDChampGraphe graphe, int nParametre, WDObjet valeur)
	{
		throw new UnsupportedOperationException();
	}

	public static void grCouleurSerie(WDChampGraphe graphe, int nSerie, int nCouleur)
	{
		throw new UnsupportedOperationException();
	}

	public static void grDessine(WDChampGraphe graphe)
	{
		throw new UnsupportedOperationException();
	}

	public static void grEpaisseurTrait(WDChampGraphe graphe, int nSerie, int nEpaisseur)
	{
		throw new UnsupportedOperationException();
	}

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int nCategorie, WDObjet etiquette)
	{
		throw new UnsupportedOperationException();
	}

	public static void grEtiquetteSerie(WDChampGraphe graphe, int nSerie, String strEtiquette)
	{
		throw new UnsupportedOperationException();
	}

	public static void grGraduation(WDChampGraphe graphe, double dPas, int nAxe)
	{
		throw new UnsupportedOperationException();
	}

	public static void grOrigine(WDChampGraphe graphe, double dMinimum, double dMaximum, int nAxe)
	{
		throw new UnsupportedOperationException();
	}

	public static void grSerieAxeSecondaire(WDChampGraphe graphe, int nSerie, boolean bSecondaire)
	{
		throw new UnsupportedOperationException();
	}

	public static void grSupprimeSerie(WDChampGraphe graphe)
	{
		throw new UnsupportedOperationException();
	}

	public static void grTaillePoint(WDChampGraphe graphe, int nSerie, int nCategorie, int nTaille)
	{
		throw new UnsupportedOperationException();
	}
}
