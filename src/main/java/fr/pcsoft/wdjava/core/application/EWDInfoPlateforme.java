package fr.pcsoft.wdjava.core.application;

/**
 * Informations de la plateforme de référence du projet (WDProjet.getInfoPlateforme).
 */
public enum EWDInfoPlateforme
{
	DPI_ECRAN,
	HAUTEUR_ACTION_BAR,
	HAUTEUR_BARRE_BAS,
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_BARRE_TITRE,
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN
}
