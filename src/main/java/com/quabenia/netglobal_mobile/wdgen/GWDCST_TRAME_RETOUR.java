/*
 * Pairs an integer with a string in a structure that the WDStructure runtime can read and write by
 * member name or by position. getMembreByName takes lowercase keys and getMembreByIndex takes
 * positions 0 and 1, and both return the field objects themselves. Other lookups fall through to
 * the superclass, with indices reduced by two.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCST_TRAME_RETOUR extends WDStructure
{
	/**
	 * Declared first, so it is position 0 in getMembreByIndex; the string below is position 1.
	 */
	public WDObjet mWD_nTailleVoulue = new WDEntier4();
	public WDObjet mWD_sDonnees = new WDChaineA();
	
	// Constructeur
	public GWDCST_TRAME_RETOUR()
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
	 * Case-sensitive exact match on "ntaillevoulue" and "sdonnees"; anything else goes to the
	 * superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("ntaillevoulue"))
			return mWD_nTailleVoulue;
		if (vsName.equals("sdonnees"))
			return mWD_sDonnees;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Both cases fill the descriptor identically apart from the field: non-static, serialisable,
	 * null serialisation name and mapping, copy options 0.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_nTailleVoulue;
	 		arefMembre.m_strNomMembre = "mWD_nTailleVoulue";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "nTailleVoulue";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sDonnees;
	 		arefMembre.m_strNomMembre = "mWD_sDonnees";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sDonnees";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Subtracts the two own members, so index 2 reaches superclass index 0.
		 return super.getMembreByIndex(viIndex - 2,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * No own properties, so the index reaches the superclass unchanged.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Returns 1 for every instance.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
