package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class GWDFIFI_SiteGestion_MenuGauche extends WDFenetreInterne
{
	public void fWD_prAffiche_MenuLateral()
	{
		this.initExecProcLocale("prAffiche_MenuLateral");
		try {
		}
		finally {
			this.finExecProcLocale();
		}
	}

	protected void creerChamps()
	{
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3378165047081480513L);
		super.setChecksum("2077968327");
		super.setNom("FI_SiteGestion_MenuGauche");
		super.setMenuContextuel(null);
		super.setNote("","");
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		this.activerEcoute();
		super.terminerInitialisation();
	}

	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	public void activerEcoute()
	{
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

}
