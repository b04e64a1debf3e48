/*
 * Handles the push-notification side of the mobile app: it registers the device token with a
 * server over HTTP, reacts to incoming notifications, acknowledges them, asks the server to delete
 * a site/device link and runs a background keep-alive loop. A received notification's JSON content
 * is parsed into a GWDCST_NOTIF_DATA record. The record's licence number and validation code then
 * drive the ACK and decide whether to re-request alarms, switch site, open FEN_Sites or only show
 * toasts. Every fWD_ procedure wraps its body in initExecProcGlobale/finExecProcGlobale on the
 * shared singleton, so the closing call runs even on early return. The procedures share state
 * through globals of GWDPNetGlobal_Mobile and GWDCPCOL_Comm_viaSocket, such as the token, the
 * current site and the socket URL.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

/**
 * Holds no per-call state of its own; all procedures are static and route their runtime
 * bookkeeping through the single instance below.
 */
public class GWDCPCOL_DB_et_PUSH extends WDCollProcAndroid
{
	/**
	 * Retour du projet
	 * @return Le projet contenu dans la collection.
	 */
	@Override
	public WDProjet getProjet()
	{
		// getEnsemble returns this same application singleton, so the project and the enclosing
		// set are one object.
		return GWDPNetGlobal_Mobile.getInstance();
	}

	/**
	 * Retour de l'ensemble contenant cette collection
	 * @return Le projet contenu dans la collection.
   */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Code de la collection
	///////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected String getNomCollection()
	{
		return "COL_DB_et_PUSH";
	}
	/**
	 * Created eagerly when the class loads, so init, term and every procedure can use it without a
	 * null check.
	 */
	private static final GWDCPCOL_DB_et_PUSH ms_instance = new GWDCPCOL_DB_et_PUSH();

	/**
	 * Retour de l'instance de la collection.
	 * @return L'instance de la collection.
	 */
	public final static GWDCPCOL_DB_et_PUSH getInstance()
	{
		return ms_instance;
	}

