package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

/**
 * Page d'un champ fenêtre interne qui parcourt un fichier : la fenêtre interne y est construite
 * depuis l'enregistrement de ce numéro.
 */
class FenetreInternePage extends PageItem
{
	private final int numeroEnregistrement;

	FenetreInternePage(String nomFenetre, int numeroEnregistrement)
	{
		super(nomFenetre, null);
		this.numeroEnregistrement = numeroEnregistrement;
	}

	final int getRecordNumber()
	{
		return numeroEnregistrement;
	}
}
