/*
 * Builds a 240 × 480 side menu as an internal window holding five stacked buttons, and drives
 * navigation from it. creerChamps creates the button objects, and initialiserObjet then configures
 * each one and adds it under its name. declarerGlobale replaces the static labels with translated
 * ones, and init shows or hides the climate and fertigation entries and highlights the entry
 * matching the host window's current content. The first four buttons open a wait window, send
 * request codes through GWDCPCOL_Comm_viaSocket and wait for the replies; the exit button instead
 * asks FEN_SiteGestion2 to switch its internal window. creerChamps must run before every other
 * member, since they all dereference the button fields.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Side menu of FEN_SiteGestion2, 240 × 480: one button per section (home, alarms, climate,
 * fertigation) and, at the bottom, the button that leaves the site.
 */
public class GWDFIFI_SiteGestion_MenuGauche extends WDFenetreInterne
{
	/**
	 * Home entry, first in the stack at (8, 8) with tab order 1; its click requests the alarm list
	 * with the home flag set.
	 */
	class GWDBTN_Accueil extends WDBouton
	{

		public GWDBTN_Accueil()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the button to the enclosing menu instance through the outer-class reference,
			// so the button belongs to this particular window object.
			super.setFenetreInterne(GWDFIFI_SiteGestion_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(3378165047081546049L);
			super.setChecksum("-1102283757");
			super.setNom("BTN_Accueil");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Accueil");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The buttons share a 224 × 44 size and are stacked 52 px apart (8, 60, 112, 164),
			// leaving an 8 px gap between them; with an 8 px left margin, 8 + 224 + 8 fills the
			// 240 px width.
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(224, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Agriware Gris - 22.png", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			// Registers the click listener before terminerInitialisation closes the setup; without
			// it clicSurBoutonGauche would never be reached.
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The wait window opens before the request goes out, and this handler does not close
			// it.
			WDAPIDivers.fenAttenteDebut("");
			// Retour à l'accueil à la réception des alarmes
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true);
			// Action and record number are both reset to 0 before sending, so the request never
			// carries values left in the shared structure by an earlier request; checkType gives
			// typed access to the GWDCST_AMSG_Demande fields.
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
			// Sends the frame, then waits on the same code "AMSG"; the two calls must stay in this
			// order.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG"));
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Alarms entry at (8, 60), tab order 2; it sends the same request as the home entry but leaves
	 * the flag false.
	 */
	class GWDBTN_Alarmes extends WDBouton
	{

		public GWDBTN_Alarmes()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_SiteGestion_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(3378165047081611585L);
			super.setChecksum("-1036247149");
			super.setNom("BTN_Alarmes");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Alarmes");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 60);
			super.setTailleInitiale(224, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Alarme - Blanc 24 -V2.png", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			// Liste des alarmes à la réception des alarmes
			GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false);
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
			GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG"));
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Climate entry at (8, 112), tab order 3; fWD_prAffiche_MenuLateral hides it when the site
	 * reports no compartments.
	 */
	class GWDBTN_Climat extends WDBouton
	{

		public GWDBTN_Climat()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_SiteGestion_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(3378165047081677121L);
			super.setChecksum("-970210541");
			super.setNom("BTN_Climat");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Climat");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 112);
			super.setTailleInitiale(224, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Climat - Blanc 24 - V2.png", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			// Two request frames go out back to back before a single wait.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCPT"));
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCO2"));
			// The wait receives both expected codes joined by a semicolon, "LCPT;LCO2", matching
			// the two frames just sent.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LCPT;LCO2"));
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Fertigation entry at (8, 164), tab order 4; fWD_prAffiche_MenuLateral hides it when the site
	 * reports no stations.
	 */
	class GWDBTN_Ferti extends WDBouton
	{

		public GWDBTN_Ferti()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_SiteGestion_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(3378165047081742657L);
			super.setChecksum("-904173933");
			super.setNom("BTN_Ferti");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Fertirrigation");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 164);
			super.setTailleInitiale(224, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Ferti - Blanc 24 - V2.png", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIDivers.fenAttenteDebut("");
			// One request code, "LGAR", is sent and the same code is awaited.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LGAR"));
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LGAR"));
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Exit entry placed apart from the others at (8, 428); 428 + 44 = 472 leaves an 8 px margin
	 * above the 480 px bottom edge.
	 */
	class GWDBTN_Sortie extends WDBouton
	{

		public GWDBTN_Sortie()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_SiteGestion_MenuGauche.this.getWDFenetreInterneThis());
			super.setQuid(3378165047081808193L);
			super.setChecksum("-838137325");
			super.setNom("BTN_Sortie");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Quitter le site");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 428);
			super.setTailleInitiale(224, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// This is the only button whose first anchoring argument is 2 rather than 0; the other
			// anchoring values match the rest.
			super.setAncrageInitial(2, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoFermerFen_24_1.png?E5", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -11.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Unlike the other entries, this handler opens no wait window and sends nothing over
			// the socket. It only calls the host window's fWD_prL_ChangeFenetreInterne with
			// "Sortie", reached through the project singleton.
			GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_ChangeFenetreInterne(new WDChaineA("Sortie"));
		}


		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * These five fields stay null until creerChamps runs; initialiserObjet, fWD_prL_Init and
	 * fWD_prAffiche_MenuLateral all dereference them.
	 */
	public GWDBTN_Accueil	mWD_BTN_Accueil;
	public GWDBTN_Alarmes	mWD_BTN_Alarmes;
	public GWDBTN_Climat	mWD_BTN_Climat;
	public GWDBTN_Ferti	mWD_BTN_Ferti;
	public GWDBTN_Sortie	mWD_BTN_Sortie;


	/**
	 * Libellés traduits des entrées.
	 */
	public void fWD_prL_Init()
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the
		// procedure context is closed even if a translation lookup throws.
		initExecProcLocale("prL_Init");
		try
		{
			// Each label comes from fWD_prG_Traduction with group "GTEXTE" and one key per button,
			// overwriting the literal label set in initialiserObjet; the exit button gets one as
			// well.
			mWD_BTN_Accueil.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_110")));
			mWD_BTN_Alarmes.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("ALM_22")));
			mWD_BTN_Climat.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_27")));
			mWD_BTN_Ferti.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_28")));
			mWD_BTN_Sortie.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_111")));
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Shows the climate and fertigation entries only when the site has compartments or stations,
	 * and marks the entry of the internal window that FEN_SiteGestion2 shows.
	 */
	public void fWD_prAffiche_MenuLateral()
	{
		initExecProcLocale("prAffiche_MenuLateral");
		try
		{
			// Holds the name of the window currently shown in the host's internal-window field,
			// used below to choose which entry to highlight.
			WDObjet vst_FenetreSource = new WDChaineA();
			// Climat
			if (GWDCPCOL_Comm_viaSocket.vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.opSup(0))
			{
				// The entry is shown only when mWD_iNbreCPT is strictly greater than 0; a count of
				// 0 hides it, as does any negative count.
				mWD_BTN_Climat.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else
			{
				mWD_BTN_Climat.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			// Fertirrigation
			if (GWDCPCOL_Comm_viaSocket.vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.opSup(0))
			{
				// Same rule on the station count mWD_iNbreSTA: for example, a site with 3 stations
				// shows the entry and one with 0 hides it.
				mWD_BTN_Ferti.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else
			{
				mWD_BTN_Ferti.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			// Entrée en cours
			mWD_BTN_Accueil.setProp(EWDPropriete.PROP_COULEUR, 16777215);
			mWD_BTN_Alarmes.setProp(EWDPropriete.PROP_COULEUR, 16777215);
			mWD_BTN_Climat.setProp(EWDPropriete.PROP_COULEUR, 16777215);
			mWD_BTN_Ferti.setProp(EWDPropriete.PROP_COULEUR, 16777215);
			// Reads PROP_FENETRESOURCE of mWD_CHP_FenInterne on FEN_SiteGestion2, so this
			// procedure depends on that host window already existing.
			vst_FenetreSource.setValeur(GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE));
			// Home and alarms are matched on the whole name, so a name such as "FI_Alarmes2" would
			// highlight nothing.
			if (vst_FenetreSource.opEgal("FI_MenuAccueil", 0))
			{
				mWD_BTN_Accueil.setProp(EWDPropriete.PROP_COULEUR, 65535);
			}
			else if (vst_FenetreSource.opEgal("FI_Alarmes", 0))
			{
				mWD_BTN_Alarmes.setProp(EWDPropriete.PROP_COULEUR, 65535);
			}
			else if (WDAPIChaine.gauche(vst_FenetreSource, 9).opEgal("FI_Climat", 0))
			{
				// Climate is matched on a prefix: gauche takes the first 9 characters, so for
				// example "FI_ClimatDetail" becomes "FI_Climat" and matches. The branches are
				// tested in order and the first match wins.
				mWD_BTN_Climat.setProp(EWDPropriete.PROP_COULEUR, 65535);
			}
			else if (WDAPIChaine.gauche(vst_FenetreSource, 8).opEgal("FI_Ferti", 0))
			{
				// Fertigation uses an 8-character prefix, the length of "FI_Ferti". If no branch
				// matches (for example "Sortie"), every entry keeps the reset colour.
				mWD_BTN_Ferti.setProp(EWDPropriete.PROP_COULEUR, 65535);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		// Declares the window with zero parameters, then applies the translated labels; this
		// relies on creerChamps having already created the buttons.
		super.declarerGlobale(parametres, 0, 0);
		fWD_prL_Init();
	}


	@Override
	public void init()
	{
		super.init();
		// Visibility and highlight are recomputed each time init runs, so they follow the current
		// site summary and the window currently shown.
		fWD_prAffiche_MenuLateral();
	}


	@Override
	protected void creerChamps()
	{
		// Creates the instances only; their setup happens later in initialiserObjet.
		mWD_BTN_Accueil = new GWDBTN_Accueil();
		mWD_BTN_Alarmes = new GWDBTN_Alarmes();
		mWD_BTN_Climat = new GWDBTN_Climat();
		mWD_BTN_Ferti = new GWDBTN_Ferti();
		mWD_BTN_Sortie = new GWDBTN_Sortie();
	}


	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3378165047081480513L);
		super.setChecksum("2077968327");
		super.setNom("FI_SiteGestion_MenuGauche");
		super.setMenuContextuel(null);
		super.setNote("", "");
		// The 240 × 480 size is what the button layout is computed against: full-width buttons,
		// with the exit entry 8 px above the bottom.
		super.setTailleInitiale(240, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(2147483647, 2147483647);
		super.setCouleurFond(2799734);
		activerEcoute();
		// Each button is initialised before it is added, under the same name its own setNom uses.
		// The add order follows the top-to-bottom stacking and the tab numbers 1 to 5.
		mWD_BTN_Accueil.initialiserObjet();
		super.ajouter("BTN_Accueil", mWD_BTN_Accueil);
		mWD_BTN_Alarmes.initialiserObjet();
		super.ajouter("BTN_Alarmes", mWD_BTN_Alarmes);
		mWD_BTN_Climat.initialiserObjet();
		super.ajouter("BTN_Climat", mWD_BTN_Climat);
		mWD_BTN_Ferti.initialiserObjet();
		super.ajouter("BTN_Ferti", mWD_BTN_Ferti);
		mWD_BTN_Sortie.initialiserObjet();
		super.ajouter("BTN_Sortie", mWD_BTN_Sortie);
		super.terminerInitialisation();
	}


	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the same project singleton, which the exit button
		// also uses to reach FEN_SiteGestion2.
		return GWDPNetGlobal_Mobile.getInstance();
	}


	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}


	/**
	 * The window itself registers no listener; each button enables its own click listener in its
	 * initialiserObjet.
	 */
	@Override
	public void activerEcoute()
	{
	}


	@Override
	public int getModeContexteHF()
	{
		// Fixed value reported to the framework; nothing in this class changes it.
		return 1;
	}


	@Override
	public boolean isUniteAffichageLogique()
	{
		// Constant false, reported to the framework for every instance.
		return false;
	}
}
