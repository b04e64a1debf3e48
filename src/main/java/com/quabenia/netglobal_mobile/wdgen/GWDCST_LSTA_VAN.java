/*
 * Defines a record whose only member is an integer, iNumVan, bound to the
 * GWDPNetGlobal_Mobile.getInstance() project. The name "inumvan" and position 0 resolve to that
 * field. Everything else is forwarded to WDStructure, with positions re-based by one.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCST_LSTA_VAN extends WDStructure
{
	public WDObjet mWD_iNumVan = new WDEntier4 () ;


	public GWDCST_LSTA_VAN()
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
		if (_sNameWL.equals("inumvan"))
		{
			return this.mWD_iNumVan ;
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
				_membreAtt.m_refMembre = this.mWD_iNumVan ;
				_membreAtt.m_strNomMembre = "mWD_iNumVan" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iNumVan" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true;
			}

		}
		// With one local member, position n is passed on as n - 1, so position 1 becomes the
		// superclass's position 0.
		return super.getMembreByIndex(_nPosition - 1, _membreAtt);
	}


	@Override
	protected WDPropriete getProprieteByName(String _sNameWL)
	{
		return super.getProprieteByName(_sNameWL);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int _nIndex)
	{
		// No properties are declared here, so the index is passed on with no offset.
		int nNb = 0;
		return super.getProprieteByIndex(_nIndex - nNb);
	}
}
