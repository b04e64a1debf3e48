/*
 * Groups three strings and one integer into a structure that the WDStructure runtime can read and
 * write member by member. getMembreByName maps lowercase keys to the field objects, and
 * getMembreByIndex maps positions 0 to 3 to the same fields with a fixed descriptor, so either
 * route reaches the same live values. Unknown names go to the superclass unchanged, and unknown
 * indices go with 4 subtracted. The project and element set are both taken from
 * GWDPNetGlobal_Mobile.getInstance().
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

class GWDCST_NOTIF_DATA extends WDStructure
{
	/**
	 * Every member gets its own value object when the structure is built, so lookups right after
	 * construction find all four allocated.
	 */
	public WDObjet mWD_sNumLicenceP = new WDChaineA();
	public WDObjet mWD_sValidCode = new WDChaineA();
	public WDObjet mWD_nNotifId = new WDEntier4();
	public WDObjet mWD_sServeur = new WDChaineA();
	
	// Constructeur
	public GWDCST_NOTIF_DATA()
	{
		// Only calls the superclass; the four members are set by their initialisers right after
		// this call returns.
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
	 * Matching is exact and case-sensitive against lowercase keys: "sserveur" returns
	 * mWD_sServeur, while "sServeur" does not match here and goes to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("snumlicencep"))
			return mWD_sNumLicenceP;
		if (vsName.equals("svalidcode"))
			return mWD_sValidCode;
		if (vsName.equals("nnotifid"))
			return mWD_nNotifId;
		if (vsName.equals("sserveur"))
			return mWD_sServeur;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Each of positions 0 to 3 fills the descriptor the same way (field reference, Java name, name
	 * without the mWD_ prefix, non-static, serialisable, null serialisation name and mapping, copy
	 * options 0), and true tells the caller the slot was found.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_sNumLicenceP;
	 		arefMembre.m_strNomMembre = "mWD_sNumLicenceP";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNumLicenceP";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sValidCode;
	 		arefMembre.m_strNomMembre = "mWD_sValidCode";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sValidCode";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_nNotifId;
	 		arefMembre.m_strNomMembre = "mWD_nNotifId";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "nNotifId";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_sServeur;
	 		arefMembre.m_strNomMembre = "mWD_sServeur";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sServeur";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 4 becomes superclass index 0, keeping the superclass numbering intact behind the
		 // four members declared here.
		 return super.getMembreByIndex(viIndex - 4,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * With no properties of its own, the structure subtracts nothing and passes every property
	 * index to the superclass.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Fixed at 1, independent of the member values.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
