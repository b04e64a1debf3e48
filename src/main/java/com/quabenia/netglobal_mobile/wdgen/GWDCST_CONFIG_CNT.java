/*
 * Defines a WDStructure record of one WDEntier4 and two WDChaineA strings; it is the element type
 * built by the tabCNT allocator in GWDCST_CONFIG_MCU. The runtime reaches the three fields either
 * by lowercase name or by position 0 to 2, and both lookups return the same field objects.
 * Anything unmatched goes to WDStructure, with positions rebased by three.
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

@SuppressWarnings("unused")
class GWDCST_CONFIG_CNT extends WDStructure
{

	public WDObjet mWD_iNumCnt = new WDEntier4();


	public WDObjet mWD_sNom = new WDChaineA();


	public WDObjet mWD_sUnite = new WDChaineA();


	public GWDCST_CONFIG_CNT()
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
	public int getModeContexteHF()
	{
		return 1;
	}


	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Matching is exact and case-sensitive on lowercase keys: "snom" is found, while "sNom" is
		// passed to the base class. A null name throws NullPointerException here.
		if (sNomMembre.equals("inumcnt"))
			return mWD_iNumCnt;
		if (sNomMembre.equals("snom"))
			return mWD_sNom;
		if (sNomMembre.equals("sunite"))
			return mWD_sUnite;

		return super.getMembreByName(sNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membreAs)
	{
		// Cases follow declaration order, and each returns true after describing a non-static,
		// serializable member with no serialization alias or mapping.
		switch (nIndice)
		{
			case 0 :
				membreAs.m_refMembre = mWD_iNumCnt;
				membreAs.m_strNomMembre = "mWD_iNumCnt";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "iNumCnt";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				membreAs.m_refMembre = mWD_sNom;
				membreAs.m_strNomMembre = "mWD_sNom";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "sNom";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				membreAs.m_refMembre = mWD_sUnite;
				membreAs.m_strNomMembre = "mWD_sUnite";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "sUnite";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Subtracting 3 removes this structure's own members from the count, so index 3 reaches
		// the base class as 0 and index 4 as 1.
		return super.getMembreByIndex(nIndice - 3, membreAs);
	}


	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// With no local properties, name lookup is left entirely to the base class.
		return super.getProprieteByName(sNomPropriete);
	}


	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The index passes through unchanged because nothing local precedes the base-class
		// properties.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
