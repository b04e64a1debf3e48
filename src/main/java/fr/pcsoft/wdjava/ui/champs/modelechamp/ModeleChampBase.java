package fr.pcsoft.wdjava.ui.champs.modelechamp;

/**
 * Modèle de champs : il a son propre code de déclaration des globales.
 */
public interface ModeleChampBase
{
	void executerDeclarationGlobales();
}
