/*
 * Defines a phone window for managing one site, whose middle area is an internal-window control
 * that shows one inner page at a time. The inner page is chosen by a text code passed to
 * prL_ChangeFenetreInterne. The window also has an action bar, a left sliding menu that hosts its
 * own inner window, and a main menu with a single back option that forwards a click to the shown
 * page's BTN_ABANDON button. At startup, creerChamps builds the control objects, initialiserObjet
 * sets them up and registers them, and declarerGlobale reads the two open parameters, creates the
 * window-level variables, picks the filter and sets the title. The exit code "Sortie" closes the
 * socket link before it closes the window.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Every control field is null until creerChamps runs, so creerChamps must come before
 * initialiserObjet, which uses each of them.
 */
public class GWDFFEN_SiteGestion2 extends WDFenetre
{
	/**
	 * Action bar setup: the left button is turned on and the right button is turned off;
	 * terminerInitialisation comes after all the setters.
	 */
	class GWDActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The outer window's getWDFenetreThis ties the bar to this window instance rather than
			// to a fresh lookup.
			super.setFenetre(GWDFFEN_SiteGestion2.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 2799734, true);
			super.setImageFond("");
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}
	/**
	 * The sliding menu's content is the inner window FI_SiteGestion_MenuGauche; initialiserObjet
	 * attaches it to this window at position 0.
	 */
	class GWDFEN_SiteGestion2_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteGestion2.this.getWDFenetreThis());
			super.setFenetreInterne("FI_SiteGestion_MenuGauche");
			super.setParamSlidingMenu(0, false, 0);
			super.terminerInitialisation();
		}
	}
	/**
	 * Hosts the swappable inner page; its activerEcoute is empty, so the control itself reacts to
	 * no events.
	 */
	class GWDCHP_FenInterne extends WDChampFenetreInterne
	{
		public void activerEcoute()
		{
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteGestion2.this.getWDFenetreThis());
			super.setQuid(3281355397896636493L);
			super.setChecksum("-2030405922");
			super.setNom("CHP_FenInterne");
			super.setType(31);
			super.setLibelle("");
			super.setNote("", "");
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 480);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			// Integer.MAX_VALUE in both directions leaves the control's size with no upper limit.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 500, 1000, 0);
			super.setPersistant(false);
			// The source starts empty, so the page shown comes only from later changeFenetreSource
			// calls.
			super.setFenetreInterne("");
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 14737632, 6316128, 16777215, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Automatic scrollbars and vertical swiping are both turned off for the hosted page.
		 */
		protected boolean isAvecAscenseurAuto()
		{
			return false;
		}
		protected boolean isBalayageVertical()
		{
			return false;
		}
	}
	class GWDM_Menu extends WDMenuPrincipal
	{
		/**
		 * Back option: setVisible(false) keeps it out of the menu list, but
		 * setAffichageDansActionBar(true) shows it as an action bar item.
		 */
		class GWDMRetour1 extends WDOptionMenu
		{
			public GWDMRetour1(boolean bModele)
			{
				super(bModele, true);
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Builds a control name from the current source, so if FI_Alarmes is shown the
				// check is on "FI_Alarmes.BTN_ABANDON". The click handler runs only when that
				// control exists, so pages without the button ignore the option.
				if (WDAPIDivers.champExiste((mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opPlus(".BTN_ABANDON").getString())).getBoolean())
				{
					WDAPIVM.executeTraitement(mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opPlus(".BTN_ABANDON"), WDChamp.TRT_CLIC);
				}
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_SiteGestion2.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3379719377932197347L);
				super.setNom("Retour1");
				super.setType(40001);
				super.setLibelle("");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\ANH01380_22_1.png");
				super.setVisible(false);
				super.setCochee(false);
				super.setNumero(1);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				// Registers the menu-selection listener as the last setup step, which routes a tap
				// to selectionOptionMenu.
				activerEcoute();
			}
		}
		/**
		 * The child option is set up before it is added, so the menu receives it fully set up.
		 */
		public void initialiserSousObjets()
		{
			mWD_Retour1.initialiserObjet();
			super.ajouterMenu(mWD_Retour1);
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteGestion2.this.getWDFenetreThis());
			super.setQuid(3261765385895370916L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944, -16777215, GWDFFEN_SiteGestion2.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFFEN_SiteGestion2.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// This calls the outer window's activerEcoute, which has an empty body.
			GWDFFEN_SiteGestion2.this.activerEcoute();
			initialiserSousObjets();
		}
		/**
		 * Created when GWDM_Menu itself is constructed in creerChamps, so it already exists when
		 * initialiserSousObjets runs.
		 */
		public GWDMRetour1 mWD_Retour1 = new GWDMRetour1(true);
	}
	/**
	 * Static activity class: it reaches the window through the project singleton's
	 * mWD_FEN_SiteGestion2, not through an outer instance.
	 */
	public static class WDActiviteFenetre  extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2;
		}
	}
	public GWDM_Menu mWD__Menu;
	public GWDCHP_FenInterne mWD_CHP_FenInterne;
	public WDGroupe mWD_GR_ZR6_Libelles;
	public WDGroupe mWD_GR_BTNS_MANUEL;
	public GWDActionBar mWD_ActionBar;
	public GWDFEN_SiteGestion2_LeftSliding mWD_FEN_SiteGestion2_LeftSliding;
	/**
	 * Each of these holds the unallocated placeholder until declarerGlobale assigns a real value
	 * when the window opens.
	 */
	public WDObjet vWD_paramFenSite = WDVarNonAllouee.ref;
	public WDObjet vWD_paramFenSiFromPush = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarMCUGraphe = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarCNTGraphe = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarCPTGraphe = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarNbreJGraphe = WDVarNonAllouee.ref;
	public WDObjet vWD_gnFiltre = WDVarNonAllouee.ref;
	public WDObjet vWD_geAction = WDVarNonAllouee.ref;
	public WDObjet vWD_gnActionInd = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarMCU = WDVarNonAllouee.ref;
	public WDObjet vWD_gVarCompart = WDVarNonAllouee.ref;
	/**
	 * Switches on the choice code with exact comparisons; a code that matches no branch changes
	 * nothing except ending the wait display. For list pages, when the requested page is already
	 * the source, only its data is redrawn. Otherwise the source is swapped and the side menu is
	 * redrawn. For example, "FertiZRVannes" while FI_Ferti_2_Vannes is shown only calls
	 * fWD_prG_Ferti_Vannes_AfficheZR.
	 */
	public void fWD_prL_ChangeFenetreInterne(WDObjet prL_pChoix)
	{
		initExecProcLocale("prL_ChangeFenetreInterne");
		// Non-fatal errors inside this procedure are handled automatically by the context instead
		// of being thrown up to the caller.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4, null);
		try
		{
			// Holds the tab value returned by the alarm tab update, which is then handed to the
			// alarm display.
			WDObjet prL_nFI = new WDEntier4();

			if (prL_pChoix.opEgal("Accueil", 0))
			{
				// Home always swaps the source, even if already shown, passing the socket module's
				// configuration summary as the page parameter.
				WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_MenuAccueil, new WDObjet[] { GWDCPCOL_Comm_viaSocket.vWD_gstResumeCONFIG });
				GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
			}
			else if (prL_pChoix.opEgal("Alarmes", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Alarmes", 1))
				{
					// In-place refresh: the tab value is computed from the shown page's
					// OngletAlarmes control, then passed on so the list matches that tab.
					prL_nFI.setValeur(GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_MajOnglet_FI(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes));
					GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_Affiche_FI(prL_nFI);
				}
				else
				{
					// On first entry the current count of active alarms is passed to FI_Alarmes as
					// its parameter.
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Alarmes, new WDObjet[] { GWDPNetGlobal_Mobile.getInstance().vWD_gVarNbreAlarmesEnCours });
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("ClimatZR", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Climat_Infos2", 1))
				{
					GWDCPCOL_Climat.fWD_prG_Climat_ZRCompartiments_Affiche();
				}
				else
				{
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Climat_Infos2);
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("ClimatGraphe", 0))
			{
				// The graph codes have no in-place branch, so choosing them again always reloads
				// the graph page.
				WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Climat_Graphe);
				GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
			}
			else if (prL_pChoix.opEgal("FertiZRGroupe", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Ferti_1_Groupes", 1))
				{
					GWDCPCOL_Ferti.fWD_prG_Ferti_Groupes_AfficheZR();
				}
				else
				{
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Ferti_1_Groupes);
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("FertiZRVannes", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Ferti_2_Vannes", 1))
				{
					GWDCPCOL_Ferti.fWD_prG_Ferti_Vannes_AfficheZR();
				}
				else
				{
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Ferti_2_Vannes);
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("FertiZRContacts", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Ferti_3_Contacts", 1))
				{
					GWDCPCOL_Ferti.fWD_prG_Ferti_Contacts_AfficheZR();
				}
				else
				{
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Ferti_3_Contacts);
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("FertiZRManuel", 0))
			{
				if (mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("FI_Ferti_4_Manuel", 1))
				{
					GWDCPCOL_Ferti.fWD_prG_Ferti_Manuel_AfficheZR();
				}
				else
				{
					WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Ferti_4_Manuel);
					GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
				}
			}
			else if (prL_pChoix.opEgal("FertiGraphe", 0))
			{
				WDAPIFenetreInterne.changeFenetreSource(mWD_CHP_FenInterne, GWDPNetGlobal_Mobile.getInstance().mWD_FI_Ferti_Graphe);
				GWDPNetGlobal_Mobile.getInstance().getFI_SiteGestion_MenuGauche().fWD_prAffiche_MenuLateral();
			}
			else if (prL_pChoix.opEgal("Sortie", 0))
			{
				// The exit path closes the window through fWD_prL_SortieFenetre; the wait-display
				// end below still runs afterwards.
				fWD_prL_SortieFenetre();
			}
			// Runs for every code, unmatched ones included, so a wait display opened by the caller
			// is always dismissed.
			WDAPIDivers.fenAttenteFin();
		}
		finally
		{
			// Paired with initExecProcLocale, so the procedure context is closed even when a
			// branch throws.
			finExecProcLocale();
		}
	}
	/**
	 * Order matters: the socket is closed first, the wait display is ended next, and the window is
	 * closed last through the project's instance of this window.
	 */
	public void fWD_prL_SortieFenetre()
	{
		initExecProcLocale("prL_SortieFenetre");
		try
		{
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Ferme();
			WDAPIDivers.fenAttenteFin();
			WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
		}
		finally
		{
			finExecProcLocale();
		}

	}
	/**
	 * The title is written only when it differs from the name of the current site, which avoids a
	 * redundant property set.
	 */
	public void fWD_prL_FenetreTitre()
	{
		initExecProcLocale("prL_FenetreTitre");
		try
		{
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom))
			{
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom);
			}
		}
		finally
		{
			finExecProcLocale();
		}

	}
	/**
	 * Reads up to two open parameters. A missing first parameter leaves the site as null. A
	 * missing second parameter defaults to false. Both are then converted: the first to a
	 * GWDCST_SITE object, the second as parameter 2.
	 */
	public void declarerGlobale(WDObjet[] _tParams)
	{
		super.declarerGlobale(_tParams, 1, 2);
		int nNbParam = ((_tParams != null) ? _tParams.length : 0);
		if (nNbParam > 0)
		{
			vWD_paramFenSite = _tParams[0];
		}
		else
		{
			vWD_paramFenSite = null;
		}
		super.ajouterVariableGlobale("paramFenSite", vWD_paramFenSite);
		if (1 < nNbParam)
		{
			vWD_paramFenSiFromPush = _tParams[1];
		}
		else
		{
			vWD_paramFenSiFromPush = new WDBooleen(0);
		}
		super.ajouterVariableGlobale("paramFenSiFromPush", vWD_paramFenSiFromPush);
		vWD_paramFenSite = WDParametre.traiterParametreClasse(vWD_paramFenSite, 1, false, GWDCST_SITE.class, 36);
		vWD_paramFenSiFromPush = WDParametre.traiterParametre(vWD_paramFenSiFromPush, 2, false, 1);
		vWD_gVarMCUGraphe = new WDEntier4();
		super.ajouterVariableGlobale("gVarMCUGraphe", vWD_gVarMCUGraphe);
		vWD_gVarCNTGraphe = new WDEntier4();
		super.ajouterVariableGlobale("gVarCNTGraphe", vWD_gVarCNTGraphe);
		vWD_gVarCPTGraphe = new WDEntier4();
		super.ajouterVariableGlobale("gVarCPTGraphe", vWD_gVarCPTGraphe);
		vWD_gVarNbreJGraphe = new WDEntier4();
		super.ajouterVariableGlobale("gVarNbreJGraphe", vWD_gVarNbreJGraphe);
		vWD_gnFiltre = new WDEntier4();
		super.ajouterVariableGlobale("gnFiltre", vWD_gnFiltre);
		vWD_geAction = new GWDEAction();
		super.ajouterVariableGlobale("geAction", vWD_geAction);
		vWD_gnActionInd = new WDEntier4();
		super.ajouterVariableGlobale("gnActionInd", vWD_gnActionInd);
		vWD_gVarMCU = new WDEntier4();
		super.ajouterVariableGlobale("gVarMCU", vWD_gVarMCU);
		vWD_gVarCompart = new WDEntier4();
		super.ajouterVariableGlobale("gVarCompart", vWD_gVarCompart);
		// gnFiltre must already be allocated here. A window opened from a push notification starts
		// with filter 2, and any other opening starts with -1.
		if (vWD_paramFenSiFromPush.getBoolean())
		{
			vWD_gnFiltre.setValeur(2);
		}
		else
		{
			vWD_gnFiltre.setValeur(-1);
		}
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Ouverture fenêtre FEN_SiteGestion2."));
		// The title is set last, after every window-level variable exists.
		fWD_prL_FenetreTitre();
	}
	/**
	 * The close trace is written after the base close processing has run.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fermeture fenêtre FEN_SiteGestion2."));
	}
	public void activerEcoute()
	{
	}
	/**
	 * Only constructs the objects; their setup and registration happen in initialiserObjet, which
	 * dereferences every field set here.
	 */
	protected void creerChamps()
	{
		mWD_GR_ZR6_Libelles = new WDGroupe();
		mWD_GR_BTNS_MANUEL = new WDGroupe();
		mWD_CHP_FenInterne = new GWDCHP_FenInterne();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_SiteGestion2_LeftSliding = new GWDFEN_SiteGestion2_LeftSliding();
		mWD__Menu = new GWDM_Menu();
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	public String getNomGabarit()
	{
		return "";
	}
	public boolean isGabaritSombre()
	{
		return false;
	}
	public int getModeBarreSysteme()
	{
		return 1;
	}
	public int getModeActionBar()
	{
		return 1;
	}
	/**
	 * Window properties are set first, then each control is initialised and registered. The main
	 * menu comes last, and terminerInitialisation closes the sequence.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3281354907736853401L);
		super.setChecksum("1736155785");
		super.setNom("FEN_SiteGestion2");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuel(null);
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 480);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setModeClavierCompat22();
		activerEcoute();
		// The group is registered under the accented name "GR_ZR6_Libellés", which differs from
		// the Java field name.
		mWD_GR_ZR6_Libelles.init("GR_ZR6_Libellés");
		ajouter("GR_ZR6_Libellés", mWD_GR_ZR6_Libelles);
		mWD_GR_BTNS_MANUEL.init("GR_BTNS_MANUEL");
		ajouter("GR_BTNS_MANUEL", mWD_GR_BTNS_MANUEL);
		mWD_CHP_FenInterne.initialiserObjet();
		super.ajouter("CHP_FenInterne", mWD_CHP_FenInterne);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_SiteGestion2_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_SiteGestion2_LeftSliding, 0);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	/**
	 * Both the project and the element set resolve to the same project singleton.
	 */
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
}
