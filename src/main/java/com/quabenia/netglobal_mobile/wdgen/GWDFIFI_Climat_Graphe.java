/*
 * Builds a climate chart screen: an inner window holding two title labels, one chart, three
 * buttons that pick a day span, three buttons that pick the second curve, two hidden labels and a
 * button placed off to the left. Control starts in creerChamps, which makes one object per field,
 * and then initialiserObjet, which sets each field up and registers it by name. declarerGlobale
 * then sets the window title and resets the chart, and init draws it. All the handlers read and
 * write shared state held in GWDCPCOL_Climat: the settings structure vWD_gstParamGrapheClimat and
 * the table vWD_gtabCPT. Day buttons clear that table and request fresh data over the socket
 * helpers, while curve buttons only rebuild the chart from what is already loaded.
 */
package com.quabenia.netglobal_mobile.wdgen;

/**
 * Every field is a non-static inner class, so each one needs an instance of this window to exist.
 * That is why they are all built inside creerChamps of that instance.
 */
public class GWDFIFI_Climat_Graphe extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne {
	/**
	 * Builds the window title from three parts, each separated by " \ ": the current site name,
	 * the translated text for key SetGlobal_27, and the chart title held in the shared settings.
	 * The title property is only written when it differs from the value built here.
	 */
	public void fWD_prL_FenetreTitre(  ) {
		// This call is paired with finExecProcLocale in the finally block, so the local procedure
		// context is closed even if a translation or property call throws.
		initExecProcLocale(  "prL_FenetreTitre" ) ;
		try {
			// This holds the title while it is built up; each later step replaces it with itself
			// plus a new suffix.
			fr.pcsoft.wdjava.core.WDObjet vWD_sTitre = new fr.pcsoft.wdjava.core.types.WDChaineA() ;

			// The result is discarded. The call matters only for whatever effect getInstance has
			// before the static site field below is read.
			GWDPNetGlobal_Mobile.getInstance() ;
			// checkType casts the global site value to GWDCST_SITE before its name is read. This
			// makes the site name the first segment of the title.
			vWD_sTitre.setValeur(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// The Java literal " \\ " is space, backslash, space, so the separator is three
			// characters wide. The translated text is joined to the separator first, and that pair
			// is then appended to the site name.
			vWD_sTitre.setValeur(vWD_sTitre.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineA(" \\ ")).opPlus(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GTEXTE"), new fr.pcsoft.wdjava.core.types.WDChaineA("SetGlobal_27") )))) ;
			// This appends the chart title, mWD_sTitre. Example: site "S", translation "T" and
			// chart title "C" give "S \ T \ C". The chart title changes when a curve button is
			// clicked, but only declarerGlobale calls this method in this class.
			vWD_sTitre.setValeur(vWD_sTitre.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineA(" \\ ")).opPlus(
GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre))) ;
			// Comparing with opDiff first means the title property is written only when it really
			// changes, so an identical title leaves the window untouched.
			if ( fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE).opDiff(vWD_sTitre))
				fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE,vWD_sTitre) ;
		} finally {
			// This runs on both normal exit and exception, and closes the context opened by
			// initExecProcLocale.
			finExecProcLocale(  ) ;
		}
	}

	@Override
	public int getModeContexteHF() {
		return 1 ;
	}
	/**
	 * This runs when the inner window gets its parameters. It sets the title first and then resets
	 * the chart, so the window is labelled before the chart is drawn again.
	 */
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] tabParametres) {
		// The two zero arguments are passed as they stand to the base class, together with the
		// received array.
		super.declarerGlobale(tabParametres,0,0) ;

		if (tabParametres!=null) {
			int vWD_vSize = tabParametres.length ;
		}
		// The title reads mWD_sTitre from the shared settings. Whatever a curve button last stored
		// there is what appears here.
		fWD_prL_FenetreTitre(  ) ;
		// This resets the chart through the shared climate helper. Nothing is reloaded over the
		// socket at this point.
		GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  ) ;
	}
	/**
	 * It is left empty because the window itself listens to no events; each button turns on its
	 * own click listener.
	 */
	@Override
	public void activerEcoute() {
	}

	/* **************************** Initialisation ****************************** */
	@Override
	public void init() {
		// The base init runs first so the fields are ready. The shared helper then displays the
		// chart from the current settings and data.
		super.init() ;
		GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Affiche_FI(  ) ;
	}

	/* ********************** Tous les champs dans l'ordre ********************** */
	public GWDLib_TitreGrapheClimat mWD_Lib_TitreGrapheClimat ;
	/**
	 * All these fields stay null until creerChamps runs. initialiserObjet dereferences every one
	 * of them, so creerChamps must run before it.
	 */
	public GWDLib_SsTitreGrapheClimat mWD_Lib_SsTitreGrapheClimat ;
	public GWDGRAPHE_Climat mWD_GRAPHE_Climat ;
	public GWDBtn_GrapheClimat_0J mWD_Btn_GrapheClimat_0J ;
	public GWDBtn_GrapheClimat_1J mWD_Btn_GrapheClimat_1J ;
	public GWDBtn_GrapheClimat_2J mWD_Btn_GrapheClimat_2J ;
	public GWDLib_TitreGrapheClimat1 mWD_Lib_TitreGrapheClimat1 ;
	public GWDBtn_GrapheClimat_Hygro mWD_Btn_GrapheClimat_Hygro ;
	public GWDBtn_GrapheClimat_DeFSatu mWD_Btn_GrapheClimat_DeFSatu ;
	public GWDBtn_GrapheClimat_CO2 mWD_Btn_GrapheClimat_CO2 ;
	public GWDLib_TitreGrapheClimat2 mWD_Lib_TitreGrapheClimat2 ;
	public GWDBTN_ABANDON mWD_BTN_ABANDON ;
	/* ************************* Les classes modèles **************************** */
	class GWDLib_TitreGrapheClimat extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		/**
		 * It is empty, so this label gets no listeners and reacts to no clicks.
		 */
		@Override
		public void activerEcoute() {
		}
		/**
		 * Every field below follows the same order: base setup, link to this window, property
		 * setters, activerEcoute, then terminerInitialisation. Listeners are attached before the
		 * field is marked finished.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			// This links the field to the enclosing instance of this window, not to any other
			// instance, through the outer this reference.
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281377295750681931L) ;
			this.setChecksum("80356838") ;
			this.setNom("Lib_TitreGrapheClimat") ;
			this.setType(3) ;
			this.setBulle("") ;
			this.setTypeSaisie(0) ;
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0")) ;
			this.setLibelle("") ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setEtatInitial(0) ;
			// The title label sits at y=55 and is 24 high, so it ends at y=79. The subtitle label
			// starts at y=80, just below it.
			this.setPositionInitiale(4,55) ;
			this.setTailleInitiale(312,24) ;
			this.setPlan(0) ;
			this.setCadrageHorizontal(1) ;
			this.setCadrageVertical(1) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(134217727,134217727) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(1) ;
			this.setAncrageInitial(8,1000,1000,1000,1000,0) ;
			this.setEllipse(0) ;
			this.setTauxParallaxe(0,0) ;
			this.setPresenceLibelle(true) ;
			this.setStyleLibelle(0x00FFFFFF,0x002393F6,creerPolice_GEN("Roboto",-9.0,1),3,0,0x00808080) ;
			this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0x002393F6,2.0,2.0,0,1),0,0,0,0) ;
			this.setMiseABlancSiZero(true) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
	}
	/**
	 * The subtitle label is set up like the title label, except for its position, its height of 22
	 * and its style. It starts at y=80, right under the title.
	 */
	class GWDLib_SsTitreGrapheClimat extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		@Override
		public void activerEcoute() {
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281377295750813003L) ;
			this.setChecksum("80487910") ;
			this.setNom("Lib_SsTitreGrapheClimat") ;
			this.setType(3) ;
			this.setBulle("") ;
			this.setTypeSaisie(0) ;
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0")) ;
			this.setLibelle("") ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setEtatInitial(0) ;
			// With a top of 80 and a height of 22 it ends at y=102, leaving an 8-pixel gap above
			// the chart at y=110.
			this.setPositionInitiale(4,80) ;
			this.setTailleInitiale(312,22) ;
			this.setPlan(0) ;
			this.setCadrageHorizontal(1) ;
			this.setCadrageVertical(1) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(134217727,134217727) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(2) ;
			this.setAncrageInitial(8,1000,1000,1000,1000,0) ;
			this.setEllipse(0) ;
			this.setTauxParallaxe(0,0) ;
			this.setPresenceLibelle(true) ;
			this.setStyleLibelle(0x002393F6,-1,creerPolice_GEN("Roboto",-7.0,0),3,0,0x00808080) ;
			this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,-1,2.0,2.0,0,1),0,0,0,0) ;
			this.setMiseABlancSiZero(true) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
	}
	/**
	 * This is the chart field. The shared climate helpers reset and fill it; its setup here only
	 * fixes its size, style and chart options.
	 */
	class GWDGRAPHE_Climat extends fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe {
		@Override
		public void activerEcoute() {
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281377295750944075L) ;
			this.setChecksum("80632662") ;
			this.setNom("GRAPHE_Climat") ;
			this.setType(33) ;
			this.setBulle("") ;
			this.setLibelle("Graphe") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(false) ;
			this.setValeurInitiale("") ;
			this.setEtatInitial(0) ;
			// The chart spans y=110 to 110+290=400 and sits between the day buttons at the top and
			// the curve buttons at the bottom.
			this.setPositionInitiale(4,110) ;
			this.setTailleInitiale(316,290) ;
			this.setPlan(0) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(3) ;
			this.setAncrageInitial(10,850,800,500,500,0) ;
			this.setTransparence(2) ;
			this.setPositionImage(1) ;
			this.setSymetrie(0) ;
			this.setTypeGraphe(2) ;
			this.setParamTitre("Graphe",0,creerRect_GEN(0,0,0,0)) ;
			this.setParamLegende(true,true,false,3,creerRect_GEN(0,0,0,0)) ;
			// The numbers passed to both axis setters are kept exactly as given; the chart options
			// below rely on them.
			this.setParamAxeX("",0.0,-2000000000.0,-2000000000.0,2,1,false) ;
			this.setParamAxeY("",0.0,-2000000000.0,-2000000000.0,0,"") ;
			this.setParamRendu(false,true,true,false,true,null) ;
			this.setParamValeurs("") ;
			this.setParamZoom(false,false) ;
			this.setParamAnimation(true) ;
			this.setParamCourbe(1,0,false) ;
			this.setParamSecteur(0,0,false,"",30) ;
			super.setEtiquettesCategories() ;
			this.setTauxParallaxe(0,0) ;
			this.setParamBulle(3) ;
			this.setPresenceLibelle(false) ;
			this.setOpacite(100) ;
			this.setParamEchelleTemporelle(3,0,false) ;
			this.setStyleTitre(creerPolice_GEN("Roboto",-19.0,0),0x00222222) ;
			this.setStyleLegende(creerPolice_GEN("MS Shell Dlg",-7.0,0),0x00222222,0x00C0C0C0,-1) ;
			this.setStyleGraphe(creerPolice_GEN("Roboto",-13.0,0),0x00222222,creerPolice_GEN("MS Shell Dlg",-7.0,0),0x00808080,creerPolice_GEN("Roboto",-13.0,0),0x00222222,0x00222222,0x00222222,0x00C8C8C8) ;
			this.setStyleLibelle(0x00222222,creerPolice_GEN("MS Shell Dlg",-9.0,0),-1,0,0x00808080) ;
			this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,-1,2.0,2.0,1,1),0,0,0,0) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
	}
	/**
	 * This button picks a span of 0 days. It clears the loaded data, stores the span and subtitle
	 * in the shared settings, resets the chart and asks for new data over the socket.
	 */
	class GWDBtn_GrapheClimat_0J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			// This turns on the click listener; without it clicSurBoutonGauche below would never
			// be called.
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281378528454947623L) ;
			this.setChecksum("129009321") ;
			this.setNom("Btn_GrapheClimat_0J") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			// The three day buttons are 60 wide at x=10, 90 and 170. Each step is 80, which leaves
			// a 20-pixel gap between buttons.
			this.setPositionInitiale(170,10) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(4) ;
			this.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			// The tab numbers go from left to right: the button at x=10 is 2, x=90 is 3 and this
			// one at x=170 is 4. Tab number 1 belongs to BTN_ABANDON.
			this.setNumTab(4) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe1Jour-Inactif-40.png",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			// The base click handling runs before the steps specific to this screen.
			super.clicSurBoutonGauche() ;
			// This opens a wait window with empty text before the slow socket exchange below.
			fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("") ;
			// This empties the shared table before new data is requested, so rows from the
			// previous span do not mix with the new ones.
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDCPCOL_Climat.vWD_gtabCPT) ;
			// This stores the chosen span in the shared settings. The other two day buttons store
			// 1 and 2 here.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours.setValeur(0);
			// This stores the translated subtitle for the chosen span. Each day button uses its
			// own key, and this one uses MOB_gen_53.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSsTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GTEXTE"), new fr.pcsoft.wdjava.core.types.WDChaineA("MOB_gen_53") ));
			// This resets the chart after the table has been cleared, so it no longer shows the
			// old data.
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			// This sends the "ACPT" frame through the shared socket helper. It must be sent before
			// the wait below, which expects an answer to it.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
			// This waits for the reply tagged "ACPT". The same string passed to the send is passed
			// here, so send and wait must use matching tags.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
		}
	}
	/**
	 * This matches the 0-day button except that it stores a span of 1, uses subtitle key
	 * MOB_gen_54 and sits at x=90.
	 */
	class GWDBtn_GrapheClimat_1J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281378528455078695L) ;
			this.setChecksum("129140393") ;
			this.setNom("Btn_GrapheClimat_1J") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(90,10) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(5) ;
			this.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			this.setNumTab(3) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe2Jours-Inactif-40.png",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("") ;
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDCPCOL_Climat.vWD_gtabCPT) ;
			// A span of 1 is stored here; the rest of the handler follows the same steps as the
			// 0-day button.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours.setValeur(1);
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSsTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GTEXTE"), new fr.pcsoft.wdjava.core.types.WDChaineA("MOB_gen_54") ));
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
		}
	}
	/**
	 * This matches the 0-day button except that it stores a span of 2, uses subtitle key
	 * MOB_gen_55 and sits at x=10, as the first button in tab order.
	 */
	class GWDBtn_GrapheClimat_2J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281378528455209767L) ;
			this.setChecksum("129271465") ;
			this.setNom("Btn_GrapheClimat_2J") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(10,10) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(6) ;
			this.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			this.setNumTab(2) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe3Jours-Inactif-40.png",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("") ;
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(GWDCPCOL_Climat.vWD_gtabCPT) ;
			// A span of 2 is stored here; the clear, reset, send and wait steps that follow are
			// unchanged.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours.setValeur(2);
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSsTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GTEXTE"), new fr.pcsoft.wdjava.core.types.WDChaineA("MOB_gen_55") ));
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA("ACPT") );
		}
	}
	/**
	 * This label starts hidden at the top-left corner, 59 by 24. Nothing in this class makes it
	 * visible.
	 */
	class GWDLib_TitreGrapheClimat1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		@Override
		public void activerEcoute() {
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281382114865148798L) ;
			this.setChecksum("241518715") ;
			this.setNom("Lib_TitreGrapheClimat1") ;
			this.setType(3) ;
			this.setBulle("") ;
			this.setTypeSaisie(0) ;
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0")) ;
			this.setLibelle("") ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(0,0) ;
			this.setTailleInitiale(59,24) ;
			this.setPlan(0) ;
			this.setCadrageHorizontal(1) ;
			this.setCadrageVertical(1) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(134217727,134217727) ;
			// It is hidden from the start. Any code that shows it must change its visibility
			// itself.
			this.setVisibleInitial(false) ;
			this.setAltitude(7) ;
			this.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			this.setEllipse(0) ;
			this.setTauxParallaxe(0,0) ;
			this.setPresenceLibelle(true) ;
			this.setStyleLibelle(0x00FFFFFF,0x002393F6,creerPolice_GEN("Roboto",-16.0,1),3,0,0x00808080) ;
			this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0x002393F6,2.0,2.0,0,1),0,0,0,0) ;
			this.setMiseABlancSiZero(true) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
	}
	/**
	 * This button makes the second curve "Hygro" and rebuilds the chart from the data already
	 * loaded. Unlike the day buttons, it neither clears the table nor uses the socket.
	 */
	class GWDBtn_GrapheClimat_Hygro extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281437241755782808L) ;
			this.setChecksum("1226921857") ;
			this.setNom("Btn_GrapheClimat_Hygro") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			// The three curve buttons sit in a row at y=399, at x=10, 90 and 170, under the same
			// 80-step layout as the day buttons.
			this.setPositionInitiale(10,399) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(8) ;
			this.setAncrageInitial(1,1000,1000,1000,1000,0) ;
			this.setNumTab(5) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			// mWD_sSujetCourbe2 holds a fixed key string. The three curve buttons store "Hygro",
			// "DeficitSatu" and "CO2".
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2.setValeur("Hygro");
			// The chart title is two translations joined by " / ". The first one always comes from
			// LCPT_Data2, and the second depends on the button; for translations "A" and "B" the
			// title becomes "A / B".
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT_Data2") ).opPlus(" / ").opPlus(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT_Data3") )));
			// The chart is reset and then displayed again right away. Both steps use the shared
			// table as it stands, which is why no wait window is needed here.
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Affiche_FI(  );
		}
	}
	/**
	 * This matches the Hygro button but stores "DeficitSatu" and takes the second part of the
	 * title from LCPT_Data4.
	 */
	class GWDBtn_GrapheClimat_DeFSatu extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281437241755913880L) ;
			this.setChecksum("1227052929") ;
			this.setNom("Btn_GrapheClimat_DeFSatu") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(90,399) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(9) ;
			this.setAncrageInitial(1,1000,1000,1000,1000,0) ;
			this.setNumTab(6) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			// Only the curve key and the second title part differ from the Hygro handler.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2.setValeur("DeficitSatu");
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT_Data2") ).opPlus(" / ").opPlus(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT_Data4") )));
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Affiche_FI(  );
		}
	}
	/**
	 * This matches the Hygro button but stores "CO2" and takes the second part of the title from
	 * LCO2_Data2. Its anchoring values also differ from the other two curve buttons.
	 */
	class GWDBtn_GrapheClimat_CO2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3281437241756044967L) ;
			this.setChecksum("1227184016") ;
			this.setNom("Btn_GrapheClimat_CO2") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(170,399) ;
			this.setTailleInitiale(60,40) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFFF,0x7FFFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(10) ;
			this.setAncrageInitial(1,0,1000,1000,1000,0) ;
			this.setNumTab(7) ;
			this.setLettreAppel(65535) ;
			this.setTypeBouton(0) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("",0,2,1,null,null,null) ;
			this.setStyleLibelleRepos(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x002393F6,creerPolice_GEN("Roboto",-16.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x002393F6,0x00001376,0x00FFFFFF,2.0,2.0,0,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			// This stores the CO2 key; the title built next pairs LCPT_Data2 with LCO2_Data2.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2.setValeur("CO2");
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre.setValeur(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT_Data2") ).opPlus(" / ").opPlus(
GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA("GLIBELLE"), new fr.pcsoft.wdjava.core.types.WDChaineA("LCO2_Data2") )));
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Reinitialise(  );
			GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_Affiche_FI(  );
		}
	}
	/**
	 * This is the second hidden label, at x=261. With a width of 59 it reaches x=320, the right
	 * edge of the 320-wide window.
	 */
	class GWDLib_TitreGrapheClimat2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		@Override
		public void activerEcoute() {
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3287317632806146613L) ;
			this.setChecksum("-2065121915") ;
			this.setNom("Lib_TitreGrapheClimat2") ;
			this.setType(3) ;
			this.setBulle("") ;
			this.setTypeSaisie(0) ;
			this.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0")) ;
			this.setLibelle("") ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setEtatInitial(0) ;
			this.setPositionInitiale(261,0) ;
			this.setTailleInitiale(59,24) ;
			this.setPlan(0) ;
			this.setCadrageHorizontal(1) ;
			this.setCadrageVertical(1) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(134217727,134217727) ;
			// It starts hidden, the same as Lib_TitreGrapheClimat1.
			this.setVisibleInitial(false) ;
			this.setAltitude(11) ;
			this.setAncrageInitial(4,1000,1000,1000,1000,0) ;
			this.setEllipse(0) ;
			this.setTauxParallaxe(0,0) ;
			this.setPresenceLibelle(true) ;
			this.setStyleLibelle(0x00FFFFFF,0x002393F6,creerPolice_GEN("Roboto",-16.0,1),3,0,0x00808080) ;
			this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0x002393F6,2.0,2.0,0,1),0,0,0,0) ;
			this.setMiseABlancSiZero(true) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
	}
	/**
	 * This button sends two frames, "LCPT" and then "LCO2", and then waits once for a reply
	 * covering both.
	 */
	class GWDBTN_ABANDON extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic() ;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			this.setFenetreInterne(GWDFIFI_Climat_Graphe.this.getWDFenetreInterneThis()) ;
			this.setQuid(3379729545269493184L) ;
			this.setChecksum("-1785365763") ;
			this.setNom("BTN_ABANDON") ;
			this.setType(4) ;
			this.setBulle("") ;
			this.setLibelle("") ;
			this.setMenuContextuelSysteme() ;
			this.setNote("","") ;
			this.setCurseurSouris(0) ;
			this.setNavigable(true) ;
			this.setEtatInitial(0) ;
			// With x=-100 and a width of 90 it spans x=-100 to -10, so it lies entirely to the
			// left of the window's left edge at 0.
			this.setPositionInitiale(-100,0) ;
			this.setTailleInitiale(90,20) ;
			this.setPlan(0) ;
			this.setImageEtat(1) ;
			this.setImageFondEtat(2) ;
			this.setTailleMin(0,0) ;
			this.setTailleMax(0x7FFFFFF,0x7FFFFFF) ;
			this.setVisibleInitial(true) ;
			this.setAltitude(12) ;
			this.setAncrageInitial(0,1000,1000,1000,1000,0) ;
			this.setNumTab(1) ;
			this.setLettreAppel(8) ;
			this.setTypeBouton(3) ;
			this.setTypeActionPredefinie(0) ;
			this.setBoutonOnOff(false) ;
			this.setTauxParallaxe(0,0) ;
			this.setLibelleVAlign(1) ;
			this.setLibelleHAlign(1) ;
			this.setPresenceLibelle(true) ;
			this.setImage("",0,1,1,null,null,null) ;
			this.setStyleLibelleRepos(0x00A04F00,creerPolice_GEN("Roboto",-8.0,0),0,0x00808080) ;
			this.setStyleLibelleSurvol(0x00A04F00,creerPolice_GEN("Roboto",-8.0,0),0,0x00808080) ;
			this.setStyleLibelleEnfonce(0x00A04F00,creerPolice_GEN("Roboto",-8.0,0),0,0x00808080) ;
			this.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,0x00859300,0x00051300,0x00859300,2.0,2.0,1,1)) ;
			this.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,0x00859300,0x00051300,0x00859300,2.0,2.0,1,1)) ;
			this.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,0x00859300,0x00051300,0x00859300,2.0,2.0,1,1)) ;
			this.setImageFond9Images() ;
			this.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP",1,0,1,1) ;

			activerEcoute() ;
			terminerInitialisation() ;
		}
		@Override
		public void clicSurBoutonGauche(  ) {
			super.clicSurBoutonGauche() ;
			// This opens a wait window with empty text before the two sends.
			fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("") ;
			// The two sends come one after the other, with no wait in between.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT") );
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA("LCO2") );
			// A single wait is given both tags joined by a semicolon, so it matches the two frames
			// sent above.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA("LCPT;LCO2") );
		}
	}
	/* *********************** Accesseur et Mutateurs *********************** */
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
		// This returns the project singleton. getEnsemble below returns the same object.
		return GWDPNetGlobal_Mobile.getInstance() ;
	}
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
		return GWDPNetGlobal_Mobile.getInstance() ;
	}
	// Création des champs de la fenêtre
	@Override
	protected void creerChamps() {
		// This builds one object per field, in the same order as the declarations. It fills fields
		// that are null up to now, which initialiserObjet below relies on.
		mWD_Lib_TitreGrapheClimat = new GWDLib_TitreGrapheClimat() ;
		mWD_Lib_SsTitreGrapheClimat = new GWDLib_SsTitreGrapheClimat() ;
		mWD_GRAPHE_Climat = new GWDGRAPHE_Climat() ;
		mWD_Btn_GrapheClimat_0J = new GWDBtn_GrapheClimat_0J() ;
		mWD_Btn_GrapheClimat_1J = new GWDBtn_GrapheClimat_1J() ;
		mWD_Btn_GrapheClimat_2J = new GWDBtn_GrapheClimat_2J() ;
		mWD_Lib_TitreGrapheClimat1 = new GWDLib_TitreGrapheClimat1() ;
		mWD_Btn_GrapheClimat_Hygro = new GWDBtn_GrapheClimat_Hygro() ;
		mWD_Btn_GrapheClimat_DeFSatu = new GWDBtn_GrapheClimat_DeFSatu() ;
		mWD_Btn_GrapheClimat_CO2 = new GWDBtn_GrapheClimat_CO2() ;
		mWD_Lib_TitreGrapheClimat2 = new GWDLib_TitreGrapheClimat2() ;
		mWD_BTN_ABANDON = new GWDBTN_ABANDON() ;
	} 
	// Définition de la fenêtre
	@Override
	public void initialiserObjet() {
		// The base setup runs first, then the window properties, then each field in turn.
		super.initialiserObjet() ;

		super.setQuid(3281376939215294254L) ;
		super.setChecksum("27267870") ;
		super.setNom("FI_Climat_Graphe") ;
		super.setMenuContextuelSysteme() ;
		super.setNote("","") ;
		// The window is 320 by 480. Field positions such as the chart's 316 width and the label at
		// x=261 are measured against this size.
		super.setTailleInitiale(320,480) ;
		super.setTailleMin(0,0) ;
		super.setTailleMax(-1,-1) ;
		super.setCouleurFond(0x00FFFFFF) ;

		// This is the window's own listener hook, which is empty. It runs before any field is set
		// up.
		activerEcoute() ;

		// Each field is set up before it is added under its name. The name given to ajouter is the
		// same one that field passes to setNom.
		mWD_Lib_TitreGrapheClimat.initialiserObjet() ;
		this.ajouter("Lib_TitreGrapheClimat",mWD_Lib_TitreGrapheClimat) ;

		mWD_Lib_SsTitreGrapheClimat.initialiserObjet() ;
		this.ajouter("Lib_SsTitreGrapheClimat",mWD_Lib_SsTitreGrapheClimat) ;

		mWD_GRAPHE_Climat.initialiserObjet() ;
		this.ajouter("GRAPHE_Climat",mWD_GRAPHE_Climat) ;

		mWD_Btn_GrapheClimat_0J.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_0J",mWD_Btn_GrapheClimat_0J) ;

		mWD_Btn_GrapheClimat_1J.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_1J",mWD_Btn_GrapheClimat_1J) ;

		mWD_Btn_GrapheClimat_2J.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_2J",mWD_Btn_GrapheClimat_2J) ;

		mWD_Lib_TitreGrapheClimat1.initialiserObjet() ;
		this.ajouter("Lib_TitreGrapheClimat1",mWD_Lib_TitreGrapheClimat1) ;

		mWD_Btn_GrapheClimat_Hygro.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_Hygro",mWD_Btn_GrapheClimat_Hygro) ;

		mWD_Btn_GrapheClimat_DeFSatu.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_DeFSatu",mWD_Btn_GrapheClimat_DeFSatu) ;

		mWD_Btn_GrapheClimat_CO2.initialiserObjet() ;
		this.ajouter("Btn_GrapheClimat_CO2",mWD_Btn_GrapheClimat_CO2) ;

		mWD_Lib_TitreGrapheClimat2.initialiserObjet() ;
		this.ajouter("Lib_TitreGrapheClimat2",mWD_Lib_TitreGrapheClimat2) ;

		mWD_BTN_ABANDON.initialiserObjet() ;
		this.ajouter("BTN_ABANDON",mWD_BTN_ABANDON) ;

		// This finishes the window only after all twelve fields have been set up and added.
		terminerInitialisation() ;
	}
}
