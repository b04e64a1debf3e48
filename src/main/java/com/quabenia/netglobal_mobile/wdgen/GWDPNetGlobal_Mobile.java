/*
 * Defines the application object of the mobile app on the fr.pcsoft.wdjava runtime. The
 * constructor creates one object per full window and internal window, then registers them by name
 * along with the procedure collections and a query, and publishes itself through a static
 * instance. trtInitProjet allocates the static globals, loads persisted settings with defaults,
 * and sets up tracing, translations, the local sites file and push notifications. It then takes
 * either a background-thread path or a window-opening path. trtDesactivationApplication saves
 * arriere_plan_num_licence and arriere_plan_fen, which trtInitProjet reads or clears on a start
 * that was not caused by a push notification.
 */
package com.quabenia.netglobal_mobile.wdgen;

import com.quabenia.netglobal_mobile.R;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Application object for the runtime: it owns every window object, all project-wide globals and
 * the start, stop, background and foreground handlers.
 */
public class GWDPNetGlobal_Mobile extends WDProjet {

	/**
	 * Set at the end of object construction. getInstance returns null until a constructor has
	 * reached that point, and the most recently constructed object after that.
	 */
	private static GWDPNetGlobal_Mobile ms_instance;
	/**
	 * Every static global below starts as the shared unallocated marker WDVarNonAllouee.ref. It
	 * only becomes a real typed value once trtInitProjet assigns it and registers it by name, so
	 * reading one earlier yields the marker.
	 */
	public static WDObjet vWD_gstMonSocket = WDVarNonAllouee.ref;
	public static WDObjet vWD_gstMonSiteEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsUID = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsNomUtilisateur = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsNumTelephone = WDVarNonAllouee.ref;
	public static WDObjet vWD_giNotifTypeReception = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbPremierLancement = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbPullToRefresh = WDVarNonAllouee.ref;
	public static WDObjet vWD_giArrierePlan = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbThreadArriereplan = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsToken = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarNbreAlarmesEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_gdTrace = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnHTTPTimeout = WDVarNonAllouee.ref;
	public static WDObjet vWD_giIntervalleMinutesGraphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsTraductionsRep = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsTraductionsFic = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsTraductionsFicAnglais = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLangue = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLangueISO = WDVarNonAllouee.ref;
	/**
	 * Allocated only in trtInitProjet's push-launch branch, when background opening is refused. On
	 * every other start it keeps the unallocated marker.
	 */
	public static WDObjet vWD_NotifArrierePlan = WDVarNonAllouee.ref;
	/**
	 * Window objects, all built eagerly in the constructor. Full windows are returned directly by
	 * their getters; internal-window objects are only a fallback when the context holds no
	 * instance of that name.
	 */
	public GWDFFEN_Parametres mWD_FEN_Parametres;
	public GWDFFEN_APropos mWD_FEN_APropos;
	public GWDFFEN_ScanQR mWD_FEN_ScanQR;
	public GWDFFEN_Sites mWD_FEN_Sites;
	public GWDFFEN_SiteInfos mWD_FEN_SiteInfos;
	public GWDFFEN_SiteGestion2 mWD_FEN_SiteGestion2;
	public GWDFFEN_Vide mWD_FEN_Vide;
	public GWDFIFI_SiteGestion_MenuGauche mWD_FI_SiteGestion_MenuGauche;
	public GWDFIFI_MenuAccueil mWD_FI_MenuAccueil;
	public GWDFIFI_Alarmes mWD_FI_Alarmes;
	public GWDFIFI_Climat_Graphe mWD_FI_Climat_Graphe;
	public GWDFIFI_Ferti_Graphe mWD_FI_Ferti_Graphe;
	public GWDFIFI_Ferti_1_Groupes mWD_FI_Ferti_1_Groupes;
	public GWDFIFI_Ferti_2_Vannes mWD_FI_Ferti_2_Vannes;
	public GWDFIFI_Ferti_3_Contacts mWD_FI_Ferti_3_Contacts;
	public GWDFIFI_Ferti_4_Manuel mWD_FI_Ferti_4_Manuel;
	public GWDFIFI_Climat_Infos2 mWD_FI_Climat_Infos2;

	/**
	 * Used by trtInitProjet and trtDesactivationApplication to reach the window fields, so it must
	 * not be called before construction has finished.
	 */
	static public GWDPNetGlobal_Mobile getInstance()
	{
		return ms_instance;
	}

