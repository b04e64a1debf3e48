/*
 * Holds two strings as a structure exposed to the WDStructure runtime, reachable by lowercase name
 * through getMembreByName or by position 0 or 1 through getMembreByIndex. Both routes return the
 * field objects, so values written through one are read through the other. Lookups outside these
 * two members go to the superclass with indices lowered by two, and project queries resolve to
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

class GWDCstruc_Messages extends WDStructure
{
	public WDObjet mWD_sSujet = new WDChaineA();
	public WDObjet mWD_sMessage = new WDChaineA();
	
	// Constructeur
	public GWDCstruc_Messages()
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
	 * Only "ssujet" and "smessage" match, and the comparison is case-sensitive.
	 */
	@Override
	protected WDObjet getMembreByName(String vsName)
	{
		if (vsName.equals("ssujet"))
			return mWD_sSujet;
		if (vsName.equals("smessage"))
			return mWD_sMessage;
		return super.getMembreByName(vsName);
	}
 
	/**
	 * Declaration order sets the positions: mWD_sSujet is 0 and mWD_sMessage is 1, each with the
	 * same fixed descriptor flags.
	 */
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		switch (viIndex)
	 	{
	 	case 0:
	 	    arefMembre.m_refMembre = mWD_sSujet;
	 		arefMembre.m_strNomMembre = "mWD_sSujet";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sSujet";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sMessage;
	 		arefMembre.m_strNomMembre = "mWD_sMessage";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sMessage";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Index 3 becomes superclass index 1.
		 return super.getMembreByIndex(viIndex - 2,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		return super.getProprieteByName(vsName);
	}
	/**
	 * Nothing is subtracted because no properties are declared here.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   return super.getProprieteByIndex(viIndex - 0);
	}
	/**
	 * Fixed at 1.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
