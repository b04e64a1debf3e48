/*
 * Defines a record with three integer identifiers (iNumMcu, iNumCpt, iNumCo2) and one real value,
 * iData2. It is exposed to the runtime by lowercase name and by positions 0 to 3, and both lookups
 * follow the field declaration order. GWDCST_LCO2_Plus embeds one of these records. Unmatched
 * requests go to WDStructure, with indexes re-based by 4.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCST_LCO2 extends WDStructure
{
	public WDObjet mWD_iNumMcu = new WDEntier4 () ;
	public WDObjet mWD_iNumCpt = new WDEntier4 () ;
	public WDObjet mWD_iNumCo2 = new WDEntier4 () ;
	/**
	 * Despite the "i" prefix, this member is a WDReel rather than a WDEntier4, so it holds a real
	 * number.
	 */
	public WDObjet mWD_iData2 = new WDReel () ;


	public GWDCST_LCO2()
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
		// The lookup compares the name exactly against the lowercase keys in turn and returns the
		// live field object on the first match. A mixed-case or unknown name goes to the
		// superclass.
		if (_sNameWL.equals("inummcu"))
		{
			return this.mWD_iNumMcu ;
		}
		else
		if (_sNameWL.equals("inumcpt"))
		{
			return this.mWD_iNumCpt ;
		}
		else
		if (_sNameWL.equals("inumco2"))
		{
			return this.mWD_iNumCo2 ;
		}
		else
		if (_sNameWL.equals("idata2"))
		{
			return this.mWD_iData2 ;
		}
		return super.getMembreByName(_sNameWL);
	}

	@Override
	protected boolean getMembreByIndex(int _nPosition, WDClasse.Membre _membreAtt)
	{
		// The descriptor's WL name keeps the mixed case, for example "iNumCo2", while the name
		// lookup above expects "inumco2"; renaming a member means changing both spellings.
		switch(_nPosition)
		{
			case 0 :
			{
				_membreAtt.m_refMembre = this.mWD_iNumMcu ;
				_membreAtt.m_strNomMembre = "mWD_iNumMcu" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iNumMcu" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true;
			}

			case 1 :
			{
				_membreAtt.m_refMembre = this.mWD_iNumCpt ;
				_membreAtt.m_strNomMembre = "mWD_iNumCpt" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iNumCpt" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

			case 2 :
			{
				_membreAtt.m_refMembre = this.mWD_iNumCo2 ;
				_membreAtt.m_strNomMembre = "mWD_iNumCo2" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iNumCo2" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

			case 3 :
			{
				_membreAtt.m_refMembre = this.mWD_iData2 ;
				_membreAtt.m_strNomMembre = "mWD_iData2" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "iData2" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

		}
		// Four local members occupy positions 0 to 3, so position 4 reaches the superclass as 0.
		return super.getMembreByIndex(_nPosition - 4, _membreAtt);
	}


	@Override
	protected WDPropriete getProprieteByName(String _sNameWL)
	{
		return super.getProprieteByName(_sNameWL);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int _nIndex)
	{
		// nNb counts the properties declared by this type, which is none, so the index passes
		// through unchanged.
		int nNb = 0;
		return super.getProprieteByIndex(_nIndex - nNb);
	}
}
