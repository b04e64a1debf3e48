/*
 * Declares a structure of three integer members, iNumMCU, iNumEnr and iAction, exposed to the
 * runtime through lower-case name keys and through indexes 0 to 2, with anything else handed to
 * the parent. Both the project and the set are the same application singleton. The structure adds
 * no properties, so property lookups pass through unchanged.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Classe Structure AMSG_Demande.
 */
class GWDCST_AMSG_Demande extends WDStructure
{
	/// Membres
	public WDObjet mWD_iNumMCU = new WDEntier4();
	/**
	 * Each instance allocates its own integer objects, so two structures never share a member
	 * value.
	 */
	public WDObjet mWD_iNumEnr = new WDEntier4();
	public WDObjet mWD_iAction = new WDEntier4();
	
	/// Constructeurs
	public GWDCST_AMSG_Demande()
	{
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
		// The key "inummcu" is the lower-case form of iNumMCU; a lookup with any upper-case letter
		// fails here and reaches the parent.
		if (sNomMembre.equals("inummcu"))
			return mWD_iNumMCU;
		if (sNomMembre.equals("inumenr"))
			return mWD_iNumEnr;
		if (sNomMembre.equals("iaction"))
			return mWD_iAction;
		return super.getMembreByName(sNomMembre);
	}
	
	protected boolean getMembreByIndex( int indMembre, WDClasse.Membre membre )
	{
		switch( indMembre )
		{
		case 0 :
			membre.m_refMembre = mWD_iNumMCU;
			membre.m_strNomMembre = "mWD_iNumMCU";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iNumMCU";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			membre.m_refMembre = mWD_iNumEnr;
			membre.m_strNomMembre = "mWD_iNumEnr";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iNumEnr";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			membre.m_refMembre = mWD_iAction;
			membre.m_strNomMembre = "mWD_iAction";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iAction";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// There are three own members, so the parent receives the index minus three; for example,
		// index 4 arrives there as 1.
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
		// No properties exist at this level, so subtracting zero passes every index to the parent
		// as is.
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
