/*
 * Runs the settings screen, where the user edits their user name, phone number, notification type,
 * language, pull-to-refresh switch and background option. When the window opens, declarerGlobale
 * sets the translated title and labels. init then copies the current values from the static
 * globals of GWDPNetGlobal_Mobile into the controls. The Valider button calls prL_Enregistrer,
 * which writes the control values back into those globals, saves each one as a persistent
 * parameter and reapplies the translation selection. The button then refreshes the title and
 * labels of FEN_Sites when that window's state differs from 8, and closes this window. The
 * language codes stored in the globals and the six language options are linked by two mappings,
 * one in each direction, which must stay in step.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.interrupteur.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;
import fr.pcsoft.wdjava.ui.champs.selecteur.WDSelecteur;

public class GWDFFEN_Parametres
	extends WDFenetre
{
	/**
	 * The activity gets its window from the project singleton, so the Android activity and the
	 * project share the same FEN_Parametres instance that the Valider button later closes.
	 */
	public static class WDActiviteFenetre
		extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Parametres;
		}
	}
	
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	public String getNomGabarit()
	{
		// The template name is returned as a fixed string. Like the other fixed getters here, it
		// describes the window's appearance and behaviour to the framework rather than computing
		// anything.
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
	
	/**
	 * The window itself enables no listeners. Only the Valider button overrides its own
	 * activerEcoute to react to clicks.
	 */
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
		// Passing 0 and 0 declares the window as taking no parameters. The length read below is
		// not used by any later step.
		super.declarerGlobale(P_tabParam, 0, 0);
		if (P_tabParam != null)
		{
			int P_tabParamSize = P_tabParam.length; // nombre de paramètres
		}
		// The title is set before the labels, and both are set during global declaration, before
		// init fills in the values.
		fWD_prL_FenetreTitre();
		fWD_prL_Init();
	}
	
	public void init()
	{
		// The superclass initialisation runs first. prL_Afficher then overwrites the initial
		// values of "1" or "" given in initialiserObjet with the stored settings.
		super.init();
		fWD_prL_Afficher();
	}
	
	protected void creerChamps()
	{
		// This only creates the control objects. initialiserObjet dereferences every one of these
		// fields, so it must run after this method.
		mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur(); // LIB_NomUtilisateur
		mWD_SAI_NomUtilisateur = new GWDSAI_NomUtilisateur(); // SAI_NomUtilisateur
		mWD_LIB_Telephone = new GWDLIB_Telephone(); // LIB_Telephone
		mWD_SAI_Telephone = new GWDSAI_Telephone(); // SAI_Telephone
		mWD_LIB_NotifType = new GWDLIB_NotifType(); // LIB_NotifType
		mWD_SEL_NotifType = new GWDSEL_NotifType(); // SEL_NotifType
		mWD_LIB_Langue = new GWDLIB_Langue(); // LIB_Langue
		mWD_SEL_Langue = new GWDSEL_Langue(); // SEL_Langue
		mWD_INT_PullToRefresh = new GWDINT_PullToRefresh(); // INT_PullToRefresh
		mWD_LIB_ArrierePlan = new GWDLIB_ArrierePlan(); // LIB_ArrierePlan
		mWD_SEL_ArrierePlan = new GWDSEL_ArrierePlan(); // SEL_ArrierePlan
		mWD_BTN_Valider = new GWDBTN_Valider(); // BTN_Valider
		mWD_ActionBar1 = new GWDActionBar1(); // ActionBar1
	}
	
	public void initialiserObjet()
	{
		// The fixed window size is 320 by 480. Every control sits at x 8 with width 304, leaving
		// an 8-pixel margin on each side (8 + 304 + 8 = 320). The lowest control, the button at y
		// 440 with height 36, ends at 476, inside the 480 height.
		super.setQuid(3348006650229729848l); // QUID
		super.setChecksum("1591022130"); // Checksum
		super.setNom("FEN_Parametres"); // Nom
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
		// Each control is configured before it is registered under its name with ajouter. The
		// action bar is added through its own method, and terminerInitialisation comes last, once
		// all controls are in place.
		mWD_LIB_NomUtilisateur.initialiserObjet();
		super.ajouter("LIB_NomUtilisateur", mWD_LIB_NomUtilisateur); // LIB_NomUtilisateur
		mWD_SAI_NomUtilisateur.initialiserObjet();
		super.ajouter("SAI_NomUtilisateur", mWD_SAI_NomUtilisateur); // SAI_NomUtilisateur
		mWD_LIB_Telephone.initialiserObjet();
		super.ajouter("LIB_Telephone", mWD_LIB_Telephone); // LIB_Telephone
		mWD_SAI_Telephone.initialiserObjet();
		super.ajouter("SAI_Telephone", mWD_SAI_Telephone); // SAI_Telephone
		mWD_LIB_NotifType.initialiserObjet();
		super.ajouter("LIB_NotifType", mWD_LIB_NotifType); // LIB_NotifType
		mWD_SEL_NotifType.initialiserObjet();
		super.ajouter("SEL_NotifType", mWD_SEL_NotifType); // SEL_NotifType
		mWD_LIB_Langue.initialiserObjet();
		super.ajouter("LIB_Langue", mWD_LIB_Langue); // LIB_Langue
		mWD_SEL_Langue.initialiserObjet();
		super.ajouter("SEL_Langue", mWD_SEL_Langue); // SEL_Langue
		mWD_INT_PullToRefresh.initialiserObjet();
		super.ajouter("INT_PullToRefresh", mWD_INT_PullToRefresh); // INT_PullToRefresh
		mWD_LIB_ArrierePlan.initialiserObjet();
		super.ajouter("LIB_ArrierePlan", mWD_LIB_ArrierePlan); // LIB_ArrierePlan
		mWD_SEL_ArrierePlan.initialiserObjet();
		super.ajouter("SEL_ArrierePlan", mWD_SEL_ArrierePlan); // SEL_ArrierePlan
		mWD_BTN_Valider.initialiserObjet();
		super.ajouter("BTN_Valider", mWD_BTN_Valider); // BTN_Valider
		mWD_ActionBar1.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar1); // ActionBar1
		super.terminerInitialisation();
	}

	/**
	 * PROCEDURE LOCALE prL_FenetreTitre : <font color="#008000">Titre de la fenêtre dans la langue choisie</font>
	 */
	public void fWD_prL_FenetreTitre()
	{
		// initExecProcLocale and finExecProcLocale bracket the procedure. The closing call sits in
		// finally so the procedure context is ended even if the translation call throws.
		initExecProcLocale("prL_FenetreTitre");
		try
		{
			// The title is looked up under the GTEXTE group with its own key. It is applied to the
			// window that WDContexte reports as current, not directly through this object.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_3")));
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * PROCEDURE LOCALE prL_Init : <font color="#008000">Init : on traduit les libellés.</font>
	 */
	public void fWD_prL_Init()
	{
		initExecProcLocale("prL_Init");
		try
		{
			// Every label is created with empty text and gets its text only here. A new control
			// needs a line here with its own translation key, or it stays blank.
			mWD_LIB_NomUtilisateur.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_224")));
			mWD_LIB_Telephone.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_48")));
			mWD_LIB_NotifType.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_47")));
			// Selector options are addressed from 1. Both two-option selectors were created with
			// empty option texts, so get(1) and get(2) supply their only visible wording.
			mWD_SEL_NotifType.get(1).setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_45")));
			mWD_SEL_NotifType.get(2).setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_46")));
			mWD_LIB_Langue.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_2")));
			mWD_INT_PullToRefresh.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_140")));
			mWD_LIB_ArrierePlan.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_141")));
			mWD_SEL_ArrierePlan.get(1).setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_142")));
			mWD_SEL_ArrierePlan.get(2).setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_143")));
			mWD_BTN_Valider.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("PG_Plan_34")));
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * PROCEDURE LOCALE prL_Afficher : <font color="#008000">Affiche les paramètres en cours</font>
	 */
	public void fWD_prL_Afficher()
	{
		initExecProcLocale("prL_Afficher");
		try
		{
			// The three values are copied directly from the globals. The language needs
			// translating between a stored code and an option number, so it is handled separately
			// below.
			mWD_SAI_NomUtilisateur.setValeur(GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur);
			mWD_SAI_Telephone.setValeur(GWDPNetGlobal_Mobile.vWD_gsNumTelephone);
			mWD_SEL_NotifType.setValeur(GWDPNetGlobal_Mobile.vWD_giNotifTypeReception);
			// SELON gsLangue : une option par langue traduite, l'anglais sinon
			WDObjet vWDselon = GWDPNetGlobal_Mobile.vWD_gsLangue;
			// The stored code maps to an option of SEL_Langue: 5 to 1 (Français), 7 to 3
			// (Español), 1 to 4 (Deutsch), 14 to 5 (Português) and 12 to 6 (Nederlands). For
			// example, a stored code of 14 selects the fifth option, Português.
			if (vWDselon.opEgal(5, 0))
			{
				mWD_SEL_Langue.setValeur(1);
			}
			else if (vWDselon.opEgal(7, 0))
			{
				mWD_SEL_Langue.setValeur(3);
			}
			else if (vWDselon.opEgal(1, 0))
			{
				mWD_SEL_Langue.setValeur(4);
			}
			else if (vWDselon.opEgal(14, 0))
			{
				mWD_SEL_Langue.setValeur(5);
			}
			else if (vWDselon.opEgal(12, 0))
			{
				mWD_SEL_Langue.setValeur(6);
			}
			else
			{
				// Any other code, including 3, which prL_Enregistrer saves for English, selects
				// option 2, English.
				mWD_SEL_Langue.setValeur(2);
			}
			// These two globals fill the switch and the background selector. Their values go back
			// to the same globals unchanged when the settings are saved.
			mWD_INT_PullToRefresh.setValeur(GWDPNetGlobal_Mobile.vWD_gbPullToRefresh);
			mWD_SEL_ArrierePlan.setValeur(GWDPNetGlobal_Mobile.vWD_giArrierePlan);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * PROCEDURE LOCALE prL_Enregistrer : <font color="#008000">Enregistre les paramètres saisis et applique la langue</font>
	 */
	public void fWD_prL_Enregistrer()
	{
		initExecProcLocale("prL_Enregistrer");
		try
		{
			// Nom et téléphone mis en forme comme ceux que renvoie le serveur (ID_RET)
			GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(mWD_SAI_NomUtilisateur.getValeur()));
			GWDPNetGlobal_Mobile.vWD_gsNumTelephone.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_FormatageTel(mWD_SAI_Telephone.getValeur()));
			// The notification selector's value, its option number, is stored as it is in
			// giNotifTypeReception.
			GWDPNetGlobal_Mobile.vWD_giNotifTypeReception.setValeur(mWD_SEL_NotifType.getValeur());
			// SELON SEL_Langue : code de nation et code ISO de la langue
			WDObjet vWDselon = mWD_SEL_Langue.getValeur();
			// This is the inverse of the mapping in prL_Afficher. Each option sets both the nation
			// code and an ISO code: option 1 gives 5 and FR, option 5 gives 14 and PT. Opening and
			// saving the window without touching the language therefore keeps the same code.
			if (vWDselon.opEgal(1, 0))
			{
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(5);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("FR");
			}
			else if (vWDselon.opEgal(3, 0))
			{
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(7);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("ES");
			}
			else if (vWDselon.opEgal(4, 0))
			{
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(1);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("DE");
			}
			else if (vWDselon.opEgal(5, 0))
			{
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(14);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("PT");
			}
			else if (vWDselon.opEgal(6, 0))
			{
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(12);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("NL");
			}
			else
			{
				// Option 2 (English) and any unexpected value are saved as code 3 with ISO EN.
				// prL_Afficher maps 3 back to option 2 through its default branch.
				GWDPNetGlobal_Mobile.vWD_gsLangue.setValeur(3);
				GWDPNetGlobal_Mobile.vWD_gsLangueISO.setValeur("EN");
			}
			GWDPNetGlobal_Mobile.vWD_gbPullToRefresh.setValeur(mWD_INT_PullToRefresh.getValeur());
			GWDPNetGlobal_Mobile.vWD_giArrierePlan.setValeur(mWD_SEL_ArrierePlan.getValeur());
			// Only the in-memory flag is set to false here. The persisted copy further down is
			// written as the string form of the integer 0.
			GWDPNetGlobal_Mobile.vWD_gbPremierLancement.setValeur(false);
			// Each value is first written to its global and then saved as text under a fixed
			// parameter name. Renaming a key separates it from values already stored under the old
			// name.
			WDAPIPersist.sauveParametre("nom_utilisateur", GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.getString());
			WDAPIPersist.sauveParametre("tel_numero", GWDPNetGlobal_Mobile.vWD_gsNumTelephone.getString());
			WDAPIPersist.sauveParametre("notif_type_reception", GWDPNetGlobal_Mobile.vWD_giNotifTypeReception.getString());
			WDAPIPersist.sauveParametre("langue", GWDPNetGlobal_Mobile.vWD_gsLangue.getString());
			WDAPIPersist.sauveParametre("langue_iso", GWDPNetGlobal_Mobile.vWD_gsLangueISO.getString());
			WDAPIPersist.sauveParametre("pull_to_refresh", GWDPNetGlobal_Mobile.vWD_gbPullToRefresh.getString());
			WDAPIPersist.sauveParametre("arriere_plan", GWDPNetGlobal_Mobile.vWD_giArrierePlan.getString());
			WDAPIPersist.sauveParametre("premier_lancement", new WDEntier4(0).getString());
			// Le prochain Connect envoie les infos du mobile (SDVC)
			WDAPIPersist.sauveParametre("device_modif", new WDEntier4(1).getString());
			// The translation selection is reapplied only after gsLangue and gsLangueISO have been
			// set and saved, so it runs after the language has changed.
			GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction_Select();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * This label and the three other WDLibelle classes share the same style and size (304 by 18).
	 * They differ only in position and altitude, and their text comes from prL_Init.
	 */
	class GWDLIB_NomUtilisateur
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554261204l);
			super.setChecksum("1592110417");
			super.setNom("LIB_NomUtilisateur");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 4);
			super.setTailleInitiale(304, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3572235, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur;

	/**
	 * The input starts empty. prL_Afficher fills it from gsNomUtilisateur, and prL_Enregistrer
	 * formats the text with prG_Formatage before storing it.
	 */
	class GWDSAI_NomUtilisateur
		extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554326740l);
			super.setChecksum("1592114513");
			super.setNom("SAI_NomUtilisateur");
			super.setType(2);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 22);
			super.setTailleInitiale(304, 28);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -14.0, 0), 0, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSAI_NomUtilisateur mWD_SAI_NomUtilisateur;

	class GWDLIB_Telephone
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554392276l);
			super.setChecksum("1592118609");
			super.setNom("LIB_Telephone");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 54);
			super.setTailleInitiale(304, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3572235, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_Telephone mWD_LIB_Telephone;

	/**
	 * The phone input works like the name input. On saving, its text goes through prG_FormatageTel
	 * rather than the general formatting.
	 */
	class GWDSAI_Telephone
		extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554457812l);
			super.setChecksum("1592122705");
			super.setNom("SAI_Telephone");
			super.setType(2);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 72);
			super.setTailleInitiale(304, 28);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -14.0, 0), 0, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSAI_Telephone mWD_SAI_Telephone;

	class GWDLIB_NotifType
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554523348l);
			super.setChecksum("1592126801");
			super.setNom("LIB_NotifType");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 104);
			super.setTailleInitiale(304, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3572235, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_NotifType mWD_LIB_NotifType;

	/**
	 * The selector is created with two empty options and an initial value of 1. The option texts
	 * come from prL_Init, and the selected number is read back into giNotifTypeReception.
	 */
	class GWDSEL_NotifType
		extends WDSelecteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554588884l);
			super.setChecksum("1592130897");
			super.setNom("SEL_NotifType");
			super.setType(6);
			super.setBulle("");
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 122);
			super.setTailleInitiale(304, 48);
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.ajouterOption("");
			super.ajouterOption("");
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -14.0, 0), -1, 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSEL_NotifType mWD_SEL_NotifType;

	class GWDLIB_Langue
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554654420l);
			super.setChecksum("1592134993");
			super.setNom("LIB_Langue");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 174);
			super.setTailleInitiale(304, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3572235, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_Langue mWD_LIB_Langue;

	/**
	 * The six option texts are written in each language's own name and are not translated. Their
	 * order fixes the numbers 1 to 6 that both language mappings rely on, so reordering or
	 * inserting an option would break those mappings.
	 */
	class GWDSEL_Langue
		extends WDSelecteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554719956l);
			super.setChecksum("1592139089");
			super.setNom("SEL_Langue");
			super.setType(6);
			super.setBulle("");
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 192);
			super.setTailleInitiale(304, 144);
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.ajouterOption("Français");
			super.ajouterOption("English");
			super.ajouterOption("Español");
			super.ajouterOption("Deutsch");
			super.ajouterOption("Português");
			super.ajouterOption("Nederlands");
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -14.0, 0), -1, 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSEL_Langue mWD_SEL_Langue;

	/**
	 * The switch starts on "1" until prL_Afficher applies gbPullToRefresh. Its label is one of the
	 * texts set in prL_Init.
	 */
	class GWDINT_PullToRefresh
		extends WDInterrupteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554785492l);
			super.setChecksum("1592143185");
			super.setNom("INT_PullToRefresh");
			super.setType(5);
			super.setBulle("");
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 340);
			super.setTailleInitiale(304, 24);
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -14.0, 0), -1, 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDINT_PullToRefresh mWD_INT_PullToRefresh;

	class GWDLIB_ArrierePlan
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554851028l);
			super.setChecksum("1592147281");
			super.setNom("LIB_ArrierePlan");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 368);
			super.setTailleInitiale(304, 18);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(32768);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3572235, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_ArrierePlan mWD_LIB_ArrierePlan;

	/**
	 * Like the notification selector, it has two empty options whose texts come from prL_Init. The
	 * selected number is stored in giArrierePlan.
	 */
	class GWDSEL_ArrierePlan
		extends WDSelecteur
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554916564l);
			super.setChecksum("1592151377");
			super.setNom("SEL_ArrierePlan");
			super.setType(6);
			super.setBulle("");
			super.setLibelle("");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 386);
			super.setTailleInitiale(304, 48);
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.ajouterOption("");
			super.ajouterOption("");
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -14.0, 0), -1, 0, 8421504);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSEL_ArrierePlan mWD_SEL_ArrierePlan;

	/**
	 * The button is the only control here with click handling. The handling does the saving,
	 * refreshes FEN_Sites and closes the window.
	 */
	class GWDBTN_Valider
		extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setQuid(3348017122554982100l);
			super.setChecksum("1592155473");
			super.setNom("BTN_Valider");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(32649);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 440);
			super.setTailleInitiale(304, 36);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -15.0, 0), 0, 0);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -15.0, 0), 0, 0);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -15.0, 0), 0, 0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 12632256, 4210752, 12632256, 6.0, 6.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 12632256, 4210752, 12632256, 6.0, 6.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 12632256, 4210752, 12632256, 6.0, 6.0, 1, 1));
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			// Enabling the click listener is what makes clicSurBoutonGauche run for this button.
			// All the other controls leave activerEcoute empty.
			super.activerEcouteurClic();
		}
		
		/**
		 * Enregistre les paramètres, retraduit la liste des sites si elle est ouverte, puis ferme la fenêtre.
		 */
		public void clicSurBoutonGauche()
		{
			// The framework's own click handling runs first. Saving then happens before the close,
			// so the globals and persisted parameters are updated even though the window goes
			// away.
			super.clicSurBoutonGauche();
			fWD_prL_Enregistrer();
			// La liste des sites reprend son titre et ses libellés dans la langue choisie
			if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8))
			{
				// FEN_Sites is refreshed with its own title and label procedures, in the same
				// order this window uses: title first, then labels. It is refreshed only when its
				// state differs from 8.
				GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_FenetreTitre();
				GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_Init();
			}
			// The window is closed through the project's instance, the same object that
			// WDActiviteFenetre returns.
			WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Parametres);
		}
	}
	public GWDBTN_Valider mWD_BTN_Valider;
	
	class GWDActionBar1
		extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Parametres.this.getWDFenetreThis());
			super.setNom("ActionBar1"); // Nom de la barre d'action
			super.setNote("", ""); // Note
			// Only the left button of the action bar is shown. The right one is disabled with
			// empty texts.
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