	/**
	 * Creates the window objects, sets ms_instance, then registers collections, windows, internal
	 * windows and the query with the base class.
	 */
	public GWDPNetGlobal_Mobile() {
		super();
		mWD_FEN_Parametres = new GWDFFEN_Parametres();
		mWD_FEN_APropos = new GWDFFEN_APropos();
		mWD_FEN_ScanQR = new GWDFFEN_ScanQR();
		mWD_FEN_Sites = new GWDFFEN_Sites();
		mWD_FEN_SiteInfos = new GWDFFEN_SiteInfos();
		mWD_FEN_SiteGestion2 = new GWDFFEN_SiteGestion2();
		mWD_FEN_Vide = new GWDFFEN_Vide();
		mWD_FI_SiteGestion_MenuGauche = new GWDFIFI_SiteGestion_MenuGauche();
		mWD_FI_MenuAccueil = new GWDFIFI_MenuAccueil();
		mWD_FI_Alarmes = new GWDFIFI_Alarmes();
		mWD_FI_Climat_Graphe = new GWDFIFI_Climat_Graphe();
		mWD_FI_Ferti_Graphe = new GWDFIFI_Ferti_Graphe();
		mWD_FI_Ferti_1_Groupes = new GWDFIFI_Ferti_1_Groupes();
		mWD_FI_Ferti_2_Vannes = new GWDFIFI_Ferti_2_Vannes();
		mWD_FI_Ferti_3_Contacts = new GWDFIFI_Ferti_3_Contacts();
		mWD_FI_Ferti_4_Manuel = new GWDFIFI_Ferti_4_Manuel();
		mWD_FI_Climat_Infos2 = new GWDFIFI_Climat_Infos2();
		// Assigned after every window field exists but before anything is registered. Code reached
		// during registration that calls getInstance therefore already sees this object with its
		// fields filled.
		ms_instance = this;
		setLangueProjet(new int [] {1}, new int [] {0}, 1, false);
		// Collections are registered in the same order in which initCollections initialises them.
		ajouterCollectionProcedures(GWDCPCOL_UtilitairesChaines.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_DB_et_PUSH.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Comm_viaSocket.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Alarmes.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Ferti.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Climat.getInstance());
		ajouterCollectionProcedures(GWDCPCOL_Globales.getInstance());
		// Full windows are registered under a name together with their field object. Later
		// name-based calls such as fenEtat on "FEN_Sites" use these names, so renaming one here
		// requires matching the string literals in the handlers below.
		ajouterFenetre("FEN_Parametres", mWD_FEN_Parametres);
		ajouterFenetre("FEN_APropos", mWD_FEN_APropos);
		ajouterFenetre("FEN_ScanQR", mWD_FEN_ScanQR);
		ajouterFenetre("FEN_Sites", mWD_FEN_Sites);
		ajouterFenetre("FEN_SiteInfos", mWD_FEN_SiteInfos);
		ajouterFenetre("FEN_SiteGestion2", mWD_FEN_SiteGestion2);
		ajouterFenetre("FEN_Vide", mWD_FEN_Vide);
		// Internal windows are registered by name only. Their field objects are not handed over
		// here and serve solely as the fallback value in the getFI_ getters.
		ajouterFenetreInterne("FI_SiteGestion_MenuGauche");
		ajouterFenetreInterne("FI_MenuAccueil");
		ajouterFenetreInterne("FI_Alarmes");
		ajouterFenetreInterne("FI_Climat_Graphe");
		ajouterFenetreInterne("FI_Ferti_Graphe");
		ajouterFenetreInterne("FI_Ferti_1_Groupes");
		ajouterFenetreInterne("FI_Ferti_2_Vannes");
		ajouterFenetreInterne("FI_Ferti_3_Contacts");
		ajouterFenetreInterne("FI_Ferti_4_Manuel");
		ajouterFenetreInterne("FI_Climat_Infos2");
		ajouterRequeteWDR(new GWDRREQ_RecupSites());
	}

	/**
	 * Each full-window getter runs checkOuverture on the object created in the constructor and
	 * then returns that same field. It never returns a new instance.
	 */
	public GWDFFEN_Parametres getFEN_Parametres() {
		mWD_FEN_Parametres.checkOuverture();
		return mWD_FEN_Parametres;
	}

	public GWDFFEN_APropos getFEN_APropos() {
		mWD_FEN_APropos.checkOuverture();
		return mWD_FEN_APropos;
	}

	public GWDFFEN_ScanQR getFEN_ScanQR() {
		mWD_FEN_ScanQR.checkOuverture();
		return mWD_FEN_ScanQR;
	}

	public GWDFFEN_Sites getFEN_Sites() {
		mWD_FEN_Sites.checkOuverture();
		return mWD_FEN_Sites;
	}

	public GWDFFEN_SiteInfos getFEN_SiteInfos() {
		mWD_FEN_SiteInfos.checkOuverture();
		return mWD_FEN_SiteInfos;
	}

	public GWDFFEN_SiteGestion2 getFEN_SiteGestion2() {
		mWD_FEN_SiteGestion2.checkOuverture();
		return mWD_FEN_SiteGestion2;
	}

	public GWDFFEN_Vide getFEN_Vide() {
		mWD_FEN_Vide.checkOuverture();
		return mWD_FEN_Vide;
	}

	/**
	 * Each internal-window getter calls WDAppelContexte.getContexte() and discards the result,
	 * then asks WDContexte for an internal window registered under this exact name. When that
	 * lookup returns null, the object built in the constructor is returned instead. The cast
	 * assumes the name maps to this class, so the string and the type must change together.
	 */
	public GWDFIFI_SiteGestion_MenuGauche getFI_SiteGestion_MenuGauche() {
		WDAppelContexte.getContexte();
		GWDFIFI_SiteGestion_MenuGauche fi = (GWDFIFI_SiteGestion_MenuGauche)WDContexte.getFenetreInterne("FI_SiteGestion_MenuGauche");
		return fi == null ? mWD_FI_SiteGestion_MenuGauche : fi;
	}

	public GWDFIFI_MenuAccueil getFI_MenuAccueil() {
		WDAppelContexte.getContexte();
		GWDFIFI_MenuAccueil fi = (GWDFIFI_MenuAccueil)WDContexte.getFenetreInterne("FI_MenuAccueil");
		return fi == null ? mWD_FI_MenuAccueil : fi;
	}

	public GWDFIFI_Alarmes getFI_Alarmes() {
		WDAppelContexte.getContexte();
		GWDFIFI_Alarmes fi = (GWDFIFI_Alarmes)WDContexte.getFenetreInterne("FI_Alarmes");
		return fi == null ? mWD_FI_Alarmes : fi;
	}

	public GWDFIFI_Climat_Graphe getFI_Climat_Graphe() {
		WDAppelContexte.getContexte();
		GWDFIFI_Climat_Graphe fi = (GWDFIFI_Climat_Graphe)WDContexte.getFenetreInterne("FI_Climat_Graphe");
		return fi == null ? mWD_FI_Climat_Graphe : fi;
	}

	public GWDFIFI_Ferti_Graphe getFI_Ferti_Graphe() {
		WDAppelContexte.getContexte();
		GWDFIFI_Ferti_Graphe fi = (GWDFIFI_Ferti_Graphe)WDContexte.getFenetreInterne("FI_Ferti_Graphe");
		return fi == null ? mWD_FI_Ferti_Graphe : fi;
	}

	public GWDFIFI_Ferti_1_Groupes getFI_Ferti_1_Groupes() {
		WDAppelContexte.getContexte();
		GWDFIFI_Ferti_1_Groupes fi = (GWDFIFI_Ferti_1_Groupes)WDContexte.getFenetreInterne("FI_Ferti_1_Groupes");
		return fi == null ? mWD_FI_Ferti_1_Groupes : fi;
	}

