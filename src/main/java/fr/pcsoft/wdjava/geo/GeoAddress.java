package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Type WL Adresse (adresse geographique) : rue, ville, code postal, region et pays sont lus
 * par ses proprietes.
 */
public abstract class GeoAddress extends WDObjet
{
}
