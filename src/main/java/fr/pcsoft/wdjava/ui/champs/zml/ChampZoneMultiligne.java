package fr.pcsoft.wdjava.ui.champs.zml;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Zone multiligne : champ composé de lignes de champs.
 */
public abstract class ChampZoneMultiligne extends WDChamp
{
}
