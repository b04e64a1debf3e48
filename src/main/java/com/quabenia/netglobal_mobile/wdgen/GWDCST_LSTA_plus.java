/*
 * Holds four members (an integer, two strings and a nested GWDCST_LSTA structure) and exposes them
 * to the WDStructure runtime. The runtime reaches them by lowercase name through getMembreByName
 * or by position through getMembreByIndex. Both lookups hand back the live field objects, so
 * writes through the runtime change this instance. Any name or index this class does not own falls
 * through to the superclass, with the index shifted by the four members declared here. Project and
 * element-set queries both resolve to GWDPNetGlobal_Mobile.getInstance().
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

class GWDCST_LSTA_plus extends WDStructure
{
	public WDObjet mWD_iInd = new WDEntier4();
	public WDObjet mWD_sNomMCU = new WDChaineA();
	public WDObjet mWD_sNomSta = new WDChaineA();
	/**
	 * Set first to WDVarNonAllouee.ref, then overwritten in the constructor body, which runs after
	 * the field initialisers.
	 */
	public WDObjet mWD_stDonneesLSTA = WDVarNonAllouee.ref;
	
	// Constructeur
	public GWDCST_LSTA_plus()
	{
		super();
		// Because this runs after the initialisers, each new instance ends up owning its own
		// GWDCST_LSTA; both member lookups return whatever this field holds at call time.
		mWD_stDonneesLSTA = new GWDCST_LSTA();
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	/**
	 * Keys are compared with equals against lowercase literals, so the match is case-sensitive:
	 * "iind" finds mWD_iInd, but "iInd" falls through to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("iind"))
			return mWD_iInd;
		if (vsName.equals("snommcu"))
			return mWD_sNomMCU;
		if (vsName.equals("snomsta"))
			return mWD_sNomSta;
		if (vsName.equals("stdonneeslsta"))
			return mWD_stDonneesLSTA;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Positions 0 to 3 follow the field declaration order. Each one fills the descriptor with the
	 * field reference, its Java name, its name without the mWD_ prefix, and fixed flags:
	 * non-static, serialisable, no serialisation name or mapping, copy options 0.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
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
	 	    arefMembre.m_refMembre = mWD_sNomMCU;
	 		arefMembre.m_strNomMembre = "mWD_sNomMCU";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomMCU";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_sNomSta;
	 		arefMembre.m_strNomMembre = "mWD_sNomSta";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomSta";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_stDonneesLSTA;
	 		arefMembre.m_strNomMembre = "mWD_stDonneesLSTA";
	   	 	arefMembre.m_bStatique = false;
	   	 	// This name uses a Unicode escape for an accented letter, while the matching key in
	   	 	// getMembreByName is unaccented.
	   	 	arefMembre.m_strNomMembreWL = "stDonn\u00e9esLSTA";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Any other index is rebased past the four own members, so index 5 reaches superclass
		 // index 1, and a negative index stays negative.
		 return super.getMembreByIndex(viIndex - 4,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * No properties are declared here, so the offset is zero and the index passes through
	 * unchanged.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Returns the constant 1 for every instance.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
