/*
 * Declares a structure holding four array members built with identical constructor arguments, and
 * lets the runtime reach each one by name or by position. Name lookups compare against lower-case
 * keys, and position lookups fill a member descriptor for indexes 0 to 3. Both lookups defer to
 * the parent for anything else. Project and set resolve to the same application singleton, and no
 * properties are declared.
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
 * Classe Structure ACPT.
 */
class GWDCST_ACPT extends WDStructure
{
	/// Membres
	public WDObjet mWD_fData2 = new WDTableauSimple( 1, new int[] {144}, 0, 19 );
	/**
	 * Each array is a separate instance, so writing to one member never changes the others.
	 */
	public WDObjet mWD_iData3 = new WDTableauSimple( 1, new int[] {144}, 0, 19 );
	public WDObjet mWD_fData4 = new WDTableauSimple( 1, new int[] {144}, 0, 19 );
	public WDObjet mWD_iLCO2_Data2 = new WDTableauSimple( 1, new int[] {144}, 0, 19 );
	
	/// Constructeurs
	public GWDCST_ACPT()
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
		// Keys are the lower-case forms of the names; since equals is case-sensitive, a caller
		// passing "fData2" would not match here.
		if (sNomMembre.equals("fdata2"))
			return mWD_fData2;
		if (sNomMembre.equals("idata3"))
			return mWD_iData3;
		if (sNomMembre.equals("fdata4"))
			return mWD_fData4;
		if (sNomMembre.equals("ilco2_data2"))
			return mWD_iLCO2_Data2;
		return super.getMembreByName(sNomMembre);
	}
	
	protected boolean getMembreByIndex( int indMembre, WDClasse.Membre membre )
	{
		// The case order fixes each member's index, so inserting or reordering a case changes
		// which field an index refers to and must be matched by the offset in the final
		// delegation.
		switch( indMembre )
		{
		case 0 :
			membre.m_refMembre = mWD_fData2;
			membre.m_strNomMembre = "mWD_fData2";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "fData2";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			membre.m_refMembre = mWD_iData3;
			membre.m_strNomMembre = "mWD_iData3";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iData3";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			membre.m_refMembre = mWD_fData4;
			membre.m_strNomMembre = "mWD_fData4";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "fData4";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3 :
			membre.m_refMembre = mWD_iLCO2_Data2;
			membre.m_strNomMembre = "mWD_iLCO2_Data2";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iLCO2_Data2";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Four own members occupy indexes 0 to 3, so the parent sees index 4 as its 0 and index 6
		// as its 2.
		return super.getMembreByIndex(indMembre-4, membre);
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
