/*
 * Builds the contacts internal window. It has the same 320 by 480 frame, four-volet tab strip and
 * off-screen AMSG button as the vannes window, but its repeated zone lists contacts under MCU
 * headers through five explicit attributes. creerChamps must precede initialiserObjet, which
 * dereferences the three control fields. declarerGlobale sets the title from the current site
 * global, and init has GWDCPCOL_Ferti fill the zone. Selecting a row copies that row's attribute
 * values into the shared GWDCPCOL_Ferti.vWD_gstParamGrapheFerti structure, then sends an ACNT
 * frame and waits for its reply.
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
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Extends WDFenetreInterne. The three public fields are the handles through which nested classes
 * reach the tab strip, the button and the contact zone.
 */
public class GWDFIFI_Ferti_3_Contacts extends WDFenetreInterne
{
	/**
	 * Each field stays null until creerChamps assigns it, and selectionLigne reads
	 * mWD_ZR_Ferti_Contacts through the outer instance.
	 */
	public GWDOngletFerti mWD_OngletFerti;
	public GWDBTN_ABANDON mWD_BTN_ABANDON;
	public GWDZR_Ferti_Contacts mWD_ZR_Ferti_Contacts;

	/**
	 * Reads the current site's name from the project global, appends " \ " and the text translated
	 * for GTEXTE / SetGlobal_28, and updates the title only on a difference. The local-procedure
	 * frame opened here is closed in the finally block.
	 */
	public void fWD_prL_FenetreTitre()
	{
		this.initExecProcLocale("prL_FenetreTitre");
		try {
			WDObjet w_sTitre = new WDChaineA() ;
			// Pour afficher le nom du site courant //
			w_sTitre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// Example: a site name of S and a translation of T give "S \ T", because the escaped
			// literal is a space, a backslash and a space.
			w_sTitre.setValeur(w_sTitre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_28" ))))) ;
			// Mise à jour du titre //
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(w_sTitre))
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, w_sTitre) ;
		}
		finally {
			// Runs whether or not the title update threw, keeping initExecProcLocale and
			// finExecProcLocale paired.
			this.finExecProcLocale();
		}
	}

	/**
	 * Forwards the parameter array with the integer arguments 0, 0 as they stand, then rebuilds
	 * the title once the base declaration has returned.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_wdParametresOuRetour)
	{
		super.declarerGlobale(p_wdParametresOuRetour, 0, 0);
		
		// Mise à jour du titre de la fenêtre //
		this.fWD_prL_FenetreTitre() ;
	}

	/**
	 * Fills ZR_Ferti_Contacts through the shared procedure after base initialisation, with no
	 * argument passed from this window.
	 */
	@Override
	public void init()
	{
		super.init();
		
		// Chargement des contacts //
		GWDCPCOL_Ferti.fWD_prG_Ferti_Contacts_AfficheZR();
	}

	/**
	 * Constructs the three controls only; their configuration waits for initialiserObjet.
	 */
	protected void creerChamps()
	{
		this.mWD_OngletFerti = new GWDOngletFerti();
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		this.mWD_ZR_Ferti_Contacts = new GWDZR_Ferti_Contacts();
	}

	/**
	 * Configures the window, then initialises and registers each control in turn under its design
	 * name, ending with terminerInitialisation. Tab strip at y 6 to 66 and zone at y 66 to 472
	 * give the same 8 px bottom margin as the vannes window.
	 */
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3352024639864621775L);
		super.setChecksum("378282914");
		super.setNom("FI_Ferti_3_Contacts");
		super.setMenuContextuel(null);
		super.setNote("","");
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		this.activerEcoute();
		this.mWD_OngletFerti.initialiserObjet();
		super.ajouter("OngletFerti", this.mWD_OngletFerti);
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", this.mWD_BTN_ABANDON);
		this.mWD_ZR_Ferti_Contacts.initialiserObjet();
		super.ajouter("ZR_Ferti_Contacts", this.mWD_ZR_Ferti_Contacts);
		super.terminerInitialisation();
	}

	/**
	 * getProjet and getEnsemble both hand back the project singleton.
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
	 * The window itself listens to nothing; the tab strip, the button and the zone register their
	 * own listeners.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Fixed framework answers that do not vary with window state.
	 */
	public int getModeContexteHF()
	{
		return 1;
	}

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
			 * Attaches itself to the enclosing tab strip and shows the inactive image for the
			 * first section, with no caption.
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
			 * Second volet; here it carries the inactive image.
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
			 * In this window the third volet has the Actif image, matching the strip's initial
			 * value of 3.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setOnglet(GWDOngletFerti.this.getWDOngletThis());
				super.setLibelle("");
				super.setEtatInitial(0);
				super.setVisibleInitial(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Contacts - Actif - 50.png");
				super.terminerInitialisation();
			}
		}

		/**
		 * Classe Volet OngletFerti_Volet4
		 */
		class GWDOngletFerti_Volet4 extends WDVoletOnglet
		{

			/**
			 * Fourth volet, inactive image, set up identically to the others.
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
		 * Field initialisers create the four volets when the strip is built, before
		 * initialiserSousObjets runs.
		 */
		public GWDOngletFerti_Volet1 mWD_OngletFerti_Volet1 = new GWDOngletFerti_Volet1();
		public GWDOngletFerti_Volet2 mWD_OngletFerti_Volet2 = new GWDOngletFerti_Volet2();
		public GWDOngletFerti_Volet3 mWD_OngletFerti_Volet3 = new GWDOngletFerti_Volet3();
		public GWDOngletFerti_Volet4 mWD_OngletFerti_Volet4 = new GWDOngletFerti_Volet4();

		/**
		 * Initialises and appends the volets in the order 1 to 4; the strip's initial value is
		 * read as a position in this order.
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
		 * Same geometry as the vannes strip, 320 by 60 at (0, 6). The initial value of 3 opens on
		 * the third volet. The listener is registered before the volets are added.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
			super.setQuid(3345283442618293688L);
			super.setChecksum("121896630");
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
			super.setPositionInitiale(0, 6);
			super.setTailleInitiale(320, 60);
			// Selects the third volet, whose image is the active variant in this window.
			super.setValeurInitiale(3);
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
		 * On a volet change, the base handler runs and the control returned by
		 * WDContexte.getMoiMeme(), this tab strip, is passed to the shared tab-choice routine.
		 */
		public void modification()
		{
			super.modification();
			
			// Affichage de l'onglet choisi //
			GWDCPCOL_Ferti.fWD_prG_Ferti_ChoixOnglet(WDContexte.getMoiMeme());
		}

		/**
		 * Enables the modification listener that dispatches modification().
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
		 * Lies entirely at negative x (-100 to -10) with width 90, so it sits outside the visible
		 * width. Its click listener is still registered.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
			super.setQuid(3285138103991713235L);
			super.setChecksum("-154900306");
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
		 * Opens a wait window, raises the accueil flag and zeroes the action and record number in
		 * the shared alarm demand. It then sends AMSG and waits for the AMSG reply. The request
		 * fields are set before sending because the send call carries only the tag.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			
			// Activation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true) ;
			
			// Demande de recuperation des messages d'alertes //	
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// Reset on every click, so a previous request's record number never carries over.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Attente de la réponse des messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;
		}

		/**
		 * Registers the click listener behind clicSurBoutonGauche.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Classe Zone répétée ZR_Ferti_Contacts
	 */
	class GWDZR_Ferti_Contacts extends WDZoneRepetee
	{

		/**
		 * Classe Attribut Zone répétée ATT_CNT_MCUNum
		 */
		class GWDATT_CNT_MCUNum extends WDAttributZR
		{

			/**
			 * Binds the attribute to the value property of LIB_CNT_MCUNum. That label field is
			 * declared after this attribute, so it is still null while field initialisers run.
			 * Reading it here works because this method is called only from initialiserSousObjets,
			 * after construction. The call to the zone's activerEcoute requests the selection
			 * listener again, once for each attribute.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CNT_MCUNum");
				super.setChampAssocie(mWD_LIB_CNT_MCUNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Contacts.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CNT_MCUNom
		 */
		class GWDATT_CNT_MCUNom extends WDAttributZR
		{

			/**
			 * Exposes LIB_CNT_MCUNom's value as ATT_CNT_MCUNom; the binding follows the same
			 * late-binding order as the MCU number attribute.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CNT_MCUNom");
				super.setChampAssocie(mWD_LIB_CNT_MCUNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Contacts.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CNT_CntNum
		 */
		class GWDATT_CNT_CntNum extends WDAttributZR
		{

			/**
			 * Exposes the hidden LIB_CNT_CntNum's value. selectionLigne reads it to fill mWD_iCNT.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CNT_CntNum");
				super.setChampAssocie(mWD_LIB_CNT_CntNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Contacts.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CNT_CntNom
		 */
		class GWDATT_CNT_CntNom extends WDAttributZR
		{

			/**
			 * Exposes LIB_CNT_CntNom's value, which selectionLigne uses for both the graph title
			 * and the series legend.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CNT_CntNom");
				super.setChampAssocie(mWD_LIB_CNT_CntNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Contacts.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CNT_Unite
		 */
		class GWDATT_CNT_Unite extends WDAttributZR
		{

			/**
			 * Exposes LIB_CNT_Unite's value, used only inside the legend's parentheses.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CNT_Unite");
				super.setChampAssocie(mWD_LIB_CNT_Unite);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Ferti_Contacts.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Rupture Zone répétée RUPT_Contacts_HautContact
		 */
		class GWDRUPT_Contacts_HautContact extends WDRuptureZR
		{

			/**
			 * A header break keyed on the ATT_CNT_MCUNum attribute, so contacts of one MCU group
			 * under one header. A new header starts on every change of value, so rows need to
			 * arrive ordered by MCU number.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("RUPT_Contacts_HautContact");
				super.setHaut(true);
				super.setAttributRupture("ATT_CNT_MCUNum");
				super.terminerInitialisation();
			}

		}

		/**
		 * The attributes and the break are created before the labels they reference. Nothing here
		 * reads a label until initialiserSousObjets runs.
		 */
		public GWDATT_CNT_MCUNum mWD_ATT_CNT_MCUNum = new GWDATT_CNT_MCUNum();
		public GWDATT_CNT_MCUNom mWD_ATT_CNT_MCUNom = new GWDATT_CNT_MCUNom();
		public GWDATT_CNT_CntNum mWD_ATT_CNT_CntNum = new GWDATT_CNT_CntNum();
		public GWDATT_CNT_CntNom mWD_ATT_CNT_CntNom = new GWDATT_CNT_CntNom();
		public GWDATT_CNT_Unite mWD_ATT_CNT_Unite = new GWDATT_CNT_Unite();
		public GWDRUPT_Contacts_HautContact mWD_RUPT_Contacts_HautContact = new GWDRUPT_Contacts_HautContact();
		public GWDLIB_CNT_MCUNum mWD_LIB_CNT_MCUNum = new GWDLIB_CNT_MCUNum();
		public GWDLIB_CNT_MCUNom mWD_LIB_CNT_MCUNom = new GWDLIB_CNT_MCUNom();
		public GWDLIB_CNT_CntNum mWD_LIB_CNT_CntNum = new GWDLIB_CNT_CntNum();
		public GWDLIB_CNT_CntNom mWD_LIB_CNT_CntNom = new GWDLIB_CNT_CntNom();
		public GWDLIB_CNT_Unite mWD_LIB_CNT_Unite = new GWDLIB_CNT_Unite();

		/**
		 * Adds the attributes first, then the labels, then the break, and finally calls
		 * creerAttributAuto. By the time the break is added, ATT_CNT_MCUNum is already registered.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_ATT_CNT_MCUNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CNT_MCUNum);
			this.mWD_ATT_CNT_MCUNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CNT_MCUNom);
			this.mWD_ATT_CNT_CntNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CNT_CntNum);
			this.mWD_ATT_CNT_CntNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CNT_CntNom);
			this.mWD_ATT_CNT_Unite.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CNT_Unite);
			this.mWD_LIB_CNT_MCUNum.initialiserObjet();
			super.ajouterChamp("LIB_CNT_MCUNum", this.mWD_LIB_CNT_MCUNum);
			this.mWD_LIB_CNT_MCUNom.initialiserObjet();
			super.ajouterChamp("LIB_CNT_MCUNom", this.mWD_LIB_CNT_MCUNom);
			this.mWD_LIB_CNT_CntNum.initialiserObjet();
			super.ajouterChamp("LIB_CNT_CntNum", this.mWD_LIB_CNT_CntNum);
			this.mWD_LIB_CNT_CntNom.initialiserObjet();
			super.ajouterChamp("LIB_CNT_CntNom", this.mWD_LIB_CNT_CntNom);
			this.mWD_LIB_CNT_Unite.initialiserObjet();
			super.ajouterChamp("LIB_CNT_Unite", this.mWD_LIB_CNT_Unite);
			this.mWD_RUPT_Contacts_HautContact.initialiserObjet();
			super.ajouterRupture(this.mWD_RUPT_Contacts_HautContact);
			this.creerAttributAuto();
		}

		/**
		 * Rows are 304 by 52, a size set both here and in setParamAffichage. In the 406 px zone at
		 * (8, 66), that gives 406 / 52, about 7.8 rows, before scrolling.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0, 0, 304, 52);
			super.setQuid(3384268842810654086L);
			super.setChecksum("-456013475");
			super.setNom("ZR_Ferti_Contacts");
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
			super.setParamAffichage(0, 0, 1, 304, 52);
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
		 * Runs when a row is selected. It reads the selected row's attributes and fills the shared
		 * graph parameter structure: MCU, contact number, a day count of 0, title, translated
		 * subtitle and legend. It then opens a wait window, sends ACNT and waits for the ACNT
		 * reply. The structure is filled before sending because the send call receives only the
		 * tag.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			// Assigning the zone to a 4-byte integer stores the zone's value, which serves as the
			// selected row index in the get(w_nLigne) calls below.
			WDObjet w_nLigne = new WDEntier4() ;
			w_nLigne.setValeur(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts) ;
			
			// Paramètres du graphe du contact //
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iMCU.setValeur(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts.get(w_nLigne).get("ATT_CNT_MCUNum")) ;
			// Each get(w_nLigne).get(name) reads one attribute of the selected row. The MCU number
			// and contact number come from labels that are hidden in the row but still carry
			// values.
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iCNT.setValeur(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts.get(w_nLigne).get("ATT_CNT_CntNum")) ;
			// The day count is set to 0 on every selection, replacing any earlier value.
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours.setValeur(0) ;
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sTitre.setValeur(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts.get(w_nLigne).get("ATT_CNT_CntNom")) ;
			// The subtitle is the text the translation routine returns for the key pair GTEXTE /
			// MOB_gen_53.
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sSsTitre.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_53" ))) ;
			// Builds "name (unit)" from two attributes of the same row. A contact named A with
			// unit B gives the legend "A (B)".
			GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sLegendeSerie.setValeur(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts.get(w_nLigne).get("ATT_CNT_CntNom").opPlus(" (").opPlus(GWDFIFI_Ferti_3_Contacts.this.mWD_ZR_Ferti_Contacts.get(w_nLigne).get("ATT_CNT_Unite")).opPlus(")")) ;
			
			// The wait window opens after the structure is complete and before the ACNT exchange.
			WDAPIDivers.fenAttenteDebut("");
			
			// Demande du graphe du contact //
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("ACNT")) ;
			
			// Attente de la réponse du graphe //
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("ACNT")) ;
		}

		/**
		 * Registers the selection listener that dispatches selectionLigne.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		/**
		 * Classe Libellé LIB_CNT_MCUNum
		 */
		class GWDLIB_CNT_MCUNum extends WDLibelle
		{

			/**
			 * Hidden 20 by 20 label at the row's top-left. It holds the MCU number for
			 * ATT_CNT_MCUNum and the break without showing it.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
				super.setQuid(3309136081727883822L);
				super.setChecksum("1902537503");
				super.setNom("LIB_CNT_MCUNum");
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
				GWDLIB_CNT_MCUNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CNT_MCUNom
		 */
		class GWDLIB_CNT_MCUNom extends WDLibelle
		{

			/**
			 * The visible first line of a contact row, at x 4 to 300 and y 4 to 24.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
				super.setQuid(3364278322574367120L);
				super.setChecksum("-1543492776");
				super.setNom("LIB_CNT_MCUNom");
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
				GWDLIB_CNT_MCUNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CNT_CntNum
		 */
		class GWDLIB_CNT_CntNum extends WDLibelle
		{

			/**
			 * Hidden label at (0, 28) that carries the contact number for ATT_CNT_CntNum.
			 * selectionLigne reads it even though it is never displayed.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
				super.setQuid(3317277039491292445L);
				super.setChecksum("-1639039042");
				super.setNom("LIB_CNT_CntNum");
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
				GWDLIB_CNT_CntNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CNT_CntNom
		 */
		class GWDLIB_CNT_CntNom extends WDLibelle
		{

			/**
			 * Contact name at x 4 to 220 on the second line. LIB_CNT_Unite follows at 224, leaving
			 * a 4 px gap.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
				super.setQuid(3299915046395024114L);
				super.setChecksum("1580451617");
				super.setNom("LIB_CNT_CntNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 28);
				super.setTailleInitiale(216, 20);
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
				GWDLIB_CNT_CntNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CNT_Unite
		 */
		class GWDLIB_CNT_Unite extends WDLibelle
		{

			/**
			 * Unit at x 224 to 300 and y 28 to 48. Its bottom edge at 48 stays inside the 52 px
			 * row.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Ferti_3_Contacts.this.getWDFenetreInterneThis());
				super.setQuid(3288157716700222310L);
				super.setChecksum("-500544894");
				super.setNom("LIB_CNT_Unite");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(224, 28);
				super.setTailleInitiale(76, 20);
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
				GWDLIB_CNT_Unite.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}
	}

}
