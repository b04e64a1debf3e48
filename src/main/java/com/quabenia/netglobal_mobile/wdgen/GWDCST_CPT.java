/*
 * Defines a record that pairs two integer identifiers (iNumMcu, iNumCpt) with a start date and an
 * end date and a one-dimensional array of GWDCST_ACPT records. Each instance builds its own array,
 * whose anonymous allocator creates elements on demand. getMembreByName maps lowercase keys and
 * getMembreByIndex maps positions 0 to 4 onto these five fields in declaration order. Anything
 * unmatched is forwarded to WDStructure, with indexes re-based by 5.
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

class GWDCST_CPT extends WDStructure
{
	public WDObjet mWD_iNumMcu = new WDEntier4 () ;
	public WDObjet mWD_iNumCpt = new WDEntier4 () ;
	public WDObjet mWD_dDateDeb = new WDDate () ;
	public WDObjet mWD_dDateFin = new WDDate () ;
	/**
	 * The allocator passed here is how the array gets its elements. creerInstance returns a fresh
	 * GWDCST_ACPT, and getClasseWD reports that class, so every element is a separate ACPT record.
	 * isDynamique reports false. The constructor arguments and the type code from getTypeWL are
	 * passed through as given.
	 */
	public WDObjet mWD_tabACPT = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCST_ACPT() ;
		}
		@Override
		public Class getClasseWD()
		{
			return GWDCST_ACPT.class ;
		}
		@Override
		public int getTypeWL()
		{
			return 36 ;
		}
		@Override
		public boolean isDynamique()
		{
			return false ;
		}
	}) ;


	public GWDCST_CPT()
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
		// The lookup is a chain of exact string comparisons against lowercase keys, tried in
		// member order. The first hit returns the field object itself, not a copy, so callers that
		// change it change this record.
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
		if (_sNameWL.equals("ddatedeb"))
		{
			return this.mWD_dDateDeb ;
		}
		else
		if (_sNameWL.equals("ddatefin"))
		{
			return this.mWD_dDateFin ;
		}
		else
		if (_sNameWL.equals("tabacpt"))
		{
			return this.mWD_tabACPT ;
		}
		return super.getMembreByName(_sNameWL);
	}

	@Override
	protected boolean getMembreByIndex(int _nPosition, WDClasse.Membre _membreAtt)
	{
		// The cases follow declaration order: 0 iNumMcu, 1 iNumCpt, 2 dDateDeb, 3 dDateFin, 4
		// tabACPT. Each case sets all descriptor fields, so none keeps a value left over from an
		// earlier call on the same descriptor.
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
				_membreAtt.m_refMembre = this.mWD_dDateDeb ;
				_membreAtt.m_strNomMembre = "mWD_dDateDeb" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "dDateDeb" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

			case 3 :
			{
				_membreAtt.m_refMembre = this.mWD_dDateFin ;
				_membreAtt.m_strNomMembre = "mWD_dDateFin" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "dDateFin" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

			case 4 :
			{
				_membreAtt.m_refMembre = this.mWD_tabACPT ;
				_membreAtt.m_strNomMembre = "mWD_tabACPT" ;
				_membreAtt.m_bStatique = false ;
				_membreAtt.m_strNomMembreWL = "tabACPT" ;
				_membreAtt.m_bSerialisable = true ;
				_membreAtt.m_strNomSerialisation = null ;
				_membreAtt.m_strMapping = null ;
				_membreAtt.m_nOptCopie = 0 ;
				_membreAtt.m_nOptCopieEltTableau = 0 ;
				return true ;
			}

		}
		// With five local members, position 7 reaches the superclass as 2; inserting a field
		// requires a new case, a name key and a new offset.
		return super.getMembreByIndex(_nPosition - 5, _membreAtt);
	}


	@Override
	protected WDPropriete getProprieteByName(String _sNameWL)
	{
		return super.getProprieteByName(_sNameWL);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int _nIndex)
	{
		// No properties are declared here, so the offset is zero and every property index passes
		// to the superclass unchanged.
		int nNb = 0;
		return super.getProprieteByIndex(_nIndex - nNb);
	}
}
