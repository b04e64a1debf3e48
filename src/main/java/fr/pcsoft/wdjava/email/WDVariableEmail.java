/*
 * Holds the fields of the WL Email variable as single shared instances: recipient and attachment
 * arrays of up to NB_MAX strings each, their counts, the subject and the body. Each getter returns
 * the shared object itself, so a write through it is seen by every later reader.
 */
package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * The WL variable Email: the message that emailLanceAppli hands to the mail application.
 */
public class WDVariableEmail
{
	/**
	 * Capacity of both the recipient array and the attachment array.
	 */
	public static final int NB_MAX = 100;
	// WL type of the elements of the arrays: string.
	private static final int TYPE_CHAINE = 19;

	private static final WDTableauSimple s_tabDestinataire = new WDTableauSimple(1, new int[] {NB_MAX}, 0, TYPE_CHAINE);
	/**
	 * The counts are separate variables, and nothing here keeps them in step with the arrays.
	 */
	private static final WDEntier4 s_nNbDestinataire = new WDEntier4();
	private static final WDChaineA s_strSujet = new WDChaineA();
	private static final WDChaineA s_strMessage = new WDChaineA();
	private static final WDTableauSimple s_tabAttache = new WDTableauSimple(1, new int[] {NB_MAX}, 0, TYPE_CHAINE);
	private static final WDEntier4 s_nNbAttache = new WDEntier4();

	public static WDObjet getDestinataire()
	{
		return s_tabDestinataire;
	}

	public static WDObjet getNbDestinataire()
	{
		return s_nNbDestinataire;
	}

	public static WDObjet getSujet()
	{
		return s_strSujet;
	}

	public static WDObjet getMessage()
	{
		return s_strMessage;
	}

	public static WDObjet getAttache()
	{
		return s_tabAttache;
	}

	public static WDObjet getNbAttache()
	{
		return s_nNbAttache;
	}
}
