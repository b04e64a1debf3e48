/*
 * Defines a record with an integer iNumSta and a string sNom, tied to the project object returned
 * by GWDPNetGlobal_Mobile.getInstance(). The runtime reaches the two members by name through
 * getMembreByName or by position through getMembreByIndex. Both methods must list the same members
 * in the same order. Any name or position not handled here is passed on to the superclass.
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

class GWDCST_CONFIG_STA extends WDStructure
{
	public WDObjet mWD_iNumSta = new WDEntier4 () ;
	public WDObjet mWD_sNom = new WDChaineA () ;


	public GWDCST_CONFIG_STA()
	{
		super();
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}


	@Override
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance() ;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance() ;
	}


	@Override
	protected WDObjet getMembreByName(String _sNameWL)
	{
		// The match is exact and case-sensitive, so only the lowercase keys hit; "iNumSta" falls
		// through to the superclass, and a null name throws NullPointerException here.
		if (_sNameWL.equals("inumsta"))
		{
			return this.mWD_iNumSta ;
		}
		else
		if (_sNameWL.equals("snom"))
		{
			return this.mWD_sNom ;
		}
		return super.getMembreByName(_sNameWL);
	}

	@Override
	protected boolean getMembreByIndex(int _nPosition, WDClasse.Membre _membreAtt)
	{
		// Each handled position fills the caller's descriptor with the field reference, its Java
		// name and mixed-case name, and flags marking it per-instance and serialisable with no
		// alternate name or mapping.
		switch(_nPosition)
		{
			case 0 :
			{
				_membreAtt.m_refMembre = this.mWD_iNumSta ;
				_membreAtt.m_strNomMembre = "mWD_iNumSta" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iNumSta" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true;
			}

			case 1 :
			{
				_membreAtt.m_refMembre = this.mWD_sNom ;
				_membreAtt.m_strNomMembre = "mWD_sNom" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "sNom" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

		}
		// Positions past this type's two members are shifted down by 2, so position 3 reaches the
		// superclass as 1; adding a member means raising this count.
		return super.getMembreByIndex(_nPosition - 2, _membreAtt);
	}


	@Override
	protected WDPropriete getProprieteByName(String _sNameWL)
	{
		return super.getProprieteByName(_sNameWL);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int _nIndex)
	{
		int nNb = 0;
		return super.getProprieteByIndex(_nIndex - nNb);
	}
}
