/*
 * Declares a fifteen-member WDStructure record whose values are reached through two lookups that
 * must stay in step. getMembreByName maps a lowercase member name to its field object.
 * getMembreByIndex fills a WDClasse.Membre descriptor for positions 0 to 14 and hands higher
 * positions to WDStructure, shifted by 15. Both return the live field objects, so writes through
 * them change this instance, and no properties are declared, so property lookups pass straight to
 * the parent.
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
 * Package-private, so only code in this wdgen package can name the type directly; other code works
 * with it as a WDStructure.
 */
class GWDCST_AMSG extends WDStructure
{
	/**
	 * Field order, the lowercase keys in getMembreByName and the case numbers in getMembreByIndex
	 * all list the members in the same sequence. Adding, removing or reordering a member means
	 * editing all three and the offset of 15 at the end of getMembreByIndex.
	 */
	public WDObjet mWD_iNumMcu = new WDEntier4();
	public WDObjet mWD_sNomMcu = new WDChaineA();
	public WDObjet mWD_iNumEnr = new WDEntier4();
	public WDObjet mWD_iEtat = new WDEntier4();
	public WDObjet mWD_sType = new WDChaineA();
	public WDObjet mWD_sMsg = new WDChaineA();
	public WDObjet mWD_sDetail = new WDChaineA();
	public WDObjet mWD_iParam1 = new WDEntier4();
	public WDObjet mWD_sParam1 = new WDChaineA();
	public WDObjet mWD_iParam2 = new WDEntier4();
	public WDObjet mWD_sParam2 = new WDChaineA();
	/**
	 * The four sDate_ and sHeure_ members are WDChaineA like the other s-prefixed fields, and no
	 * parsing or checking of them happens in this class.
	 */
	public WDObjet mWD_sDate_debut = new WDChaineA();
	public WDObjet mWD_sHeure_debut = new WDChaineA();
	public WDObjet mWD_sDate_fin = new WDChaineA();
	public WDObjet mWD_sHeure_fin = new WDChaineA();
	
	// Constructeur
	public GWDCST_AMSG()
	{
		// Java runs the field initializers only after super() returns, so while the WDStructure
		// constructor runs every member field here is still null; each becomes a fresh WDEntier4
		// or WDChaineA before this constructor ends.
		super();
	}
	@Override
	public WDProjet getProjet()
	{
		// This and getEnsemble both answer with GWDPNetGlobal_Mobile.getInstance(), so the record
		// reports one object as its project and as its element set, as long as getInstance returns
		// the same instance.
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
		// Keys are compared with case-sensitive equals against lowercase literals, so "inummcu"
		// matches but "iNumMcu" falls through to the parent. A null vsName throws
		// NullPointerException at this first test.
		if (vsName.equals("inummcu"))
			return mWD_iNumMcu;
		if (vsName.equals("snommcu"))
			return mWD_sNomMcu;
		if (vsName.equals("inumenr"))
			return mWD_iNumEnr;
		if (vsName.equals("ietat"))
			return mWD_iEtat;
		if (vsName.equals("stype"))
			return mWD_sType;
		if (vsName.equals("smsg"))
			return mWD_sMsg;
		if (vsName.equals("sdetail"))
			return mWD_sDetail;
		if (vsName.equals("iparam1"))
			return mWD_iParam1;
		if (vsName.equals("sparam1"))
			return mWD_sParam1;
		if (vsName.equals("iparam2"))
			return mWD_iParam2;
		if (vsName.equals("sparam2"))
			return mWD_sParam2;
		if (vsName.equals("sdate_debut"))
			return mWD_sDate_debut;
		if (vsName.equals("sheure_debut"))
			return mWD_sHeure_debut;
		if (vsName.equals("sdate_fin"))
			return mWD_sDate_fin;
		if (vsName.equals("sheure_fin"))
			return mWD_sHeure_fin;
		// Any name not matched above, for example "smessage", goes to WDStructure's own lookup,
		// whose result is returned unchanged.
		return super.getMembreByName(vsName);
	}
 
