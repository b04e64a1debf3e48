/*
 * Carries a name, a URL string and a port number as a structure visible to the WDStructure
 * runtime. The runtime finds members by lowercase key through getMembreByName or by position 0 to
 * 2 through getMembreByIndex, and both give back the live field objects. Anything not found here
 * is forwarded to the superclass, with the index lowered by three. Project and element set both
 * come from GWDPNetGlobal_Mobile.getInstance().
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

class GWDCST_Socket extends WDStructure
{
	public WDObjet mWD_sNomSocket = new WDChaineA();
	public WDObjet mWD_sURLSocket = new WDChaineA();
	/**
	 * No range check is made in this class; the value is whatever the runtime writes into this
	 * WDEntier4.
	 */
	public WDObjet mWD_nPortSocket = new WDEntier4();
	
	// Constructeur
	public GWDCST_Socket()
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
	 * Only the lowercase keys "snomsocket", "surlsocket" and "nportsocket" are recognised here;
	 * other spellings fall to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("snomsocket"))
			return mWD_sNomSocket;
		if (vsName.equals("surlsocket"))
			return mWD_sURLSocket;
		if (vsName.equals("nportsocket"))
			return mWD_nPortSocket;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Fills the descriptor for positions 0 to 2 in declaration order, with the Java name, the name
	 * without mWD_ and fixed flags (non-static, serialisable, no serialisation name or mapping,
	 * copy options 0), then returns true.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_sNomSocket;
	 		arefMembre.m_strNomMembre = "mWD_sNomSocket";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomSocket";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sURLSocket;
	 		arefMembre.m_strNomMembre = "mWD_sURLSocket";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sURLSocket";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_nPortSocket;
	 		arefMembre.m_strNomMembre = "mWD_nPortSocket";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "nPortSocket";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // For example, index 4 reaches superclass index 1; the subtraction keeps the superclass
		 // numbering starting at 0.
		 return super.getMembreByIndex(viIndex - 3,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * Zero own properties, so there is no shift.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Constant 1 for every instance.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
