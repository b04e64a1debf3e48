package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.api.WDAPIDialogue;

/**
 * Les boîtes de dialogue du framework : elles passent par celles de la fonction WL Dialogue (WDAPIDialogue).
 */
public final class DialogManager
{
	private static final DialogManager ms_instance = new DialogManager();

	private DialogManager()
	{
	}

	public static DialogManager getInstance()
	{
		return ms_instance;
	}

	/**
	 * Affiche le message (%1, %2... remplacés par tabParametres) avec ces boutons et attend le choix ;
	 * renvoie la valeur du bouton choisi (celle du bouton d'annulation si la boîte est annulée).
	 */
	public int showDialog(String strMessage, String[] tabParametres, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strTitre, int nOptions, int nImage)
	{
		return WDAPIDialogue.dialogue(strMessage, tabBoutons, tabValeurs, nBoutonDefaut, nBoutonAnnulation, nIcone, strTitre, nOptions, nImage, null, tabParametres).getInt();
	}
}
