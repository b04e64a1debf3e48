package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Variables WL SQL.xxx : l'état de la dernière requête SQL.
 */
public class WDAPISQL
{
	public static final WDObjet MesErreur = new WDChaineA();
	public static final WDObjet Erreur = new WDChaineA();
	public static final WDObjet Base = new WDChaineA();
	public static final WDObjet Connexion = new WDEntier4();
}