	public GWDFIFI_Ferti_2_Vannes getFI_Ferti_2_Vannes() {
		WDAppelContexte.getContexte();
		GWDFIFI_Ferti_2_Vannes fi = (GWDFIFI_Ferti_2_Vannes)WDContexte.getFenetreInterne("FI_Ferti_2_Vannes");
		return fi == null ? mWD_FI_Ferti_2_Vannes : fi;
	}

	public GWDFIFI_Ferti_3_Contacts getFI_Ferti_3_Contacts() {
		WDAppelContexte.getContexte();
		GWDFIFI_Ferti_3_Contacts fi = (GWDFIFI_Ferti_3_Contacts)WDContexte.getFenetreInterne("FI_Ferti_3_Contacts");
		return fi == null ? mWD_FI_Ferti_3_Contacts : fi;
	}

	public GWDFIFI_Ferti_4_Manuel getFI_Ferti_4_Manuel() {
		WDAppelContexte.getContexte();
		GWDFIFI_Ferti_4_Manuel fi = (GWDFIFI_Ferti_4_Manuel)WDContexte.getFenetreInterne("FI_Ferti_4_Manuel");
		return fi == null ? mWD_FI_Ferti_4_Manuel : fi;
	}

	public GWDFIFI_Climat_Infos2 getFI_Climat_Infos2() {
		WDAppelContexte.getContexte();
		GWDFIFI_Climat_Infos2 fi = (GWDFIFI_Climat_Infos2)WDContexte.getFenetreInterne("FI_Climat_Infos2");
		return fi == null ? mWD_FI_Climat_Infos2 : fi;
	}

