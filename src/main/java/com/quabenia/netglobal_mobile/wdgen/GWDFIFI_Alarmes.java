/*
 * Shows the current site's alarm list in an internal window. A four-pane tab strip picks a filter,
 * and a repeated zone lists one row per alarm with acknowledge and delete buttons. Opening runs
 * declarerGlobale, which sets the title, the opening pane, the filter and the layout; init then
 * displays the alarms for that filter. Every refresh fills the shared GWDCPCOL_Alarmes request
 * record with an action and a record number, sends an "AMSG" frame through GWDCPCOL_Comm_viaSocket
 * and waits for the reply. Pull-to-refresh sends on a worker thread and waits on the main thread;
 * the row buttons set action 1 or 2 and pass the row to a confirmation procedure.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Holds the six top-level controls as fields that creerChamps builds and initialiserObjet wires
 * up. Each nested class configures one control and carries that control's event code. The two
 * local procedures keep the names given to initExecProcLocale, so they can be started by string
 * from the zone's pull-to-refresh code.
 */
public class GWDFIFI_Alarmes extends WDFenetreInterne
{
	/**
	 * Number of alarms in progress, received as the first window parameter. It starts as the
	 * unallocated marker and is replaced in declarerGlobale, where a value equal to 0 opens the
	 * fourth pane and any other value opens the first.
	 */
	public WDObjet vWD_paramFenNbreAlarmesEnCours = WDVarNonAllouee.ref;
	
	/**
	 * Filter code returned by prG_Alarmes_ZRAlarmes_MajOnglet_FI for the pane chosen in
	 * declarerGlobale; init passes it to the display procedure. A later tab change computes its
	 * own local value and does not update this field, so it keeps the opening filter.
	 */
	public WDObjet vWD_gVarFiltreAlarme = WDVarNonAllouee.ref;
	
	/**
	 * These control fields stay null until creerChamps constructs them; initialiserObjet then
	 * initializes each one and registers it under the same name it gives itself through setNom.
	 */
	public GWDOngletAlarmes mWD_OngletAlarmes;
	public GWDBTN_ABANDON mWD_BTN_ABANDON;
	public GWDZR_Alarmes mWD_ZR_Alarmes;
	public GWDBTN_Focus mWD_BTN_Focus;
	public GWDLIB_PasDeDonnees mWD_LIB_PasDeDonnees;
	public GWDBTN_Attention mWD_BTN_Attention;

