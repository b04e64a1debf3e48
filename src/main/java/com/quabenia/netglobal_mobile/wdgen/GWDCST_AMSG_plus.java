/*
 * Declares a structure with an integer index, a date string and a nested structure member, and
 * exposes the three to the runtime by lower-case name or by index 0 to 2. The nested member starts
 * as the runtime's unallocated reference in its field initializer and is replaced in the
 * constructor. As a result, every constructed instance carries its own nested structure. Anything
 * not matched here is delegated to the parent.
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
 * Classe Structure AMSG_plus.
 */
class GWDCST_AMSG_plus extends WDStructure
{
	/// Membres
	public WDObjet mWD_iInd = new WDEntier4();
	public WDObjet mWD_sDate_absolue = new WDChaineA();
	/**
	 * Field initializers run before the constructor body, so this placeholder is seen only during
	 * construction.
	 */
	public WDObjet mWD_stTabAMSG = WDVarNonAllouee.ref;
	
	/// Constructeurs
	public GWDCST_AMSG_plus()
	{
		// Valeur par défaut.
		
		mWD_stTabAMSG = new GWDCST_AMSG();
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
		if (sNomMembre.equals("sdate_absolue"))
			return mWD_sDate_absolue;
		// Returns the nested structure object itself, so changes made through the result alter
		// this instance.
		if (sNomMembre.equals("sttabamsg"))
			return mWD_stTabAMSG;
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
			membre.m_refMembre = mWD_sDate_absolue;
			membre.m_strNomMembre = "mWD_sDate_absolue";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sDate_absolue";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			// The descriptor takes the field's current reference, which after construction is the
			// nested structure rather than the placeholder; reassigning the field later changes
			// what subsequent lookups return.
			membre.m_refMembre = mWD_stTabAMSG;
			membre.m_strNomMembre = "mWD_stTabAMSG";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "stTabAMSG";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Index 3 and above belong to the parent, rebased so that 3 becomes 0.
		return super.getMembreByIndex(indMembre-3, membre);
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
