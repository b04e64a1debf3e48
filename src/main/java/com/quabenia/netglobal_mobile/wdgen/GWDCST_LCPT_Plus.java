/*
 * Describes a record of seven members (three integers, two strings, two nested structures) that
 * the runtime reaches either by lowercase name or by position. The constructor gives each new
 * record its own GWDCST_LCPT and GWDCST_LCO2 instances. Both member lookups list the same seven
 * fields in field order, so a member added to one has to be added to the other and the index
 * offset raised. No properties are declared, so property lookups go straight to WDStructure.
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
 * The lookups below return these public field objects themselves, not copies.
 */
class GWDCST_LCPT_Plus extends WDStructure
{
	public WDObjet mWD_iIndLCPT = new WDEntier4();
	public WDObjet mWD_iIndLCO2 = new WDEntier4();
	public WDObjet mWD_iNumCpt = new WDEntier4();
	public WDObjet mWD_sNomMcu = new WDChaineA();
	public WDObjet mWD_sNomCpt = new WDChaineA();
	/**
	 * Holds WDVarNonAllouee.ref only until the constructor body replaces it.
	 */
	public WDObjet mWD_stDonneesLCPT = WDVarNonAllouee.ref;
	public WDObjet mWD_stDonneesLCO2 = WDVarNonAllouee.ref;
	
	// Constructeur
	public GWDCST_LCPT_Plus()
	{
		// Field initializers run after this call returns, so the nested slots still hold
		// WDVarNonAllouee.ref until the next two lines.
		super();
		mWD_stDonneesLCPT = new GWDCST_LCPT();
		mWD_stDonneesLCO2 = new GWDCST_LCO2();
	}
	@Override
	public WDProjet getProjet()
	{
		// Both this and getEnsemble return the result of GWDPNetGlobal_Mobile.getInstance().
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
		// Matching is case-sensitive against lowercase keys, so "iIndLCPT" falls through to the
		// parent; a null name throws NullPointerException at the first equals.
		if (vsName.equals("iindlcpt"))
			return mWD_iIndLCPT;
		if (vsName.equals("iindlco2"))
			return mWD_iIndLCO2;
		if (vsName.equals("inumcpt"))
			return mWD_iNumCpt;
		if (vsName.equals("snommcu"))
			return mWD_sNomMcu;
		if (vsName.equals("snomcpt"))
			return mWD_sNomCpt;
		// The key drops the accent of the WL name stDonnéesLCPT.
		if (vsName.equals("stdonneeslcpt"))
			return mWD_stDonneesLCPT;
		if (vsName.equals("stdonneeslco2"))
			return mWD_stDonneesLCO2;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Indices 0 to 6 follow field order; each case fills the caller's Membre with the field
		// object itself and returns true.
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iIndLCPT;
	 		arefMembre.m_strNomMembre = "mWD_iIndLCPT";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iIndLCPT";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_iIndLCO2;
	 		arefMembre.m_strNomMembre = "mWD_iIndLCO2";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iIndLCO2";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iNumCpt;
	 		arefMembre.m_strNomMembre = "mWD_iNumCpt";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumCpt";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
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
	 	case 4:
	 	    arefMembre.m_refMembre = mWD_sNomCpt;
	 		arefMembre.m_strNomMembre = "mWD_sNomCpt";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomCpt";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 5:
	 	    arefMembre.m_refMembre = mWD_stDonneesLCPT;
	 		arefMembre.m_strNomMembre = "mWD_stDonneesLCPT";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "stDonn\u00e9esLCPT";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 6:
	 	    arefMembre.m_refMembre = mWD_stDonneesLCO2;
	 		arefMembre.m_strNomMembre = "mWD_stDonneesLCO2";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "stDonn\u00e9esLCO2";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Indices past this structure's seven members are renumbered for the parent: index 9
		 // reaches WDStructure as 2.
		 return super.getMembreByIndex(viIndex - 7,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // Subtracting 0 reflects that no properties are declared here, so indices pass to the
	   // parent unchanged.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// A fixed value, the same for every instance.
		return 1;
	}
}
