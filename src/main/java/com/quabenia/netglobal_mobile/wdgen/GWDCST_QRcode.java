/*
 * Holds a site number, a site name and a password string as a structure exposed to the WDStructure
 * runtime. Members are reached by lowercase name in getMembreByName or by position 0 to 2 in
 * getMembreByIndex, and both return the field objects themselves. Lookups this class cannot answer
 * pass to the superclass, with indices shifted down by three.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;

class GWDCST_QRcode extends WDStructure
{
	/**
	 * Uses WDEntier8, where the integer members of the other structures here use WDEntier4.
	 */
	public WDObjet mWD_iNumSite = new WDEntier8();
	public WDObjet mWD_sNomSite = new WDChaineA();
	public WDObjet mWD_sPassword = new WDChaineA();
	
	// Constructeur
	public GWDCST_QRcode()
	{
		super();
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
	 * A name must be lowercase to match, such as "inumsite"; anything else goes to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("inumsite"))
			return mWD_iNumSite;
		if (vsName.equals("snomsite"))
			return mWD_sNomSite;
		if (vsName.equals("spassword"))
			return mWD_sPassword;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Each case sets the descriptor to the live field, its Java name and its name without mWD_.
	 * All three share the same fixed flags: non-static, serialisable, no serialisation name or
	 * mapping, copy options 0.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iNumSite;
	 		arefMembre.m_strNomMembre = "mWD_iNumSite";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumSite";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sNomSite;
	 		arefMembre.m_strNomMembre = "mWD_sNomSite";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomSite";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_sPassword;
	 		arefMembre.m_strNomMembre = "mWD_sPassword";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sPassword";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Rebases past the three members declared here, so index 3 asks the superclass for its
		 // index 0.
		 return super.getMembreByIndex(viIndex - 3,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * No own properties, so indices reach the superclass unchanged.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Always 1 for this structure.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