	/**
	 * Start-up handler. Globals must be allocated and registered first, because the trace,
	 * translation and push calls that follow, and the window handlers run at the end, read them.
	 */
	public void trtInitProjet() {
		// Each global is allocated, then registered under its name with ajouterVariableGlobale, so
		// name-based access elsewhere reaches this same object.
		vWD_gstMonSocket = new GWDCST_Socket();
		super.ajouterVariableGlobale("gstMonSocket", vWD_gstMonSocket);
		// The socket name is a fixed prefix followed by the current system time, so it varies from
		// one launch to the next. URL and port come from persisted parameters, with built-in
		// defaults used when socket_url or socket_port were never saved; the port default is given
		// as the string "7999".
		vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.setValeur(new WDChaineA("NetGlobal_Socket_").opPlus(WDAPIDate.heureSys()));
		vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket.setValeur(WDAPIPersist.chargeParametre("socket_url", "socket-server.example"));
		vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket.setValeur(WDAPIPersist.chargeParametre("socket_port", "7999"));
		vWD_gstMonSiteEnCours = new GWDCST_SITE();
		super.ajouterVariableGlobale("gstMonSiteEnCours", vWD_gstMonSiteEnCours);
		vWD_gsUID = new WDChaineA();
		super.ajouterVariableGlobale("gsUID", vWD_gsUID);
		vWD_gsNomUtilisateur = new WDChaineA();
		// When "nom_utilisateur" was never saved, the default user name is two device-info values
		// joined by a space and passed through prG_Formatage. That formatted value is computed on
		// every start, even when a saved name exists.
		vWD_gsNomUtilisateur.setValeur(WDAPIPersist.chargeParametre("nom_utilisateur", GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(WDAPISys.sysInfoAppareil(2).opPlus(" ").opPlus(WDAPISys.sysInfoAppareil(1))).getString()));
		super.ajouterVariableGlobale("gsNomUtilisateur", vWD_gsNomUtilisateur);
		vWD_gsNumTelephone = new WDChaineA();
		vWD_gsNumTelephone.setValeur(WDAPIPersist.chargeParametre("tel_numero", ""));
		super.ajouterVariableGlobale("gsNumTelephone", vWD_gsNumTelephone);
		vWD_giNotifTypeReception = new WDEntier4();
		// Integer and boolean settings are persisted as text. Their defaults are built as new
		// WDEntier4(n).getString(), so a missing notif_type_reception, premier_lancement,
		// pull_to_refresh or arriere_plan reads as the text "1".
		vWD_giNotifTypeReception.setValeur(WDAPIPersist.chargeParametre("notif_type_reception", new WDEntier4(1).getString()));
		super.ajouterVariableGlobale("giNotifTypeReception", vWD_giNotifTypeReception);
		vWD_gbPremierLancement = new WDBooleen();
		vWD_gbPremierLancement.setValeur(WDAPIPersist.chargeParametre("premier_lancement", new WDEntier4(1).getString()));
		super.ajouterVariableGlobale("gbPremierLancement", vWD_gbPremierLancement);
		vWD_gbPullToRefresh = new WDBooleen();
		vWD_gbPullToRefresh.setValeur(WDAPIPersist.chargeParametre("pull_to_refresh", new WDEntier4(1).getString()));
		super.ajouterVariableGlobale("gbPullToRefresh", vWD_gbPullToRefresh);
		vWD_giArrierePlan = new WDEntier4();
		vWD_giArrierePlan.setValeur(WDAPIPersist.chargeParametre("arriere_plan", new WDEntier4(1).getString()));
		super.ajouterVariableGlobale("giArrierePlan", vWD_giArrierePlan);
		vWD_gbThreadArriereplan = new WDBooleen();
		// gbThreadArriereplan is not persisted and is reset to false on every start.
		vWD_gbThreadArriereplan.setValeur(false);
		super.ajouterVariableGlobale("gbThreadArriereplan", vWD_gbThreadArriereplan);
		vWD_gsToken = new WDChaineA();
		super.ajouterVariableGlobale("gsToken", vWD_gsToken);
		vWD_gVarNbreAlarmesEnCours = new WDEntier4();
		super.ajouterVariableGlobale("gVarNbreAlarmesEnCours", vWD_gVarNbreAlarmesEnCours);
		vWD_gdTrace = new WDDate();
		// The trace date is reset at each start by assigning an empty value.
		vWD_gdTrace.setValeur("");
		super.ajouterVariableGlobale("gdTrace", vWD_gdTrace);
		vWD_gnHTTPTimeout = new WDEntier4();
		// gnHTTPTimeout and giIntervalleMinutesGraphe are fixed values, 20000 and 10, that are not
		// read from persisted parameters, so editing them here is the only way to change them.
		vWD_gnHTTPTimeout.setValeur(20000);
		super.ajouterVariableGlobale("gnHTTPTimeout", vWD_gnHTTPTimeout);
		vWD_giIntervalleMinutesGraphe = new WDEntier4();
		vWD_giIntervalleMinutesGraphe.setValeur(10);
		super.ajouterVariableGlobale("giIntervalleMinutesGraphe", vWD_giIntervalleMinutesGraphe);
		// The three translation paths get no value in this method.
		vWD_gsTraductionsRep = new WDChaineA();
		super.ajouterVariableGlobale("gsTraductionsRep", vWD_gsTraductionsRep);
		vWD_gsTraductionsFic = new WDChaineA();
		super.ajouterVariableGlobale("gsTraductionsFic", vWD_gsTraductionsFic);
		vWD_gsTraductionsFicAnglais = new WDChaineA();
		super.ajouterVariableGlobale("gsTraductionsFicAnglais", vWD_gsTraductionsFicAnglais);
		vWD_gsLangue = new WDEntier4();
		// gsLangue holds an integer and defaults to 3 when "langue" was never saved. gsLangueISO
		// defaults to "EN". Both are loaded before the translation setup below runs.
		vWD_gsLangue.setValeur(WDAPIPersist.chargeParametre("langue", new WDEntier4(3).getString()));
		super.ajouterVariableGlobale("gsLangue", vWD_gsLangue);
		vWD_gsLangueISO = new WDChaineA();
		vWD_gsLangueISO.setValeur(WDAPIPersist.chargeParametre("langue_iso", "EN"));
		super.ajouterVariableGlobale("gsLangueISO", vWD_gsLangueISO);
		// The UID depends on the execution mode. In the simulator it is a fixed literal; on a
		// device it comes from sysIdentifiant.
		if( WDAPIVM.enModeSimulateur().getBoolean() )
		{
			vWD_gsUID.setValeur("d222ff08773207d3f");
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("En mode simulateur, gsUID = ").opPlus(vWD_gsUID));
		}
		else
		{
			vWD_gsUID.setValeur(WDAPISys.sysIdentifiant());
			// prG_TraceInit is only called on a device, before the first trace of this start. In
			// simulator mode prG_Trace runs without it.
			GWDCPCOL_UtilitairesChaines.fWD_prG_TraceInit();
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("En mode mobile, gsUID = ").opPlus(vWD_gsUID));
		}
		// Translation setup runs as three steps in this order, after the language settings are
		// loaded and before prG_Traduction is used for the notification texts further down.
		GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction_InitRep();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction_ExtraireRessources();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction_Select();
		// Creates the db_sites data file only when it is missing. The name is first passed through
		// getFichierSansCasseNiAccent, so the lookup does not depend on case or accents.
		WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
		// The reception procedure is registered before activation is requested, and gsToken is
		// emptied between the two calls. Both procedures are named as "collection.procedure"
		// strings, so renaming either procedure in COL_DB_et_PUSH requires updating these
		// literals.
		WDAPINotificationPush.notifPushProcedure(new WDChaineA("COL_DB_et_PUSH.prG_PUSH_R\u00e9ceptionNotif"));
		vWD_gsToken.setValeur("");
		WDAPINotificationPush.notifPushActive(new WDChaineA("COL_DB_et_PUSH.prG_PUSH_ActivationNotif"));
		// Launches caused by a push notification take this branch. They never open FEN_Sites and
		// never clear the two arriere_plan_ parameters, unlike the else branch.
		if( WDAPIExe.exeInfo("LANCEMENT").opEgal("NOTIF_PUSH", 0) )
		{
			// When prG_PUSH_ArriereplanAutoriseOuverture answers false, the work is handed to a
			// thread named "ThreadArrierePlan" instead of opening any window. When it answers
			// true, nothing further happens in this method.
			if( !GWDCPCOL_DB_et_PUSH.fWD_prG_PUSH_ArriereplanAutoriseOuverture().getBoolean() )
			{
				WDAPIThread.threadExecute("ThreadArrierePlan", 0, new WDChaineA("COL_DB_et_PUSH.prG_THREAD_Arriereplan"));
				// The notification is created only here and registered as a global. It is built
				// after the thread has started, then attached to that thread by name with
				// threadPersistant.
				vWD_NotifArrierePlan = new WDInstance(new WDNotification());
				super.ajouterVariableGlobale("NotifArrierePlan", vWD_NotifArrierePlan);
				// Title and content come from translation keys in the "GTEXTE" section.
				vWD_NotifArrierePlan.setProp(EWDPropriete.PROP_TITRE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_30")));
				vWD_NotifArrierePlan.getProp(EWDPropriete.PROP_FORMAT).setProp(EWDPropriete.PROP_TYPE, 1);
				// The content is the two translated texts separated by a CRLF, a single space and
				// another CRLF, which leaves a near-blank line between them.
				vWD_NotifArrierePlan.getProp(EWDPropriete.PROP_FORMAT).setProp(EWDPropriete.PROP_CONTENU, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_37")).opPlus("\r\n").opPlus(" ").opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_38"))));
				// Clicking the notification runs prG_THREAD_Arriereplan_clic, a different
				// procedure from the one the thread executes.
				vWD_NotifArrierePlan.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineA("COL_DB_et_PUSH.prG_THREAD_Arriereplan_clic"));
				// The name passed here must match the name given to threadExecute above, or the
				// notification is bound to a different thread.
				WDAPIThread.threadPersistant("ThreadArrierePlan", vWD_NotifArrierePlan);
			}
		}
		else
		{
			// multitache is only called when the arriere_plan setting equals 1, which is also its
			// default when the setting was never saved.
			if( vWD_giArrierePlan.opEgal(1, 0) )
			{
				WDAPIVM.multitache(new WDEntier4(-100));
			}
			// FEN_Sites is opened only when fenEtat reports 8 for it. It is opened before the
			// handler calls below, which go through getFEN_Sites.
			if( WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opEgal(8, 0) )
			{
				WDAPIFenetre.ouvreFille(getInstance().mWD_FEN_Sites);
			}
			// On a first launch, as read from premier_lancement, the click handler of the settings
			// menu option on FEN_Sites is executed as if the user had tapped it.
			if( vWD_gbPremierLancement.getBoolean() )
			{
				WDAPIVM.executeTraitement(getFEN_Sites().mWD__Menu.mWD_OPT_Parametres, WDChamp.TRT_CLIC);
			}
			// With arriere_plan equal to 2, a non-empty connection id saved by
			// trtDesactivationApplication triggers the row-selection handler of ZR_Sites. Nothing
			// here selects a row first; the handler runs on the list as it stands.
			if( vWD_giArrierePlan.opEgal(2, 0) )
			{
				if( !WDAPIPersist.chargeParametre("arriere_plan_num_licence", "").opEgal("", 0) )
				{
					WDAPIVM.executeTraitement(getFEN_Sites().mWD_ZR_Sites, WDChamp.TRT_SELECTION_LIGNE);
				}
			}
			// Both background parameters are cleared after use. A later normal start therefore
			// finds them empty unless trtDesactivationApplication has saved them again in the
			// meantime.
			WDAPIPersist.sauveParametre("arriere_plan_num_licence", "");
			WDAPIPersist.sauveParametre("arriere_plan_fen", "");
		}
	}

	/**
	 * Closes the socket through the socket collection before writing the final trace.
	 */
	public void trtTerminaisonProjet() {
		GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Ferme();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fermeture application mobile."));
	}

	/**
	 * Background handler. The base behaviour runs first, then the current site's connection id and
	 * the visible internal screen are persisted for trtInitProjet to use on the next start.
	 */
	public void trtDesactivationApplication() {
		super.trtDesactivationApplication();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Application mobile en arri\u00e8re plan."));
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("CS_PARAM_ARRIERE_PLAN_NUM_LICENCE=").opPlus(vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion));
		// The id is read from the current site global. If that global was never allocated by
		// trtInitProjet, checkType is applied to the unallocated marker.
		WDAPIPersist.sauveParametre("arriere_plan_num_licence", vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.getString());
		// The internal screen is only inspected when fenEtat for FEN_SiteGestion2 differs from 8.
		// Otherwise arriere_plan_fen is saved empty.
		if( WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8) )
		{
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("CS_PARAM_ARRIERE_PLAN_FEN=").opPlus(getFEN_SiteGestion2().mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE)));
			// The internal window source of CHP_FenInterne is read twice, once for the trace and
			// once for the comparisons.
			WDObjet fenetre = getFEN_SiteGestion2().mWD_CHP_FenInterne.getProp(EWDPropriete.PROP_FENETRESOURCE);
			// Each known internal screen name is saved as a screen to restore. For example, a
			// source of "FI_Alarmes" saves "FI_Alarmes".
			if( fenetre.opEgal("FI_MenuAccueil", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_MenuAccueil");
			}
			else if( fenetre.opEgal("FI_Alarmes", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Alarmes");
			}
			else if( fenetre.opEgal("FI_Climat_Infos2", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Climat_Infos2");
			}
			else if( fenetre.opEgal("FI_Climat_Graphe", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Climat_Infos2");
			}
			else if( fenetre.opEgal("FI_Ferti_1_Groupes", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Ferti_1_Groupes");
			}
			else if( fenetre.opEgal("FI_Ferti_2_Vannes", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Ferti_2_Vannes");
			}
			else if( fenetre.opEgal("FI_Ferti_3_Contacts", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Ferti_3_Contacts");
			}
			else if( fenetre.opEgal("FI_Ferti_4_Manuel", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Ferti_4_Manuel");
			}
			else if( fenetre.opEgal("FI_Ferti_Graphe", 0) )
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "FI_Ferti_3_Contacts");
			}
			else
			{
				WDAPIPersist.sauveParametre("arriere_plan_fen", "");
			}
		}
		else
		{
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("CS_PARAM_ARRIERE_PLAN_FEN="));
			WDAPIPersist.sauveParametre("arriere_plan_fen", "");
		}
		// With arriere_plan equal to 2, the site windows are closed on going to the background,
		// but only when fenEtat reports 8 for both FEN_APropos and FEN_ScanQR. FEN_SiteGestion2 is
		// closed before FEN_Sites.
		if( vWD_giArrierePlan.opEgal(2, 0) )
		{
			if( !WDAPIFenetre.fenEtat(new WDChaineA("FEN_APropos")).opDiff(8) && !WDAPIFenetre.fenEtat(new WDChaineA("FEN_ScanQR")).opDiff(8) )
			{
				if( WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8) )
				{
					WDAPIFenetre.ferme(getInstance().mWD_FEN_SiteGestion2);
				}
				if( WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8) )
				{
					WDAPIFenetre.ferme(getInstance().mWD_FEN_Sites);
				}
				if( WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8) )
				{
					WDAPIFenetre.ferme(getInstance().mWD_FEN_Sites);
				}
			}
		}
	}

	/**
	 * Foreground handler. After the base behaviour, it stamps the socket collection's
	 * ghSocketHeureLast with the current time, so the time spent in the background is not counted
	 * from an older value.
	 */
	public void trtActivationApplication() {
		super.trtActivationApplication();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Application mobile au premier plan."));
		GWDCPCOL_Comm_viaSocket.vWD_ghSocketHeureLast.setValeur(WDAPIDate.heureSys());
	}

	/**
	 * Returns fixed screen metrics rather than measured ones: 240 for DPI, 56 for the action bar
	 * and bottom bar, 25 for the system and title bars, and 480 by 853 for width and height. Any
	 * other kind of information yields 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme plateforme)
	{
		switch (plateforme)
		{
			case DPI_ECRAN:
				return 240;
			case HAUTEUR_ACTION_BAR:
			case HAUTEUR_BARRE_BAS:
				return 56;
			case HAUTEUR_BARRE_SYSTEME:
			case HAUTEUR_BARRE_TITRE:
				return 25;
			case LARGEUR_ECRAN:
				return 480;
			case HAUTEUR_ECRAN:
				return 853;
		}
		return 0;
	}

	/**
	 * Maps source file names to generated resource ids. Images map to R.drawable and the .ini
	 * files to R.raw. The lookup key is the exact string given here, including any suffix after
	 * "?".
	 */
	protected void declarerRessources() {
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ANL01050B_32_5.PNG?E5", R.drawable.anl01050b_32_5_100_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ANL01043_32_1.PNG", R.drawable.anl01043_32_1_99, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\AND02070B_32_1.PNG", R.drawable.and02070b_32_1_98, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ANH01380_22_1.PNG", R.drawable.anh01380_22_1_97, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WPS01620_32_5.PNG?E5", R.drawable.wps01620_32_5_96_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WPS01610_32_5.PNG?E5", R.drawable.wps01610_32_5_95_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\FLS01685C_32_1.PNG", R.drawable.fls01685c_32_1_94, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ANH01060_32_1.PNG", R.drawable.anh01060_32_1_92, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\AGRIWARE GRIS - 22.PNG", R.drawable.quabenia_gris___22_91, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO FERTI - BLANC 24 - V2.PNG", R.drawable.picto_ferti___blanc_24___v2_90, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO CLIMAT - BLANC 24 - V2.PNG", R.drawable.picto_climat___blanc_24___v2_89, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO ALARME - BLANC 24 -V2.PNG", R.drawable.picto_alarme___blanc_24__v2_88, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\LOGO NETGLOBALMOBILEV2.PNG", R.drawable.logo_netglobalmobilev2_87, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ICOFERMERFEN_24_1.PNG?E5", R.drawable.icofermerfen_24_1_86_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\AGRIWARE GRIS - 21.PNG", R.drawable.quabenia_gris___21_85, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO FERTI 60.PNG", R.drawable.picto_ferti_60_84, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO CLIMAT 60.PNG", R.drawable.picto_climat_60_83, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\PICTO ALARME 60.PNG", R.drawable.picto_alarme_60_82, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\LOGO NETGLOBALMOBILE.PNG", R.drawable.logo_netglobalmobile_81, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WPS01335_24_1.PNG", R.drawable.wps01335_24_1_80, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WPS01322B_24_1.PNG", R.drawable.wps01322b_24_1_79, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WPS01064_32_1.PNG", R.drawable.wps01064_32_1_78, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\IOA18031B_24_1.PNG", R.drawable.ioa18031b_24_1_77, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ANH01320_24_1.PNG", R.drawable.anh01320_24_1_76, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ICOGRAPHE BLEU - 50.PNG", R.drawable.icographe_bleu___50_75, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ICOGRAPHE ORANGE - 50.PNG", R.drawable.icographe_orange___50_74, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\WNH01055C_24_5.PNG?E5", R.drawable.wnh01055c_24_5_73_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ICOALARMESUPPR_32_1.PNG", R.drawable.icoalarmesuppr_32_1_72, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\ICOALARMEACQ_32_1.PNG", R.drawable.icoalarmeacq_32_1_71, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\FONDONGLETSBLANC.PNG?E2", R.drawable.fondongletsblanc_70_selector, "");
		super.ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\NETGLOBAL_MOBILE\\BTN_FILTRE2.PNG?E2_2NP", R.drawable.btn_filtre2_69_np2_selector, "");
		// The translation .ini files are registered as raw resources, next to the project .ini
		// registered further down.
		super.ajouterFichierAssocie("mobile_De.ini", R.raw.mobile_de_68, "");
		super.ajouterFichierAssocie("mobile_Es.ini", R.raw.mobile_es_67, "");
		super.ajouterFichierAssocie("PictoIndisponible_15_1.png", R.drawable.pictoindisponible_15_1_66, "");
		super.ajouterFichierAssocie("Onglet Alarme Terminee - Inactif - 50.png", R.drawable.onglet_alarme_terminee___inactif___50_65, "");
		super.ajouterFichierAssocie("Picto_Alarme_Acq_40.png", R.drawable.picto_alarme_acq_40_64, "");
		super.ajouterFichierAssocie("IcoGraphe2Jours-Bleu-Inactif-40.png", R.drawable.icographe2jours_bleu_inactif_40_63, "");
		// Several images are registered twice, under a bare file name and under a full path, with
		// the same resource id, so both spellings resolve to one drawable.
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe2Jours-Bleu-Inactif-40.png", R.drawable.icographe2jours_bleu_inactif_40_63, "");
		super.ajouterFichierAssocie("IcoGraphe3Jours-Bleu-Inactif-40.png", R.drawable.icographe3jours_bleu_inactif_40_62, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe3Jours-Bleu-Inactif-40.png", R.drawable.icographe3jours_bleu_inactif_40_62, "");
		super.ajouterFichierAssocie("PictoArret_24_1.png", R.drawable.pictoarret_24_1_61, "");
		super.ajouterFichierAssocie("Picto_Ferti_EC_30.png", R.drawable.picto_ferti_ec_30_60, "");
		super.ajouterFichierAssocie("Onglet Alarme Toutes - Actif - 50.png", R.drawable.onglet_alarme_toutes___actif___50_59, "");
		super.ajouterFichierAssocie("Picto Alarme 60.wdpic", R.drawable.picto_alarme_60_58, "");
		super.ajouterFichierAssocie("PictoEnMarche_15_1.png", R.drawable.pictoenmarche_15_1_57, "");
		super.ajouterFichierAssocie("Picto_Ferti_Acq_30.png", R.drawable.picto_ferti_acq_30_56, "");
		super.ajouterFichierAssocie("mobile_Fr.ini", R.raw.mobile_fr_55, "");
		super.ajouterFichierAssocie("Onglet Alarme Acquittee - Inactif - 50.png", R.drawable.onglet_alarme_acquittee___inactif___50_54, "");
		super.ajouterFichierAssocie("Onglet Alarme Toutes - Inactif - 50.png", R.drawable.onglet_alarme_toutes___inactif___50_53, "");
		super.ajouterFichierAssocie("IcoGraphe3Jours-Actif-40.png", R.drawable.icographe3jours_actif_40_52, "");
		super.ajouterFichierAssocie("NetGlobal_Mobile.ini", R.raw.netglobal_mobile_51, "");
		super.ajouterFichierAssocie("Picto_Climat_Term_30.png", R.drawable.picto_climat_term_30_50, "");
		super.ajouterFichierAssocie("Picto_Info_Term_40.png", R.drawable.picto_info_term_40_49, "");
		super.ajouterFichierAssocie("IcoHeure_Gris_18_1.png", R.drawable.icoheure_gris_18_1_48, "");
		super.ajouterFichierAssocie("Onglet Ferti Manuel - Actif - 50.png", R.drawable.onglet_ferti_manuel___actif___50_47, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Manuel - Actif - 50.png", R.drawable.onglet_ferti_manuel___actif___50_47, "");
		super.ajouterFichierAssocie("Picto_Ferti_Term_30.png", R.drawable.picto_ferti_term_30_46, "");
		super.ajouterFichierAssocie("Onglet Ferti Manuel - Inactif - 50.png", R.drawable.onglet_ferti_manuel___inactif___50_45, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Manuel - Inactif - 50.png", R.drawable.onglet_ferti_manuel___inactif___50_45, "");
		super.ajouterFichierAssocie("IcoGrapheCO2-Inactif-40.png", R.drawable.icographeco2_inactif_40_44, "");
		super.ajouterFichierAssocie("mobile_Ho.ini", R.raw.mobile_ho_43, "");
		super.ajouterFichierAssocie("mobile_Po.ini", R.raw.mobile_po_42, "");
		super.ajouterFichierAssocie("Onglet Alarme Acquittee - Actif - 50.png", R.drawable.onglet_alarme_acquittee___actif___50_41, "");
		super.ajouterFichierAssocie("Onglet Ferti Vannes - Actif - 50.png", R.drawable.onglet_ferti_vannes___actif___50_40, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Vannes - Actif - 50.png", R.drawable.onglet_ferti_vannes___actif___50_40, "");
		super.ajouterFichierAssocie("IcoHeureFin_Gris_18_1.png", R.drawable.icoheurefin_gris_18_1_39, "");
		super.ajouterFichierAssocie("PictoEnPause_15_1.png", R.drawable.pictoenpause_15_1_38, "");
		super.ajouterFichierAssocie("Onglet Alarme EnCours - Actif - 50.png", R.drawable.onglet_alarme_encours___actif___50_37, "");
		super.ajouterFichierAssocie("Picto_Info_EC_40.png", R.drawable.picto_info_ec_40_36, "");
		super.ajouterFichierAssocie("IcoHeure_Rouge_18_1.png", R.drawable.icoheure_rouge_18_1_35, "");
		super.ajouterFichierAssocie("mobile_En.ini", R.raw.mobile_en_34, "");
		super.ajouterFichierAssocie("ic_plus@dpi1x.wdpic", R.drawable.ic_plus_dpi1x_33, "");
		super.ajouterFichierAssocie("Picto_Climat_EC_30.png", R.drawable.picto_climat_ec_30_32, "");
		super.ajouterFichierAssocie("Onglet Alarme EnCours - Inactif - 50.png", R.drawable.onglet_alarme_encours___inactif___50_31, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Alarme EnCours - Inactif - 50.png", R.drawable.onglet_alarme_encours___inactif___50_31, "");
		super.ajouterFichierAssocie("Onglet Ferti Contacts - Inactif - 50.png", R.drawable.onglet_ferti_contacts___inactif___50_30, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Contacts - Inactif - 50.png", R.drawable.onglet_ferti_contacts___inactif___50_30, "");
		super.ajouterFichierAssocie("Onglet Ferti Groupes - Actif - 50.png", R.drawable.onglet_ferti_groupes___actif___50_29, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Groupes - Actif - 50.png", R.drawable.onglet_ferti_groupes___actif___50_29, "");
		super.ajouterFichierAssocie("Onglet Ferti Groupes - Inactif - 50.png", R.drawable.onglet_ferti_groupes___inactif___50_28, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Groupes - Inactif - 50.png", R.drawable.onglet_ferti_groupes___inactif___50_28, "");
		super.ajouterFichierAssocie("IcoGraphe2Jours-Actif-40.png", R.drawable.icographe2jours_actif_40_27, "");
		super.ajouterFichierAssocie("IcoGrapheHygro-Actif-40.png", R.drawable.icographehygro_actif_40_26, "");
		super.ajouterFichierAssocie("Picto_Alarme_Term_40.png", R.drawable.picto_alarme_term_40_25, "");
		super.ajouterFichierAssocie("Onglet Ferti Contacts - Actif - 50.png", R.drawable.onglet_ferti_contacts___actif___50_24, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Contacts - Actif - 50.png", R.drawable.onglet_ferti_contacts___actif___50_24, "");
		super.ajouterFichierAssocie("IcoGraphemBar-Actif-40.png", R.drawable.icographembar_actif_40_23, "");
		super.ajouterFichierAssocie("PictoEnAlarme_15_1.png", R.drawable.pictoenalarme_15_1_22, "");
		super.ajouterFichierAssocie("Picto_Climat_Acq_30.png", R.drawable.picto_climat_acq_30_21, "");
		super.ajouterFichierAssocie("IcoGrapheHygro-Inactif-40.png", R.drawable.icographehygro_inactif_40_20, "");
		super.ajouterFichierAssocie("mobile_Fl.ini", R.raw.mobile_fl_19, "");
		super.ajouterFichierAssocie("Picto_Info_Acq_40.png", R.drawable.picto_info_acq_40_18, "");
		super.ajouterFichierAssocie("IcoGrapheCO2-Actif-40.png", R.drawable.icographeco2_actif_40_17, "");
		super.ajouterFichierAssocie("Picto_Alarme_EC_40.png", R.drawable.picto_alarme_ec_40_16, "");
		super.ajouterFichierAssocie("Onglet Ferti Vannes - Inactif - 50.png", R.drawable.onglet_ferti_vannes___inactif___50_15, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Onglet Ferti Vannes - Inactif - 50.png", R.drawable.onglet_ferti_vannes___inactif___50_15, "");
		super.ajouterFichierAssocie("IcoGraphe1Jour-Inactif-40.png", R.drawable.icographe1jour_inactif_40_14, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe1Jour-Inactif-40.png", R.drawable.icographe1jour_inactif_40_14, "");
		super.ajouterFichierAssocie("IcoGraphe1Jour-Bleu-Inactif-40.png", R.drawable.icographe1jour_bleu_inactif_40_13, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe1Jour-Bleu-Inactif-40.png", R.drawable.icographe1jour_bleu_inactif_40_13, "");
		super.ajouterFichierAssocie("IcoGraphe1Jour-Actif-40.png", R.drawable.icographe1jour_actif_40_12, "");
		super.ajouterFichierAssocie("IcoGraphe1Jour-Bleu-Actif-40.png", R.drawable.icographe1jour_bleu_actif_40_11, "");
		super.ajouterFichierAssocie("IcoGraphe2Jours-Bleu-Actif-40.png", R.drawable.icographe2jours_bleu_actif_40_10, "");
		super.ajouterFichierAssocie("IcoGraphe3Jours-Bleu-Actif-40.png", R.drawable.icographe3jours_bleu_actif_40_9, "");
		super.ajouterFichierAssocie("PictoDisponible_15_1.png", R.drawable.pictodisponible_15_1_8, "");
		super.ajouterFichierAssocie("Onglet Alarme Terminee - Actif - 50.png", R.drawable.onglet_alarme_terminee___actif___50_7, "");
		super.ajouterFichierAssocie("IcoGraphe2Jours-Inactif-40.png", R.drawable.icographe2jours_inactif_40_6, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe2Jours-Inactif-40.png", R.drawable.icographe2jours_inactif_40_6, "");
		super.ajouterFichierAssocie("IcoGraphe3Jours-Inactif-40.png", R.drawable.icographe3jours_inactif_40_5, "");
		super.ajouterFichierAssocie("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe3Jours-Inactif-40.png", R.drawable.icographe3jours_inactif_40_5, "");
		super.ajouterFichierAssocie("IcoGraphemBar-Inactif-40.png", R.drawable.icographembar_inactif_40_4, "");
	}

	/**
	 * Dialog identifier 0 shows the message "%1", filled from arguments, with OK and CANCEL
	 * buttons returning 1 and 2 and the icon from a raw resource. Every other identifier is passed
	 * to the base class.
	 */
	public WDObjet afficherDialogue(int identifiant, WDCallback callback, String... arguments)
	{
		switch (identifiant)
		{
			case 0:
				return WDAPIDialogue.dialogue("%1",
					new String[]		{ "OK", "CANCEL" },
					new int[]			{ 1, 2 },
					0, 1, 1,
					"",
					0,
					R.raw.question_2234946546823058600_1_93,
					callback,
					arguments
				);
		}
		return super.afficherDialogue(identifiant, callback, arguments);
	}

	/**
	 * Input-box counterpart of afficherDialogue. Identifier 0 uses the same message, buttons,
	 * values and icon, pre-filled with valeurParDefaut; every other identifier goes to the base
	 * class.
	 */
	public WDObjet afficherSaisie(int identifiant, WDObjet valeurParDefaut, String... arguments)
	{
		switch (identifiant)
		{
			case 0:
				return WDAPIDialogue.saisie("%1", 
					new String[]		{ "OK", "CANCEL" },
					new int[]			{ 1, 2 },
					0, 1, 1,
					"",
					0,
					R.raw.question_2234946546823058600_1_93, valeurParDefaut,
					arguments
				);
		}
		return super.afficherSaisie(identifiant, valeurParDefaut, arguments);
	}

	/**
	 * Initialises the procedure collections in the order they were registered in the constructor.
	 */
	public void initCollections() {
		GWDCPCOL_UtilitairesChaines.init();
		GWDCPCOL_DB_et_PUSH.init();
		GWDCPCOL_Comm_viaSocket.init();
		GWDCPCOL_Alarmes.init();
		GWDCPCOL_Ferti.init();
		GWDCPCOL_Climat.init();
		GWDCPCOL_Globales.init();
	}

	/**
	 * Terminates the collections in exactly the reverse of the init order, so
	 * COL_UtilitairesChaines, initialised first, is terminated last.
	 */
	public void terminaisonCollections() {
		GWDCPCOL_Globales.term();
		GWDCPCOL_Climat.term();
		GWDCPCOL_Ferti.term();
		GWDCPCOL_Alarmes.term();
		GWDCPCOL_Comm_viaSocket.term();
		GWDCPCOL_DB_et_PUSH.term();
		GWDCPCOL_UtilitairesChaines.term();
	}

	/**
	 * No WDM file name is supplied to the runtime.
	 */
	public String getFichierWDM()
	{
		return null;
	}

	public String getNomAnalyse()
	{
		return "netglobal_mobile";
	}

	public String getMotDePasseAnalyse()
	{
		return "";
	}

	public String getVersionApplication()
	{
		return "2.20.902.0";
	}

	public String getAdresseEmail()
	{
		return "support@mobile-vendor.example";
	}

	public String getNomSociete()
	{
		return "Example Company";
	}

	public String getNomProjet()
	{
		return "NetGlobal_Mobile";
	}

	/**
	 * Fixed runtime options: single-user file management, non-logical display units, ANSI string
	 * mode, no Material Design theme, HTTPS certificate errors not ignored, automatic data-file
	 * creation, automatic HF assistance, and arrays assigned by copy.
	 */
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	public int getIdIconeApplication()
	{
		return R.drawable.icone_netglobal_mobile___128_2;
	}

	public boolean isModeAnsi()
	{
		return true;
	}

	public String getNomConfiguration()
	{
		return "Application Android";
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}

	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	/**
	 * With assignment by copy, assigning one array variable to another here yields an independent
	 * array rather than a shared reference, which affects code in the collections that passes
	 * arrays around.
	 */
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	/**
	 * Root Java package of the generated classes, matching the package of this file and of the R
	 * class it imports.
	 */
	public String getPackageRacine() {
		return "com.quabenia.netglobal_mobile";
	}

	public String getNomAPK() {
		return "NetGlobal Mobile";
	}

	/**
	 * Launcher that hands the runtime this project class, from which the application object is
	 * created.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPNetGlobal_Mobile.class;
		}
	}

}