	/**
	 * Builds the title from the current site's name, a " \ " separator and the translation of key
	 * ALM_22, then writes it to WDContexte.getMaFenetre(), the context's current window. The
	 * property is written only when it differs, so repeated calls leave an unchanged title alone.
	 * Example: for a site named Nord the title becomes "Nord \ " followed by that translation.
	 */
	public void fWD_prL_FenetreTitre()
	{
		// Opens the local-procedure context under the name "prL_FenetreTitre"; the finally block
		// closes it on every exit, including one caused by an exception, so the two calls stay
		// balanced.
		this.initExecProcLocale("prL_FenetreTitre");
		try {
			WDObjet w_blnMaJTitre = new WDChaineA() ;
			// Pour afficher le nom du site courant //
			w_blnMaJTitre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// The Java literal " \\ " is a space, one backslash and a space, so the site name and
			// the translated text are joined by " \ ".
			w_blnMaJTitre.setValeur(w_blnMaJTitre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("ALM_22" ))))) ;
			// Mise à jour du titre //
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(w_blnMaJTitre))
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, w_blnMaJTitre) ;
		}
		finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Body of the threadMajZR worker that the zone's pull-to-refresh starts. It clears the
	 * reception-home flag, resets the shared request, sends the "AMSG" frame and empties the zone.
	 * It then hands the wait for the reply, and the hiding of the refresh spinner, to prL_MajZR on
	 * the main thread. Sending therefore happens off the main thread, and the rest runs back on
	 * it.
	 */
	public void fWD_prL_ThreadMajZR()
	{
		this.initExecProcLocale("prL_ThreadMajZR");
		try {
			// Désactivation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false) ;
			
			// Demande de recuperation des messages d'alertes //
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// Both fields of the shared request are reset because the row buttons leave action 1
			// or 2 and a real record number in it. Without this reset, an earlier acknowledge or
			// delete would go out again with this "AMSG" frame.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Rows are removed after the frame is sent and before the main-thread step, so the
			// zone starts empty when the reply is handled. The next line starts that step by the
			// string "FI_Alarmes.prL_MajZR". That string must match both the window name set by
			// setNom and the name prL_MajZR gives to initExecProcLocale.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZR_Alarmes) ;
			
			// Mise à jour de la ZR //
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FI_Alarmes.prL_MajZR")) ;
		}
		finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Main-thread half of the pull-to-refresh. It blocks in fWD_prG_Sock_AttenteReponse until the
	 * "AMSG" reply has been handled, and only then hides the zone's refresh spinner. The spinner
	 * therefore stays visible for the whole exchange that prL_ThreadMajZR started.
	 */
	public void fWD_prL_MajZR()
	{
		this.initExecProcLocale("prL_MajZR");
		try {
			// Attente de la réponse des messages d'alertes et chargement de la ZR //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;
			
			// Arrêt du rafraichissement pull to refresh //	 
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_ZR_Alarmes, false) ;
		}
		finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * Declaration step of the window, in this order: store the parameter, register both window
	 * variables, set the title, choose the opening pane, derive the filter from that pane, then
	 * lay out the zone and the Attention button. The order matters: the filter reads the pane set
	 * just before it, and the label step reads the visibility that the layout branch has just set.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_wdParametresOuRetour)
	{
		super.declarerGlobale(p_wdParametresOuRetour, 1, 1);
		// Récupération des paramètres utilisés par la fenêtre //
		if ((p_wdParametresOuRetour != null ? p_wdParametresOuRetour.length : 0) > 0)
		{
			// Only the first element of the array is used; any extra parameters are ignored.
			// Example: an opening with {5} stores 5 and later selects pane 1.
			this.vWD_paramFenNbreAlarmesEnCours = p_wdParametresOuRetour[0];
		}
		else
		{
			// With no array or an empty array, the field becomes null instead of keeping the
			// unallocated marker it started with.
			this.vWD_paramFenNbreAlarmesEnCours = null;
		}
		// Registers the parameter under the name "paramFenNbreAlarmesEnCours"; the registered
		// entry is the same object that the field holds.
		super.ajouterVariableGlobale("paramFenNbreAlarmesEnCours", this.vWD_paramFenNbreAlarmesEnCours);
		// A fresh WDEntier4 replaces the unallocated marker before it is registered. The later
		// setValeur with the tab's filter writes into this same object, so the registered variable
		// sees the value.
		this.vWD_gVarFiltreAlarme = new WDEntier4();
		super.ajouterVariableGlobale("gVarFiltreAlarme", this.vWD_gVarFiltreAlarme);
		
		// Mise à jour du titre de la fenêtre //
		this.fWD_prL_FenetreTitre() ;
		
		// Affichage de l'onglet Alarmes à afficher //
		if (this.vWD_paramFenNbreAlarmesEnCours.opEgal(0, 0))
		{
			// No alarms in progress (a parameter equal to 0) opens the fourth pane, and any other
			// value opens the first. The numbers follow the order in which the panes are added in
			// initialiserSousObjets. Example: a parameter of 3 gives pane 1, and the filter below
			// is computed for that pane.
			this.mWD_OngletAlarmes.setValeur(4);
		}
		else
		{
			this.mWD_OngletAlarmes.setValeur(1);
		}
		
		// Mise à jour de l'onglet Alarmes //
		this.vWD_gVarFiltreAlarme.setValeur(GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_MajOnglet_FI(this.mWD_OngletAlarmes)) ;
		
		// Reception type 1 keeps a strip at the bottom for the Attention button. Any other type
		// lets the zone run down to 6 pixels above the window bottom and hides the button. Worked
		// with the 480-pixel design height, the 30-pixel button and the zone top at 72: zone
		// height 480 − 6 − 30 − 6 − 72 = 366, button top 480 − 6 − 30 = 444. Both match the design
		// values. Without the button the zone is 480 − 6 − 72 = 402 high.
		if (GWDPNetGlobal_Mobile.getInstance().vWD_giNotifTypeReception.opEgal(1, 0))
		{	
			// Ajustement des dimensions de la zone répétée //
			this.mWD_ZR_Alarmes.setProp(EWDPropriete.PROP_HAUTEUR, WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_HAUTEUR).opMoins(6).opMoins(this.mWD_BTN_Attention.getProp(EWDPropriete.PROP_HAUTEUR)).opMoins(6).opMoins(this.mWD_ZR_Alarmes.getProp(EWDPropriete.PROP_Y))) ;
			
			// Affichage du bouton Attention //
			this.mWD_BTN_Attention.setProp(EWDPropriete.PROP_Y, WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_HAUTEUR).opMoins(6).opMoins(this.mWD_BTN_Attention.getProp(EWDPropriete.PROP_HAUTEUR))) ;
			// Visibility is set explicitly in both branches because the next statement decides
			// from it whether the button gets a label.
			this.mWD_BTN_Attention.setProp(EWDPropriete.PROP_VISIBLE, true) ;
		}	
		else
		{
			// Ajustement des dimensions de la zone répétée //
			this.mWD_ZR_Alarmes.setProp(EWDPropriete.PROP_HAUTEUR, WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_HAUTEUR).opMoins(6).opMoins(this.mWD_ZR_Alarmes.getProp(EWDPropriete.PROP_Y))) ;
			
			// Masquage du bouton Attention //
			this.mWD_BTN_Attention.setProp(EWDPropriete.PROP_VISIBLE, false) ;
		}
		// Only a visible button gets its label. chaineConstruit builds it from the translated
		// MOB_gen_97 text with "Android" as its argument. The Attention click handler later puts
		// this label at the top of its message.
		if (this.mWD_BTN_Attention.getProp(EWDPropriete.PROP_VISIBLE).getBoolean())
			this.mWD_BTN_Attention.setProp(EWDPropriete.PROP_LIBELLE, WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_97" )), new WDChaineA("Android"))) ;
	}

	/**
	 * Runs after the base init. It loads the zone with the filter that declarerGlobale stored and,
	 * for reception type 1, may fire the Attention click automatically.
	 */
	@Override
	public void init()
	{
		super.init();
		
		// Chargement des alarmes //
		GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_Affiche_FI(this.vWD_gVarFiltreAlarme);
		
		if (GWDPNetGlobal_Mobile.getInstance().vWD_giNotifTypeReception.opEgal(1, 0))
		{				
			// chargeParametre returns the stored "notif_attention" value, or "1" when nothing has
			// been saved yet, so the first opening fires the Attention click through
			// executeTraitement. Saving "0" afterwards stops later openings from firing it until
			// something stores 1 again.
			if (WDAPIPersist.chargeParametre("notif_attention", (new WDEntier4(1)).getString()).opEgal(1, 0))
			{
				// Exécution du clic du bouton Attention //
				WDAPIVM.executeTraitement(this.mWD_BTN_Attention, WDChamp.TRT_CLIC) ;
				
				WDAPIPersist.sauveParametre("notif_attention", (new WDEntier4(0)).getString()) ;
			}	
		}
	}

	/**
	 * Only constructs the six top-level controls and sets no property. initialiserObjet
	 * dereferences these fields, so it depends on this method having run first.
	 */
	protected void creerChamps()
	{
		this.mWD_OngletAlarmes = new GWDOngletAlarmes();
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		this.mWD_ZR_Alarmes = new GWDZR_Alarmes();
		this.mWD_BTN_Focus = new GWDBTN_Focus();
		this.mWD_LIB_PasDeDonnees = new GWDLIB_PasDeDonnees();
		this.mWD_BTN_Attention = new GWDBTN_Attention();
	}

	/**
	 * Sets the window's own properties, then calls each control's initialiserObjet before ajouter
	 * registers it, and finishes with terminerInitialisation once all six are added. The name
	 * "FI_Alarmes" set here is the prefix used in the string calls "FI_Alarmes.prL_MajZR" and
	 * "FI_Alarmes.prL_ThreadMajZR".
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3281393734230719341L);
		super.setChecksum("1720569508");
		super.setNom("FI_Alarmes");
		super.setMenuContextuel(null);
		super.setNote("","");
		// The design size is 320 by 480. At this height the layout arithmetic in declarerGlobale
		// reproduces the design positions of the zone and the Attention button.
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		// Integer.MAX_VALUE on both axes sets no upper limit on the window size.
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		// The window's activerEcoute is empty, so this call turns on no listener for the window
		// itself.
		this.activerEcoute();
		this.mWD_OngletAlarmes.initialiserObjet();
		super.ajouter("OngletAlarmes", this.mWD_OngletAlarmes);
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", this.mWD_BTN_ABANDON);
		this.mWD_ZR_Alarmes.initialiserObjet();
		super.ajouter("ZR_Alarmes", this.mWD_ZR_Alarmes);
		this.mWD_BTN_Focus.initialiserObjet();
		super.ajouter("BTN_Focus", this.mWD_BTN_Focus);
		this.mWD_LIB_PasDeDonnees.initialiserObjet();
		super.ajouter("LIB_PasDeDonnees", this.mWD_LIB_PasDeDonnees);
		this.mWD_BTN_Attention.initialiserObjet();
		super.ajouter("BTN_Attention", this.mWD_BTN_Attention);
		super.terminerInitialisation();
	}

	/**
	 * Both this method and getEnsemble return the application singleton
	 * GWDPNetGlobal_Mobile.getInstance(). That same object holds the current site, the reception
	 * type and the pull-to-refresh flag that this window reads.
	 */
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

	/**
	 * Four-pane tab strip at the top of the window. Its value is the selected pane number, which
	 * is turned into the alarm filter once at opening and again on every change through
	 * modification.
	 */
	class GWDOngletAlarmes extends WDOnglet
	{
		/**
		 * The pane objects are built together with the tab; their properties are set only later,
		 * when initialiserSousObjets runs.
		 */
		public GWDOngletAlarmes_Volet1 mWD_OngletAlarmes_Volet1 = new GWDOngletAlarmes_Volet1();
		public GWDOngletAlarmes_Volet2 mWD_OngletAlarmes_Volet2 = new GWDOngletAlarmes_Volet2();
		public GWDOngletAlarmes_Volet3 mWD_OngletAlarmes_Volet3 = new GWDOngletAlarmes_Volet3();
		public GWDOngletAlarmes_Volet4 mWD_OngletAlarmes_Volet4 = new GWDOngletAlarmes_Volet4();

		/**
		 * Classe Volet OngletAlarmes_Volet1
		 */
		class GWDOngletAlarmes_Volet1 extends WDVoletOnglet
		{

			/**
			 * Links the pane to its tab through getWDOngletThis before terminerInitialisation. All
			 * four panes have empty labels, and only this first pane carries an image.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletAlarmes.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Alarme EnCours - Inactif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletAlarmes_Volet2
		 */
		class GWDOngletAlarmes_Volet2 extends WDVoletOnglet
		{

			/**
			 * Same setup as the first pane, without an image.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletAlarmes.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletAlarmes_Volet3
		 */
		class GWDOngletAlarmes_Volet3 extends WDVoletOnglet
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletAlarmes.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletAlarmes_Volet4
		 */
		class GWDOngletAlarmes_Volet4 extends WDVoletOnglet
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletAlarmes.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("");
				super.terminerInitialisation();
			}
		}

		/**
		 * Initializes and adds the panes in the order 1 to 4, each one initialized before
		 * ajouterVolet. This order gives the pane numbers that setValeur(1) and setValeur(4) in
		 * declarerGlobale select.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_OngletAlarmes_Volet1.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletAlarmes_Volet1);
			this.mWD_OngletAlarmes_Volet2.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletAlarmes_Volet2);
			this.mWD_OngletAlarmes_Volet3.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletAlarmes_Volet3);
			this.mWD_OngletAlarmes_Volet4.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletAlarmes_Volet4);
		}

		/**
		 * Places the strip at 0,6 with a size of 320 by 60, so it ends at y 66. The zone starts at
		 * y 72, leaving the same 6-pixel gap that declarerGlobale uses. activerEcoute runs before
		 * the panes are added. The initial value 1 is replaced when declarerGlobale chooses the
		 * pane.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setQuid(3281394297262095641L);
			super.setChecksum("2111222867");
			super.setNom("OngletAlarmes");
			super.setType(16);
			super.setBulle("");
			super.setLibelle("Onglet");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setCouleurFond(-1);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 6);
			super.setTailleInitiale(320, 60);
			super.setValeurInitiale(1);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setScrollAuDoigt(false);
			super.setParamTabs(60, 0, 0);
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(0xFF000001);
			super.setStyleVoletActif(0xf4000000, 0xf4800000, super.creerPolice_GEN("MS Shell Dlg",-13.0,0), 1, 0, 0x0);
			super.setStyleVoletInactif(0xf4000000, 0xf2000000, super.creerPolice_GEN("MS Shell Dlg",-22.0,0), 1, 0, 0x0);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\FondOngletsBlanc.png?E2", false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xf4000000, (int)0x0, (int)0xf4800000, 2.0, 2.0, 1, 1));
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Runs when the user changes pane. The filter for the newly selected pane is computed from
		 * WDContexte.getMoiMeme, which here is this tab, and the list is shown again at once. The
		 * value goes into a local variable, so the window's gVarFiltreAlarme keeps the value set
		 * in declarerGlobale.
		 */
		public void modification()
		{
			super.modification();
			WDObjet w_blnValeurAlarmes = new WDEntier4() ;
			w_blnValeurAlarmes.setValeur(GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_MajOnglet_FI(WDContexte.getMoiMeme())) ;
			GWDCPCOL_Alarmes.fWD_prG_Alarmes_ZRAlarmes_Affiche_FI(w_blnValeurAlarmes);
		}

		/**
		 * activerEcouteurModification enables the change events that reach modification above.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

	}

	/**
	 * Classe Bouton BTN_ABANDON
	 */
	class GWDBTN_ABANDON extends WDBouton
	{
		/**
		 * An initial x of −100 with a width of 90 places the button from −100 to −10, entirely to
		 * the left of the window at design size.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setQuid(3379722947114356176L);
			super.setChecksum("1424229645");
			super.setNom("BTN_ABANDON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-100, 0);
			super.setTailleInitiale(90, 20);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(8);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setStyleLibelleSurvol(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setStyleLibelleEnfonce(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP", 1, 0, 1, 1);
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Shows a wait window, sets the reception-home flag to true, resets the shared request to
		 * action 0 and record 0, then sends "AMSG" and waits for its reply, all on the thread that
		 * handles the click. Unlike the pull-to-refresh path, it sets the flag to true rather than
		 * clearing it, and it does not empty the zone first.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			
			// Activation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true) ;
			
			// Demande de recuperation des messages d'alertes //	
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// Same reset as in prL_ThreadMajZR, for the same reason: a row button may have left
			// action 1 or 2 and a record number in the shared request.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Attente de la réponse des messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;		
		}

		public void activerEcoute()
		{
			// Enables click events, so clicSurBoutonGauche above receives taps on this button.
			super.activerEcouteurClic();
		}

	}

	/**
	 * Classe Zone répétée ZR_Alarmes
	 */
	class GWDZR_Alarmes extends WDZoneRepetee
	{

		/**
		 * Classe Attribut Zone répétée ATT_IcoAlerte
		 */
		class GWDATT_IcoAlerte extends WDAttributZR
		{

			/**
			 * Binds the visibility of the alert icon for each row. ATT_IcoAlerteImg binds the same
			 * image's value, so a row can hide the icon and change its picture separately.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IcoAlerte");
				super.setChampAssocie(mWD_IMG_IcoAlerte);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_IcoAlerteImg
		 */
		class GWDATT_IcoAlerteImg extends WDAttributZR
		{

			/**
			 * Binds the value of the same icon image, which gives the picture shown in each row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IcoAlerteImg");
				super.setChampAssocie(mWD_IMG_IcoAlerte);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_IDAlerte
		 */
		class GWDATT_IDAlerte extends WDAttributZR
		{

			/**
			 * Binds the row's alert record number, held by the hidden LIB_IDMessage label. Both
			 * row buttons read it back as the request's record number.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDAlerte");
				super.setChampAssocie(mWD_LIB_IDMessage);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_IDMCU
		 */
		class GWDATT_IDMCU extends WDAttributZR
		{

			/**
			 * Binds the row's MCU number, held by the hidden LIB_IDMCU label. Both row buttons
			 * copy it into mWD_iNumMCU of the shared request.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDMCU");
				super.setChampAssocie(mWD_LIB_IDMCU);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MCU
		 */
		class GWDATT_MCU extends WDAttributZR
		{

			/**
			 * Holds the value of LIB_mcu, the MCU text shown in the row. ATT_CoulLibMCU colours
			 * the same label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MCU");
				super.setChampAssocie(mWD_LIB_mcu);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_CoulLibMCU
		 */
		class GWDATT_CoulLibMCU extends WDAttributZR
		{

			/**
			 * Binds the colour of LIB_mcu, separately from its text, so each row can tint the MCU
			 * line on its own.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CoulLibMCU");
				super.setChampAssocie(mWD_LIB_mcu);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_MSG
		 */
		class GWDATT_MSG extends WDAttributZR
		{

			/**
			 * Binds the message text shown in LIB_msg on the row's top line.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MSG");
				super.setChampAssocie(mWD_LIB_msg);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_CoulLibMsg
		 */
		class GWDATT_CoulLibMsg extends WDAttributZR
		{

			/**
			 * Binds the colour of LIB_msg, paired with ATT_MSG on the same label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CoulLibMsg");
				super.setChampAssocie(mWD_LIB_msg);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_DateHeureDebut
		 */
		class GWDATT_DateHeureDebut extends WDAttributZR
		{

			/**
			 * Binds the start date and time shown at the bottom left of the row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_DateHeureDebut");
				super.setChampAssocie(mWD_LIB_DateHeureDebut);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CoulDateHeureDebut
		 */
		class GWDATT_CoulDateHeureDebut extends WDAttributZR
		{

			/**
			 * Binds the colour of the start date and time label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CoulDateHeureDebut");
				super.setChampAssocie(mWD_LIB_DateHeureDebut);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_DateHeureFin
		 */
		class GWDATT_DateHeureFin extends WDAttributZR
		{

			/**
			 * Binds the end date and time shown at the bottom right of the row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_DateHeureFin");
				super.setChampAssocie(mWD_LIB_DateHeureFin);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Attribut Zone répétée ATT_CoulDateHeureFin
		 */
		class GWDATT_CoulDateHeureFin extends WDAttributZR
		{

			/**
			 * Binds the colour of the end date and time label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CoulDateHeureFin");
				super.setChampAssocie(mWD_LIB_DateHeureFin);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}


		}

		/**
		 * Classe Attribut Zone répétée ATT_FondEnCoursVisible
		 */
		class GWDATT_FondEnCoursVisible extends WDAttributZR
		{

			/**
			 * Binds the visibility of the in-progress background. Together with
			 * ATT_FondTermVisible it decides which framed background a row shows.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_FondEnCoursVisible");
				super.setChampAssocie(mWD_IMG_FondEnCours);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_FondTermVisible
		 */
		class GWDATT_FondTermVisible extends WDAttributZR
		{

			/**
			 * Binds the visibility of the finished background. IMG_FondAcquitte has no attribute,
			 * so this zone does not set its visibility per row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_FondTermVisible");
				super.setChampAssocie(mWD_IMG_FondTerminee);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_BtnAcqVisible
		 */
		class GWDATT_BtnAcqVisible extends WDAttributZR
		{

			/**
			 * Binds the visibility of the acknowledge button in each row. Both row buttons start
			 * hidden and sit at the same spot, so a row shows a button only when its attribute is
			 * true.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_BtnAcqVisible");
				super.setChampAssocie(mWD_BTN_Alarme_Acq);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_BtnSupprVisible
		 */
		class GWDATT_BtnSupprVisible extends WDAttributZR
		{

			/**
			 * Binds the visibility of the delete button in each row. It shares its spot with the
			 * acknowledge button, as described for ATT_BtnAcqVisible.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_BtnSupprVisible");
				super.setChampAssocie(mWD_BTN_Alarme_Suppr);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée Att_EtatAlarme
		 */
		class GWDAtt_EtatAlarme extends WDAttributZR
		{

			/**
			 * Binds the alarm state value, held by the hidden LIB_EtatAlarme label rather than
			 * displayed.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("Att_EtatAlarme");
				super.setChampAssocie(mWD_LIB_EtatAlarme);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Alarmes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * The attribute fields are declared before the row-control fields, so the controls are
		 * still null while the attributes are constructed. The attributes read those fields only
		 * in initialiserObjet, which runs from initialiserSousObjets after the whole zone has been
		 * built. Moving setChampAssocie into a constructor or a field initializer would bind null.
		 */
		public GWDATT_IcoAlerte mWD_ATT_IcoAlerte = new GWDATT_IcoAlerte();
		public GWDATT_IcoAlerteImg mWD_ATT_IcoAlerteImg = new GWDATT_IcoAlerteImg();
		public GWDATT_IDAlerte mWD_ATT_IDAlerte = new GWDATT_IDAlerte();
		public GWDATT_IDMCU mWD_ATT_IDMCU = new GWDATT_IDMCU();
		public GWDATT_MCU mWD_ATT_MCU = new GWDATT_MCU();
		public GWDATT_CoulLibMCU mWD_ATT_CoulLibMCU = new GWDATT_CoulLibMCU();
		public GWDATT_MSG mWD_ATT_MSG = new GWDATT_MSG();
		public GWDATT_CoulLibMsg mWD_ATT_CoulLibMsg = new GWDATT_CoulLibMsg();
		public GWDATT_DateHeureDebut mWD_ATT_DateHeureDebut = new GWDATT_DateHeureDebut();
		public GWDATT_CoulDateHeureDebut mWD_ATT_CoulDateHeureDebut = new GWDATT_CoulDateHeureDebut();
		public GWDATT_DateHeureFin mWD_ATT_DateHeureFin = new GWDATT_DateHeureFin();
		public GWDATT_CoulDateHeureFin mWD_ATT_CoulDateHeureFin = new GWDATT_CoulDateHeureFin();
		public GWDATT_FondEnCoursVisible mWD_ATT_FondEnCoursVisible = new GWDATT_FondEnCoursVisible();
		public GWDATT_FondTermVisible mWD_ATT_FondTermVisible = new GWDATT_FondTermVisible();
		public GWDATT_BtnAcqVisible mWD_ATT_BtnAcqVisible = new GWDATT_BtnAcqVisible();
		public GWDATT_BtnSupprVisible mWD_ATT_BtnSupprVisible = new GWDATT_BtnSupprVisible();
		public GWDAtt_EtatAlarme mWD_Att_EtatAlarme = new GWDAtt_EtatAlarme();
		/**
		 * The row controls are three framed backgrounds, the alert icon, seven labels (three of
		 * them start hidden and hold ids and state) and the two action buttons.
		 */
		public GWDIMG_FondEnCours mWD_IMG_FondEnCours = new GWDIMG_FondEnCours();
		public GWDIMG_FondTerminee mWD_IMG_FondTerminee = new GWDIMG_FondTerminee();
		public GWDIMG_FondAcquitte mWD_IMG_FondAcquitte = new GWDIMG_FondAcquitte();
		public GWDIMG_IcoAlerte mWD_IMG_IcoAlerte = new GWDIMG_IcoAlerte();
		public GWDLIB_DateHeureDebut mWD_LIB_DateHeureDebut = new GWDLIB_DateHeureDebut();
		public GWDLIB_DateHeureFin mWD_LIB_DateHeureFin = new GWDLIB_DateHeureFin();
		public GWDLIB_msg mWD_LIB_msg = new GWDLIB_msg();
		public GWDLIB_mcu mWD_LIB_mcu = new GWDLIB_mcu();
		public GWDLIB_IDMCU mWD_LIB_IDMCU = new GWDLIB_IDMCU();
		public GWDLIB_IDMessage mWD_LIB_IDMessage = new GWDLIB_IDMessage();
		public GWDLIB_EtatAlarme mWD_LIB_EtatAlarme = new GWDLIB_EtatAlarme();
		public GWDBTN_Alarme_Suppr mWD_BTN_Alarme_Suppr = new GWDBTN_Alarme_Suppr();
		public GWDBTN_Alarme_Acq mWD_BTN_Alarme_Acq = new GWDBTN_Alarme_Acq();

		/**
		 * Attributes are registered first, then the row controls, then creerAttributAuto. Each
		 * attribute ties one property of a row control (value, visibility or colour) to a per-row
		 * value. The row buttons read their data back through these names, "ATT_IDMCU" and
		 * "ATT_IDAlerte".
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_ATT_IcoAlerte.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_IcoAlerte);
			this.mWD_ATT_IcoAlerteImg.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_IcoAlerteImg);
			this.mWD_ATT_IDAlerte.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_IDAlerte);
			this.mWD_ATT_IDMCU.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_IDMCU);
			this.mWD_ATT_MCU.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MCU);
			this.mWD_ATT_CoulLibMCU.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CoulLibMCU);
			this.mWD_ATT_MSG.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MSG);
			this.mWD_ATT_CoulLibMsg.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CoulLibMsg);
			this.mWD_ATT_DateHeureDebut.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_DateHeureDebut);
			this.mWD_ATT_CoulDateHeureDebut.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CoulDateHeureDebut);
			this.mWD_ATT_DateHeureFin.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_DateHeureFin);
			this.mWD_ATT_CoulDateHeureFin.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CoulDateHeureFin);
			this.mWD_ATT_FondEnCoursVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_FondEnCoursVisible);
			this.mWD_ATT_FondTermVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_FondTermVisible);
			this.mWD_ATT_BtnAcqVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_BtnAcqVisible);
			this.mWD_ATT_BtnSupprVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_BtnSupprVisible);
			this.mWD_Att_EtatAlarme.initialiserObjet();
			super.ajouterAttributZR(this.mWD_Att_EtatAlarme);
			this.mWD_IMG_FondEnCours.initialiserObjet();
			super.ajouterChamp("IMG_FondEnCours", this.mWD_IMG_FondEnCours);
			this.mWD_IMG_FondTerminee.initialiserObjet();
			super.ajouterChamp("IMG_FondTerminee", this.mWD_IMG_FondTerminee);
			this.mWD_IMG_FondAcquitte.initialiserObjet();
			super.ajouterChamp("IMG_FondAcquitte", this.mWD_IMG_FondAcquitte);
			this.mWD_IMG_IcoAlerte.initialiserObjet();
			super.ajouterChamp("IMG_IcoAlerte", this.mWD_IMG_IcoAlerte);
			this.mWD_LIB_DateHeureDebut.initialiserObjet();
			super.ajouterChamp("LIB_DateHeureDebut", this.mWD_LIB_DateHeureDebut);
			this.mWD_LIB_DateHeureFin.initialiserObjet();
			super.ajouterChamp("LIB_DateHeureFin", this.mWD_LIB_DateHeureFin);
			this.mWD_LIB_msg.initialiserObjet();
			super.ajouterChamp("LIB_msg", this.mWD_LIB_msg);
			this.mWD_LIB_mcu.initialiserObjet();
			super.ajouterChamp("LIB_mcu", this.mWD_LIB_mcu);
			this.mWD_LIB_IDMCU.initialiserObjet();
			super.ajouterChamp("LIB_IDMCU", this.mWD_LIB_IDMCU);
			this.mWD_LIB_IDMessage.initialiserObjet();
			super.ajouterChamp("LIB_IDMessage", this.mWD_LIB_IDMessage);
			this.mWD_LIB_EtatAlarme.initialiserObjet();
			super.ajouterChamp("LIB_EtatAlarme", this.mWD_LIB_EtatAlarme);
			this.mWD_BTN_Alarme_Suppr.initialiserObjet();
			super.ajouterChamp("BTN_Alarme_Suppr", this.mWD_BTN_Alarme_Suppr);
			this.mWD_BTN_Alarme_Acq.initialiserObjet();
			super.ajouterChamp("BTN_Alarme_Acq", this.mWD_BTN_Alarme_Acq);
			this.creerAttributAuto();
		}

		/**
		 * Places the zone at 8,72 with a size of 304 by 366 and rows of 304 by 91, so about four
		 * rows fit at design size (366 / 91 ≈ 4.02). declarerGlobale recomputes the height for the
		 * real window. Row controls use coordinates inside the row; for example, the backgrounds
		 * start at 0,0 and the buttons at 262,27.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 0, 304, 91);
			super.setQuid(3281394297266748697L);
			super.setChecksum("2115883508");
			super.setNom("ZR_Alarmes");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 72);
			super.setTailleInitiale(304, 366);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 0, 1000, 0);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(false);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 304, 91);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", true, false, "", true, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x212121, super.creerPolice_GEN("Roboto",-16.0,0), -1, 0x0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("",-1);
			super.setCouleurCellule(-1, -1, 0x212121, -1, -1);
			super.setImagePlusMoins("");
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Handles the pull gesture. When the global pull-to-refresh flag is false, the spinner is
		 * hidden at once and a toast with the translation of MOB_gen_27 appears. Otherwise the
		 * spinner is made visible and the threadMajZR thread runs "FI_Alarmes.prL_ThreadMajZR",
		 * whose main-thread step hides the spinner after the reply. Both branches return a WDVoid.
		 */
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			if (GWDPNetGlobal_Mobile.getInstance().vWD_gbPullToRefresh.opEgal(false, 0))
			{
				WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this, false);
				WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_27" )).getString(), 1, 1, 1);
				return new WDVoid("raffraichissementPTR");
			}
			else
			{
				WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this, true);
				
				// Mise à jour de la ZR dans un thread //
				WDAPIThread.threadExecute("threadMajZR", 0, new WDChaineA("FI_Alarmes.prL_ThreadMajZR"));
				
				return new WDVoid("raffraichissementPTR");
			}
		}

		/**
		 * Empty, so the calls to GWDZR_Alarmes.this.activerEcoute made by every attribute turn on
		 * no listener.
		 */
		public void activerEcoute()
		{
		}

		/**
		 * Classe Image IMG_FondEnCours
		 */
		class GWDIMG_FondEnCours extends WDChampImage
		{

			/**
			 * Full-row background at 0,0 with a size of 304 by 85 inside the 91-pixel row. The
			 * three backgrounds share this rectangle and differ by border colour and by altitude:
			 * 1 for in progress, 2 for finished and 3 for acknowledged.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268387097L);
				super.setChecksum("2117510675");
				super.setNom("IMG_FondEnCours");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(304, 85);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2097158, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x222222, super.creerPolice_GEN("Roboto",-16.0,0), -1, 0x0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(-1,new int[] {(int)0x241ced, 2, 1, (int)0x241ced, 2, 1, (int)0x241ced, 2, 1, (int)0x241ced, 2, 1},new int[] {12, 12, 12, 12, 12, 12, 12, 12}), 0, 0, 0, 0);
				GWDIMG_FondEnCours.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Image IMG_FondTerminee
		 */
		class GWDIMG_FondTerminee extends WDChampImage
		{

			/**
			 * Same rectangle as the in-progress background, at altitude 2 with a grey border;
			 * ATT_FondTermVisible switches it per row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268452633L);
				super.setChecksum("2117576211");
				super.setNom("IMG_FondTerminee");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(304, 85);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2097158, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x222222, super.creerPolice_GEN("Roboto",-16.0,0), -1, 0x0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(-1,new int[] {(int)0xc0c0c0, 2, 1, (int)0xc0c0c0, 2, 1, (int)0xc0c0c0, 2, 1, (int)0xc0c0c0, 2, 1},new int[] {12, 12, 12, 12, 12, 12, 12, 12}), 0, 0, 0, 0);
				GWDIMG_FondTerminee.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Image IMG_FondAcquitte
		 */
		class GWDIMG_FondAcquitte extends WDChampImage
		{

			/**
			 * Same rectangle again, at altitude 3 with a green border and a different label font,
			 * and with no zone attribute bound to it.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268976921L);
				super.setChecksum("2118100499");
				super.setNom("IMG_FondAcquitte");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(304, 85);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2097158, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x222222, super.creerPolice_GEN("MS Shell Dlg",-13.0,0), -1, 0x0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(-1,new int[] {(int)0x44bf71, 2, 1, (int)0x44bf71, 2, 1, (int)0x44bf71, 2, 1, (int)0x44bf71, 2, 1},new int[] {12, 12, 12, 12, 12, 12, 12, 12}), 0, 0, 0, 0);
				GWDIMG_FondAcquitte.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Classe Image IMG_IcoAlerte
		 */
		class GWDIMG_IcoAlerte extends WDChampImage
		{

			/**
			 * A 40 by 40 icon at the row's top-left corner. It is the only row image created with
			 * setZoneClicage(true), and its visibility and picture come from the two icon
			 * attributes.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268649241L);
				super.setChecksum("2117772819");
				super.setNom("IMG_IcoAlerte");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(40, 40);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x222222, super.creerPolice_GEN("Roboto",-16.0,0), -1, 0x0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xe1e1e1, (int)0x616161, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				GWDIMG_IcoAlerte.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_DateHeureDebut
		 */
		class GWDLIB_DateHeureDebut extends WDLibelle
		{

			/**
			 * The start label at 48,62 (width 120) and the end label at 176,62 (width 120) share
			 * the bottom line of the row, covering x 48–168 and 176–296.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297269107993L);
				super.setChecksum("2118229291");
				super.setNom("LIB_DateHeureDebut");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(48, 62);
				super.setTailleInitiale(120, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(9, 500, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x808080, -1, super.creerPolice_GEN("MS Shell Dlg",-8.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_DateHeureDebut.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_DateHeureFin
		 */
		class GWDLIB_DateHeureFin extends WDLibelle
		{

			/**
			 * The end label mirrors the start label on the right half of the bottom line.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297269173529L);
				super.setChecksum("2118294827");
				super.setNom("LIB_DateHeureFin");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(176, 62);
				super.setTailleInitiale(120, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(13, 500, 1000, 500, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x808080, -1, super.creerPolice_GEN("MS Shell Dlg",-8.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_DateHeureFin.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_msg
		 */
		class GWDLIB_msg extends WDLibelle
		{

			/**
			 * Message line at 48,7 with a size of 250 by 25, on the row's top line to the right of
			 * the 40-pixel icon and ending at x 298.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3284332934883926795L);
				super.setChecksum("1634972618");
				super.setNom("LIB_msg");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(48, 7);
				super.setTailleInitiale(250, 25);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(10, 1000, 1000, 1000, 0, 1);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x808080, -1, super.creerPolice_GEN("MS Shell Dlg",-9.0,1), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_msg.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_mcu
		 */
		class GWDLIB_mcu extends WDLibelle
		{

			/**
			 * Second text line at y 40 under the message, with the same 250-pixel width; its text
			 * and colour come from ATT_MCU and ATT_CoulLibMCU.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3284335524813444426L);
				super.setChecksum("1699211364");
				super.setNom("LIB_mcu");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(48, 40);
				super.setTailleInitiale(250, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0x008000);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x808080, -1, super.creerPolice_GEN("MS Shell Dlg",-8.0,0), 4, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_mcu.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_IDMCU
		 */
		class GWDLIB_IDMCU extends WDLibelle
		{

			/**
			 * Starts invisible, and no attribute binds its visibility. It only carries the value
			 * that ATT_IDMCU binds and the row buttons read.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3286570355018368822L);
				super.setChecksum("1506757345");
				super.setNom("LIB_IDMCU");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9"));
				super.setLibelle("LIB_Etat");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(48, 0);
				super.setTailleInitiale(25, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x241ced, -1, super.creerPolice_GEN("Calibri",-11.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_IDMCU.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_IDMessage
		 */
		class GWDLIB_IDMessage extends WDLibelle
		{

			/**
			 * Hidden holder for the record number bound by ATT_IDAlerte. Both row buttons read it
			 * as the request's record number.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268911385L);
				super.setChecksum("2118032683");
				super.setNom("LIB_IDMessage");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(81, 0);
				super.setTailleInitiale(25, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x808080, -1, super.creerPolice_GEN("Calibri",-8.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_IDMessage.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_EtatAlarme
		 */
		class GWDLIB_EtatAlarme extends WDLibelle
		{

			/**
			 * Hidden holder for the state value bound by Att_EtatAlarme; no attribute binds its
			 * visibility.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297269304601L);
				super.setChecksum("2118425899");
				super.setNom("LIB_EtatAlarme");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9"));
				super.setLibelle("LIB_Etat");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(273, 0);
				super.setTailleInitiale(25, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(11);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x241ced, -1, super.creerPolice_GEN("Calibri",-11.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_EtatAlarme.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Bouton BTN_Alarme_Suppr
		 */
		class GWDBTN_Alarme_Suppr extends WDBouton
		{

			/**
			 * Starts hidden at 262,27 with a size of 36 by 36, exactly where the acknowledge
			 * button sits; ATT_BtnSupprVisible decides per row whether it appears.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268714777L);
				super.setChecksum("2117836531");
				super.setNom("BTN_Alarme_Suppr");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(262, 27);
				super.setTailleInitiale(36, 36);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(12);
				super.setAncrageInitial(5, 430, 1000, 1000, 500, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoAlarmeSuppr_32_1.png", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_Alarme_Suppr.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Deletes the alarm of the current row. The row number comes from the ZR's value. The
			 * MCU and the record number are read from that row's ATT_IDMCU and ATT_IDAlerte, and
			 * action 2 is set. All request fields are filled before ConfirmationAction_FI is
			 * called, because it receives only the row number.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_blnRowOccurrence = new WDEntier4() ;
				// Example: with the third row selected the value is 3, so the next statements read
				// get(3).get("ATT_IDMCU") and get(3).get("ATT_IDAlerte").
				w_blnRowOccurrence.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes) ;
				
				// Numero du MCU //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumMCU.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDMCU")) ;		
				
				// Numéro de l'enregistrement //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDAlerte")) ;
				
				// Action Supprimer //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(2) ;
				
				// Désactivation de l'indicateur d'accueil //
				GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false) ;
				
				// Demande de suppression de la ligne //
				GWDCPCOL_Alarmes.fWD_prG_Alarmes_ConfirmationAction_FI(w_blnRowOccurrence);	
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Classe Bouton BTN_Alarme_Acq
		 */
		class GWDBTN_Alarme_Acq extends WDBouton
		{

			/**
			 * Same place and size as the delete button, and hidden too until ATT_BtnAcqVisible
			 * shows it in a row; its tab order is 2, against 1 for delete.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
				super.setQuid(3281394297268780313L);
				super.setChecksum("2117902067");
				super.setNom("BTN_Alarme_Acq");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(262, 27);
				super.setTailleInitiale(36, 36);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(13);
				super.setAncrageInitial(5, 430, 1000, 1000, 500, 0);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoAlarmeAcq_32_1.png", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xa66d, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xa66d, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xa66d, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_Alarme_Acq.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Acknowledges the alarm of the current row. It takes the row number from the zone's
			 * value, copies that row's ATT_IDMCU and ATT_IDAlerte into the shared request, sets
			 * action 1, clears the reception-home flag and passes only the row number to
			 * prG_Alarmes_ConfirmationAction_FI. All request fields must be set before that call.
			 * In the request, it differs from the delete button only by action 1 instead of 2.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_blnRowOccurrence = new WDEntier4() ;
				WDObjet w_iIDAlerte = new WDEntier4() ;
				WDObjet w_iMCU = new WDEntier4() ;
				w_blnRowOccurrence.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes) ;
				w_iIDAlerte.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDAlerte")) ;
				w_iMCU.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDMCU")) ;
				
				// Numero du MCU //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumMCU.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDMCU")) ;		
				
				// Numéro de l'enregistrement //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(GWDFIFI_Alarmes.this.mWD_ZR_Alarmes.get(w_blnRowOccurrence).get("ATT_IDAlerte")) ;
				
				// Action Acquittée //
				GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(1) ;
				
				// Désactivation de l'indicateur d'accueil //
				GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false) ;
				
				// Demande d'acquittement de l'alarme //
				GWDCPCOL_Alarmes.fWD_prG_Alarmes_ConfirmationAction_FI(w_blnRowOccurrence);	
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}
	}

	/**
	 * Classe Libellé LIB_PasDeDonnees
	 */
	class GWDLIB_PasDeDonnees extends WDLibelle
	{

		/**
		 * Full-width label, 320 by 60 at y 210, which lies inside the zone's area below the tab
		 * strip; it starts hidden.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setQuid(3379817924149524398L);
			super.setChecksum("-447364220");
			super.setNom("LIB_PasDeDonnees");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 210);
			super.setTailleInitiale(320, 60);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(9, 1000, 1000, 0, 500, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x0, -1, super.creerPolice_GEN("MS Shell Dlg",-11.0,1), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xe1e1e1, (int)0x616161, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			GWDLIB_PasDeDonnees.this.activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Classe Bouton BTN_Focus
	 */
	class GWDBTN_Focus extends WDBouton
	{

		/**
		 * Small 20 by 20 button at 20,105 with no label, image or click handler. Its activerEcoute
		 * is empty, so taps reach no code in this class.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setQuid(3388631447982632985L);
			super.setChecksum("1388301714");
			super.setNom("BTN_Focus");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(20, 105);
			super.setTailleInitiale(20, 20);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(7);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0x505050, super.creerPolice_GEN("MS Shell Dlg",-11.0,0), 0, 0x808080);
			super.setStyleLibelleSurvol(0x505050, super.creerPolice_GEN("MS Shell Dlg",-11.0,0), 0, 0x808080);
			super.setStyleLibelleEnfonce(0x505050, super.creerPolice_GEN("MS Shell Dlg",-11.0,0), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 2, 1);
			GWDBTN_Focus.this.activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

	/**
	 * Classe Bouton BTN_Attention
	 */
	class GWDBTN_Attention extends WDBouton
	{

		/**
		 * The design position 8,444 and size 304 by 30 match the values declarerGlobale computes
		 * for a 480-pixel window. At other heights that method moves the button, and it hides the
		 * button unless the reception type is 1.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Alarmes.this.getWDFenetreInterneThis());
			super.setQuid(3381209486937360700L);
			super.setChecksum("1526827129");
			super.setNom("BTN_Attention");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(32649);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 444);
			super.setTailleInitiale(304, 30);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(6);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\WNH01055c_24_5.png?E5", 0, 1, 5, null, null, null);
			super.setStyleLibelleRepos(0x0, super.creerPolice_GEN("MS Shell Dlg",-9.0,0), 0, 0x808080);
			super.setStyleLibelleSurvol(0x0, super.creerPolice_GEN("MS Shell Dlg",-9.0,0), 0, 0x808080);
			super.setStyleLibelleEnfonce(0x0, super.creerPolice_GEN("MS Shell Dlg",-9.0,0), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, (int)0xe1e1e1, (int)0x616161, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, (int)0xe1e1e1, (int)0x616161, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, (int)0xe1e1e1, (int)0x616161, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			GWDBTN_Attention.this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Shows an information box. The title is the translation of MOB_gen_95. The body holds the
		 * button's own label, then a blank line, then the translations of MOB_gen_98 to
		 * MOB_gen_107 one per line, and a final "- ..." line. With label L the body reads L, an
		 * empty line, text 98, text 99, …, text 107, "- ...". init can also run this handler
		 * through executeTraitement.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet w_blnMessage = new WDChaineA() ;
			WDObjet w_blnTexte = new WDChaineA() ;
			
			// Construction et affichage du message d'information //
			w_blnMessage.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_95" ))) ;
			// Two CRLF pairs after the label leave one empty line. The MOB_gen_98 text is then
			// appended directly, and each later text brings its own leading CRLF.
			w_blnTexte.setValeur(this.getProp(EWDPropriete.PROP_LIBELLE).opPlus("\r\n").opPlus("\r\n")) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_98" )))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_99" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_100" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_101" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_102" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_103" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_104" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_105" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_106" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus(new WDChaineA("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_107" ))))) ;
			w_blnTexte.setValeur(w_blnTexte.opPlus("\r\n" + "- ...")) ;
			// titreSuivant applies to the next dialog only. It is reset to an empty string right
			// after the info call, so later dialogs do not reuse this title.
			WDAPIFenetre.titreSuivant(w_blnMessage.getString()) ;
			WDAPIDialogue.info(w_blnTexte.getString()) ;
			WDAPIFenetre.titreSuivant("") ;
		}

		public void activerEcoute()
		{
			// Enables click events for the Attention button; the automatic run from init goes
			// through executeTraitement instead of a tap.
			super.activerEcouteurClic();
		}

	}

}
