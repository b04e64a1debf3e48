/*
 * Shows a list of compartments in a repeated zone, one 304 by 96 row each, plus a button that
 * leaves the list. creerChamps creates the button and the zone, and must run before
 * initialiserObjet, which initializes and registers them. The zone then registers nine attributes
 * bound to eight labels, followed by the labels themselves and one header break. declarerGlobale
 * sets the title before init loads the rows through a shared climate helper. Each user action
 * writes shared static request state, sends a named frame through the socket helper and waits for
 * the reply.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPITableau;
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
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFIFI_Climat_Infos2 extends WDFenetreInterne
{
	/**
	 * Both control fields stay null until creerChamps runs, and are read only after that.
	 */
	public GWDBTN_ABANDON mWD_BTN_ABANDON;
	public GWDZR_Climat_Infos mWD_ZR_Climat_Infos;

	/**
	 * Builds the title from the current site name, " \ " and the translated SetGlobal_27 text, and
	 * writes it only when it differs from the current one.
	 */
	public void fWD_prL_FenetreTitre()
	{
		// Paired with finExecProcLocale in the finally block, so the end call still runs when the
		// site lookup, the translation or the title property access throws.
		this.initExecProcLocale("prL_FenetreTitre");
		try {
			WDObjet w_blnMaJTitre = new WDChaineA() ;
			// Pour afficher le nom du site courant //
			w_blnMaJTitre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom) ;
			// Appends to the site name already held in the value. For example, site name Nord and
			// translated text Climat give Nord \ Climat, because the Java literal " \\ " is a
			// space, a backslash and a space.
			w_blnMaJTitre.setValeur(w_blnMaJTitre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_27" ))))) ;
			// Mise à jour du titre //
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(w_blnMaJTitre))
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, w_blnMaJTitre) ;
		}
		finally {
			this.finExecProcLocale();
		}
	}

	/**
	 * The window takes no parameter. The title is set before init() fills the list.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_wdParametresOuRetour)
	{
		// The title call comes after the base declaration. It reads the current site global at the
		// moment the window is declared, so a later site change only shows once the procedure runs
		// again.
		super.declarerGlobale(p_wdParametresOuRetour, 0, 0);
		
		// Mise à jour du titre de la fenêtre //
		this.fWD_prL_FenetreTitre() ;
	}

	/**
	 * Fills the compartment list from gtabLCPT_plus, which the LCPT and LCO2 replies built.
	 */
	@Override
	public void init()
	{
		// The base init runs first. This class adds no rows itself, so the list shows only what
		// the shared climate helper puts in the zone.
		super.init();
		
		// Chargement des compartiments //
		GWDCPCOL_Climat.fWD_prG_Climat_ZRCompartiments_Affiche();
	}

	/**
	 * initialiserObjet dereferences both fields, so this must have run before it or the first
	 * initialiserObjet call on a null field throws.
	 */
	protected void creerChamps()
	{
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		this.mWD_ZR_Climat_Infos = new GWDZR_Climat_Infos();
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3294785709810906783L);
		super.setChecksum("-1957461853");
		super.setNom("FI_Climat_Infos2");
		super.setMenuContextuel(null);
		super.setNote("","");
		// 320 by 480 matches the zone's margins: the zone sits at x 8 with width 304, so 8+304+8 =
		// 320, and at y 8 with height 464, so 8+464+8 = 480.
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		// The override below is empty, so the window registers no listener of its own; clicks and
		// row selection are handled by the button and the zone.
		this.activerEcoute();
		// Each child is initialized before ajouter registers it, under the same name as its
		// setNom. terminerInitialisation comes last, once both children are in place.
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", this.mWD_BTN_ABANDON);
		this.mWD_ZR_Climat_Infos.initialiserObjet();
		super.ajouter("ZR_Climat_Infos", this.mWD_ZR_Climat_Infos);
		super.terminerInitialisation();
	}

	public WDProjet getProjet()
	{
		// Returns the same singleton as getEnsemble, so the window's project and its element set
		// are one object.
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
	 * Classe Bouton BTN_ABANDON
	 */
	class GWDBTN_ABANDON extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the button to the enclosing internal window instance through the outer-class
			// reference; the zone and every label make the same call.
			super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
			super.setQuid(3383090037741193521L);
			super.setChecksum("-649003217");
			super.setNom("BTN_ABANDON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// With X -100 and a width of 90, the button spans -100 to -10, fully left of the
			// visible area.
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
			// The three label style calls use identical arguments, as do the three frame calls
			// after them, so the button looks the same at rest, on hover and when pressed.
			super.setStyleLibelleRepos(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setStyleLibelleSurvol(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setStyleLibelleEnfonce(0xa04f00, super.creerPolice_GEN("Roboto",-8.0,0), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, (int)0x859300, (int)0x051300, (int)0x859300, 2.0, 2.0, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP", 1, 0, 1, 1);
			// Enables the click listener that clicSurBoutonGauche depends on. It runs before
			// terminerInitialisation, the same order every control here uses.
			this.activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Back to the home tiles: the AMSG reply, with the welcome indicator set, switches the site
		 * window to FI_MenuAccueil.
		 */
		public void clicSurBoutonGauche()
		{
			// The base handler runs first. The wait display is started with an empty message
			// before the request is prepared, so it spans the send and the wait; this method never
			// ends it.
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			
			// Activation de l'indicateur d'accueil //
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true) ;
			
			// Demande de recuperation des messages d'alertes //	
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0) ;
			// Both request fields are reset to 0 on each click, before the send, so no value left
			// in this shared static structure by an earlier AMSG request carries over into this
			// one.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0) ;
			
			// Envoi de la demande de messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG")) ;
			
			// Attente de la réponse des messages d'alertes //	
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG")) ;		
		}

		/**
		 * Only the click listener is enabled for this button.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Classe Zone répétée ZR_Climat_Infos
	 */
	class GWDZR_Climat_Infos extends WDZoneRepetee
	{

		/**
		 * Classe Attribut Zone répétée ATT_CLI_MCUNum
		 */
		class GWDATT_CLI_MCUNum extends WDAttributZR
		{

			/**
			 * Binds to the value of the hidden MCU number label. selectionLigne and the header
			 * break both find this attribute by its name string, so renaming it here breaks both
			 * lookups.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_MCUNum");
				super.setChampAssocie(mWD_LIB_CLI_MCUNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the zone's activerEcoute, not its own. With nine attributes doing this,
				// plus the zone's own call, the selection listener setup runs ten times during one
				// zone initialization.
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_MCUNom
		 */
		class GWDATT_CLI_MCUNom extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_MCUNom");
				// Exposes the value of the visible MCU name label, which spans the top line of the
				// row.
				super.setChampAssocie(mWD_LIB_CLI_MCUNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_CPTNum
		 */
		class GWDATT_CLI_CPTNum extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_CPTNum");
				// Bound to the hidden compartment number label. selectionLigne reads it back by
				// this name into iNumCPT.
				super.setChampAssocie(mWD_LIB_CLI_CPTNum);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_CPTNom
		 */
		class GWDATT_CLI_CPTNom extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_CPTNom");
				// Exposes the value of the visible compartment name label on the second line.
				super.setChampAssocie(mWD_LIB_CLI_CPTNom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_Temperature
		 */
		class GWDATT_CLI_Temperature extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_Temperature");
				// Left half of the third line, beside the hygrometry attribute on the right.
				super.setChampAssocie(mWD_LIB_CLI_Temperature);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_Hygrometrie
		 */
		class GWDATT_CLI_Hygrometrie extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_Hygrometrie");
				// Right half of the third line; same binding pattern as the temperature attribute.
				super.setChampAssocie(mWD_LIB_CLI_Hygrometrie);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_CO2
		 */
		class GWDATT_CLI_CO2 extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_CO2");
				// Binds the CO2 label's value. ATT_CLI_ExistCO2 is bound to the same label, so
				// that one label carries two attributes.
				super.setChampAssocie(mWD_LIB_CLI_CO2);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_DeficitSatu
		 */
		class GWDATT_CLI_DeficitSatu extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_DeficitSatu");
				// Right half of the bottom line, beside the CO2 value.
				super.setChampAssocie(mWD_LIB_CLI_DeficitSatu);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Attribut Zone répétée ATT_CLI_ExistCO2
		 */
		class GWDATT_CLI_ExistCO2 extends WDAttributZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CLI_ExistCO2");
				// Targets the CO2 label again, this time its visibility rather than its value. A
				// row whose ExistCO2 value is false hides the label, and selectionLigne copies the
				// same value into bSiCO2.
				super.setChampAssocie(mWD_LIB_CLI_CO2);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Climat_Infos.this.activerEcoute();
				super.terminerInitialisation();
			}

		}

		/**
		 * Classe Rupture Zone répétée RUPT_Climat_CPTHaut
		 */
		class GWDRUPT_Climat_CPTHaut extends WDRuptureZR
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("RUPT_Climat_CPTHaut");
				// A header break keyed on ATT_CLI_MCUNum, referenced by its string name. Rows
				// sharing an MCU number must be adjacent to fall under a single header.
				super.setHaut(true);
				super.setAttributRupture("ATT_CLI_MCUNum");
				super.terminerInitialisation();
			}

		}

		/**
		 * Field initializers run in this order, so the attribute objects are built before the
		 * label objects. This works because attributes read the label fields only inside
		 * initialiserObjet, after construction has finished.
		 */
		public GWDATT_CLI_MCUNum mWD_ATT_CLI_MCUNum = new GWDATT_CLI_MCUNum();
		public GWDATT_CLI_MCUNom mWD_ATT_CLI_MCUNom = new GWDATT_CLI_MCUNom();
		public GWDATT_CLI_CPTNum mWD_ATT_CLI_CPTNum = new GWDATT_CLI_CPTNum();
		public GWDATT_CLI_CPTNom mWD_ATT_CLI_CPTNom = new GWDATT_CLI_CPTNom();
		public GWDATT_CLI_Temperature mWD_ATT_CLI_Temperature = new GWDATT_CLI_Temperature();
		public GWDATT_CLI_Hygrometrie mWD_ATT_CLI_Hygrometrie = new GWDATT_CLI_Hygrometrie();
		public GWDATT_CLI_CO2 mWD_ATT_CLI_CO2 = new GWDATT_CLI_CO2();
		public GWDATT_CLI_DeficitSatu mWD_ATT_CLI_DeficitSatu = new GWDATT_CLI_DeficitSatu();
		public GWDATT_CLI_ExistCO2 mWD_ATT_CLI_ExistCO2 = new GWDATT_CLI_ExistCO2();
		public GWDRUPT_Climat_CPTHaut mWD_RUPT_Climat_CPTHaut = new GWDRUPT_Climat_CPTHaut();
		/**
		 * The two number labels are created hidden. They carry the values behind ATT_CLI_MCUNum
		 * and ATT_CLI_CPTNum without being shown in the row.
		 */
		public GWDLIB_CLI_MCUNum mWD_LIB_CLI_MCUNum = new GWDLIB_CLI_MCUNum();
		public GWDLIB_CLI_MCUNom mWD_LIB_CLI_MCUNom = new GWDLIB_CLI_MCUNom();
		public GWDLIB_CLI_CPTNum mWD_LIB_CLI_CPTNum = new GWDLIB_CLI_CPTNum();
		public GWDLIB_CLI_CPTNom mWD_LIB_CLI_CPTNom = new GWDLIB_CLI_CPTNom();
		public GWDLIB_CLI_Temperature mWD_LIB_CLI_Temperature = new GWDLIB_CLI_Temperature();
		public GWDLIB_CLI_Hygrometrie mWD_LIB_CLI_Hygrometrie = new GWDLIB_CLI_Hygrometrie();
		public GWDLIB_CLI_CO2 mWD_LIB_CLI_CO2 = new GWDLIB_CLI_CO2();
		public GWDLIB_CLI_DeficitSatu mWD_LIB_CLI_DeficitSatu = new GWDLIB_CLI_DeficitSatu();

		public void initialiserSousObjets()
		{
			// Order is attributes, then labels, then the break, then creerAttributAuto. Each item
			// is initialized just before it is registered.
			super.initialiserSousObjets();
			this.mWD_ATT_CLI_MCUNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_MCUNum);
			this.mWD_ATT_CLI_MCUNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_MCUNom);
			this.mWD_ATT_CLI_CPTNum.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_CPTNum);
			this.mWD_ATT_CLI_CPTNom.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_CPTNom);
			this.mWD_ATT_CLI_Temperature.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_Temperature);
			this.mWD_ATT_CLI_Hygrometrie.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_Hygrometrie);
			this.mWD_ATT_CLI_CO2.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_CO2);
			this.mWD_ATT_CLI_DeficitSatu.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_DeficitSatu);
			this.mWD_ATT_CLI_ExistCO2.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ATT_CLI_ExistCO2);
			this.mWD_LIB_CLI_MCUNum.initialiserObjet();
			super.ajouterChamp("LIB_CLI_MCUNum", this.mWD_LIB_CLI_MCUNum);
			this.mWD_LIB_CLI_MCUNom.initialiserObjet();
			super.ajouterChamp("LIB_CLI_MCUNom", this.mWD_LIB_CLI_MCUNom);
			this.mWD_LIB_CLI_CPTNum.initialiserObjet();
			super.ajouterChamp("LIB_CLI_CPTNum", this.mWD_LIB_CLI_CPTNum);
			this.mWD_LIB_CLI_CPTNom.initialiserObjet();
			super.ajouterChamp("LIB_CLI_CPTNom", this.mWD_LIB_CLI_CPTNom);
			this.mWD_LIB_CLI_Temperature.initialiserObjet();
			super.ajouterChamp("LIB_CLI_Temperature", this.mWD_LIB_CLI_Temperature);
			this.mWD_LIB_CLI_Hygrometrie.initialiserObjet();
			super.ajouterChamp("LIB_CLI_Hygrometrie", this.mWD_LIB_CLI_Hygrometrie);
			this.mWD_LIB_CLI_CO2.initialiserObjet();
			super.ajouterChamp("LIB_CLI_CO2", this.mWD_LIB_CLI_CO2);
			this.mWD_LIB_CLI_DeficitSatu.initialiserObjet();
			super.ajouterChamp("LIB_CLI_DeficitSatu", this.mWD_LIB_CLI_DeficitSatu);
			// Added after every attribute is registered, so the attribute it names by string
			// already exists in the zone when the break is added.
			this.mWD_RUPT_Climat_CPTHaut.initialiserObjet();
			super.ajouterRupture(this.mWD_RUPT_Climat_CPTHaut);
			// Runs last, once all explicit attributes, labels and the break are registered.
			this.creerAttributAuto();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
			// The row rectangle is 304 by 96, the same width as the zone. The 464-high zone
			// therefore shows about 4.8 rows at once (464 / 96 ≈ 4.83) before scrolling.
			super.setRectCompPrincipal(0, 0, 304, 96);
			super.setQuid(3383090037740865840L);
			super.setChecksum("-649003472");
			super.setNom("ZR_Climat_Infos");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(304, 464);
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
			// Sets up the selection listener before the sub-objects are built; each attribute's
			// initialiserObjet then repeats the same call.
			this.activerEcoute();
			// Sub-objects are built after every zone property above is set and before
			// terminerInitialisation, so it sees the full set of attributes, labels and the break.
			this.initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * A tap on a compartment asks for its chart: today, temperature with humidity. The MCU, the
		 * compartment and whether it has CO2 come from the row's attributes. gtabCPT is emptied
		 * before the ACPT request, and the reply opens FI_Climat_Graphe.
		 */
		public void selectionLigne()
		{
			// The base handler runs before any row value is read.
			super.selectionLigne();
			WDObjet w_blnRowOccurrence = new WDEntier4() ;
			// Takes the zone's value as an integer and uses it as the occurrence index in each
			// this.get call below, so all three attribute reads come from the same row.
			w_blnRowOccurrence.setValeur(GWDFIFI_Climat_Infos2.this.mWD_ZR_Climat_Infos) ;
			WDAPIDivers.fenAttenteDebut("");
			
			// Paramètres du graphe //
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNumMCU.setValeur(this.get(w_blnRowOccurrence).get("ATT_CLI_MCUNum")) ;
			// The MCU and compartment numbers come from the hidden labels' attributes, so they can
			// be read even though those labels are never shown.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNumCPT.setValeur(this.get(w_blnRowOccurrence).get("ATT_CLI_CPTNum")) ;
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_bSiCO2.setValeur(this.get(w_blnRowOccurrence).get("ATT_CLI_ExistCO2")) ;
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours.setValeur(0) ;
			// The subtitle is looked up in the GTEXTE table, while the title below uses two
			// GLIBELLE entries.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSsTitre.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_53" ))) ;
			// The second curve subject is the literal Hygro, not a translated text; no first curve
			// subject is written here.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2.setValeur("Hygro") ;
			// Two translated labels joined by " / ". For example, if LCPT_Data2 translates to A
			// and LCPT_Data3 to B, the title is A / B.
			GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCPT_Data2" )).opPlus(" / ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCPT_Data3" )))) ;
			
			// Cleared after the graph parameters are written and before the send. Without it,
			// entries left in gtabCPT from an earlier selection would still be there when the ACPT
			// reply is processed.
			WDAPITableau.tableauSupprimeTout(GWDCPCOL_Climat.vWD_gtabCPT) ;
			
			// Demande de l'historique du compartiment //
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("ACPT")) ;
			
			// Attente de la réponse de l'historique //
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("ACPT")) ;
		}

		public void activerEcoute()
		{
			// Enables only the selection listener that drives selectionLigne. Every attribute's
			// initialiserObjet calls this method as well.
			super.activerEcouteurSelection();
		}

		/**
		 * Classe Libellé LIB_CLI_MCUNum
		 */
		class GWDLIB_CLI_MCUNum extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3305627740095344370L);
				super.setChecksum("-371529905");
				super.setNom("LIB_CLI_MCUNum");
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
				// Hidden, 20 by 20 at the row origin; it only carries the MCU number for
				// ATT_CLI_MCUNum.
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				// All eight labels pass identical style and frame arguments, so changing their
				// look means editing every label class.
				super.setStyleLibelle(0x212121, -1, super.creerPolice_GEN("Roboto",-10.0,0), 3, 0, 0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				GWDLIB_CLI_MCUNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty, so the label registers no listener of its own.
			 */
			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_MCUNom
		 */
		class GWDLIB_CLI_MCUNom extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3319195038009000732L);
				super.setChecksum("1017808681");
				super.setNom("LIB_CLI_MCUNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(4, 4);
				// 4+296 = 300, which leaves 4 pixels before the row's right edge at 304.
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
				GWDLIB_CLI_MCUNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_CPTNum
		 */
		class GWDLIB_CLI_CPTNum extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3342557007864872652L);
				super.setChecksum("61518349");
				super.setNom("LIB_CLI_CPTNum");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The same hidden 20 by 20 slot as the MCU number, moved down to the second line
				// at y 28.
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
				GWDLIB_CLI_CPTNum.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_CPTNom
		 */
		class GWDLIB_CLI_CPTNom extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3365148917561800554L);
				super.setChecksum("-1981667838");
				super.setNom("LIB_CLI_CPTNom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The second line starts at y 28, 4 below the first line's bottom edge at 4+20 =
				// 24.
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
				GWDLIB_CLI_CPTNom.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_Temperature
		 */
		class GWDLIB_CLI_Temperature extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3292907393449127252L);
				super.setChecksum("2084224897");
				super.setNom("LIB_CLI_Temperature");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The third line starts at y 50, 2 below the second line's bottom edge at 28+20 =
				// 48.
				super.setPositionInitiale(4, 50);
				super.setTailleInitiale(146, 20);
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
				GWDLIB_CLI_Temperature.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_Hygrometrie
		 */
		class GWDLIB_CLI_Hygrometrie extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3289128394164519794L);
				super.setChecksum("-1935965040");
				super.setNom("LIB_CLI_Hygrometrie");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Starts 4 past the temperature label's right edge (4+146 = 150) and ends at
				// 154+146 = 300.
				super.setPositionInitiale(154, 50);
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
				GWDLIB_CLI_Hygrometrie.this.activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_CO2
		 */
		class GWDLIB_CLI_CO2 extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3344192484155663875L);
				super.setChecksum("-798537171");
				super.setNom("LIB_CLI_CO2");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The bottom line sits at y 72, and 72+20 = 92 fits inside the 96-high row with 4
				// to spare.
				super.setPositionInitiale(4, 72);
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
				GWDLIB_CLI_CO2.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * No listener; the label's visibility changes only through ATT_CLI_ExistCO2.
			 */
			public void activerEcoute()
			{
			}

		}

		/**
		 * Classe Libellé LIB_CLI_DeficitSatu
		 */
		class GWDLIB_CLI_DeficitSatu extends WDLibelle
		{

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Climat_Infos2.this.getWDFenetreInterneThis());
				super.setQuid(3383648258615411193L);
				super.setChecksum("-1235963447");
				super.setNom("LIB_CLI_DeficitSatu");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Mirrors the hygrometry column: x 154, width 146, ending at 300 on the bottom
				// line.
				super.setPositionInitiale(154, 72);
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
				GWDLIB_CLI_DeficitSatu.this.activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Empty, like the other labels' overrides, so taps on this label register nothing of
			 * their own.
			 */
			public void activerEcoute()
			{
			}

		}
	}

}
