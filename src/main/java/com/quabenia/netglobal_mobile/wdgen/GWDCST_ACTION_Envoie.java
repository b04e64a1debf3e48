/*
 * Declares a structure of three integer members, iNumMcu, iNumGrp and iAction. The runtime can
 * reach them through lower-case name keys and through indexes 0 to 2. Unknown names and indexes go
 * to the parent, with the index rebased past the three own members. No properties are declared.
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
 * Classe Structure ACTION_Envoie.
 */
class GWDCST_ACTION_Envoie extends WDStructure
{
	/// Membres
	public WDObjet mWD_iNumMcu = new WDEntier4();
	public WDObjet mWD_iNumGrp = new WDEntier4();
	public WDObjet mWD_iAction = new WDEntier4();
	
	/// Constructeurs
	public GWDCST_ACTION_Envoie()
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
		// The name table and the index switch must list the same three members; a member added to
		// one but not the other would be visible through only one lookup path.
		if (sNomMembre.equals("inummcu"))
			return mWD_iNumMcu;
		if (sNomMembre.equals("inumgrp"))
			return mWD_iNumGrp;
		if (sNomMembre.equals("iaction"))
			return mWD_iAction;
		return super.getMembreByName(sNomMembre);
	}
	
	protected boolean getMembreByIndex( int indMembre, WDClasse.Membre membre )
	{
		switch( indMembre )
		{
		// m_strNomMembre holds the Java field name, while m_strNomMembreWL holds the name without
		// the mWD_ prefix, so the descriptor carries both spellings.
		case 0 :
			membre.m_refMembre = mWD_iNumMcu;
			membre.m_strNomMembre = "mWD_iNumMcu";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iNumMcu";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			membre.m_refMembre = mWD_iNumGrp;
			membre.m_strNomMembre = "mWD_iNumGrp";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iNumGrp";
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
		// The parent's members start after the three own ones, so index 3 reaches it as 0 and
		// index 5 as 2.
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
