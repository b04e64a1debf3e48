package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Fonctions WL des fichiers de données.
 */
public class WDAPIHF
{
	/**
	 * Le fichier de données de ce nom, sans casse ni accents.
	 */
	public static WDFichierHF getFichierSansCasseNiAccent(String strNom)
	{
		return WDFichierHF.getFichier(strNom);
	}

	/**
	 * La rubrique de ce nom, sans casse ni accents, cherchée sans fichier : elle est désignée par son
	 * nom, que la fonction qui la reçoit cherche dans son fichier.
	 */
	public static WDObjet getRubriqueSansCasseNiAccent(String strNom)
	{
		return new WDChaineA(strNom);
	}

	private static WDFichierHF getFichier(WDObjet fichier)
	{
		WDFichierHF fichierHF = fichier.checkType(WDFichierHF.class);
		return (fichierHF != null) ? fichierHF : WDFichierHF.getFichier(fichier.getString());
	}

	public static void hCreationSiInexistant(WDObjet fichier)
	{
		getFichier(fichier).creationSiInexistant();
	}

	public static void hLitPremier(WDObjet fichier)
	{
		getFichier(fichier).litPremier();
	}

	public static void hLitSuivant(WDObjet fichier)
	{
		getFichier(fichier).litSuivant();
	}

	public static void hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		getFichier(fichier).litRecherchePremier(rubrique.getString(), valeur);
	}

	public static WDObjet hEnDehors(WDObjet fichier)
	{
		return new WDBooleen(getFichier(fichier).isEnDehors());
	}

	public static WDObjet hTrouve(WDObjet fichier)
	{
		return new WDBooleen(getFichier(fichier).isTrouve());
	}

	public static WDObjet hAjoute(WDObjet fichier)
	{
		return new WDBooleen(getFichier(fichier).ajoute());
	}

	public static WDObjet hModifie(WDObjet fichier)
	{
		return new WDBooleen(getFichier(fichier).modifie());
	}

	public static WDObjet hSupprime(WDObjet fichier)
	{
		return new WDBooleen(getFichier(fichier).supprime());
	}

	public static void hAnnuleRecherche(WDObjet fichier)
	{
		getFichier(fichier).annuleRecherche();
	}

	/**
	 * HErreurInfo : le message de la dernière erreur d'un fichier de données, quelle que soit
	 * l'information demandée.
	 */
	public static WDObjet hErreurInfo(int nInfo)
	{
		return new WDChaineA(WDFichierHF.getDerniereErreur());
	}
}
