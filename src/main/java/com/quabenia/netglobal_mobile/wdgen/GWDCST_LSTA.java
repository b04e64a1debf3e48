/*
 * Describes a flat record of four WDEntier4 members, reached by the runtime through a lowercase
 * name or through position 0 to 3. Both lookups list the fields in the same order and pass
 * anything else to WDStructure, and property lookups go to the parent unchanged.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCST_LSTA extends WDStructure
{
	public WDObjet mWD_iNumMcu = new WDEntier4();
	public WDObjet mWD_iNumSta = new WDEntier4();
	public WDObjet mWD_iData1 = new WDEntier4();
	/**
	 * iData1 sits at index 2, so digits in member names are not positions.
	 */
	public WDObjet mWD_iData3 = new WDEntier4();
	
	// Constructeur
	public GWDCST_LSTA()
	{
		// No nested member needs building; field initializers run after this call.
		super();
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
		// Case-sensitive match on lowercase keys; "iNumSta" misses and goes to the parent, and a
		// null name throws NullPointerException.
		if (vsName.equals("inummcu"))
			return mWD_iNumMcu;
		if (vsName.equals("inumsta"))
			return mWD_iNumSta;
		if (vsName.equals("idata1"))
			return mWD_iData1;
		if (vsName.equals("idata3"))
			return mWD_iData3;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Each case hands the caller the field object itself and returns true.
		switch (viIndex)
	 	{
	 	case 0:
	 	    // m_strNomMembre is the Java field name; m_strNomMembreWL drops its mWD_ prefix.
	 	    arefMembre.m_refMembre = mWD_iNumMcu;
	 		arefMembre.m_strNomMembre = "mWD_iNumMcu";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumMcu";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_iNumSta;
	 		arefMembre.m_strNomMembre = "mWD_iNumSta";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumSta";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iData1;
	 		arefMembre.m_strNomMembre = "mWD_iData1";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iData1";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_iData3;
	 		arefMembre.m_strNomMembre = "mWD_iData3";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iData3";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 6 reaches the parent as 2, past the four members declared here.
		 return super.getMembreByIndex(viIndex - 4,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // No properties here, so the index passes unchanged.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Constant 1 for every instance.
		return 1;
	}
}
