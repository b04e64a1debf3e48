/*
 * Holds six members in a WDStructure record: WDEntier4 fields iNumMcu, iNumGrp and iTypeDemarrage,
 * then WDChaineA fields cHeure, cMesure and cCalcul. Each is found by lowercase name in
 * getMembreByName or by position 0 to 5 in getMembreByIndex, which returns the field object
 * itself. Other names and positions go to WDStructure, with positions shifted by 6.
 * GWDCST_LAVG_Plus creates one of these as its stDonnees member, so changes to this layout affect
 * that record too.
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

class GWDCST_LAVG extends WDStructure
{
	public WDObjet mWD_iNumMcu = new WDEntier4();
	public WDObjet mWD_iNumGrp = new WDEntier4();
	public WDObjet mWD_iTypeDemarrage = new WDEntier4();
	/**
	 * The three c-prefixed members are WDChaineA, like the s-prefixed ones in the other records,
	 * and this class parses none of them.
	 */
	public WDObjet mWD_cHeure = new WDChaineA();
	public WDObjet mWD_cMesure = new WDChaineA();
	public WDObjet mWD_cCalcul = new WDChaineA();
	
	// Constructeur
	public GWDCST_LAVG()
	{
		// Initializers run after super() returns, so the parent constructor sees all six fields as
		// null.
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
		// Matching uses case-sensitive equals on lowercase keys: "itypedemarrage" matches,
		// "iTypeDemarrage" falls to the parent, and a null name throws NullPointerException here.
		if (vsName.equals("inummcu"))
			return mWD_iNumMcu;
		if (vsName.equals("inumgrp"))
			return mWD_iNumGrp;
		if (vsName.equals("itypedemarrage"))
			return mWD_iTypeDemarrage;
		if (vsName.equals("cheure"))
			return mWD_cHeure;
		if (vsName.equals("cmesure"))
			return mWD_cMesure;
		if (vsName.equals("ccalcul"))
			return mWD_cCalcul;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	// Cases follow declaration order and each fills the same descriptor flags. Only the
	 	// reference and the two names vary, and the WL name is the field name without mWD_.
	 	case 0:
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
	 	    arefMembre.m_refMembre = mWD_iNumGrp;
	 		arefMembre.m_strNomMembre = "mWD_iNumGrp";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumGrp";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iTypeDemarrage;
	 		arefMembre.m_strNomMembre = "mWD_iTypeDemarrage";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iTypeDemarrage";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_cHeure;
	 		arefMembre.m_strNomMembre = "mWD_cHeure";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "cHeure";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    arefMembre.m_refMembre = mWD_cMesure;
	 		arefMembre.m_strNomMembre = "mWD_cMesure";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "cMesure";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 5:
	 	    arefMembre.m_refMembre = mWD_cCalcul;
	 		arefMembre.m_strNomMembre = "mWD_cCalcul";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "cCalcul";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 6 reaches the parent as 0 and index 8 as 2; the offset must track the case count.
		 return super.getMembreByIndex(viIndex - 6,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // There are no properties here, so the index is forwarded unshifted.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Constant 1, independent of member contents.
		return 1;
	}
}