	/**
	 * The declaration phase must be opened on the instance before finDeclarationCollection closes
	 * it; term pairs its two calls in the same order.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}

	public static void term() 
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	public static void fWD_prG_PUSH_ActivationNotif(WDObjet pWD_sToken, WDObjet pWD_sMessage)
	{
		ms_instance.initExecProcGlobale("prG_PUSH_ActivationNotif");
		try {
			pWD_sToken = WDParametre.traiterParametre(pWD_sToken, 1, false, 28);
			pWD_sMessage = WDParametre.traiterParametre(pWD_sMessage, 2, false, 19);

			// The global token is emptied first, so it stays empty unless fWD_prG_DB_EnvoieToken
			// reports a successful send; an empty token or a failed send leaves it as "".
			GWDPNetGlobal_Mobile.getInstance().vWD_gsToken.setValeur("");
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("prG_PUSH_ActivationNotif()..."));
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Token reçu des serveurs Google/Apple (taille=").opPlus(WDAPIChaine.taille(pWD_sToken)).opPlus(")"));
			// An empty token means registration failed; in that case only the second parameter is
			// used, and it is just written to the trace.
			if ( WDAPIChaine.taille(pWD_sToken).opSup(0) )
			{
				// ''Vérifie le paramètre timeout de la connexion
				WDEntier4 vWD_nTimeout = WDAPIHttp.HTTPTimeout();
				// The timeout is only ever lowered: with a current value of 30 and a global of 10
				// it becomes 10, while a current value of 5 is left unchanged.
				if ( vWD_nTimeout.opSup(GWDPNetGlobal_Mobile.getInstance().vWD_gnHTTPTimeout) )
				{
					WDAPIHttp.HTTPTimeout(GWDPNetGlobal_Mobile.getInstance().vWD_gnHTTPTimeout);
				}
				// The token send runs synchronously inside this procedure, so the timeout cap
				// above applies to it.
				fWD_prG_DB_EnvoieToken(pWD_sToken);				

			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Erreur lors de l'enregistrement du token : ").opPlus(pWD_sMessage));
			}

		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_prG_PUSH_ReceptionNotif(WDObjet pWD_pNotification)
	{
		ms_instance.initExecProcGlobale("prG_PUSH_RéceptionNotif");
		try {
			WDObjet vWD_sMessage = new WDChaineA();
			WDObjet vWD_sNumLicenceP = new WDChaineA();
			WDObjet vWD_sValidCode = new WDChaineA();
			WDObjet vWD_nNotifId = new WDEntier4();
			WDObjet vWD_sOperation = new WDChaineA();
			WDObjet vWD_sServeur = new WDChaineA();
			WDObjet vWD_stContenuJSON = new WDChaineA();
			WDVarNonAllouee vWD_pWD_oResultat = WDVarNonAllouee.ref;

			// The parameter is checked as a WDNotification before any of its properties are read.
			pWD_pNotification = WDParametre.traiterParametreClasse(pWD_pNotification, 1, false, WDNotification.class, 111);

			vWD_sMessage.setValeur(pWD_pNotification.getProp(EWDPropriete.PROP_MESSAGE));
			// If the content is empty, deserialization is skipped and the fields read below keep
			// this record's initial values.
			WDObjet vWD_stNotifData = new GWDCST_NOTIF_DATA();
			// ''Utilise directement le JSON du contenu de la notif au lieu du champ message
			vWD_stContenuJSON.setValeur(pWD_pNotification.getProp(EWDPropriete.PROP_CONTENU));


			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("prG_PUSH_RéceptionNotif()..."));
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Titre=").opPlus(pWD_pNotification.getProp(EWDPropriete.PROP_TITRE)));
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Message=").opPlus(pWD_pNotification.getProp(EWDPropriete.PROP_MESSAGE)));
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Contenu=").opPlus(vWD_stContenuJSON));

			if ( vWD_stContenuJSON.opDiff("") )
			{
				try {
					// Parsing can fail in two ways, through the ErreurDetectee flag or a thrown
					// WDException. Both log the raw JSON and return before any ACK or window
					// action. The inner finally resets the error state either way, and the outer
					// finally still ends the procedure.
					WDAPISerialise.deserialise(vWD_stNotifData, vWD_stContenuJSON, SerialFactory.MODE_JSON);
					// ''Contrôle lecture déserialisation
					if ( WDObjet.ErreurDetectee.getBoolean() )
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_stContenuJSON));
						return;
					}
				} catch (WDException exception) {
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_stContenuJSON).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					return;
				} finally {
					WDException.reset();
				}

			}

			vWD_sNumLicenceP.setValeur(vWD_stNotifData.checkType(GWDCST_NOTIF_DATA.class).mWD_sNumLicenceP);
			vWD_sValidCode.setValeur(vWD_stNotifData.checkType(GWDCST_NOTIF_DATA.class).mWD_sValidCode);
			vWD_nNotifId.setValeur(vWD_stNotifData.checkType(GWDCST_NOTIF_DATA.class).mWD_nNotifId);
			vWD_sServeur.setValeur(vWD_stNotifData.checkType(GWDCST_NOTIF_DATA.class).mWD_sServeur);
			// The operation code sent in the ACK is the validation code taken from the payload.
			vWD_sOperation.setValeur(vWD_sValidCode);

			// An ACK goes out only when the payload's server field equals "PROD". Any other value,
			// including the initial value left by empty content, only traces the three
			// identifiers.
			if ( vWD_sServeur.opEgal("PROD", 0) )
			{
				fWD_prG_DB_NotifEnvoieACK(vWD_nNotifId, vWD_sOperation, new WDChaineA("PROD"));				

			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Pas d'envoi de ACK notif car serveur cible n'est pas valide = '").opPlus(vWD_sServeur).opPlus("'"));
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("sNumLicenceP = ").opPlus(vWD_sNumLicenceP).opPlus("sValidCode = ").opPlus(vWD_sValidCode).opPlus(" nNotifId = ").opPlus(vWD_nNotifId));
			}


			// ''Aucun site connecté : ferme FEN_SiteGestion2 si elle est en cours d'exécution
			if ( GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.opEgal("", 0)
			  && WDAPIFenetre.fenEnExecution().opEgal("FEN_SiteGestion2", 1) )
			{
				// Runs only when no site connection id is set and FEN_SiteGestion2 is the window
				// in execution. Closing it here changes the state that the fenEtat test below
				// reads.
				WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);

			}

			// Per its traces, this branch treats the app as running with a site selected; the
			// nested test then compares the notification's licence with the current connection id.
			if ( WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opEgal(0, 0) )
			{
				// For the same site, the alarm request is reset to action 0 and record 0, then an
				// AMSG frame is sent and its reply awaited. The request fields must be set before
				// the send, because the frame is built from them.
				if ( GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.opEgal(vWD_sNumLicenceP, 0) )
				{
					// ''Le site actuellement sélectionné est celui de la notif : redemande les alarmes
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("L'application mobile est lancée, le site '").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opPlus("' est sélectionné."));
					GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG"));
				}
				else
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("L'application mobile est lancée, un autre site est sélectionné (").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opPlus(")."));
					// ''Change de site
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Ferme();
					// The socket was closed just before, so prL_ConnectSite starts a fresh
					// connection. The licence stored is the one returned by prL_SelectNumLicence,
					// not the raw value from the notification.
					GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.setValeur(GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_SelectNumLicence(vWD_sNumLicenceP));
					GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_ConnectSite();
				}

			}
			else
			{
				// Per its trace, this branch treats the app as running with no site selected, and
				// it picks the notification's site through FEN_Sites.
				if ( WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opEgal(0, 0) )
				{
					// ''Aucun site n'est encore sélectionné : choisit le site de la notif
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("L'application mobile est lancée, aucun site n'est sélectionné."));
					GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.setValeur(GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_SelectNumLicence(vWD_sNumLicenceP));
					GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_ConnectSite();
				}
				else
				{
					// ''L'application est fermée : ouvre FEN_Sites si Android le permet, sinon invite l'utilisateur à la lancer manuellement
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("L'application mobile est fermée."));
					// With the app closed, on Android below 10 the raw licence number is stored
					// and FEN_Sites is opened. On 10 and above, an empty window is opened only to
					// host two translated toasts separated by multitache(-500) pauses, and is then
					// closed.
					if ( fWD_prG_PUSH_ArriereplanAutoriseOuverture().getBoolean() )
					{
						GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.setValeur(vWD_sNumLicenceP);
						WDAPIFenetre.ouvreFille(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
					}
					else
					{
						WDAPIFenetre.ouvreFille(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Vide);
						// Two messages are passed in one call to the trace helper.
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Vous devez lancer l'application manuellement, et la laisser ouverte ou en arrière-plan."), new WDChaineA("Note : à partir de la version 10 d'Android, Google supprime la possibilité pour une application de s'ouvrir automatiquement."));
						WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_37")).getString(), 1, 1, 1);
						WDAPIVM.multitache(new WDEntier4(-500));
						WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_38")).getString(), 1, 1, 1);
						WDAPIVM.multitache(new WDEntier4(-500));
						WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Vide);
					}

				}

			}

		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_prG_DB_EnvoieToken(WDObjet pWD_sToken)
	{
		ms_instance.initExecProcGlobale("prG_DB_EnvoieToken");
		try {
			WDObjet vWD_sType = new WDChaineA();
			WDObjet vWD_UID = new WDChaineA();
			WDObjet vWD_sToken = new WDChaineA();
			WDObjet vWD_sVersion = new WDChaineA();
			WDObjet vWD_sResultat = new WDChaineA();
			WDObjet vWD_bSimulateur = new WDBooleen();
			WDObjet vWD_sURL = new WDChaineA();
			pWD_sToken = WDParametre.traiterParametre(pWD_sToken, 1, false, 28);

			// The device UID comes from the application global and identifies this device to the
			// server alongside the token.
			vWD_UID.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gsUID);
			vWD_sVersion.setValeur("");
			vWD_bSimulateur.setValeur(WDAPIVM.enModeSimulateur());
			vWD_sType.setValeur("Android");
			vWD_sToken.setValeur(pWD_sToken);
			// The version field is "simu Android" under the simulator, otherwise the value of
			// sysVersionAndroid().
			if ( vWD_bSimulateur.getBoolean() )
			{
				vWD_sVersion.setValeur("simu Android");
			}
			else
			{
				vWD_sVersion.setValeur(WDAPISys.sysVersionAndroid());
			}

			// Every HTTP procedure in this collection builds its request in a form named FORM,
			// created anew before its parameters are added.
			WDAPIHttp.HTTPCreeFormulaire("FORM");
			WDAPIHttp.HTTPAjouteParametre("FORM", "type",  vWD_sType);
			WDAPIHttp.HTTPAjouteParametre("FORM", "uid",  vWD_UID);
			WDAPIHttp.HTTPAjouteParametre("FORM", "version",  vWD_sVersion);
			WDAPIHttp.HTTPAjouteParametre("FORM", "token",  vWD_sToken);

			vWD_sURL.setValeur(new WDChaineA("http://").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus("/receiveToken.php"));
			// The global token is set only in the success branch, which completes the
			// clear-then-set step begun in fWD_prG_PUSH_ActivationNotif.
			if ( WDAPIHttp.HTTPEnvoieFormulaire("FORM", vWD_sURL.getString(), 2, "").opEgal(false, 0) )
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Erreur lors de l'envoi du token au VPS : ").opPlus(WDAPIVM.erreurInfo()));
			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Token envoyé avec succès au VPS : ").opPlus(vWD_sToken));
				GWDPNetGlobal_Mobile.getInstance().vWD_gsToken.setValeur(vWD_sToken);
			}

			// The response body is read whatever the send outcome was, and it is traced only when
			// it is not empty.
			vWD_sResultat.setValeur(WDAPIHttp.HTTPDonneResultat(2));
			if ( vWD_sResultat.opDiff("") )
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Réponse du VPS :"));					
			WDAPITrace.trace( vWD_sResultat);				

			}

		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_prG_DB_NotifEnvoieACK(WDObjet pWD_nNotifId, WDObjet pWD_sOperation, WDObjet pWD_sServeur)
	{
		ms_instance.initExecProcGlobale("prG_DB_NotifEnvoieACK");
		try {
			WDObjet vWD_sResultat = new WDChaineA();
			WDObjet vWD_sURL = new WDChaineA();
			WDObjet vWD_nNotifIdT = new WDChaineA();
			// The notification id is converted to text twice, once for the form field and once for
			// the trace messages.
			pWD_nNotifId = WDParametre.traiterParametre(pWD_nNotifId, 1, false, 8);
			pWD_sOperation = WDParametre.traiterParametre(pWD_sOperation, 2, false, 19);
			WDParametre.traiterParametre(pWD_sServeur, 3, false, 19);

			WDAPIHttp.HTTPCreeFormulaire("FORM");
			WDAPIHttp.HTTPAjouteParametre("FORM", "notif_id",  WDAPINum.numeriqueVersChaine(pWD_nNotifId));
			vWD_nNotifIdT.setValeur(WDAPINum.numeriqueVersChaine(pWD_nNotifId));
			WDAPIHttp.HTTPAjouteParametre("FORM", "operation",  pWD_sOperation);

			// Same URL pattern as the token registration, with acknowledgeNotif.php as the path.
			vWD_sURL.setValeur(new WDChaineA("http://").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus("/acknowledgeNotif.php"));
			if ( WDAPIHttp.HTTPEnvoieFormulaire("FORM", vWD_sURL.getString(), 2, "").opEgal(false, 0) )
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Erreur lors de l'envoi de l'ACK au VPS (notifId=").opPlus(vWD_nNotifIdT).opPlus(", code=").opPlus(pWD_sOperation).opPlus(") : ").opPlus(WDAPIVM.erreurInfo()));
			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ACK envoyé avec succès au VPS (notifId=").opPlus(vWD_nNotifIdT).opPlus(", code=").opPlus(pWD_sOperation).opPlus(")"));
			}

			vWD_sResultat.setValeur(WDAPIHttp.HTTPDonneResultat(2));
			if ( vWD_sResultat.opDiff("") )
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Réponse du VPS :"));					
			WDAPITrace.trace( vWD_sResultat);				

			}

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the raw server response as a string, which is empty when the server sent nothing.
	 */
	public static WDObjet fWD_prG_DB_SupprimeSiteDevice(WDObjet pWD_sNumLicenceP)
	{
		ms_instance.initExecProcGlobale("prG_DB_SupprimeSiteDevice");
		try {
			WDObjet vWD_sNumLicenceP = new WDChaineA();
			WDObjet vWD_UID = new WDChaineA();
			WDObjet vWD_sURL = new WDChaineA();
			WDObjet vWD_sResultat = new WDChaineA();
			pWD_sNumLicenceP = WDParametre.traiterParametre(pWD_sNumLicenceP, 1, false, 19);

			// The UID is sent along with the licence number, so the server can identify which
			// device's link to the site is to be removed.
			vWD_UID.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gsUID);
			WDAPIHttp.HTTPCreeFormulaire("FORM");
			WDAPIHttp.HTTPAjouteParametre("FORM", "num_licence_p",  WDAPINum.numeriqueVersChaine(pWD_sNumLicenceP));
			vWD_sNumLicenceP.setValeur(pWD_sNumLicenceP);
			WDAPIHttp.HTTPAjouteParametre("FORM", "num_licence_p",  vWD_sNumLicenceP);
			WDAPIHttp.HTTPAjouteParametre("FORM", "uid",  vWD_UID);

			// Same URL pattern as the other requests, with deleteMobileConnection.php as the path.
			vWD_sURL.setValeur(new WDChaineA("http://").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus("/deleteMobileConnection.php"));
			if ( WDAPIHttp.HTTPEnvoieFormulaire("FORM", vWD_sURL.getString(), 2, "").opEgal(false, 0) )
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Erreur lors de la demande de suppression site/device au VPS : ").opPlus(WDAPIVM.erreurInfo()));
			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Demande de suppression site/device envoyé avec succès au VPS : ").opPlus(vWD_sNumLicenceP).opPlus(", ").opPlus(vWD_UID));
			}

