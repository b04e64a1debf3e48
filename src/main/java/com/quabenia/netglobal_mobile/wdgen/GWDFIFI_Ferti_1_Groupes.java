/*
 * Builds an internal window that shows the rows of the ZR_Ferti_Groupes repeating zone under a
 * four-pane tab control, together with a button that sends an "AMSG" request over the socket layer
 * and a label that starts hidden. creerChamps must create the four top-level controls before
 * initialiserObjet runs, because initialiserObjet calls into each of them. Each container control
 * then initializes and registers its own panes, attributes, labels and break before it calls
 * terminerInitialisation. declarerGlobale sets the window title from the current site held by the
 * GWDPNetGlobal_Mobile singleton, and init asks GWDCPCOL_Ferti to fill the zone. Tab changes go to
 * fWD_prG_Ferti_ChoixOnglet, and the button writes into shared global request state before it
 * sends its frame and waits for the reply.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFIFI_Ferti_1_Groupes extends WDFenetreInterne
{
	/**
	 * These top-level control fields stay null until creerChamps assigns them, and
	 * initialiserObjet dereferences every one of them without a check. Each one is an instance of
	 * an inner class declared further down, so it holds a reference to this window.
	 */
	public GWDOngletFerti mWD_OngletFerti;
	public GWDBTN_ABANDON mWD_BTN_ABANDON;
	public GWDZR_Ferti_Groupes mWD_ZR_Ferti_Groupes;
	public GWDLIB_PasDeDonnees mWD_LIB_PasDeDonnees;

	/**
	 * Rebuilds the window title as the current site's name, then " \ ", then the text that the
	 * translation procedure returns for the key pair ("GTEXTE", "SetGlobal_28"). For a site named
	 * "Nord" and a translation "Groupes", the title becomes "Nord \ Groupes". The title property
	 * is written only when this text differs from the one already shown.
	 */
	public void fWD_prL_FenetreTitre()
	{
		// Opens a local-procedure execution context that finExecProcLocale closes in the finally
		// block. The two calls must stay paired, even when the body throws.
		this.initExecProcLocale("prL_FenetreTitre");
		try {
			// An ANSI string object holds the title while it is being built. It is first given the
			// site name and is then replaced by the concatenation.
			WDObjet w_sTitre = new WDChaineA() ;
			// Pour afficher le nom du site courant //
			w_sTitre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// The result of opPlus replaces the value, so the site name assigned just above
			// becomes the left part of the title. If the site name is empty, the title starts with
			// the separator, as in " \ Groupes".
			w_sTitre.setValeur(w_sTitre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_28" ))))) ;
			// Mise à jour du titre //
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(w_sTitre))
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, w_sTitre) ;
		}
		finally {
			// Because this call sits in finally, it runs even when checkType on the site global or
			// the translation call throws. Without it the execution context opened above would
			// stay open.
			this.finExecProcLocale();
		}
	}

	/**
	 * This override runs the framework's global declaration with zero parameters, then refreshes
	 * the title.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_wdParametresOuRetour)
	{
		// The two zero arguments tell the base class that this window declares no parameters in
		// p_wdParametresOuRetour.
		super.declarerGlobale(p_wdParametresOuRetour, 0, 0);
		
		// Mise à jour du titre de la fenêtre //
		this.fWD_prL_FenetreTitre() ;
	}

	/**
	 * The base initialization runs first, so the window and its controls are set up before the
	 * zone-loading procedure runs, which may fill ZR_Ferti_Groupes.
	 */
	@Override
	public void init()
	{
		// This call must stay ahead of the load below. It runs the framework's own init steps for
		// the window before the project procedure acts on it.
		super.init();
		
		// Chargement des groupes //
		GWDCPCOL_Ferti.fWD_prG_Ferti_Groupes_AfficheZR();
	}

	/**
	 * Each top-level control is created here without configuration. Creating an instance runs its
	 * inner classes' field initializers, such as the tab panes and the zone's attributes and
	 * labels, but their properties are set only later, in initialiserObjet.
	 */
	protected void creerChamps()
	{
		this.mWD_OngletFerti = new GWDOngletFerti();
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		this.mWD_ZR_Ferti_Groupes = new GWDZR_Ferti_Groupes();
		this.mWD_LIB_PasDeDonnees = new GWDLIB_PasDeDonnees();
	}

	/**
	 * Configures the window as a 320 by 480 area, which is the size that the child positions below
	 * are laid out against. Each child is initialized before it is registered under a name, and
	 * terminerInitialisation closes the sequence.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// The identifier and checksum are fixed constants that the framework stores on the window;
		// nothing in this code derives them.
		super.setQuid(3385589530466900597L);
		super.setChecksum("1940219816");
		super.setNom("FI_Ferti_1_Groupes");
		super.setMenuContextuel(null);
		super.setNote("","");
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		// activerEcoute is overridden below with an empty body, so this window registers no
		// listener of its own. Only its children do.
		this.activerEcoute();
		// Each control is configured before it is added. The string passed to ajouter matches the
		// name that the control gives itself through setNom, so a rename has to change both
		// places.
		this.mWD_OngletFerti.initialiserObjet();
		super.ajouter("OngletFerti", this.mWD_OngletFerti);
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", this.mWD_BTN_ABANDON);
		this.mWD_ZR_Ferti_Groupes.initialiserObjet();
		super.ajouter("ZR_Ferti_Groupes", this.mWD_ZR_Ferti_Groupes);
		this.mWD_LIB_PasDeDonnees.initialiserObjet();
		super.ajouter("LIB_PasDeDonnees", this.mWD_LIB_PasDeDonnees);
		// This call is made only after all four children have been added, so the window is
		// finalized with its complete control set.
		super.terminerInitialisation();
	}

	/**
	 * Returns the same project singleton that fWD_prL_FenetreTitre reads the current site from.
	 */
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	/**
	 * Returns the same singleton as getProjet, which serves here as the element set that the
	 * window belongs to.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	/**
	 * This body is intentionally empty. initialiserObjet still calls it, so any listener added
	 * here would be registered during initialization.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Returns the constant 1 and reads no state, so the answer is the same for every instance.
	 */
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Always returns false for this window.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Classe Onglet OngletFerti
	 */
	class GWDOngletFerti extends WDOnglet
	{
		/**
		 * Classe Volet OngletFerti_Volet1
		 */
		class GWDOngletFerti_Volet1 extends WDVoletOnglet
		{

			/**
			 * Each pane sets its parent tab, an empty label, an initial state, visibility and an
			 * image, and only then finalizes. The four pane classes differ only in their image
			 * file.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// getWDOngletThis is reached through the enclosing GWDOngletFerti instance, which
				// links the pane to the tab control that owns it before ajouterVolet adds it.
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				// Of the four panes, this one is the only one whose image file name contains
				// "Actif"; the other three use files whose names contain "Inactif".
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Groupes - Actif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletFerti_Volet2
		 */
		class GWDOngletFerti_Volet2 extends WDVoletOnglet
		{

			/**
			 * This pane follows the same setup as the first pane, with a different image.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Vannes - Inactif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletFerti_Volet3
		 */
		class GWDOngletFerti_Volet3 extends WDVoletOnglet
		{

			/**
			 * This pane follows the same setup as the first pane, with a different image.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Contacts - Inactif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletFerti_Volet4
		 */
		class GWDOngletFerti_Volet4 extends WDVoletOnglet
		{

			/**
			 * This pane follows the same setup as the first pane, with a different image.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Manuel - Inactif - 50.png");
				super.terminerInitialisation();
			}
		}


		/**
		 * The panes are created as soon as the tab control object is created, but they are
		 * configured only in initialiserSousObjets. That method adds them in this order, 1 to 4.
		 */
		public GWDOngletFerti_Volet1 mWD_OngletFerti_Volet1 = new GWDOngletFerti_Volet1();
		public GWDOngletFerti_Volet2 mWD_OngletFerti_Volet2 = new GWDOngletFerti_Volet2();
		public GWDOngletFerti_Volet3 mWD_OngletFerti_Volet3 = new GWDOngletFerti_Volet3();
		public GWDOngletFerti_Volet4 mWD_OngletFerti_Volet4 = new GWDOngletFerti_Volet4();

		/**
		 * The tab control calls this method itself near the end of its own initialiserObjet. Each
		 * pane is configured before ajouterVolet, so the order of the calls here is also the order
		 * of the panes.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_OngletFerti_Volet1.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletFerti_Volet1);
			this.mWD_OngletFerti_Volet2.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletFerti_Volet2);
			this.mWD_OngletFerti_Volet3.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletFerti_Volet3);
			this.mWD_OngletFerti_Volet4.initialiserObjet();
			super.ajouterVolet(this.mWD_OngletFerti_Volet4);
		}

		/**
		 * Sets the tab control's identity, geometry, styles and frame, registers its modification
		 * listener, adds the panes and finalizes, in that order.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the control to the enclosing internal window, reached through the
			// outer-instance reference.
			super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
			super.setQuid(3345115898095392705L);
			super.setChecksum("375314994");
			super.setNom("OngletFerti");
			super.setType(16);
			super.setBulle("");
			super.setLibelle("Onglet");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setCouleurFond(-1);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The control is placed at y 6 and is 60 high, so it ends at y 66. That is exactly
			// where the repeating zone starts.
			super.setPositionInitiale(0, 6);
			super.setTailleInitiale(320, 60);
			// The initial value is 1. When the modification handler below runs, it receives the
			// control through getMoiMeme.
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
			// The modification listener is registered before the panes are added and before
			// terminerInitialisation.
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Runs when the tab control's value changes. The base handler runs first, and then the
		 * shared procedure receives the control itself through getMoiMeme, so this class shows
		 * none of the pane-switching logic.
		 */
		public void modification()
		{
			super.modification();
			
			// Affichage de l'onglet choisi //
			GWDCPCOL_Ferti.fWD_prG_Ferti_ChoixOnglet(WDContexte.getMoiMeme());
		}

		/**
		 * This is the only activerEcoute in the file that registers a modification listener.
		 * Without it, modification would not be called on tab changes.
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
		 * Configures the button's geometry, label styles, frames and background image, then
		 * registers its click listener before finalizing.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
			super.setQuid(3348564709788119490L);
			super.setChecksum("1258326099");
			super.setNom("BTN_ABANDON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At x -100 with a width of 90, the button covers x from -100 to -10, which is
			// entirely left of the window's x origin of 0.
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
			// The same frame is passed for the rest, hover and pressed states, so the frame does
			// not change as the button is pressed.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setImageFond9Images();
			// A nine-image background mode is selected just before the background image itself is
			// set.
			super.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP", 1, 0, 1, 1);
			// Registers the click listener that routes clicks to clicOnBoutonGauche.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * On click, the handler starts a wait window with an empty message, sets the global
		 * accueil flag in GWDCPCOL_Comm_viaSocket, resets the shared alarm request, sends an
		 * "AMSG" frame and then waits for the "AMSG" reply. The request fields are written before
		 * the send call in this sequence.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The wait window starts before any socket work, so it is already up while the send
			// and the reply wait run.
			WDAPIDivers.fenAttenteDebut("");
			
			// Activation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true) ;
			
			// Demande de recuperation des messages d'alertes //	
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// Both fields of the shared global request structure, the action and the record
			// number, are set to 0. checkType casts the global to GWDCST_AMSG_Demande each time it
			// is read.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Attente de la réponse des messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;
		}

		/**
		 * Registers only the click listener, with no modification listener.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Classe Zone répétée ZR_Ferti_Groupes
	 */
	class GWDZR_Ferti_Groupes extends WDZoneRepetee
	{

		/**
		 * Classe Attribut Zone répétée ATT_GRP_MCUNum
		 */
		class GWDATT_GRP_MCUNum extends WDAttributZR
		{

			/**
			 * Names the attribute, binds it to the value property of its label, runs the zone's
			 * empty activerEcoute and finalizes. All nine attribute classes follow this pattern
			 * and differ only in the name and the label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_MCUNum");
				// The label field is declared after the attribute fields, so it is still null
				// while the attributes are being constructed. It is set by the time this method
				// runs, because initialiserSousObjets calls it only after every field initializer
				// of the zone has run.
				super.setChampAssocie(mWD_LIB_GRP_MCUNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// The zone's activerEcoute is empty, so this call registers nothing, whichever
				// attribute makes it.
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_MCUNom
		 */
		class GWDATT_GRP_MCUNom extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_MCUNom to the value of LIB_GRP_MCUNom.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_MCUNom");
				super.setChampAssocie(mWD_LIB_GRP_MCUNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_GrpNum
		 */
		class GWDATT_GRP_GrpNum extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_GrpNum to the value of LIB_GRP_GrpNum, a label that is hidden at
			 * start.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_GrpNum");
				super.setChampAssocie(mWD_LIB_GRP_GrpNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_GrpNom
		 */
		class GWDATT_GRP_GrpNom extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_GrpNom to the value of LIB_GRP_GrpNom.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_GrpNom");
				super.setChampAssocie(mWD_LIB_GRP_GrpNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_NbreIrrigations
		 */
		class GWDATT_GRP_NbreIrrigations extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_NbreIrrigations to the value of LIB_GRP_NbreIrrigations.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_NbreIrrigations");
				super.setChampAssocie(mWD_LIB_GRP_NbreIrrigations);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_Donnees4
		 */
		class GWDATT_GRP_Donnees4 extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_Donnees4 to the value of LIB_GRP_Donnees4.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_Donnees4");
				super.setChampAssocie(mWD_LIB_GRP_Donnees4);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_Donnees5
		 */
		class GWDATT_GRP_Donnees5 extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_Donnees5 to the value of LIB_GRP_Donnees5.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_Donnees5");
				super.setChampAssocie(mWD_LIB_GRP_Donnees5);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_Eau
		 */
		class GWDATT_GRP_Eau extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_Eau to the value of LIB_GRP_Eau.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_Eau");
				super.setChampAssocie(mWD_LIB_GRP_Eau);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_GRP_Drain
		 */
		class GWDATT_GRP_Drain extends WDAttributZR
		{

			/**
			 * Binds ATT_GRP_Drain to the value of LIB_GRP_Drain.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_GRP_Drain");
				super.setChampAssocie(mWD_LIB_GRP_Drain);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Groupes.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Rupture Zone répétée RUPT_Grp_HautGroupe
		 */
		class GWDRUPT_Grp_HautGroupe extends WDRuptureZR
		{

			/**
			 * Sets up a break flagged as a top break (setHaut(true)), keyed on the attribute named
			 * "ATT_GRP_MCUNum". That attribute is bound to the hidden LIB_GRP_MCUNum label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("RUPT_Grp_HautGroupe");
				super.setHaut(true);
				// The key is given as a string rather than as a field reference, so renaming
				// ATT_GRP_MCUNum means changing this literal as well. The attribute is added in
				// initialiserSousObjets before this break is added.
				super.setAttributRupture("ATT_GRP_MCUNum");
				super.terminerInitialisation();
			}

		}

		/**
		 * The attribute and break objects are created with the zone. Their configuration waits
		 * until initialiserSousObjets, which runs after the label fields below exist.
		 */
		public GWDATT_GRP_MCUNum mWD_ATT_GRP_MCUNum = new GWDATT_GRP_MCUNum();
		public GWDATT_GRP_MCUNom mWD_ATT_GRP_MCUNom = new GWDATT_GRP_MCUNom();
		public GWDATT_GRP_GrpNum mWD_ATT_GRP_GrpNum = new GWDATT_GRP_GrpNum();
		public GWDATT_GRP_GrpNom mWD_ATT_GRP_GrpNom = new GWDATT_GRP_GrpNom();
		public GWDATT_GRP_NbreIrrigations mWD_ATT_GRP_NbreIrrigations = new GWDATT_GRP_NbreIrrigations();
		public GWDATT_GRP_Donnees4 mWD_ATT_GRP_Donnees4 = new GWDATT_GRP_Donnees4();
		public GWDATT_GRP_Donnees5 mWD_ATT_GRP_Donnees5 = new GWDATT_GRP_Donnees5();
		public GWDATT_GRP_Eau mWD_ATT_GRP_Eau = new GWDATT_GRP_Eau();
		public GWDATT_GRP_Drain mWD_ATT_GRP_Drain = new GWDATT_GRP_Drain();
		public GWDRUPT_Grp_HautGroupe mWD_RUPT_Grp_HautGroupe = new GWDRUPT_Grp_HautGroupe();
		/**
		 * The nine label fields are initialized after the attributes in textual order, which is
		 * why the binding of an attribute to its label is deferred until initialiserObjet.
		 */
		public GWDLIB_GRP_MCUNum mWD_LIB_GRP_MCUNum = new GWDLIB_GRP_MCUNum();
		public GWDLIB_GRP_MCUNom mWD_LIB_GRP_MCUNom = new GWDLIB_GRP_MCUNom();
		public GWDLIB_GRP_GrpNum mWD_LIB_GRP_GrpNum = new GWDLIB_GRP_GrpNum();
		public GWDLIB_GRP_GrpNom mWD_LIB_GRP_GrpNom = new GWDLIB_GRP_GrpNom();
		public GWDLIB_GRP_NbreIrrigations mWD_LIB_GRP_NbreIrrigations = new GWDLIB_GRP_NbreIrrigations();
		public GWDLIB_GRP_Donnees4 mWD_LIB_GRP_Donnees4 = new GWDLIB_GRP_Donnees4();
		public GWDLIB_GRP_Donnees5 mWD_LIB_GRP_Donnees5 = new GWDLIB_GRP_Donnees5();
		public GWDLIB_GRP_Eau mWD_LIB_GRP_Eau = new GWDLIB_GRP_Eau();
		public GWDLIB_GRP_Drain mWD_LIB_GRP_Drain = new GWDLIB_GRP_Drain();

		/**
		 * Adds the nine attributes first, then the nine labels under the same names that they give
		 * themselves, then the break. Last, it lets the framework create any automatic attributes.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_ATT_GRP_MCUNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_MCUNum);
			this.mWD_ATT_GRP_MCUNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_MCUNom);
			this.mWD_ATT_GRP_GrpNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_GrpNum);
			this.mWD_ATT_GRP_GrpNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_GrpNom);
			this.mWD_ATT_GRP_NbreIrrigations.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_NbreIrrigations);
			this.mWD_ATT_GRP_Donnees4.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_Donnees4);
			this.mWD_ATT_GRP_Donnees5.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_Donnees5);
			this.mWD_ATT_GRP_Eau.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_Eau);
			this.mWD_ATT_GRP_Drain.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_GRP_Drain);
			this.mWD_LIB_GRP_MCUNum.initialiserObjet();
			super.ajouterChamp("LIB_GRP_MCUNum", this.mWD_LIB_GRP_MCUNum);
			this.mWD_LIB_GRP_MCUNom.initialiserObjet();
			super.ajouterChamp("LIB_GRP_MCUNom", this.mWD_LIB_GRP_MCUNom);
			this.mWD_LIB_GRP_GrpNum.initialiserObjet();
			super.ajouterChamp("LIB_GRP_GrpNum", this.mWD_LIB_GRP_GrpNum);
			this.mWD_LIB_GRP_GrpNom.initialiserObjet();
			super.ajouterChamp("LIB_GRP_GrpNom", this.mWD_LIB_GRP_GrpNom);
			this.mWD_LIB_GRP_NbreIrrigations.initialiserObjet();
			super.ajouterChamp("LIB_GRP_NbreIrrigations", this.mWD_LIB_GRP_NbreIrrigations);
			this.mWD_LIB_GRP_Donnees4.initialiserObjet();
			super.ajouterChamp("LIB_GRP_Donnees4", this.mWD_LIB_GRP_Donnees4);
			this.mWD_LIB_GRP_Donnees5.initialiserObjet();
			super.ajouterChamp("LIB_GRP_Donnees5", this.mWD_LIB_GRP_Donnees5);
			this.mWD_LIB_GRP_Eau.initialiserObjet();
			super.ajouterChamp("LIB_GRP_Eau", this.mWD_LIB_GRP_Eau);
			this.mWD_LIB_GRP_Drain.initialiserObjet();
			super.ajouterChamp("LIB_GRP_Drain", this.mWD_LIB_GRP_Drain);
			this.mWD_RUPT_Grp_HautGroupe.initialiserObjet();
			super.ajouterRupture(this.mWD_RUPT_Grp_HautGroupe);
			// creerAttributAuto runs only after every explicit attribute, label and the break have
			// been added.
			this.creerAttributAuto();
		}

		/**
		 * Sets the zone's geometry, scrolling, selection and display options, then calls the empty
		 * activerEcoute, adds the subobjects and finalizes.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
			// Each row is 304 by 118, matching the zone's width of 304.
			super.setRectCompPrincipal(0, 0, 304, 118);
			super.setQuid(3387195956280366547L);
			super.setChecksum("-2101298201");
			super.setNom("ZR_Ferti_Groupes");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// At (8, 66) with a size of 304 by 406, the zone begins right under the tab control,
			// which ends at y 66. It leaves 8 pixels on each side of the 320-wide window (8 + 304
			// + 8 = 320) and ends at y 472, inside the window's height of 480.
			super.setPositionInitiale(8, 66);
			// The height of 406 holds about 3.4 rows of 118 (3 × 118 = 354, leaving 52 pixels), so
			// a fourth row is only partly visible before scrolling.
			super.setTailleInitiale(304, 406);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 0, 1000, 0);
			super.setNumTab(-1);
			super.setModeAscenseur(2, 2);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(false);
			super.setPersistant(false);
			// The last two arguments repeat the row size of 304 by 118 set through
			// setRectCompPrincipal. Changing the row height means changing both.
			super.setParamAffichage(0, 0, 1, 304, 118);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x212121, super.creerPolice_GEN("Roboto",-16.0,0), -1, 0x0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0x212121, -1, -1);
			super.setImagePlusMoins("");
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * This body is empty. All nine attributes call it during their own initialization.
		 */
		public void activerEcoute()
		{
		}

		/**
		 * Classe Libellé LIB_GRP_MCUNum
		 */
		class GWDLIB_GRP_MCUNum extends WDLibelle
		{

			/**
			 * The label starts hidden at the row's top-left corner (0, 0). Its value is what
			 * ATT_GRP_MCUNum carries, and that attribute is the break key.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3340665582607202120L);
				super.setChecksum("1651758034");
				super.setNom("LIB_GRP_MCUNum");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(20, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Unlike the visible labels, this one starts hidden, so the number is held in the
				// row but not displayed.
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_MCUNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_MCUNom
		 */
		class GWDLIB_GRP_MCUNom extends WDLibelle
		{

			/**
			 * This label spans the row from x 4 to 300 (4 + 296), which leaves 4 pixels at each
			 * side of the 304-wide row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3374560846609294426L);
				super.setChecksum("-1558461360");
				super.setNom("LIB_GRP_MCUNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// At y 4 with a height of 20, it occupies y 4 to 24 and lies over part of the
				// hidden MCUNum label at (0, 0, 20, 20).
				super.setPositionInitiale(4, 4);
				super.setTailleInitiale(296, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_MCUNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_GrpNum
		 */
		class GWDLIB_GRP_GrpNum extends WDLibelle
		{

			/**
			 * This hidden label sits at (0, 28), the same y as the visible LIB_GRP_GrpNom, and
			 * carries the value bound to ATT_GRP_GrpNum.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3337003440372531252L);
				super.setChecksum("-904939104");
				super.setNom("LIB_GRP_GrpNum");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 28);
				super.setTailleInitiale(20, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_GrpNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_GrpNom
		 */
		class GWDLIB_GRP_GrpNom extends WDLibelle
		{

			/**
			 * This visible label spans x 4 to 300 at y 28 to 48, under the label bound to
			 * ATT_GRP_MCUNom.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3314753607473821923L);
				super.setChecksum("-561649326");
				super.setNom("LIB_GRP_GrpNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 28);
				super.setTailleInitiale(296, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_GrpNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_NbreIrrigations
		 */
		class GWDLIB_GRP_NbreIrrigations extends WDLibelle
		{

			/**
			 * A full-width line at y 50 to 70 holds the value bound to ATT_GRP_NbreIrrigations.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3353731778292445886L);
				super.setChecksum("1420976464");
				super.setNom("LIB_GRP_NbreIrrigations");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 50);
				super.setTailleInitiale(296, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_NbreIrrigations.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_Donnees4
		 */
		class GWDLIB_GRP_Donnees4 extends WDLibelle
		{

			/**
			 * This is the left cell of a two-column line: x 4 to 150 (4 + 146), with the right
			 * cell starting at 154, which leaves a 4-pixel gap.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3355536098178123454L);
				super.setChecksum("-1702508043");
				super.setNom("LIB_GRP_Donnees4");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 72);
				super.setTailleInitiale(146, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_Donnees4.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_Donnees5
		 */
		class GWDLIB_GRP_Donnees5 extends WDLibelle
		{

			/**
			 * The right cell of the y 72 line spans x 154 to 300 (154 + 146), matching the 4-pixel
			 * right margin of the full-width labels.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3369337241006629183L);
				super.setChecksum("621236438");
				super.setNom("LIB_GRP_Donnees5");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The pair at y 72 to 92 is followed by the pair at y 94, which keeps a 2-pixel
				// gap between lines.
				super.setPositionInitiale(154, 72);
				super.setTailleInitiale(146, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_Donnees5.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_Eau
		 */
		class GWDLIB_GRP_Eau extends WDLibelle
		{

			/**
			 * The left cell of the last line, spanning x 4 to 150 at y 94 to 114.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3363258590249353193L);
				super.setChecksum("-1401449366");
				super.setNom("LIB_GRP_Eau");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The last line ends at y 114 (94 + 20), which leaves 4 pixels before the 118-high
				// row's bottom edge.
				super.setPositionInitiale(4, 94);
				super.setTailleInitiale(146, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_Eau.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_GRP_Drain
		 */
		class GWDLIB_GRP_Drain extends WDLibelle
		{

			/**
			 * The right cell of the last line, spanning x 154 to 300 at y 94 to 114.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
				super.setQuid(3383184419629702133L);
				super.setChecksum("-229030048");
				super.setNom("LIB_GRP_Drain");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(154, 94);
				super.setTailleInitiale(146, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				// Altitude values run from 1 to 9 across the zone's labels, in the same order in
				// which the labels are added to the zone.
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_GRP_Drain.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}
	}

	/**
	 * Classe Libellé LIB_PasDeDonnees
	 */
	class GWDLIB_PasDeDonnees extends WDLibelle
	{

		/**
		 * Sets up a full-width label, 320 wide at (0, 210), that starts hidden. Nothing in this
		 * file makes it visible.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_1_Groupes.this.getWDFenetreInterneThis());
			super.setQuid(3318105606779357063L);
			super.setChecksum("-851595443");
			super.setNom("LIB_PasDeDonnees");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Its area spans y 210 to 270, which lies within the zone's area of y 66 to 472.
			super.setPositionInitiale(0, 210);
			super.setTailleInitiale(320, 60);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			GWDLIB_PasDeDonnees.this.activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

}
