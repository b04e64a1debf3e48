/*
 * Wraps one GWDCST_LVAN record with an index, a number and two names, five members reached by
 * lowercase name or by position 0 to 4. The constructor creates a fresh GWDCST_LVAN for stDonnees,
 * so each record built here starts with its own nested data. iNumVan also exists inside the nested
 * GWDCST_LVAN, and this class does nothing to keep the two values equal. Properties are all left
 * to WDStructure.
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

class GWDCST_LVAN_Plus extends WDStructure
{
	public WDObjet mWD_iInd = new WDEntier4();
	public WDObjet mWD_iNumVan = new WDEntier4();
	public WDObjet mWD_sNomMcu = new WDChaineA();
	public WDObjet mWD_sNomVan = new WDChaineA();
	/**
	 * Holds WDVarNonAllouee.ref only until the constructor assigns a new GWDCST_LVAN.
	 */
	public WDObjet mWD_stDonnees = WDVarNonAllouee.ref;
	
	// Constructeur
	public GWDCST_LVAN_Plus()
	{
		// Field initializers run after this returns and before the nested record is created below.
		super();
		mWD_stDonnees = new GWDCST_LVAN();
	}
	@Override
	public WDProjet getProjet()
	{
		// Returns the same call's result as getEnsemble.
		return GWDPNetGlobal_Mobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		// Keys are lowercase and matched case-sensitively; a null name throws
		// NullPointerException.
		if (vsName.equals("iind"))
			return mWD_iInd;
		if (vsName.equals("inumvan"))
			return mWD_iNumVan;
		if (vsName.equals("snommcu"))
			return mWD_sNomMcu;
		if (vsName.equals("snomvan"))
			return mWD_sNomVan;
		// The key omits the accent of the WL name stDonnées.
		if (vsName.equals("stdonnees"))
			return mWD_stDonnees;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Cases 0 to 4 follow field order and hand the caller the field object itself.
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iInd;
	 		arefMembre.m_strNomMembre = "mWD_iInd";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iInd";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_iNumVan;
	 		arefMembre.m_strNomMembre = "mWD_iNumVan";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumVan";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_sNomMcu;
	 		arefMembre.m_strNomMembre = "mWD_sNomMcu";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomMcu";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_sNomVan;
	 		arefMembre.m_strNomMembre = "mWD_sNomVan";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomVan";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    // The nested GWDCST_LVAN is exposed as a single member; its six inner members are
	 	    // listed by that class.
	 	    arefMembre.m_refMembre = mWD_stDonnees;
	 		arefMembre.m_strNomMembre = "mWD_stDonnees";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "stDonn\u00e9es";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // With five own members, index 7 reaches the parent as 2.
		 return super.getMembreByIndex(viIndex - 5,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // Zero offset: no properties are declared here.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Constant 1 for every instance.
		return 1;
	}
}
