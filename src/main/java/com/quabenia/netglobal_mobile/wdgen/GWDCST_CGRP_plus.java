/*
 * Declares a structure pairing an integer index and two name strings with a nested structure
 * member, and exposes all four to the runtime by lower-case name or by index 0 to 3. The nested
 * member is replaced in the constructor, so a constructed instance always holds its own nested
 * structure. Lookups that match nothing here fall to the parent, with indexes rebased past the
 * four own members.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Classe Structure CGRP_plus.
 */
class GWDCST_CGRP_plus extends WDStructure
{
	/// Membres
	public WDObjet mWD_iInd = new WDEntier4();
	public WDObjet mWD_sNomMCU = new WDChaineA();
	public WDObjet mWD_sNomGRP = new WDChaineA();
	/**
	 * Holds the unallocated placeholder only until the constructor body assigns the nested
	 * structure.
	 */
	public WDObjet mWD_stDonneesCGRP = WDVarNonAllouee.ref;
	
	/// Constructeurs
	public GWDCST_CGRP_plus()
	{
		// Valeur par défaut.
		
		mWD_stDonneesCGRP = new GWDCST_CGRP();
	}
	
	/// Ensemble et projet.
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	/// Membres
	protected WDObjet getMembreByName( String sNomMembre )
	{
		if (sNomMembre.equals("iind"))
			return mWD_iInd;
		if (sNomMembre.equals("snommcu"))
			return mWD_sNomMCU;
		if (sNomMembre.equals("snomgrp"))
			return mWD_sNomGRP;
		// This key has no accent, while the descriptor below records the name as "stDonnéesCGRP";
		// a lookup must use the unaccented lower-case form to reach the field here.
		if (sNomMembre.equals("stdonneescgrp"))
			return mWD_stDonneesCGRP;
		return super.getMembreByName(sNomMembre);
	}
	
	protected boolean getMembreByIndex( int indMembre, WDClasse.Membre membre )
	{
		switch( indMembre )
		{
		case 0 :
			membre.m_refMembre = mWD_iInd;
			membre.m_strNomMembre = "mWD_iInd";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iInd";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			membre.m_refMembre = mWD_sNomMCU;
			membre.m_strNomMembre = "mWD_sNomMCU";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sNomMCU";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			membre.m_refMembre = mWD_sNomGRP;
			membre.m_strNomMembre = "mWD_sNomGRP";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sNomGRP";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3 :
			// m_refMembre is read from the field when this method runs, so it reflects whatever
			// the field holds at that moment.
			membre.m_refMembre = mWD_stDonneesCGRP;
			membre.m_strNomMembre = "mWD_stDonneesCGRP";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "stDonnéesCGRP";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// With four own members, index 4 reaches the parent as 0 and index 7 as 3.
		return super.getMembreByIndex(indMembre-4, membre);
	}
	
	/// Propriétés
	protected WDPropriete getProprieteByName( String sNomMembre )
	{
		return super.getProprieteByName(sNomMembre);
	}
	protected WDPropriete getProprieteByIndex( int indMembre )
	{
		switch( indMembre )
		{
		// No properties are declared, so every index is passed on unchanged.
		default :
			return super.getProprieteByIndex(indMembre-0);
		}
	}
	
	/// Contexte hyper-fichier
	public int getModeContexteHF()
	{
		return 1;
	}
	
}
