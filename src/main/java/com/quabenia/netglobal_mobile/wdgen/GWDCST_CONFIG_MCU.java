/*
 * Defines a WDStructure record that holds an integer, four strings and five arrays, whose elements
 * are GWDCST_CONFIG_CPT, GWDCST_CONFIG_STA, GWDCST_CONFIG_GRP, GWDCST_CONFIG_VAN and
 * GWDCST_CONFIG_CNT records. Each array has its own anonymous allocator, which builds a fresh
 * element on every creerInstance call, so no two elements share an object. Name lookup and index
 * lookup return the same ten field objects: positions 0 to 4 are the scalar fields and 5 to 9 the
 * arrays, in declaration order. Unmatched names and positions go to WDStructure, positions rebased
 * by ten.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

@SuppressWarnings("unused")
class GWDCST_CONFIG_MCU extends WDStructure
{

	public WDObjet mWD_iNumMcu = new WDEntier4();


	public WDObjet mWD_sNom = new WDChaineA();


	/**
	 * sNumProg and sNumProgEbp are separate keys in name lookup; equals compares whole strings, so
	 * "snumprog" never matches the longer "snumprogebp" or the reverse.
	 */
	public WDObjet mWD_sNumProg = new WDChaineA();


	public WDObjet mWD_sNumProgEbp = new WDChaineA();


	public WDObjet mWD_sVerDate = new WDChaineA();


	/**
	 * Elements are GWDCST_CONFIG_CPT records; the allocator creates a new one for each element,
	 * names GWDCST_CONFIG_CPT.class as the element class and reports type code 36.
	 */
	public WDObjet mWD_tabCPT = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_CONFIG_CPT();
		}


		public Class getClasseWD()
		{
			return GWDCST_CONFIG_CPT.class;
		}


		public int getTypeWL()
		{
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	/**
	 * Same allocator pattern for GWDCST_CONFIG_STA elements; only the created class and the
	 * reported class differ from tabCPT.
	 */
	public WDObjet mWD_tabSTA = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_CONFIG_STA();
		}


		public Class getClasseWD()
		{
			return GWDCST_CONFIG_STA.class;
		}


		public int getTypeWL()
		{
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	/**
	 * Elements are GWDCST_CONFIG_GRP records, each carrying its own integer and name fields.
	 */
	public WDObjet mWD_tabGRP = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_CONFIG_GRP();
		}


		public Class getClasseWD()
		{
			return GWDCST_CONFIG_GRP.class;
		}


		public int getTypeWL()
		{
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	/**
	 * Elements are GWDCST_CONFIG_VAN records, built by this array's own allocator, separate from
	 * the others.
	 */
	public WDObjet mWD_tabVAN = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_CONFIG_VAN();
		}


		public Class getClasseWD()
		{
			return GWDCST_CONFIG_VAN.class;
		}


		public int getTypeWL()
		{
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	/**
	 * Elements are GWDCST_CONFIG_CNT records. In every allocator here, creerInstance and
	 * getClasseWD name the same class, so a change of element type must be made in both.
	 */
	public WDObjet mWD_tabCNT = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
	{

		public WDObjet creerInstance()
		{
			return new GWDCST_CONFIG_CNT();
		}


		public Class getClasseWD()
		{
			return GWDCST_CONFIG_CNT.class;
		}


		public int getTypeWL()
		{
			return 36;
		}


		public boolean isDynamique()
		{
			return false;
		}
	});


	public GWDCST_CONFIG_MCU()
	{
		super();
	}


	@Override
	public WDProjet getProjet()
	{
		// Returns the same singleton as getEnsemble, so both views of the project are one object.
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
		// Fixed mode 1, the same value returned by every structure in these files.
		return 1;
	}


	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Ten exact, case-sensitive comparisons in declaration order. "tabCnt" or " tabcnt"
		// matches none of them and is passed to the base class, and a null name throws
		// NullPointerException at the first comparison.
		if (sNomMembre.equals("inummcu"))
			return mWD_iNumMcu;
		if (sNomMembre.equals("snom"))
			return mWD_sNom;
		if (sNomMembre.equals("snumprog"))
			return mWD_sNumProg;
		if (sNomMembre.equals("snumprogebp"))
			return mWD_sNumProgEbp;
		if (sNomMembre.equals("sverdate"))
			return mWD_sVerDate;
		if (sNomMembre.equals("tabcpt"))
			return mWD_tabCPT;
		if (sNomMembre.equals("tabsta"))
			return mWD_tabSTA;
		if (sNomMembre.equals("tabgrp"))
			return mWD_tabGRP;
		if (sNomMembre.equals("tabvan"))
			return mWD_tabVAN;
		if (sNomMembre.equals("tabcnt"))
			return mWD_tabCNT;

		return super.getMembreByName(sNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membreAs)
	{
		// Positions 0 to 4 are the scalar fields and 5 to 9 the arrays, matching both the
		// declaration order and the order of the name checks above; every case returns true after
		// describing a non-static, serializable member.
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
				membreAs.m_refMembre = mWD_sNumProg;
				membreAs.m_strNomMembre = "mWD_sNumProg";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "sNumProg";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				membreAs.m_refMembre = mWD_sNumProgEbp;
				membreAs.m_strNomMembre = "mWD_sNumProgEbp";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "sNumProgEbp";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				membreAs.m_refMembre = mWD_sVerDate;
				membreAs.m_strNomMembre = "mWD_sVerDate";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "sVerDate";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				// From this position on, m_refMembre points at the array object itself, not at any
				// element; the array members get the same flags and copy options as the scalars.
				membreAs.m_refMembre = mWD_tabCPT;
				membreAs.m_strNomMembre = "mWD_tabCPT";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabCPT";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				membreAs.m_refMembre = mWD_tabSTA;
				membreAs.m_strNomMembre = "mWD_tabSTA";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabSTA";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				membreAs.m_refMembre = mWD_tabGRP;
				membreAs.m_strNomMembre = "mWD_tabGRP";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabGRP";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				membreAs.m_refMembre = mWD_tabVAN;
				membreAs.m_strNomMembre = "mWD_tabVAN";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabVAN";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				membreAs.m_refMembre = mWD_tabCNT;
				membreAs.m_strNomMembre = "mWD_tabCNT";
				membreAs.m_bStatique = false;
				membreAs.m_strNomMembreWL = "tabCNT";
				membreAs.m_bSerialisable = true;
				membreAs.m_strNomSerialisation = null;
				membreAs.m_strMapping = null;
				membreAs.m_nOptCopie = 0;
				membreAs.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Ten local members come first, so index 10 reaches the base class as 0 and index 12 as 2;
		// a negative index arrives ten lower.
		return super.getMembreByIndex(nIndice - 10, membreAs);
	}


	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// No properties are declared here, so every property name is resolved by the base class.
		return super.getProprieteByName(sNomPropriete);
	}


	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// Adding 0 leaves the index as given, since no local properties take positions ahead of
		// the base class.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
