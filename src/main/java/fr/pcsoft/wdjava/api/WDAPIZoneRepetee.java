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

	/**
	 * ZoneRépétéeTrie(zr, Vrai/Faux) : le tri des lignes sur la rupture, actif ou suspendu.
	 */
	public static void zoneRepeteeTrie(WDZoneRepetee zr, WDObjet criteres)
	{
		zr.trier(criteres.getBoolean());
	}

	public static void zoneRepeteeEnroule(WDZoneRepetee zr, int nLigne, WDRuptureZR rupture)
	{
		zr.enrouler(nLigne, rupture);
	}

	public static void zoneRepeteeDerouleTout(WDZoneRepetee zr)
	{
		zr.deroulerTout();
	}

	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee zr)
	{
		return new WDEntier4(zr.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
	}

	public static void zoneRepeteeRafraichissementVisible(WDZoneRepetee zr, boolean bVisible)
	{
		zr.setRafraichissementVisible(bVisible);
	}
}
