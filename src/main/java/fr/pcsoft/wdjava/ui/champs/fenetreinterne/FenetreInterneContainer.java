package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampElement;

public interface FenetreInterneContainer
  extends ChampElement, ChampContainer
{

	/**
	 * Indique si plusieurs fenêtres internes peuvent être chargées.
	 */
	public boolean canLoadMultipleFI();

	/**
	 * Renvoie le type possible pour cet objet container de fenêtre interne.
	 */
	int getSupportType();

	/**
	 * Renvoie la couleur de texte automatique à utiliser pour le conteneur.
	 */
	int getAutomaticTextColorWL();
	
  /**
   * Retourne la fenetre interne chargée du conteneur.
   * @return null si aucune fenetre interne chargée.
   */
  public WDFenetreInterne getFenetreInterneChargee();

  public static final int SUPPORT_TYPE_FIRST = 2;
  public static final int SUPPORT_TYPE_SECOND = 4;
  public static final int SUPPORT_TYPE_THIRD = 3;
  public static final int SUPPORT_TYPE_FOURTH = 1;
  public static final int SUPPORT_TYPE_FIFTH = 5;
}
