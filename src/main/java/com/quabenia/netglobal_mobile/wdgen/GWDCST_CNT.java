/*
 * Defines a WDStructure record with two WDEntier4 integers, two WDDate values and an array of
 * GWDCST_ACNT elements, and exposes them to the runtime both by name and by position. Name lookup
 * and index lookup return the same five field objects, so a value written through one path is seen
 * through the other. A lookup that matches none of the five fields falls through to WDStructure,
 * with positions shifted down by five so the base class counts its own members from zero. The
 * project and the element set both resolve to the single GWDPNetGlobal_Mobile instance.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

@SuppressWarnings("unused")
class GWDCST_CNT extends WDStructure
{

	public WDObjet mWD_iNumMcu = new WDEntier4();


	public WDObjet mWD_iNumCnt = new WDEntier4();


	public WDObjet mWD_dDateDeb = new WDDate();


	public WDObjet mWD_dDateFin = new WDDate();


	/**
	 * The anonymous allocator below supplies this array's elements: each creerInstance call
	 * returns a new GWDCST_ACNT, so no two elements share an object.
	 */
	public WDObjet mWD_tabACNT = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_ACNT();
		}


		public Class getClasseWD()
		{
			return GWDCST_ACNT.class;
		}


		public int getTypeWL()
		{
			// Type code 36 is reported for the element type; every structure-array allocator in
			// these files returns the same code.
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	public GWDCST_CNT()
	{
		super();
	}


	@Override
	public WDProjet getProjet()
	{
		// getEnsemble returns this same singleton, so the structure's project and its element set
		// are one object.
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
		// Fixed mode 1 that does not depend on any field value; every structure in these files
		// returns the same.
		return 1;
	}


	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Keys are all lowercase and compared with case-sensitive equals, so the caller must pass
		// the lowercased member name: "inummcu" matches, but "iNumMcu" falls through to the base
		// class. A null name throws NullPointerException at this first comparison, before any
		// delegation.
		if (sNomMembre.equals("inummcu"))
			return mWD_iNumMcu;
		if (sNomMembre.equals("inumcnt"))
			return mWD_iNumCnt;
		if (sNomMembre.equals("ddatedeb"))
			return mWD_dDateDeb;
		if (sNomMembre.equals("ddatefin"))
			return mWD_dDateFin;
		if (sNomMembre.equals("tabacnt"))
			return mWD_tabACNT;

		return super.getMembreByName(sNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membreAs)
	{
		// Positions 0 to 4 follow the field declaration order. Each case fills the caller's
		// descriptor with the field reference, its Java name and its mixed-case WL name, marks it
		// non-static and serializable with no serialization alias or mapping and copy options 0,
		// then returns true.
		switch (nIndice)
		{
			case 0 :
				membreAs.m_refMembre = mWD_iNumMcu;
				membreAs.m_strNomMembre = "mWD_iNumMcu";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "iNumMcu";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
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
			case 2 :
				membreAs.m_refMembre = mWD_dDateDeb;
				membreAs.m_strNomMembre = "mWD_dDateDeb";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "dDateDeb";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				membreAs.m_refMembre = mWD_dDateFin;
				membreAs.m_strNomMembre = "mWD_dDateFin";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "dDateFin";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				membreAs.m_refMembre = mWD_tabACNT;
				membreAs.m_strNomMembre = "mWD_tabACNT";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabACNT";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Any other index, negatives included, is rebased by this structure's five members: index
		// 5 reaches the base class as 0, index 7 as 2, and -1 arrives as -6.
		return super.getMembreByIndex(nIndice - 5, membreAs);
	}


	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// No properties are declared here, so name lookup goes straight to the base class.
		return super.getProprieteByName(sNomPropriete);
	}


	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// Adding 0 means there are no local properties to skip; the index reaches the base class
		// unchanged.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
