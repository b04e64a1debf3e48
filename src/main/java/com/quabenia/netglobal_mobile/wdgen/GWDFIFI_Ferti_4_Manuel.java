/*
 * Builds the manual-command page of the Ferti screens as an internal window with three children: a
 * four-pane tab strip at the top, the BTN_ABANDON button, and a repeated zone whose rows show
 * numbers, names, state text, a state image and action buttons. creerChamps constructs the three
 * children, and initialiserObjet then configures them and registers each one by name.
 * declarerGlobale writes the window title from the project's current site, and init asks
 * GWDCPCOL_Ferti to fill the zone. The row buttons turn the zone's current value into a row
 * number: four of them pass it with an action code to GWDCPCOL_Ferti, and BTN_Arrosage_Avenir
 * copies two values of that row into globals before a socket exchange. State is shared through
 * globals of the project and the GWDCPCOL classes rather than through fields of this window.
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
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Internal window of 320 by 480 pixels; the title comes from the project's current site, and the
 * zone content comes from a procedure in GWDCPCOL_Ferti rather than from anything this class
 * computes.
 */
public class GWDFIFI_Ferti_4_Manuel extends WDFenetreInterne
{
	/**
	 * The three child fields stay null until creerChamps runs; initialiserObjet and the row
	 * buttons dereference them.
	 */
	public GWDOngletFerti mWD_OngletFerti;
	public GWDBTN_ABANDON mWD_BTN_ABANDON;
	/**
	 * Every row button reads this field to learn which row was clicked, through the zone's value.
	 */
	public GWDZR_Ferti_Manuel mWD_ZR_Ferti_Manuel;

