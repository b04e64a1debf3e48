package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

public interface FenetreInterneListener {
	
	/**
	 * Appelé à chaque chargement de fenêtre interne. 
	 * 
	 * @param pFenetreInterne La fenêtre n'est pas forcément affichée.
	 */
	public void onLoad(WDFenetreInterne pFenetreInterne);
	
	/**
	 * Appelé à chaque désallocation de fenêtre interne.
	 * 
	 * @param pFenetreInterne
	 */
	public void onRelease(WDFenetreInterne pFenetreInterne);
	
	
	/**
	 * Appelé pour chaque fin d'initialisation de fenêtre interne.
	 * 
	 * @param pFenetreInterne La fenêtre n'est pas forcément affichée.
	 */
	public void onFinInit(WDFenetreInterne pFenetreInterne);
}