	@Override
	protected boolean getMembreByIndex(int viIndex,WDClasse.Membre arefMembre)
	{
		// Positions 0 to 14 follow field order: position 0 yields mWD_iNumMcu and 14 yields
		// mWD_sHeure_fin, and each case fills the descriptor and returns true.
		switch (viIndex)
	 	{
	 	case 0:
	 	    // m_refMembre receives the current field object, so if a public field is reassigned
	 	    // later, the next lookup reports the new object rather than the one made at
	 	    // construction.
	 	    arefMembre.m_refMembre = mWD_iNumMcu;
	 		// m_strNomMembre carries the Java field name with its mWD_ prefix, and
	 		// m_strNomMembreWL carries it without the prefix in mixed case. Lowercasing that WL
	 		// name gives the key used in getMembreByName, so "iNumMcu" becomes "inummcu".
	 		arefMembre.m_strNomMembre = "mWD_iNumMcu";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumMcu";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	// Every case sets the same flags: non-static, serialisable, null serialisation name
	   	 	// and mapping, and both copy options 0. Only the reference and the two names differ
	   	 	// between cases.
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 1:
	 	    arefMembre.m_refMembre = mWD_sNomMcu;
	 		arefMembre.m_strNomMembre = "mWD_sNomMcu";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sNomMcu";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 2:
	 	    arefMembre.m_refMembre = mWD_iNumEnr;
	 		arefMembre.m_strNomMembre = "mWD_iNumEnr";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iNumEnr";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 3:
	 	    arefMembre.m_refMembre = mWD_iEtat;
	 		arefMembre.m_strNomMembre = "mWD_iEtat";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iEtat";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 4:
	 	    arefMembre.m_refMembre = mWD_sType;
	 		arefMembre.m_strNomMembre = "mWD_sType";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sType";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 5:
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
	 	case 6:
	 	    arefMembre.m_refMembre = mWD_sDetail;
	 		arefMembre.m_strNomMembre = "mWD_sDetail";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sDetail";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 7:
	 	    arefMembre.m_refMembre = mWD_iParam1;
	 		arefMembre.m_strNomMembre = "mWD_iParam1";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iParam1";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 8:
	 	    arefMembre.m_refMembre = mWD_sParam1;
	 		arefMembre.m_strNomMembre = "mWD_sParam1";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sParam1";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 9:
	 	    arefMembre.m_refMembre = mWD_iParam2;
	 		arefMembre.m_strNomMembre = "mWD_iParam2";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "iParam2";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 10:
	 	    arefMembre.m_refMembre = mWD_sParam2;
	 		arefMembre.m_strNomMembre = "mWD_sParam2";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sParam2";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 11:
	 	    arefMembre.m_refMembre = mWD_sDate_debut;
	 		arefMembre.m_strNomMembre = "mWD_sDate_debut";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sDate_debut";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 12:
	 	    arefMembre.m_refMembre = mWD_sHeure_debut;
	 		arefMembre.m_strNomMembre = "mWD_sHeure_debut";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sHeure_debut";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 13:
	 	    arefMembre.m_refMembre = mWD_sDate_fin;
	 		arefMembre.m_strNomMembre = "mWD_sDate_fin";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sDate_fin";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
	 	case 14:
	 	    arefMembre.m_refMembre = mWD_sHeure_fin;
	 		arefMembre.m_strNomMembre = "mWD_sHeure_fin";
	   	 	arefMembre.m_bStatique = false;
	   	 	arefMembre.m_strNomMembreWL = "sHeure_fin";
	   	 	arefMembre.m_bSerialisable = true;
	   	 	arefMembre.m_strNomSerialisation = null;
	   	 	arefMembre.m_strMapping = null;
	   	 	arefMembre.m_nOptCopie = 0;
	   	 	arefMembre.m_nOptCopieEltTableau = 0;
	   	 	return true;
		 }
		 // Positions past the last local member are renumbered for the parent: index 15 becomes 0
		 // and 16 becomes 1, and the parent's boolean is returned as is. The 15 must equal the
		 // number of cases above, or parent members would be skipped or repeated.
		 return super.getMembreByIndex(viIndex - 15,arefMembre);
	}
 
	@Override
	protected WDPropriete getProprieteByName(String vsName)
	{
		// No properties are declared, so property lookup by name is left entirely to WDStructure.
		return super.getProprieteByName(vsName);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int viIndex)
	{
	   // Subtracting 0 keeps the index unchanged, because this record adds no properties ahead of
	   // the parent's.
	   return super.getProprieteByIndex(viIndex - 0);
	}
	@Override
	public int getModeContexteHF()
	{
		// Returns the constant 1 whatever the members hold.
		return 1;
	}
}
