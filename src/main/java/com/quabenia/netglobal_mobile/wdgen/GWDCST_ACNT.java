/*
 * Declares a structure with one array member, fData1, and exposes it to the runtime's lookups by
 * name and by index. The project and the set are both the application singleton. Property lookups
 * fall straight through to the parent because the structure declares none.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Classe Structure ACNT.
 */
class GWDCST_ACNT extends WDStructure
{
	/// Membres
	public WDObjet mWD_fData1 = new WDTableauSimple( 1, new int[] {144}, 0, 19 );
	
	/// Constructeurs
	public GWDCST_ACNT()
	{
	}
	
	/// Ensemble et projet.
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	/// Membres
	protected WDObjet getMembreByName( String sNomMembre )
	{
		// Only the exact lower-case key matches, since equals is case-sensitive; any other
		// spelling, including "fData1", goes to the parent lookup.
		if (sNomMembre.equals("fdata1"))
			return mWD_fData1;
		return super.getMembreByName(sNomMembre);
	}
	
	protected boolean getMembreByIndex( int indMembre, WDClasse.Membre membre )
	{
		switch( indMembre )
		{
		case 0 :
			membre.m_refMembre = mWD_fData1;
			membre.m_strNomMembre = "mWD_fData1";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "fData1";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Index 0 is the only own member, so the parent receives the index shifted down by one;
		// for example, index 3 reaches it as 2.
		return super.getMembreByIndex(indMembre-1, membre);
	}
	
	/// Propriétés
	protected WDPropriete getProprieteByName( String sNomMembre )
	{
		return super.getProprieteByName(sNomMembre);
	}
	protected WDPropriete getProprieteByIndex( int indMembre )
	{
		switch( indMembre )
		{
		default :
			return super.getProprieteByIndex(indMembre-0);
		}
	}
	
	/// Contexte hyper-fichier
	public int getModeContexteHF()
	{
		return 1;
	}
	
}
