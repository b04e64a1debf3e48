/*
 * Holds five members in a WDStructure record: sMsg, iAcces, sNom, iNotifTypeReception and
 * sNumTelephone, mixing WDChaineA and WDEntier4 fields. They are reached by lowercase name through
 * getMembreByName or by position through getMembreByIndex. Both lookups hand back the field
 * objects themselves, so writes through them change this instance. Names or positions beyond these
 * five go to WDStructure, with positions shifted by 5.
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

class GWDCST_ID_RET extends WDStructure
{
	/**
	 * Declaration order sets positions 0 to 4, with sMsg first; keep it, the case numbers and the
	 * lowercase keys aligned when editing.
	 */
	public WDObjet mWD_sMsg = new WDChaineA();
	public WDObjet mWD_iAcces = new WDEntier4();
	public WDObjet mWD_sNom = new WDChaineA();
	public WDObjet mWD_iNotifTypeReception = new WDEntier4();
	public WDObjet mWD_sNumTelephone = new WDChaineA();
	
	// Constructeur
	public GWDCST_ID_RET()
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
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		// Matching is case-sensitive on lowercase keys: "inotiftypereception" hits, while
		// "iNotifTypeReception" does not and goes to the parent. A null vsName throws
		// NullPointerException here.
		if (vsName.equals("smsg"))
			return mWD_sMsg;
		if (vsName.equals("iacces"))
			return mWD_iAcces;
		if (vsName.equals("snom"))
			return mWD_sNom;
		if (vsName.equals("inotiftypereception"))
			return mWD_iNotifTypeReception;
		if (vsName.equals("snumtelephone"))
			return mWD_sNumTelephone;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    // m_refMembre gets the current field object, not a copy, so a later reassignment of
	 	    // mWD_sMsg is what the next lookup reports.
	 	    arefMembre.m_refMembre = mWD_sMsg;
	 		arefMembre.m_strNomMembre = "mWD_sMsg";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sMsg";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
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
	 	    arefMembre.m_refMembre = mWD_iNotifTypeReception;
	 		arefMembre.m_strNomMembre = "mWD_iNotifTypeReception";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNotifTypeReception";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    // Position 4 is the last local case; index 5 falls out of the switch.
	 	    arefMembre.m_refMembre = mWD_sNumTelephone;
	 		arefMembre.m_strNomMembre = "mWD_sNumTelephone";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNumTelephone";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 5 reaches WDStructure as 0 and index 7 as 2; the 5 must equal the number of cases
		 // above.
		 return super.getMembreByIndex(viIndex - 5,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // There are no local properties, so the index passes unchanged.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Constant 1 regardless of member values.
		return 1;
	}
}
