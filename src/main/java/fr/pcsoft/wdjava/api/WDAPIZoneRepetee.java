package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Fonctions WL des zones répétées.
 */
public class WDAPIZoneRepetee
{
	/**
	 * ZoneRépétéeAjouteLigne : le numéro de la ligne ajoutée à la fin.
	 */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr)
	{
		return new WDEntier4(zr.ajouterLigne(new WDObjet[0]));
	}

	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr, WDObjet[] tabValeurs)
	{
		return new WDEntier4(zr.ajouterLigne(tabValeurs));
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr)
	{
		zr.supprimerTout();
	}

	public static void zoneRepeteeTrie(WDZoneRepetee zr, WDObjet criteres)
	{
		throw new UnsupportedOperationException();
	}

	public static void zoneRepeteeEnroule(WDZoneRepetee zr, int nLigne, WDRuptureZR rupture)
	{
		throw new UnsupportedOperationException();
	}

	public static void zoneRepeteeDerouleTout(WDZoneRepetee zr)
	{
		throw new UnsupportedOperationException();
	}

	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee zr)
	{
		return new WDEntier4(zr.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
	}

	public static void zoneRepeteeRafraichissementVisible(WDZoneRepetee zr, boolean bVisible)
	{
		throw new UnsupportedOperationException();
	}
}
