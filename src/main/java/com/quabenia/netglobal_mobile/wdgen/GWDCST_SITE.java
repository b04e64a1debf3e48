/*
 * Describes a record of one WDEntier4 and three WDChaineA members, reached by the runtime through
 * a lowercase name or position 0 to 3. Both lookups list the fields in the same order and pass
 * anything else to WDStructure, and property lookups go to the parent unchanged.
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

/**
 * The lookups return these field objects themselves, not copies.
 */
class GWDCST_SITE extends WDStructure
{
	public WDObjet mWD_nIDSite = new WDEntier4();
	public WDObjet mWD_sIdConnexion = new WDChaineA();
	public WDObjet mWD_sNom = new WDChaineA();
	public WDObjet mWD_sMotDePasse = new WDChaineA();
	
	// Constructeur
	public GWDCST_SITE()
	{
		// Nothing nested to build; field initializers run after this call.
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
		// Case-sensitive match on lowercase keys: "nIDSite" misses and reaches the parent, and a
		// null name throws NullPointerException.
		if (vsName.equals("nidsite"))
			return mWD_nIDSite;
		if (vsName.equals("sidconnexion"))
			return mWD_sIdConnexion;
		if (vsName.equals("snom"))
			return mWD_sNom;
		if (vsName.equals("smotdepasse"))
			return mWD_sMotDePasse;
		// Unlisted names are resolved by WDStructure.
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Cases 0 to 3 follow field order, fill the caller's Membre and return true.
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_nIDSite;
	 		arefMembre.m_strNomMembre = "mWD_nIDSite";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "nIDSite";
	   	 	// Each member here, sMotDePasse included, is marked serialisable.
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sIdConnexion;
	 		arefMembre.m_strNomMembre = "mWD_sIdConnexion";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sIdConnexion";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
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
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_sMotDePasse;
	 		arefMembre.m_strNomMembre = "mWD_sMotDePasse";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sMotDePasse";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 5 reaches the parent as 1, past the four members declared here.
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
