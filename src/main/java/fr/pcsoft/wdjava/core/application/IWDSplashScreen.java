package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Description de l'écran de lancement affiché pendant le chargement du projet.
 */
public interface IWDSplashScreen
{
	int getIdMessageChargement();

	int getIdImageFond();

	int getIdNomApplication();

	boolean isAvecAnimationChargement();

	int getIdLogo();

	int getModeAffichageImageFond();

	int getCouleurLibelle();

	int getCouleurFond();

	IWDDegrade getFondDegrade();

	int getIdInfoVersion();
}
