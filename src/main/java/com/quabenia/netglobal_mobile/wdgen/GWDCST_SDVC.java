/*
 * Bundles two strings and an integer into a structure that the WDStructure runtime accesses member
 * by member. getMembreByName resolves lowercase keys and getMembreByIndex resolves positions 0 to
 * 2. Both hand out the same field objects, so a change through either route is seen by the other.
 * Unresolved lookups go to the superclass, with indices reduced by three.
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

class GWDCST_SDVC extends WDStructure
{
	/**
	 * Holds a WDChaineA, so despite the i prefix this member carries text, not an integer.
	 */
	public WDObjet mWD_iUid = new WDChaineA();
	public WDObjet mWD_sNom = new WDChaineA();
	public WDObjet mWD_iAcces = new WDEntier4();
	
	// Constructeur
	public GWDCST_SDVC()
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
	 * Exact lowercase comparison: "iuid" returns mWD_iUid, while mixed-case input does not match
	 * here.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("iuid"))
			return mWD_iUid;
		if (vsName.equals("snom"))
			return mWD_sNom;
		if (vsName.equals("iacces"))
			return mWD_iAcces;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Positions 0, 1 and 2 follow the field declarations, and every descriptor gets the same
	 * flags: non-static, serialisable, null serialisation name and mapping, copy options 0.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iUid;
	 		arefMembre.m_strNomMembre = "mWD_iUid";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iUid";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sNom;
	 		arefMembre.m_strNomMembre = "mWD_sNom";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNom";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iAcces;
	 		arefMembre.m_strNomMembre = "mWD_iAcces";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iAcces";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 4 maps to superclass index 1, so superclass members stay addressable after the
		 // three declared here.
		 return super.getMembreByIndex(viIndex - 3,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * There is nothing to skip for properties, so the index passes through as is.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Returns 1 regardless of member values.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