	/**
	 * Builds the title from the current site's name, a space-backslash-space separator and a
	 * translated text fetched from GWDCPCOL_UtilitairesChaines under the keys GTEXTE and
	 * SetGlobal_28. It writes the title only if it differs from the one already shown. For a site
	 * name S and a translated text T the title is "S \ T"; the doubled backslash in the Java
	 * literal yields a single backslash.
	 */
	public void fWD_prL_FenetreTitre()
	{
		// Opens the local-procedure frame; the finally block closes it with finExecProcLocale even
		// if the site lookup or the translation throws, so the two calls stay paired.
		this.initExecProcLocale("prL_FenetreTitre");
		try {
			// Holds the site name first and is then overwritten with the full concatenated title.
			WDObjet w_sTitre = new WDChaineA() ;
			// Pour afficher le nom du site courant //
			w_sTitre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// The separator is joined to the translation first, then that string is appended to
			// the site name already held, and setValeur replaces the variable's content with the
			// result.
			w_sTitre.setValeur(w_sTitre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_28" ))))) ;
			// Mise à jour du titre //
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(w_sTitre))
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, w_sTitre) ;
		}
		finally {
			// Runs on both normal and exceptional exit to end the frame opened by
			// initExecProcLocale.
			this.finExecProcLocale();
		}
	}

	/**
	 * Passes the parameter array on to the base declaration with the two numeric arguments 0 and
	 * 0, then refreshes the title, so the title reflects the global current site each time this
	 * runs.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_wdParametresOuRetour)
	{
		super.declarerGlobale(p_wdParametresOuRetour, 0, 0);
		
		// Mise à jour du titre de la fenêtre //
		this.fWD_prL_FenetreTitre() ;
	}

	/**
	 * Lets the base class finish its own initialisation first, then calls
	 * fWD_prG_Ferti_Manuel_AfficheZR to load the manual rows; that procedure receives no reference
	 * to this window or its zone.
	 */
	@Override
	public void init()
	{
		super.init();
		
		// Chargement de la commande manuelle //
		GWDCPCOL_Ferti.fWD_prG_Ferti_Manuel_AfficheZR();
	}

	/**
	 * Constructing the tab and the zone also builds their panes, attributes and row controls
	 * through their field initializers, so the whole control tree exists before initialiserObjet
	 * configures it.
	 */
	protected void creerChamps()
	{
		this.mWD_OngletFerti = new GWDOngletFerti();
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		this.mWD_ZR_Ferti_Manuel = new GWDZR_Ferti_Manuel();
	}

	/**
	 * Configures the window, then for each child calls initialiserObjet before ajouter registers
	 * it under its name; terminerInitialisation comes last, after all three are registered.
	 * Because it dereferences the fields set in creerChamps, calling it before creerChamps would
	 * throw a NullPointerException.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3352217572704554097L);
		super.setChecksum("799452886");
		super.setNom("FI_Ferti_4_Manuel");
		super.setMenuContextuel(null);
		super.setNote("","");
		// The children fit this 320 by 480 area: the tab covers x 0 to 320 and y 6 to 66, and the
		// zone starts at 8,66 with size 304 by 406, ending at x 312 and y 472, which leaves 8
		// pixels to the right and below.
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		// activerEcoute is empty in this class, so the window itself registers no listener; the
		// tab and the buttons register theirs through their own overrides.
		this.activerEcoute();
		this.mWD_OngletFerti.initialiserObjet();
		// Each name given to ajouter matches the child's own setNom value; if one is renamed, both
		// places must stay in step.
		super.ajouter("OngletFerti", this.mWD_OngletFerti);
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", this.mWD_BTN_ABANDON);
		this.mWD_ZR_Ferti_Manuel.initialiserObjet();
		super.ajouter("ZR_Ferti_Manuel", this.mWD_ZR_Ferti_Manuel);
		super.terminerInitialisation();
	}

	/**
	 * getProjet and getEnsemble both return the GWDPNetGlobal_Mobile singleton, the same object
	 * that supplies the current site for the title.
	 */
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	/**
	 * Left empty, so initialiserObjet's call to it adds no window-level listener.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Returns the constant 1 for the HF context mode; nothing in this class varies it.
	 */
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Always answers false; no state of the window affects it.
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
			 * Each pane links back to the enclosing tab through getWDOngletThis, has an empty
			 * label and is told apart only by its image; the image file names of panes 1 to 3 say
			 * Inactif, and that of pane 4 says Actif.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Groupes - Inactif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletFerti_Volet2
		 */
		class GWDOngletFerti_Volet2 extends WDVoletOnglet
		{

			/**
			 * Set up the same way as the first pane; among panes 1 to 3 only the image path
			 * differs.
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
			 * The pane's place in the strip comes from the order of the ajouterVolet calls, not
			 * from anything set here.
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
			 * The pane whose image file name says Actif; the tab's initial value 4 matches its
			 * position as the fourth pane added, so the window opens on its own pane.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Manuel - Actif - 50.png");
				super.terminerInitialisation();
			}
		}


		/**
		 * Created when the tab object is constructed in creerChamps, so the panes already exist
		 * when initialiserSousObjets configures them.
		 */
		public GWDOngletFerti_Volet1 mWD_OngletFerti_Volet1 = new GWDOngletFerti_Volet1();
		public GWDOngletFerti_Volet2 mWD_OngletFerti_Volet2 = new GWDOngletFerti_Volet2();
		public GWDOngletFerti_Volet3 mWD_OngletFerti_Volet3 = new GWDOngletFerti_Volet3();
		public GWDOngletFerti_Volet4 mWD_OngletFerti_Volet4 = new GWDOngletFerti_Volet4();

		/**
		 * Configures and adds the panes in order 1 to 4; that order fixes their positions, so
		 * reordering these pairs would change which pane the initial value 4 designates.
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
		 * Configures the 320 by 60 tab strip, registers its change listener through activerEcoute,
		 * then builds the panes with initialiserSousObjets before terminerInitialisation closes
		 * the set-up.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
			super.setQuid(3365166231254377912L);
			super.setChecksum("1470713325");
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
			// At y 6 with height 60, the strip ends at y 66, exactly where the repeated zone
			// begins, so the two do not overlap.
			super.setPositionInitiale(0, 6);
			super.setTailleInitiale(320, 60);
			// Value 4 selects the fourth of the panes added in initialiserSousObjets.
			super.setValeurInitiale(4);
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
			// Registers the modification listener; without it a pane switch would never reach
			// modification below and GWDCPCOL_Ferti would not be told of the change.
			this.activerEcoute();
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Runs when the user switches pane: after the base handling, it passes the tab control
		 * itself, obtained through WDContexte.getMoiMeme, to fWD_prG_Ferti_ChoixOnglet, which
		 * therefore receives the control rather than a pane number.
		 */
		public void modification()
		{
			super.modification();
			
			// Affichage de l'onglet choisi //
			GWDCPCOL_Ferti.fWD_prG_Ferti_ChoixOnglet(WDContexte.getMoiMeme());
		}

		/**
		 * Hooks modification events only; clicks on the tab start no handler of this class.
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
		 * Places the 90 by 20 button at x -100, so it spans x -100 to -10, wholly left of the
		 * window's 0 to 320 range, while remaining visible, navigable and listening for clicks.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
			super.setQuid(3313671884405297504L);
			super.setChecksum("602548301");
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
			// Registers the click listener; without it clicSurBoutonGauche below would not be
			// called.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Opens the wait indicator, sets the socket module's accueil flag to true, zeroes the
		 * alert request's action and record number, sends an AMSG frame and then waits for the
		 * AMSG reply. The globals are written before fWD_prG_Sock_EnvoieTrame is called, so
		 * anything that reads them during the send sees true, 0 and 0; the wait comes after the
		 * send and uses the same frame code.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Empty message; the indicator is opened before the send-and-wait exchange that
			// follows.
			WDAPIDivers.fenAttenteDebut("");
			
			// Activation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true) ;
			
			// Demande de recuperation des messages d'alertes //	
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// checkType views the global as GWDCST_AMSG_Demande on each access; both request
			// fields get 0 for this exchange.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Attente de la réponse des messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;
		}

		/**
		 * Click events only; the button has no other handler.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Classe Zone répétée ZR_Ferti_Manuel
	 */
	class GWDZR_Ferti_Manuel extends WDZoneRepetee
	{

		/**
		 * Classe Attribut Zone répétée ATT_MNL_MCUNum
		 */
		class GWDATT_MNL_MCUNum extends WDAttributZR
		{

			/**
			 * Each attribute class binds one named per-row value to a property of a control in the
			 * row; this one feeds the value of the hidden LIB_MNL_MCUNum label. Its name is the
			 * key used by row lookups such as get("ATT_MNL_MCUNum") in BTN_Arrosage_Avenir and by
			 * the break RUP_Manuel_HautGroupe.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_MCUNum");
				// The label field was built by its initializer when the zone was constructed, so
				// it exists here even though the label's own initialiserObjet runs later in
				// initialiserSousObjets.
				super.setChampAssocie(mWD_LIB_MNL_MCUNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the zone's activerEcoute, which is empty, so this step adds no listener;
				// every attribute class repeats it.
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_MCUNom
		 */
		class GWDATT_MNL_MCUNom extends WDAttributZR
		{

			/**
			 * Feeds the value of LIB_MNL_MCUNom, the visible label across the top of each row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_MCUNom");
				super.setChampAssocie(mWD_LIB_MNL_MCUNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_GrpNum
		 */
		class GWDATT_MNL_GrpNum extends WDAttributZR
		{

			/**
			 * Feeds the hidden LIB_MNL_GrpNum label; BTN_Arrosage_Avenir reads this attribute from
			 * the clicked row to fill GWDCPCOL_Ferti.vWD_gVarNumGrp.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_GrpNum");
				super.setChampAssocie(mWD_LIB_MNL_GrpNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_GRPNom
		 */
		class GWDATT_MNL_GRPNom extends WDAttributZR
		{

			/**
			 * The attribute is named ATT_MNL_GRPNom with an upper-case GRP, while its label is
			 * LIB_MNL_GrpNom; a lookup by name must use the attribute's spelling exactly.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_GRPNom");
				super.setChampAssocie(mWD_LIB_MNL_GrpNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_EtatDetail
		 */
		class GWDATT_MNL_EtatDetail extends WDAttributZR
		{

			/**
			 * Feeds the hidden LIB_MNL_EtatDetail label, so each row carries this value without
			 * displaying it.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_EtatDetail");
				super.setChampAssocie(mWD_LIB_MNL_EtatDetail);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_InfoEtat
		 */
		class GWDATT_MNL_InfoEtat extends WDAttributZR
		{

			/**
			 * Feeds the value of LIB_MNL_InfoEtat; the next attribute targets the same label's
			 * background colour, so that label takes two per-row inputs.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_InfoEtat");
				super.setChampAssocie(mWD_LIB_MNL_InfoEtat);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_CouleurFond
		 */
		class GWDATT_MNL_CouleurFond extends WDAttributZR
		{

			/**
			 * Drives PROP_COULEURFOND of LIB_MNL_InfoEtat rather than its value, letting each row
			 * colour its state text on its own.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_CouleurFond");
				super.setChampAssocie(mWD_LIB_MNL_InfoEtat);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_ImgEtat
		 */
		class GWDATT_MNL_ImgEtat extends WDAttributZR
		{

			/**
			 * Feeds the value of IMG_MNL_Etat, the small image to the left of the state text.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_ImgEtat");
				super.setChampAssocie(mWD_IMG_MNL_Etat);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_ImgEtatVisible
		 */
		class GWDATT_MNL_ImgEtatVisible extends WDAttributZR
		{

			/**
			 * Drives PROP_VISIBLE of the same image, so a row can hide it whatever image value it
			 * holds.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_ImgEtatVisible");
				super.setChampAssocie(mWD_IMG_MNL_Etat);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_StaNum
		 */
		class GWDATT_MNL_StaNum extends WDAttributZR
		{

			/**
			 * Feeds the hidden LIB_MNL_StaNum label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_StaNum");
				super.setChampAssocie(mWD_LIB_MNL_StaNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_StaNomEtat
		 */
		class GWDATT_MNL_StaNomEtat extends WDAttributZR
		{

			/**
			 * Feeds the value of LIB_MNL_StaNomEtat; the next attribute sets the width of that
			 * same label.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_StaNomEtat");
				super.setChampAssocie(mWD_LIB_MNL_StaNomEtat);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_StaNomEtatLargeur
		 */
		class GWDATT_MNL_StaNomEtatLargeur extends WDAttributZR
		{

			/**
			 * Drives PROP_LARGEUR of LIB_MNL_StaNomEtat; its design width of 120 takes it from x
			 * 24 to 144, clear of the buttons that start at x 152, and a per-row width above 128
			 * would reach into them.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_StaNomEtatLargeur");
				super.setChampAssocie(mWD_LIB_MNL_StaNomEtat);
				super.setProprieteAssocie(EWDPropriete.PROP_LARGEUR);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_BtnDemarrerVisible
		 */
		class GWDATT_MNL_BtnDemarrerVisible extends WDAttributZR
		{

			/**
			 * Drives the visibility of BTN_MNL_Demarrer, which starts hidden, so the button
			 * appears only in rows where this attribute turns it on.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_BtnDemarrerVisible");
				super.setChampAssocie(mWD_BTN_MNL_Demarrer);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_BtnArreterVisible
		 */
		class GWDATT_MNL_BtnArreterVisible extends WDAttributZR
		{

			/**
			 * Visibility of BTN_MNL_Arreter, which has its own spot at 200,60, to the right of the
			 * position that the other three action buttons share.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_BtnArreterVisible");
				super.setChampAssocie(mWD_BTN_MNL_Arreter);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_BtnPauseVisible
		 */
		class GWDATT_MNL_BtnPauseVisible extends WDAttributZR
		{

			/**
			 * Visibility of BTN_MNL_Pause, which has the same position, 152,60, and the same size,
			 * 40 by 32, as BTN_MNL_Demarrer and BTN_MNL_Relancer; if more than one of these three
			 * attributes is true in a row, those buttons are drawn on top of each other.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_BtnPauseVisible");
				super.setChampAssocie(mWD_BTN_MNL_Pause);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_MNL_BtnRelancerVisible
		 */
		class GWDATT_MNL_BtnRelancerVisible extends WDAttributZR
		{

			/**
			 * Visibility of BTN_MNL_Relancer, the third button on the shared 152,60 spot.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_MNL_BtnRelancerVisible");
				super.setChampAssocie(mWD_BTN_MNL_Relancer);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Ferti_Manuel.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Rupture Zone répétée RUP_Manuel_HautGroupe
		 */
		class GWDRUP_Manuel_HautGroupe extends WDRuptureZR
		{

			/**
			 * Top break keyed on the attribute named ATT_MNL_MCUNum, so the row grouping follows
			 * that value; the string must match that attribute's setNom, and initialiserSousObjets
			 * adds the break only after all attributes and controls.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("RUP_Manuel_HautGroupe");
				super.setHaut(true);
				super.setAttributRupture("ATT_MNL_MCUNum");
				super.terminerInitialisation();
			}

		}

		/**
		 * These initializers run when the zone is constructed in creerChamps, in this order:
		 * attributes, break, then controls. The attributes reference the controls only inside
		 * their initialiserObjet, so by the time they bind, every control object already exists.
		 */
		public GWDATT_MNL_MCUNum mWD_ATT_MNL_MCUNum = new GWDATT_MNL_MCUNum();
		public GWDATT_MNL_MCUNom mWD_ATT_MNL_MCUNom = new GWDATT_MNL_MCUNom();
		public GWDATT_MNL_GrpNum mWD_ATT_MNL_GrpNum = new GWDATT_MNL_GrpNum();
		public GWDATT_MNL_GRPNom mWD_ATT_MNL_GRPNom = new GWDATT_MNL_GRPNom();
		public GWDATT_MNL_EtatDetail mWD_ATT_MNL_EtatDetail = new GWDATT_MNL_EtatDetail();
		public GWDATT_MNL_InfoEtat mWD_ATT_MNL_InfoEtat = new GWDATT_MNL_InfoEtat();
		public GWDATT_MNL_CouleurFond mWD_ATT_MNL_CouleurFond = new GWDATT_MNL_CouleurFond();
		public GWDATT_MNL_ImgEtat mWD_ATT_MNL_ImgEtat = new GWDATT_MNL_ImgEtat();
		public GWDATT_MNL_ImgEtatVisible mWD_ATT_MNL_ImgEtatVisible = new GWDATT_MNL_ImgEtatVisible();
		public GWDATT_MNL_StaNum mWD_ATT_MNL_StaNum = new GWDATT_MNL_StaNum();
		public GWDATT_MNL_StaNomEtat mWD_ATT_MNL_StaNomEtat = new GWDATT_MNL_StaNomEtat();
		public GWDATT_MNL_StaNomEtatLargeur mWD_ATT_MNL_StaNomEtatLargeur = new GWDATT_MNL_StaNomEtatLargeur();
		public GWDATT_MNL_BtnDemarrerVisible mWD_ATT_MNL_BtnDemarrerVisible = new GWDATT_MNL_BtnDemarrerVisible();
		public GWDATT_MNL_BtnArreterVisible mWD_ATT_MNL_BtnArreterVisible = new GWDATT_MNL_BtnArreterVisible();
		public GWDATT_MNL_BtnPauseVisible mWD_ATT_MNL_BtnPauseVisible = new GWDATT_MNL_BtnPauseVisible();
		public GWDATT_MNL_BtnRelancerVisible mWD_ATT_MNL_BtnRelancerVisible = new GWDATT_MNL_BtnRelancerVisible();
		public GWDRUP_Manuel_HautGroupe mWD_RUP_Manuel_HautGroupe = new GWDRUP_Manuel_HautGroupe();
		public GWDLIB_MNL_MCUNum mWD_LIB_MNL_MCUNum = new GWDLIB_MNL_MCUNum();
		public GWDLIB_MNL_MCUNom mWD_LIB_MNL_MCUNom = new GWDLIB_MNL_MCUNom();
		public GWDLIB_MNL_GrpNum mWD_LIB_MNL_GrpNum = new GWDLIB_MNL_GrpNum();
		public GWDLIB_MNL_GrpNom mWD_LIB_MNL_GrpNom = new GWDLIB_MNL_GrpNom();
		public GWDLIB_MNL_EtatDetail mWD_LIB_MNL_EtatDetail = new GWDLIB_MNL_EtatDetail();
		public GWDLIB_MNL_InfoEtat mWD_LIB_MNL_InfoEtat = new GWDLIB_MNL_InfoEtat();
		public GWDIMG_MNL_Etat mWD_IMG_MNL_Etat = new GWDIMG_MNL_Etat();
		public GWDLIB_MNL_StaNum mWD_LIB_MNL_StaNum = new GWDLIB_MNL_StaNum();
		public GWDLIB_MNL_StaNomEtat mWD_LIB_MNL_StaNomEtat = new GWDLIB_MNL_StaNomEtat();
		public GWDBTN_MNL_Demarrer mWD_BTN_MNL_Demarrer = new GWDBTN_MNL_Demarrer();
		public GWDBTN_MNL_Arreter mWD_BTN_MNL_Arreter = new GWDBTN_MNL_Arreter();
		public GWDBTN_MNL_Pause mWD_BTN_MNL_Pause = new GWDBTN_MNL_Pause();
		public GWDBTN_MNL_Relancer mWD_BTN_MNL_Relancer = new GWDBTN_MNL_Relancer();
		/**
		 * No attribute binds this button's visibility, so unlike the four action buttons it keeps
		 * the visible state it starts with unless other code changes it.
		 */
		public GWDBTN_Arrosage_Avenir mWD_BTN_Arrosage_Avenir = new GWDBTN_Arrosage_Avenir();

		/**
		 * Sets up the attributes first, then the row controls, then the break, then
		 * creerAttributAuto; each object is initialised before it is registered, and controls are
		 * registered under the same names they give themselves with setNom.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_ATT_MNL_MCUNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_MCUNum);
			this.mWD_ATT_MNL_MCUNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_MCUNom);
			this.mWD_ATT_MNL_GrpNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_GrpNum);
			this.mWD_ATT_MNL_GRPNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_GRPNom);
			this.mWD_ATT_MNL_EtatDetail.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_EtatDetail);
			this.mWD_ATT_MNL_InfoEtat.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_InfoEtat);
			this.mWD_ATT_MNL_CouleurFond.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_CouleurFond);
			this.mWD_ATT_MNL_ImgEtat.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_ImgEtat);
			this.mWD_ATT_MNL_ImgEtatVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_ImgEtatVisible);
			this.mWD_ATT_MNL_StaNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_StaNum);
			this.mWD_ATT_MNL_StaNomEtat.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_StaNomEtat);
			this.mWD_ATT_MNL_StaNomEtatLargeur.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_StaNomEtatLargeur);
			this.mWD_ATT_MNL_BtnDemarrerVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_BtnDemarrerVisible);
			this.mWD_ATT_MNL_BtnArreterVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_BtnArreterVisible);
			this.mWD_ATT_MNL_BtnPauseVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_BtnPauseVisible);
			this.mWD_ATT_MNL_BtnRelancerVisible.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_MNL_BtnRelancerVisible);
			this.mWD_LIB_MNL_MCUNum.initialiserObjet();
			super.ajouterChamp("LIB_MNL_MCUNum", this.mWD_LIB_MNL_MCUNum);
			this.mWD_LIB_MNL_MCUNom.initialiserObjet();
			super.ajouterChamp("LIB_MNL_MCUNom", this.mWD_LIB_MNL_MCUNom);
			this.mWD_LIB_MNL_GrpNum.initialiserObjet();
			super.ajouterChamp("LIB_MNL_GrpNum", this.mWD_LIB_MNL_GrpNum);
			this.mWD_LIB_MNL_GrpNom.initialiserObjet();
			super.ajouterChamp("LIB_MNL_GrpNom", this.mWD_LIB_MNL_GrpNom);
			this.mWD_LIB_MNL_EtatDetail.initialiserObjet();
			super.ajouterChamp("LIB_MNL_EtatDetail", this.mWD_LIB_MNL_EtatDetail);
			this.mWD_LIB_MNL_InfoEtat.initialiserObjet();
			super.ajouterChamp("LIB_MNL_InfoEtat", this.mWD_LIB_MNL_InfoEtat);
			this.mWD_IMG_MNL_Etat.initialiserObjet();
			super.ajouterChamp("IMG_MNL_Etat", this.mWD_IMG_MNL_Etat);
			this.mWD_LIB_MNL_StaNum.initialiserObjet();
			super.ajouterChamp("LIB_MNL_StaNum", this.mWD_LIB_MNL_StaNum);
			this.mWD_LIB_MNL_StaNomEtat.initialiserObjet();
			super.ajouterChamp("LIB_MNL_StaNomEtat", this.mWD_LIB_MNL_StaNomEtat);
			this.mWD_BTN_MNL_Demarrer.initialiserObjet();
			super.ajouterChamp("BTN_MNL_Demarrer", this.mWD_BTN_MNL_Demarrer);
			this.mWD_BTN_MNL_Arreter.initialiserObjet();
			super.ajouterChamp("BTN_MNL_Arreter", this.mWD_BTN_MNL_Arreter);
			this.mWD_BTN_MNL_Pause.initialiserObjet();
			super.ajouterChamp("BTN_MNL_Pause", this.mWD_BTN_MNL_Pause);
			this.mWD_BTN_MNL_Relancer.initialiserObjet();
			super.ajouterChamp("BTN_MNL_Relancer", this.mWD_BTN_MNL_Relancer);
			this.mWD_BTN_Arrosage_Avenir.initialiserObjet();
			super.ajouterChamp("BTN_Arrosage_Avenir", this.mWD_BTN_Arrosage_Avenir);
			this.mWD_RUP_Manuel_HautGroupe.initialiserObjet();
			super.ajouterRupture(this.mWD_RUP_Manuel_HautGroupe);
			// Last step, taken once all explicit attributes, controls and the break are in place.
			this.creerAttributAuto();
		}

		/**
		 * Configures the 304 by 406 zone at 8,66 with a 304 by 96 row template, then builds its
		 * attributes, controls and break. If rows stack vertically, 406 divided by 96 gives four
		 * full rows, 384 pixels, with 22 pixels left for part of a fifth.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
			// Row template of 304 by 96; the lowest controls end at y 92, the action buttons at y
			// 60 with height 32 and LIB_MNL_StaNomEtat at y 72 with height 20, leaving 4 pixels
			// below them.
			super.setRectCompPrincipal(0, 0, 304, 96);
			super.setQuid(3298289493644829065L);
			super.setChecksum("1886078308");
			super.setNom("ZR_Ferti_Manuel");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 66);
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
			// Repeats the 304 by 96 row size given by setRectCompPrincipal; the two settings
			// should agree.
			super.setParamAffichage(0, 0, 1, 304, 96);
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
		 * Empty, so neither the zone nor the attributes that call it register any listener.
		 */
		public void activerEcoute()
		{
		}

		/**
		 * Classe Libellé LIB_MNL_MCUNum
		 */
		class GWDLIB_MNL_MCUNum extends WDLibelle
		{

			/**
			 * Hidden 20 by 20 label at 0,0 that holds the row's MCUNum value for ATT_MNL_MCUNum;
			 * it carries data and is not meant to be seen.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3352117150375533782L);
				super.setChecksum("-1517541051");
				super.setNom("LIB_MNL_MCUNum");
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
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_MNL_MCUNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_MCUNom
		 */
		class GWDLIB_MNL_MCUNom extends WDLibelle
		{

			/**
			 * Visible 296 by 20 label at 4,4, running from x 4 to 300 across the 304-wide row and
			 * fed by ATT_MNL_MCUNom.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3361173668906514854L);
				super.setChecksum("-418299515");
				super.setNom("LIB_MNL_MCUNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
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
				GWDLIB_MNL_MCUNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_GrpNum
		 */
		class GWDLIB_MNL_GrpNum extends WDLibelle
		{

			/**
			 * Hidden label at 0,28 holding the GrpNum value that BTN_Arrosage_Avenir reads back
			 * through ATT_MNL_GrpNum.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3290662579618981900L);
				super.setChecksum("-1058494910");
				super.setNom("LIB_MNL_GrpNum");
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
				GWDLIB_MNL_GrpNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_GrpNom
		 */
		class GWDLIB_MNL_GrpNom extends WDLibelle
		{

			/**
			 * Visible 244-wide label at 4,28, ending at x 248 and so leaving room for
			 * BTN_Arrosage_Avenir, which starts at x 256 on the same line.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3376265000515264962L);
				super.setChecksum("-1290046695");
				super.setNom("LIB_MNL_GrpNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 28);
				super.setTailleInitiale(244, 20);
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
				GWDLIB_MNL_GrpNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_EtatDetail
		 */
		class GWDLIB_MNL_EtatDetail extends WDLibelle
		{

			/**
			 * Hidden label at 0,50 that carries the ATT_MNL_EtatDetail value.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3382194264691186782L);
				super.setChecksum("742426756");
				super.setNom("LIB_MNL_EtatDetail");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 50);
				super.setTailleInitiale(20, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_MNL_EtatDetail.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_InfoEtat
		 */
		class GWDLIB_MNL_InfoEtat extends WDLibelle
		{

			/**
			 * Visible 224-wide state text at 24,50, ending at x 248; it starts after the 16-pixel
			 * image that spans x 4 to 20, and ATT_MNL_CouleurFond also sets its background per
			 * row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3389874296661113225L);
				super.setChecksum("-1379544090");
				super.setNom("LIB_MNL_InfoEtat");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(24, 50);
				super.setTailleInitiale(224, 20);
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
				GWDLIB_MNL_InfoEtat.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Image IMG_MNL_Etat
		 */
		class GWDIMG_MNL_Etat extends WDChampImage
		{

			/**
			 * 16 by 16 image at 4,52, two pixels below the top of the 20-pixel-high state text at
			 * y 50, so it sits within that line; both its picture and its visibility come from row
			 * attributes.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3317802936688980824L);
				super.setChecksum("-212988583");
				super.setNom("IMG_MNL_Etat");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 52);
				super.setTailleInitiale(16, 16);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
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
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				GWDIMG_MNL_Etat.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_StaNum
		 */
		class GWDLIB_MNL_StaNum extends WDLibelle
		{

			/**
			 * Hidden label at 0,72 that carries the ATT_MNL_StaNum value.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3367645149211148020L);
				super.setChecksum("1359897251");
				super.setNom("LIB_MNL_StaNum");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 72);
				super.setTailleInitiale(20, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_MNL_StaNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_MNL_StaNomEtat
		 */
		class GWDLIB_MNL_StaNomEtat extends WDLibelle
		{

			/**
			 * Label at 24,72 with a design width of 120 that ATT_MNL_StaNomEtatLargeur may change
			 * per row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3357582259895204957L);
				super.setChecksum("2110997524");
				super.setNom("LIB_MNL_StaNomEtat");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(24, 72);
				super.setTailleInitiale(120, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_MNL_StaNomEtat.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Bouton BTN_MNL_Demarrer
		 */
		class GWDBTN_MNL_Demarrer extends WDBouton
		{

			/**
			 * Hidden 40 by 32 button at 152,60, whose visibility ATT_MNL_BtnDemarrerVisible sets
			 * per row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3327594578122133715L);
				super.setChecksum("-1686164265");
				super.setNom("BTN_MNL_Demarrer");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(152, 60);
				super.setTailleInitiale(40, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(10);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\WPS01610_32_5.png?E5", 0, 2, 5, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_MNL_Demarrer.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Converts the zone's current value into a 4-byte integer row number and passes it
			 * with the code Demar to fWD_prG_Ferti_ConfirmationAction. The row number comes from
			 * the zone rather than from this button, so the handler depends on the zone's value
			 * naming the row that holds the clicked button.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_nLigne = new WDEntier4() ;
				// Assigning the zone object stores its value in the integer; the three other
				// action buttons and BTN_Arrosage_Avenir read the row the same way.
				w_nLigne.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel) ;
				
				// Demande de démarrage du groupe //
				GWDCPCOL_Ferti.fWD_prG_Ferti_ConfirmationAction(w_nLigne, new WDChaineA("Demar"));
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Classe Bouton BTN_MNL_Arreter
		 */
		class GWDBTN_MNL_Arreter extends WDBouton
		{

			/**
			 * Hidden button at 200,60, beside the shared 152,60 spot; its image is named by file
			 * name alone, while Demarrer, Pause and Relancer use full paths.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3291174229733667080L);
				super.setChecksum("920183262");
				super.setNom("BTN_MNL_Arreter");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(200, 60);
				super.setTailleInitiale(40, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(11);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("PictoArret_24_1.png", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_MNL_Arreter.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Same row lookup as BTN_MNL_Demarrer, sent with the code Arret.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_nLigne = new WDEntier4() ;
				w_nLigne.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel) ;
				
				// Demande d'arrêt du groupe //
				GWDCPCOL_Ferti.fWD_prG_Ferti_ConfirmationAction(w_nLigne, new WDChaineA("Arret"));
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Classe Bouton BTN_MNL_Pause
		 */
		class GWDBTN_MNL_Pause extends WDBouton
		{

			/**
			 * Has the same position and size as Demarrer and Relancer, so only the rows'
			 * visibility attributes keep them apart.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3387567883344581160L);
				super.setChecksum("-432509054");
				super.setNom("BTN_MNL_Pause");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(152, 60);
				super.setTailleInitiale(40, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(12);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\WPS01620_32_5.png?E5", 0, 2, 5, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_MNL_Pause.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Same row lookup as the other action buttons, sent with the code Pause.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_nLigne = new WDEntier4() ;
				w_nLigne.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel) ;
				
				// Demande de pause du groupe //
				GWDCPCOL_Ferti.fWD_prG_Ferti_ConfirmationAction(w_nLigne, new WDChaineA("Pause"));
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Classe Bouton BTN_MNL_Relancer
		 */
		class GWDBTN_MNL_Relancer extends WDBouton
		{

			/**
			 * The third hidden button at 152,60, shown per row through ATT_MNL_BtnRelancerVisible.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3284151065496594225L);
				super.setChecksum("-189229182");
				super.setNom("BTN_MNL_Relancer");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(152, 60);
				super.setTailleInitiale(40, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(13);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\WPS01064_32_1.png", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_MNL_Relancer.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Same row lookup as the other action buttons, sent with the code Relance.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_nLigne = new WDEntier4() ;
				w_nLigne.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel) ;
				
				// Demande de relance du groupe //
				GWDCPCOL_Ferti.fWD_prG_Ferti_ConfirmationAction(w_nLigne, new WDChaineA("Relance"));
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}

		/**
		 * Classe Bouton BTN_Arrosage_Avenir
		 */
		class GWDBTN_Arrosage_Avenir extends WDBouton
		{

			/**
			 * Visible 40 by 32 button at 256,28, spanning x 256 to 296 and y 28 to 60, so it ends
			 * exactly where the action buttons begin at y 60.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_4_Manuel.this.getWDFenetreInterneThis());
				super.setQuid(3299466919791310585L);
				super.setChecksum("1128090204");
				super.setNom("BTN_Arrosage_Avenir");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(256, 28);
				super.setTailleInitiale(40, 32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(14);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("IcoHeure_Gris_18_1.png", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleSurvol(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setStyleLibelleEnfonce(0xffffff, super.creerPolice_GEN("MS Shell Dlg",-16.0,0), 0, 0x808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 2, 1);
				GWDBTN_Arrosage_Avenir.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Reads the clicked row's MCUNum and GrpNum attributes into GWDCPCOL_Ferti globals,
			 * opens the wait indicator, sends an LAVG frame and waits for the LAVG reply. The
			 * globals are written before the send, so the exchange can use them; if the zone's
			 * value names row 3, get(3) returns that row, and both numbers come from row 3.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDObjet w_nLigne = new WDEntier4() ;
				w_nLigne.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel) ;
				
				// Numéro du MCU et du groupe //
				GWDCPCOL_Ferti.vWD_gVarNumMcu.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel.get(w_nLigne).get("ATT_MNL_MCUNum")) ;
				// Same row, second attribute; both keys must name attributes registered in
				// initialiserSousObjets, spelled exactly as in their setNom.
				GWDCPCOL_Ferti.vWD_gVarNumGrp.setValeur(GWDFIFI_Ferti_4_Manuel.this.mWD_ZR_Ferti_Manuel.get(w_nLigne).get("ATT_MNL_GrpNum")) ;
				
				WDAPIDivers.fenAttenteDebut("");
				
				// Demande des arrosages à venir //
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LAVG")) ;
				
				// Attente de la réponse des arrosages à venir //
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LAVG")) ;
			}

			/**
			 * Registers the click listener that makes clicSurBoutonGauche above run.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

		}
	}

}
