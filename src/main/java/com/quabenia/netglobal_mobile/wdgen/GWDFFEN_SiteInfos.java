package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_SiteInfos
	extends WDFenetre
{
	public static class WDActiviteFenetre
		extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteInfos;
		}
	}
	
	public WDObjet vWD_paramFenSite = WDVarNonAllouee.ref;
	
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE GREY#WM";
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	public int getModeActionBar()
	{
		return 1;
	}
	
	public void activerEcoute()
	{
	}
	
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return true;
	}
	
	public void declarerGlobale(WDObjet[] P_tabParam)
	{
		super.declarerGlobale(P_tabParam, 1, 1);
		int P_tabParamSize = 0;
		if (P_tabParam != null)
		{
			P_tabParamSize = P_tabParam.length; // nombre de paramètres
		}
		if (P_tabParamSize > 0)
		{
			vWD_paramFenSite = P_tabParam[0];
		}
		else
		{
			vWD_paramFenSite = null;
		}
		super.ajouterVariableGlobale("paramFenSite", vWD_paramFenSite);
		vWD_paramFenSite = WDParametre.traiterParametreClasse(vWD_paramFenSite, 1, false, GWDCST_SITE.class, 36);
	}
	
	protected void creerChamps()
	{
		mWD_ActionBar1 = new GWDActionBar1(); // ActionBar1
	}
	
	public void initialiserObjet()
	{
		super.setQuid(3328019356100616905l); // QUID
		super.setChecksum("-1590184014"); // Checksum
		super.setNom("FEN_SiteInfos"); // Nom
		super.setType(1); // Type de la fenêtre
		super.setBulle(""); // Bulle
		super.setMenuContextuelSysteme(); // Menu contextuel système
		super.setCurseurSouris(0); // Curseur de la souris
		super.setNote("", ""); // Note
		super.setCouleur(0); // Couleur de texte (RVB)
		super.setCouleurFond(0xffffff); // Couleur de fond (RVB)
		super.setPositionInitiale(0, 0); // Position initiale
		super.setTailleInitiale(320, 480); // Taille initiale
		super.setTitre(""); // Titre de la fenêtre
		super.setTailleMin(-1, -1); // Taille minimum
		super.setTailleMax(20000, 20000); // Taille maximale
		super.setVisibleInitial(true); // Visible initialement
		super.setPositionFenetre(1); // Position dans le conteneur
		super.setPersistant(true); // Persistant
		super.setGFI(true); // GFI
		super.setAnimationFenetre(-1); // Animation d'ouverture
		super.setImageFond("", 1, 0, 1); // Image de fond
		super.setCouleurTexteAutomatique(0xf4000000); // Couleur du texte automatique (RVB)
		super.setCouleurBarreSysteme(0xff000001); // Couleur de la barre système
		activerEcoute(); // Demander l'activation automatique de l'écoute de ses éléments autres
		mWD_ActionBar1.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar1); // ActionBar1
		super.terminerInitialisation();
	}
	
	
	
	
	class GWDActionBar1
		extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setNom("ActionBar1"); // Nom de la barre d'action
			super.setNote("", ""); // Note
			super.setParamBoutonGauche(true, 1, "", ""); // Bouton gauche
			super.setParamBoutonDroit(false, 0, "", ""); // Bouton droit
			super.setStyleActionBar(0xffffff, 0x2ab876, true); // Style de la barre d\'actions
			super.setImageFond(""); // Image de fond de la barre d\'actions
			super.setStyleBarreNavigation(0xff000001, 0x808080); // Style de la barre de navigation
			super.terminerInitialisation();
		}
	}
	public GWDActionBar1 mWD_ActionBar1;
}
