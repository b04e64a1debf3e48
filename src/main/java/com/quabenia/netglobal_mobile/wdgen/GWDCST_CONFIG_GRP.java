/*
 * Defines a WDStructure record of a WDEntier4 and a WDChaineA; it is the element type of
 * GWDCST_CONFIG_MCU's tabGRP array. The runtime reaches both fields by lowercase name or by
 * position 0 and 1, and each lookup returns the same field object. Names and positions it does not
 * know go to WDStructure, positions reduced by two.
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
class GWDCST_CONFIG_GRP extends WDStructure
{

	public WDObjet mWD_iNumGrp = new WDEntier4();


	public WDObjet mWD_sNom = new WDChaineA();


	public GWDCST_CONFIG_GRP()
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
		// Case-sensitive equals against lowercase keys, so "inumgrp" matches but "iNumGrp" does
		// not; a null name throws NullPointerException.
		if (sNomMembre.equals("inumgrp"))
			return mWD_iNumGrp;
		if (sNomMembre.equals("snom"))
			return mWD_sNom;

		return super.getMembreByName(sNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membreAs)
	{
		// Each case returns true after filling the descriptor with the field, its Java and WL
		// names, and the serializable, non-static flags.
		switch (nIndice)
		{
			case 0 :
				membreAs.m_refMembre = mWD_iNumGrp;
				membreAs.m_strNomMembre = "mWD_iNumGrp";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "iNumGrp";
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
		}
		// Two local members come first, so index 2 reaches the base class as 0 and index 3 as 1.
		return super.getMembreByIndex(nIndice - 2, membreAs);
	}


	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}


	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// Property positions are not shifted, since this structure adds none.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