			// Unlike the other two requests, the response header line is traced even when the body
			// is empty.
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Réponse du VPS :"));
			vWD_sResultat.setValeur(WDAPIHttp.HTTPDonneResultat(2));
			if ( vWD_sResultat.opDiff("") )
			{
			WDAPITrace.trace( vWD_sResultat);				

			}

			// The result is returned before the finally runs, so finExecProcGlobale still executes
			// after the value is chosen.
			return vWD_sResultat;
		} finally {
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_prG_PUSH_ArriereplanAutoriseOuverture()
	{
		ms_instance.initExecProcGlobale("prG_PUSH_ArriereplanAutoriseOuverture");
		try {
			WDObjet vWD_bOuvreAvantPlan = new WDBooleen();

			// The version text from sysVersionAndroid(1) is converted with val. For example, 9
			// gives true, while 10 or 13 gives false and sends the caller to the toast path.
			if ( WDAPIChaine.val(WDAPISys.sysVersionAndroid(1)).opSupEgal(10) )
			{
				// ''À partir d'Android 10, l'application ne peut plus s'ouvrir automatiquement depuis l'arrière-plan
				vWD_bOuvreAvantPlan.setValeur( false);
			}
			else
			{
				vWD_bOuvreAvantPlan.setValeur( true);
			}

			return vWD_bOuvreAvantPlan;
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Holds a thread open by polling the shared flag and yielding through multitache(-100) on each
	 * pass. Because the flag is set to true on entry, only a clear made after this point ends the
	 * loop.
	 */
	public static void fWD_prG_THREAD_Arriereplan()
	{
		ms_instance.initExecProcGlobale("prG_THREAD_Arriereplan");
		try {
			// ''Boucle tant que le thread n'est pas arrêté par prG_THREAD_Arriereplan_clic
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Début thread persistant arrière-plan..."));
			GWDPNetGlobal_Mobile.getInstance().vWD_gbThreadArriereplan.setValeur( true);
			while ( GWDPNetGlobal_Mobile.getInstance().vWD_gbThreadArriereplan.getBoolean() )
			{
				WDAPIVM.multitache(new WDEntier4(-100));
			}

			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fin thread persistant arrière-plan."));

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Clears the shared flag; the loop in fWD_prG_THREAD_Arriereplan sees it on its next pass and
	 * exits.
	 */
	public static void fWD_prG_THREAD_Arriereplan_clic(WDObjet pWD_bActif)
	{
		ms_instance.initExecProcGlobale("prG_THREAD_Arriereplan_clic");
		try {
			GWDPNetGlobal_Mobile.getInstance().vWD_gbThreadArriereplan.setValeur(false);
		} finally {
			finExecProcGlobale();
		}
	}

}
