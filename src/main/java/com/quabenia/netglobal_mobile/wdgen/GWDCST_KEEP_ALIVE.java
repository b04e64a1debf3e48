/*
 * Defines a record with a single string member, sMsg, attached to the
 * GWDPNetGlobal_Mobile.getInstance() project. Name lookup recognises only "smsg" and index lookup
 * only position 0. Every other request, by name or by index, goes to WDStructure.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;

class GWDCST_KEEP_ALIVE extends WDStructure
{
	public WDObjet mWD_sMsg = new WDChaineA () ;


	public GWDCST_KEEP_ALIVE()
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
		if (_sNameWL.equals("smsg"))
		{
			return this.mWD_sMsg ;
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
				_membreAtt.m_refMembre = this.mWD_sMsg ;
				_membreAtt.m_strNomMembre = "mWD_sMsg" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "sMsg" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true;
			}

		}
		// Any position from 1 upward is re-based by one, so position 1 becomes the superclass's
		// position 0.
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
		int nNb = 0;
		return super.getProprieteByIndex(_nIndex - nNb);
	}
}
