/*
 * Holds the settings of a fertilisation chart as a record of six values: two integers named iMCU
 * and iCNT, a day count, a title, a subtitle, and a series legend. The framework's runtime reaches
 * these members by lowercase name through getMembreByName and by position through
 * getMembreByIndex. Lookups this record doesn't answer are passed to WDStructure. The field list,
 * the name checks and the index cases have to stay in step whenever a member is added or removed.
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
 * It differs from the climate chart record in having a legend string instead of a second-curve
 * subject and a flag, and in naming its integer members differently.
 */
class GWDCStruc_ParamGrapheFerti extends WDStructure
{
	public WDObjet mWD_iMCU = new WDEntier4();
	public WDObjet mWD_iCNT = new WDEntier4();
	public WDObjet mWD_iNbreJours = new WDEntier4();
	public WDObjet mWD_sTitre = new WDChaineA();
	public WDObjet mWD_sSsTitre = new WDChaineA();
	public WDObjet mWD_sLegendeSerie = new WDChaineA();
	
	// Constructeur
	public GWDCStruc_ParamGrapheFerti()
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
		// Only these exact lowercase strings match, because equals is case-sensitive. Any other
		// spelling falls through to the superclass lookup.
		if (vsName.equals("imcu"))
			return mWD_iMCU;
		if (vsName.equals("icnt"))
			return mWD_iCNT;
		if (vsName.equals("inbrejours"))
			return mWD_iNbreJours;
		if (vsName.equals("stitre"))
			return mWD_sTitre;
		if (vsName.equals("ssstitre"))
			return mWD_sSsTitre;
		if (vsName.equals("slegendeserie"))
			return mWD_sLegendeSerie;
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Cases 0 to 5 follow declaration order. Each case fills the descriptor with the Java
		// field name and the WL name, marks the member as non-static and serialisable, and returns
		// true.
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_iMCU;
	 		arefMembre.m_strNomMembre = "mWD_iMCU";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iMCU";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_iCNT;
	 		arefMembre.m_strNomMembre = "mWD_iCNT";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iCNT";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iNbreJours;
	 		arefMembre.m_strNomMembre = "mWD_iNbreJours";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNbreJours";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_sTitre;
	 		arefMembre.m_strNomMembre = "mWD_sTitre";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sTitre";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    arefMembre.m_refMembre = mWD_sSsTitre;
	 		arefMembre.m_strNomMembre = "mWD_sSsTitre";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sSsTitre";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 5:
	 	    arefMembre.m_refMembre = mWD_sLegendeSerie;
	 		arefMembre.m_strNomMembre = "mWD_sLegendeSerie";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sLegendeSerie";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // With 6 local members, the superclass sees the index reduced by 6. For example, index 8
		 // arrives there as 2. The offset must change if members are added.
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
	   // There are no local properties, so the offset is 0 and all property lookups are handled by
	   // WDStructure.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
