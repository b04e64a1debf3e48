/*
 * Defines a record that pairs an integer iInd with a nested GWDCST_LCO2 record, stDonnees. The
 * constructor replaces the placeholder reference with a new LCO2, so each instance owns its nested
 * record. Lookups by lowercase name and by position 0 or 1 return these fields, and both lookups
 * must stay in sync. Other requests go to the superclass.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCST_LCO2_Plus extends WDStructure
{
	public WDObjet mWD_iInd = new WDEntier4 () ;
	/**
	 * This placeholder is what the field holds until the constructor body runs, since field
	 * initialisers run after super() and before that body.
	 */
	public WDObjet mWD_stDonnees = WDVarNonAllouee.ref ;


	public GWDCST_LCO2_Plus()
	{
		super();
		// Assigning here, after super() and the field initialisers, means every record leaves the
		// constructor holding its own fresh GWDCST_LCO2, never the shared placeholder.
		mWD_stDonnees = new GWDCST_LCO2 () ;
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
		if (_sNameWL.equals("iind"))
		{
			return this.mWD_iInd ;
		}
		else
		if (_sNameWL.equals("stdonnees"))
		{
			return this.mWD_stDonnees ;
		}
		return super.getMembreByName(_sNameWL);
	}

	@Override
	protected boolean getMembreByIndex(int _nPosition, WDClasse.Membre _membreAtt)
	{
		switch(_nPosition)
		{
			case 0 :
			{
				_membreAtt.m_refMembre = this.mWD_iInd ;
				_membreAtt.m_strNomMembre = "mWD_iInd" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iInd" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true;
			}

			case 1 :
			{
				_membreAtt.m_refMembre = this.mWD_stDonnees ;
				_membreAtt.m_strNomMembre = "mWD_stDonnees" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "stDonnées" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

		}
		// Positions 2 and above are re-based by the two local members, so position 2 is the
		// superclass's position 0.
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
