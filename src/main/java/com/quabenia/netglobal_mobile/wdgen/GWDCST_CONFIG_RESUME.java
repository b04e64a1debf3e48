/*
 * Holds eight WDEntier4 members, from iNbreMCU to iNbreCNT, in a WDStructure record reached by
 * lowercase name or by position. getMembreByName and getMembreByIndex cover the same eight fields
 * in the same order and return the field objects themselves. Anything else goes to the parent,
 * with positions shifted by 8. The record adds no properties and reports
 * GWDPNetGlobal_Mobile.getInstance() as both project and element set.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCST_CONFIG_RESUME extends WDStructure
{
	/**
	 * Every member is a WDEntier4 set up by its initializer. Nothing in this class computes or
	 * compares them; for example, iNbreMCU_climat plus iNbreMCU_ferti is never set against
	 * iNbreMCU here.
	 */
	public WDObjet mWD_iNbreMCU = new WDEntier4();
	public WDObjet mWD_iNbreMCU_climat = new WDEntier4();
	public WDObjet mWD_iNbreMCU_ferti = new WDEntier4();
	public WDObjet mWD_iNbreCPT = new WDEntier4();
	public WDObjet mWD_iNbreSTA = new WDEntier4();
	public WDObjet mWD_iNbreGRP = new WDEntier4();
	public WDObjet mWD_iNbreVAN = new WDEntier4();
	public WDObjet mWD_iNbreCNT = new WDEntier4();
	
	// Constructeur
	public GWDCST_CONFIG_RESUME()
	{
		// Field initializers run after this super() call returns, so the WDStructure constructor
		// sees all eight fields as null.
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
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		// Keys keep the underscores of the WL names, as in "inbremcu_climat", and the comparison
		// is case-sensitive, so only the fully lowercase spelling matches here.
		if (vsName.equals("inbremcu"))
			return mWD_iNbreMCU;
		// "inbremcu" is tested before "inbremcu_climat", but equals needs the whole string to
		// match, so the shorter key never captures the longer one and the order of these tests
		// does not change any result.
		if (vsName.equals("inbremcu_climat"))
			return mWD_iNbreMCU_climat;
		if (vsName.equals("inbremcu_ferti"))
			return mWD_iNbreMCU_ferti;
		if (vsName.equals("inbrecpt"))
			return mWD_iNbreCPT;
		if (vsName.equals("inbresta"))
			return mWD_iNbreSTA;
		if (vsName.equals("inbregrp"))
			return mWD_iNbreGRP;
		if (vsName.equals("inbrevan"))
			return mWD_iNbreVAN;
		if (vsName.equals("inbrecnt"))
			return mWD_iNbreCNT;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	// Positions 0 to 7 follow declaration order; for example, position 1 gives
	 	// mWD_iNbreMCU_climat with the WL name "iNbreMCU_climat".
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iNbreMCU;
	 		arefMembre.m_strNomMembre = "mWD_iNbreMCU";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreMCU";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	// Each case sets identical flags (non-static, serialisable, no serialisation name or
	   	 	// mapping, copy options 0), so a new member can reuse a case by changing the reference
	   	 	// and both names.
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_iNbreMCU_climat;
	 		arefMembre.m_strNomMembre = "mWD_iNbreMCU_climat";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreMCU_climat";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iNbreMCU_ferti;
	 		arefMembre.m_strNomMembre = "mWD_iNbreMCU_ferti";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreMCU_ferti";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_iNbreCPT;
	 		arefMembre.m_strNomMembre = "mWD_iNbreCPT";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreCPT";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    arefMembre.m_refMembre = mWD_iNbreSTA;
	 		arefMembre.m_strNomMembre = "mWD_iNbreSTA";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreSTA";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 5:
	 	    arefMembre.m_refMembre = mWD_iNbreGRP;
	 		arefMembre.m_strNomMembre = "mWD_iNbreGRP";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreGRP";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 6:
	 	    arefMembre.m_refMembre = mWD_iNbreVAN;
	 		arefMembre.m_strNomMembre = "mWD_iNbreVAN";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreVAN";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 7:
	 	    arefMembre.m_refMembre = mWD_iNbreCNT;
	 		arefMembre.m_strNomMembre = "mWD_iNbreCNT";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreCNT";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // With eight local members, index 8 reaches WDStructure as 0 and index 10 as 2; the
		 // offset must match the case count.
		 return super.getMembreByIndex(viIndex - 8,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Constant 1, independent of member contents.
		return 1;
	}
}
