/*
 * Keeps an encrypted, length-prefixed socket session between the app and a remote server.
 * prG_Sock_Connecte resets the shared state, opens the socket, starts a listening thread running
 * prG_Sock_EcouteSocket and sends the ID frame. Outgoing frames are text of the form 'VERB UID
 * NAME JSON'; they are encrypted and hashed by prG_Sock_CrypteSocket and sent behind a length
 * header, and the listening loop reverses this through dechiffre and prG_Sock_TrameDecodeCorps.
 * That procedure dispatches on NAME to decoders here and in other collections, and asks the main
 * thread to switch the displayed internal window. Requests and replies meet through the global
 * gbAttente<name> flags, and shutdown is coordinated through gbFinThreadSocket.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIEncode;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

/**
 * Singleton collection of global procedures. Each procedure opens with initExecProcGlobale and
 * calls finExecProcGlobale in a finally block, so the execution context is popped even on an early
 * return or an exception.
 */
public class GWDCPCOL_Comm_viaSocket extends WDCollProcAndroid
{
	/**
	 * Sole instance. init, term and every procedure go through it to declare globals and to push
	 * the execution context.
	 */
	private static final GWDCPCOL_Comm_viaSocket ms_instance=new GWDCPCOL_Comm_viaSocket();

	/**
	 * Every global below stays the unallocated reference until init replaces it with a real
	 * object.
	 */
	public static WDObjet vWD_gstMonSDVC=WDVarNonAllouee.ref;
	/**
	 * Per-MCU configuration array. prG_Param_DecodeCONFIG fills it and prG_Param_RechercheConfig
	 * searches it.
	 */
	public static WDObjet vWD_gTabConfig=WDVarNonAllouee.ref;
	/**
	 * Totals over gTabConfig, rebuilt from zero each time a CONFIG frame is decoded.
	 */
	public static WDObjet vWD_gstResumeCONFIG=WDVarNonAllouee.ref;
	/**
	 * The listening thread sets this true as soon as it starts. prG_Sock_Connecte waits on it, and
	 * prG_Sock_Lit will not read while it is false.
	 */
	public static WDObjet vWD_gbSocketConnectee=WDVarNonAllouee.ref;
	/**
	 * Message field of the last ID_RET reply, empty until one is decoded. A value of exactly 'OK'
	 * is one of the conditions for sending the device description.
	 */
	public static WDObjet vWD_gsSocketEtatIdent=WDVarNonAllouee.ref;
	/**
	 * Keep-alive handshake. 'OK' allows the next KEEP_ALIVE to be sent; the listening loop clears
	 * it on send, and prG_Param_DecodeKEEP_ALIVE stores the reply's message. Any other value at
	 * the next 60 s tick makes the loop leave the site window.
	 */
	public static WDObjet vWD_gsSocketEtatKeepAlive=WDVarNonAllouee.ref;
	/**
	 * Time of the last keep-alive tick, which the idle gap in the listening loop is measured from.
	 */
	public static WDObjet vWD_ghSocketHeureLast=WDVarNonAllouee.ref;
	/**
	 * Each gbAttente<name> flag marks a request whose reply has not been decoded yet. The flags
	 * are reached by name through WDIndirection, so each name declared in init must be 'gbAttente'
	 * followed by the frame name.
	 */
	public static WDObjet vWD_gbAttenteID_RET=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteCONFIG=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteSDVC=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteCGRP=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLCPT=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLCO2=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLSTA=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLGAR=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLVAN=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteLAVG=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteAMSG=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteACPT=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAttenteACNT=WDVarNonAllouee.ref;
	/**
	 * Stop signal used in both directions. prG_Sock_Ferme or prG_Sock_Lit sets it true to end the
	 * listening loop. The thread sets it back to false once it has left the loop, which is what
	 * prG_Sock_Ferme waits for.
	 */
	public static WDObjet vWD_gbFinThreadSocket=WDVarNonAllouee.ref;
	public static WDObjet vWD_gsNumLicenceP=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbSiprAccueil=WDVarNonAllouee.ref;
	/**
	 * True once a CONFIG reply has been decoded. It is cleared before each CONFIG request is
	 * written.
	 */
	public static WDObjet vWD_gbRecuCONFIG=WDVarNonAllouee.ref;
	/**
	 * Server access level derived from iAcces: 1 when the server reports 2, and 0 in every other
	 * case.
	 */
	public static WDObjet vWD_gnDroitsSrv=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbufCle=WDVarNonAllouee.ref;

	@Override
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}


	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}


	public static final GWDCPCOL_Comm_viaSocket getInstance()
	{
		return ms_instance;
	}

	/**
	 * Creates each global and registers it under its WLangage name. The registered names, not the
	 * Java field names, are what WDIndirection looks up, as with gbAttente<name>. The finally
	 * block closes the declaration phase even if a constructor throws.
	 */
	public static void init()
	{

		ms_instance.initDeclarationCollection();

		try
		{

			vWD_gstMonSDVC=new GWDCST_SDVC();

			ms_instance.declarerVariableGlobale("gstMonSDVC",vWD_gstMonSDVC);

			// Dynamic one-dimension array that starts with zero elements. The allocator builds a
			// GWDCST_CONFIG_MCU for each element that deserialisation adds.
			vWD_gTabConfig=new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur(){ @Override public WDObjet creerInstance() {return new GWDCST_CONFIG_MCU();} @Override public Class getClasseWD() {return GWDCST_CONFIG_MCU.class;} @Override public int getTypeWL() {return 36;} @Override public boolean isDynamique() {return false;}});

			ms_instance.declarerVariableGlobale("gTabConfig",vWD_gTabConfig);

			vWD_gstResumeCONFIG=new GWDCST_CONFIG_RESUME();

			ms_instance.declarerVariableGlobale("gstResumeCONFIG",vWD_gstResumeCONFIG);

			vWD_gbSocketConnectee=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbSocketConnectée",vWD_gbSocketConnectee);

			vWD_gsSocketEtatIdent=new WDChaineA();

			ms_instance.declarerVariableGlobale("gsSocketEtatIdent",vWD_gsSocketEtatIdent);

			vWD_gsSocketEtatKeepAlive=new WDChaineA();

			ms_instance.declarerVariableGlobale("gsSocketEtatKeepAlive",vWD_gsSocketEtatKeepAlive);

			vWD_ghSocketHeureLast=new WDHeure();

			ms_instance.declarerVariableGlobale("ghSocketHeureLast",vWD_ghSocketHeureLast);

			vWD_gbAttenteID_RET=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteID_RET",vWD_gbAttenteID_RET);

			vWD_gbAttenteCONFIG=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteCONFIG",vWD_gbAttenteCONFIG);

			vWD_gbAttenteSDVC=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteSDVC",vWD_gbAttenteSDVC);

			vWD_gbAttenteCGRP=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteCGRP",vWD_gbAttenteCGRP);

			vWD_gbAttenteLCPT=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLCPT",vWD_gbAttenteLCPT);

			vWD_gbAttenteLCO2=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLCO2",vWD_gbAttenteLCO2);

			vWD_gbAttenteLSTA=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLSTA",vWD_gbAttenteLSTA);

			vWD_gbAttenteLGAR=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLGAR",vWD_gbAttenteLGAR);

			vWD_gbAttenteLVAN=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLVAN",vWD_gbAttenteLVAN);

			vWD_gbAttenteLAVG=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteLAVG",vWD_gbAttenteLAVG);

			vWD_gbAttenteAMSG=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteAMSG",vWD_gbAttenteAMSG);

			vWD_gbAttenteACPT=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteACPT",vWD_gbAttenteACPT);

			vWD_gbAttenteACNT=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbAttenteACNT",vWD_gbAttenteACNT);

			vWD_gbFinThreadSocket=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbFinThreadSocket",vWD_gbFinThreadSocket);

			vWD_gsNumLicenceP=new WDChaineA();

			ms_instance.declarerVariableGlobale("gsNumLicenceP",vWD_gsNumLicenceP);

			vWD_gbSiprAccueil=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbSiprAccueil",vWD_gbSiprAccueil);

			vWD_gbRecuCONFIG=new WDBooleen();

			ms_instance.declarerVariableGlobale("gbRecuCONFIG",vWD_gbRecuCONFIG);

			vWD_gnDroitsSrv=new WDEntier4();

			ms_instance.declarerVariableGlobale("gnDroitsSrv",vWD_gnDroitsSrv);

			// Sixteen byte values fill this buffer. The server must hold the same bytes, otherwise
			// every received frame fails the hash comparison in dechiffre and is dropped.
			vWD_gbufCle=new WDBuffer();

			// Shared key used for the frame encryption and the HMAC (placeholder bytes)
			vWD_gbufCle.setValeur(new WDSerie(new WDObjet[]{new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00),new WDEntier4((long)0x00)}));

			ms_instance.declarerVariableGlobale("gbufCle",vWD_gbufCle);

		}
		finally
		{
			ms_instance.finDeclarationCollection();
		}

	}


	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();

	}

	/**
	 * Opens a new session for the given site. It resets every flag and received table so nothing
	 * from an earlier site leaks in, then connects, switches to raw mode, starts the thread, waits
	 * for it and sends the ID frame. It returns the shared gbSocketConnectee object, which is true
	 * only if the listening thread started. On a connection or mode failure nothing is sent and
	 * the flag stays false.
	 */
	public static WDObjet fWD_prG_Sock_Connecte(WDObjet param_pGst)
	{
		ms_instance.initExecProcGlobale("prG_Sock_Connecte");

		try
		{
			WDObjet l_i=new WDEntier4();

			WDObjet l_pGst=WDParametre.traiterParametreClasse(param_pGst,1,false,GWDCST_SITE.class,36);

			// Socket name made unique with the current time
			GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.setValeur(new WDChaineA("NetGlobal_Socket_").opPlus(WDAPIDate.heureSys()));

			// The stop signal is cleared before the thread starts, so the thread's do-while loop
			// does not end after its first pass.
			vWD_gbFinThreadSocket.setValeur(false);
			vWD_gbSocketConnectee.setValeur(false);
			vWD_gsSocketEtatIdent.setValeur("");
			// 'OK' lets the first idle tick send a KEEP_ALIVE instead of treating the absent reply
			// as a timeout.
			vWD_gsSocketEtatKeepAlive.setValeur("OK");
			vWD_gbAttenteID_RET.setValeur(false);
			vWD_gbAttenteCONFIG.setValeur(false);
			vWD_gbAttenteSDVC.setValeur(false);
			vWD_gbAttenteCGRP.setValeur(false);
			vWD_gbAttenteLCPT.setValeur(false);
			vWD_gbAttenteLCO2.setValeur(false);
			vWD_gbAttenteLSTA.setValeur(false);
			vWD_gbAttenteLGAR.setValeur(false);
			vWD_gbAttenteLVAN.setValeur(false);
			vWD_gbAttenteLAVG.setValeur(false);
			vWD_gbAttenteAMSG.setValeur(false);
			vWD_gbAttenteACPT.setValeur(false);
			vWD_gbAttenteACNT.setValeur(false);
			vWD_gbRecuCONFIG.setValeur(false);
			// LCPT and LCO2 are decoded only once both parts have arrived, so both halves and
			// their stored JSON are reset together.
			GWDCPCOL_Climat.vWD_gbRecuLCPT.setValeur(false);
			GWDCPCOL_Climat.vWD_gsJsonLCPT.setValeur("");
			GWDCPCOL_Climat.vWD_gbRecuLCO2.setValeur(false);
			GWDCPCOL_Climat.vWD_gsJsonLCO2.setValeur("");

			// Received tables from this and other collections are emptied so the windows show only
			// data from the new site.
			WDAPIVM.variableRAZ(vWD_gTabConfig);
			WDAPIVM.variableRAZ(vWD_gstResumeCONFIG);
			WDAPIVM.variableRAZ(vWD_gstMonSDVC);
			WDAPIVM.variableRAZ(GWDCPCOL_Alarmes.vWD_gtabAMSG);
			WDAPIVM.variableRAZ(GWDCPCOL_Climat.vWD_gtabCPT);
			WDAPIVM.variableRAZ(GWDCPCOL_Climat.vWD_gtabLCPT);
			WDAPIVM.variableRAZ(GWDCPCOL_Climat.vWD_tabLCO2);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabCGRP);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabLGAR);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabLVAN);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabLAVG);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabLSTA);
			WDAPIVM.variableRAZ(GWDCPCOL_Ferti.vWD_gtabCNT);

			// The connection is opened under the unique name just built, and every later socket
			// call in this collection refers to it by that name.
			if (WDAPISocket.socketConnecte(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString(),GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket.getInt(),GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket.getString(),new WDEntier4(5000)).opEgal(true,0))
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Connexion Socket à ").opPlus(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus(":").opPlus(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket));

				// Mode 3: raw transmission without end marker
				if (WDAPISocket.socketChangeModeTransmission(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString(),3).opEgal(true,0))
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Changement de mode de transmission en 'SansMarqueurFin' OK."));

					// The thread is started only when threadEtat for it is not 0. The procedure is
					// passed as text and must keep matching getNomCollection and the name
					// prG_Sock_EcouteSocket.
					if (WDAPIThread.threadEtat("ThreadEcoute").opDiff(0))
					{
						WDAPIThread.threadExecute("ThreadEcoute",2,new WDChaineA("COL_Comm_viaSocket.prG_Sock_EcouteSocket"));
					}

					// Waits up to 100 x 0.1 s for the listening thread to start
					WDEntier8 l_nMax=new WDEntier8(100);
					l_i.setValeur(1);
					// The loop ends early as soon as the thread sets gbSocketConnectee; multitache
					// lets the thread and UI events run meanwhile.
					while (l_i.opInfEgal(l_nMax) && !vWD_gbSocketConnectee.getBoolean())
					{
						WDAPIVM.multitache(new WDEntier4(-10));
						l_i.opInc();
					}

					if (vWD_gbSocketConnectee.opEgal(false,0))
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("/!\\ Le thread d'écoute socket ne s'est pas ouvert durant les 10 secondes imparties."));
					}

					// The ID is sent even after the wait has timed out. prG_Sock_EnvoieID then
					// tears the session down itself if the write fails.
					fWD_prG_Sock_EnvoieID(l_pGst);
				}
				else
				{
					// The socket is closed so a connection that cannot switch mode is not left
					// open under its name.
					WDAPISocket.socketFerme(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString());
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, le changement de mode de transmission est impossible."));
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(WDAPIVM.erreurInfo(1));
				}
			}
			else
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, la connexion Socket à ").opPlus(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus(":").opPlus(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket).opPlus(" a échouée."));
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(WDAPIVM.erreurInfo(1));
			}

			// Returns the global object itself, so the caller sees the value the listening thread
			// set.
			return vWD_gbSocketConnectee;
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Sends the identification frame 'ID <uid> <json>' and returns true once it is written, after
	 * raising gbAttenteID_RET for prG_Sock_AttenteReponse. An empty password, a missing socket or
	 * a write error returns false and ends the session: the socket is closed, the wait window
	 * ends, a toast names the site and FEN_Sites is closed.
	 */
	public static WDObjet fWD_prG_Sock_EnvoieID(WDObjet param_pGst)
	{
		WDObjet l_bResultat;
		ms_instance.initExecProcGlobale("prG_Sock_EnvoieID");

		try
		{
			l_bResultat=new WDBooleen();

			WDObjet l_sTrame=new WDChaineA();
			WDObjet l_sVersion=new WDChaineA();
			WDObjet l_sVersionMajeur=new WDChaineA();
			WDObjet l_sVersionMineur=new WDChaineA();
			WDObjet l_sVerDate=new WDChaineA();
			WDObjet l_vID=new WDVariant();
			WDObjet l_sJSON=new WDChaineA();

			WDObjet l_pGst=WDParametre.traiterParametreClasse(param_pGst,1,false,GWDCST_SITE.class,36);

			l_sVersion.setValeur(WDAPIExe.exeInfo("VERSION"));
			// The version is split on '.': for '12.3.45' the major part is '12' and the minor part
			// '3'. Both go into the JSON as text.
			l_sVersionMajeur.setValeur(WDAPIChaine.extraitChaine(l_sVersion,1,new WDChaineA(".")));
			l_sVersionMineur.setValeur(WDAPIChaine.extraitChaine(l_sVersion,2,new WDChaineA(".")));
			l_sVerDate.setValeur(GWDCPCOL_Globales.fWD_prG_DonneDateVersion());

			if (l_pGst.checkType(GWDCST_SITE.class).mWD_sMotDePasse.opEgal("",0))
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("N'envoie pas l'ID car le mot de passe est vide."));
			}
			else
			{
				l_vID.get("sNumLicenceP").setValeur(l_pGst.checkType(GWDCST_SITE.class).mWD_sIdConnexion);
				l_vID.get("sNomSite").setValeur(l_pGst.checkType(GWDCST_SITE.class).mWD_sNom);
				l_vID.get("sType").setValeur("A");
				l_vID.get("sMdp").setValeur(l_pGst.checkType(GWDCST_SITE.class).mWD_sMotDePasse);
				l_vID.get("iVerMinor").setValeur(l_sVersionMineur);
				l_vID.get("iVerMajor").setValeur(l_sVersionMajeur);
				l_vID.get("sVersion").setValeur(l_sVersion);
				l_vID.get("sVerDate").setValeur(l_sVerDate);

				l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vID));

				// The UID sits in clear inside the frame text before encryption, and the server
				// reads it as the second word.
				l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("ID %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sJSON.getString()}));

				// Sent frame: encrypted length, CRLF, then the encrypted frame
				WDObjet l_sTrameChiffree=new WDChaineA();
				l_sTrameChiffree.setValeur(fWD_prG_Sock_CrypteSocket(l_sTrame));
				WDObjet l_sEntete=new WDChaineA();
				// The header counts the characters of the encoded text, not of the clear frame: a
				// 60-character result gives '60' plus CRLF. The listening loop on the other side
				// applies the same rule in reverse.
				l_sEntete.setValeur(((WDObjet)WDAPINum.numeriqueVersChaine(WDAPIChaine.taille(l_sTrameChiffree))).opPlus("\r\n"));
				WDObjet l_sEnvoi=new WDChaineA();
				l_sEnvoi.setValeur(l_sEntete.opPlus(l_sTrameChiffree));

				// The password is masked in the traced frame
				l_vID.get("sMdp").setValeur("****");
				// The mask is applied after l_sEnvoi has been built, so the sent frame still
				// carries the real password and only the trace shows the stars.
				WDObjet l_sJSONTrace=new WDChaineA();
				l_sJSONTrace.setValeur(WDAPIVariant.variantVersJSON(l_vID));
				WDObjet l_sTrameTrace=new WDChaineA();
				l_sTrameTrace.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("ID %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sJSONTrace.getString()}));
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("VPS  <<"),l_sTrameTrace);

				if (WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString()).getBoolean())
				{
					if (WDAPISocket.socketEcrit(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString(),l_sEnvoi).getBoolean())
					{
						// Raised only after a successful write. prG_Param_DecodeID_RET lowers it
						// once the reply has been handled.
						vWD_gbAttenteID_RET.setValeur(true);
						l_bResultat.setValeur(true);
					}
					else
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Err n°").opPlus(WDAPIVM.erreurInfo(0)).opPlus(" : ").opPlus(WDAPIVM.erreurInfo(1)).opPlus(" (").opPlus(WDAPIVM.erreurInfo(5)).opPlus(" ligne n°").opPlus(WDAPIVM.erreurInfo(7)).opPlus(")"));
						l_bResultat.setValeur(false);
					}
				}
				else
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Socket inexistant"));
					l_bResultat.setValeur(false);
				}
			}

			// Failure path shared by the empty password, the missing socket and the write error.
			if (l_bResultat.opEgal(false,0))
			{
				// Without an argument, prG_Sock_Ferme signals the listening thread to stop, waits
				// for it, and also clears the current site's identifiers.
				fWD_prG_Sock_Ferme();

				WDAPIDivers.fenAttenteFin();

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site est interrompue."),new WDChaineA("Vous devez vous reconnecter."));

				WDAPIToast.toastAffiche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_274"))).opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_275"))).getString(),1,1,1);

				WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_bResultat;
	}


	/**
	 * Body of the listening thread. It reads, splits the incoming text into length-prefixed
	 * frames, passes each to prG_Sock_TrameDecodeCorps, and sends keep-alives while idle, until
	 * gbFinThreadSocket becomes true. Non-fatal errors are routed to the empty outer catch. A
	 * WDException shuts the session down and also closes the site windows before the thread ends.
	 */
	public static void fWD_prG_Sock_EcouteSocket()
	{
		ms_instance.initExecProcGlobale("prG_Sock_EcouteSocket");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);

		try
		{
			WDObjet l_Msg=new WDChaineA();
			WDObjet l_Pos=new WDEntier4();
			WDObjet l_TailleExpected=new WDEntier4();
			WDObjet l_nLenRecu=new WDEntier4();
			WDObjet l_Donnees=new WDChaineA();
			WDObjet l_Recu=new WDChaineA();
			WDObjet l_Ecart=new WDEntier4();

			try
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Début thread écoute socket..."));

				// Setting this flag releases the wait loop in prG_Sock_Connecte and allows
				// prG_Sock_Lit to read.
				if (vWD_gbSocketConnectee.opEgal(false,0))
				{
					vWD_gbSocketConnectee.setValeur(true);
				}

				vWD_ghSocketHeureLast.setValeur(WDAPIDate.heureSys());

				// l_Msg always holds text not yet processed: either freshly read, or the tail left
				// after a frame, which the next pass parses as a new header.
				l_Msg.setValeur(fWD_prG_Sock_Lit());

				do
				{
					if (l_Msg.opEgal("",0))
					{
						// Nothing received: keep-alive every 60 s
						l_Ecart.setValeur(((WDObjet)WDAPIDate.heureDifference(vWD_ghSocketHeureLast,WDAPIDate.heureSys())).opDiv(100));

						// The time difference is divided by 100 so it is compared in seconds. A
						// negative gap, as when the two times fall on either side of midnight,
						// also counts as elapsed.
						if (l_Ecart.opSup(60) || l_Ecart.opInf(0))
						{
							if (vWD_gsSocketEtatKeepAlive.opEgal("OK",0))
							{
								fWD_prG_Sock_EnvoieTrame(new WDChaineA("KEEP_ALIVE"));
								// The reply is decoded by this same loop, so clearing the state
								// right after the send cannot overwrite it. If no reply has
								// arrived by the next tick, the else branch leaves the window.
								vWD_gsSocketEtatKeepAlive.setValeur("");
							}
							else if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
							{
								// The previous keep-alive got no answer
								GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_SortieFenetre();
							}

							if (WDAPIVM.enModeSimulateur().opEgal(false,0))
							{
								GWDCPCOL_UtilitairesChaines.fWD_prG_TraceInit();
							}

							// The 60 s count restarts whether a keep-alive was sent or the window
							// was left.
							vWD_ghSocketHeureLast.setValeur(WDAPIDate.heureSys());
						}
					}
					else
					{
						// Received frame: expected length, CRLF, then the data
						l_Pos.setValeur(WDAPIChaine.position(l_Msg,new WDChaineA("\r\n")));

						// Without a CRLF the length is unknown: the expected length becomes 0 and
						// the text is discarded below rather than decoded.
						if (l_Pos.opEgal(0,0))
						{
							l_TailleExpected.setValeur(0);
							l_Donnees.setValeur(l_Msg);
						}
						else
						{
							// For a header '24' followed by CRLF, the CRLF is found at position 3
							// and the data start at position 5 (pos + 2).
							l_TailleExpected.setValeur(WDAPIChaine.gauche(l_Msg,l_Pos.getInt()));
							l_Donnees.setValeur(WDAPIChaine.milieu(l_Msg,l_Pos.opPlus(2).getInt()));
						}

						l_nLenRecu.setValeur(WDAPIChaine.taille(l_Donnees));

						if (l_TailleExpected.opEgal(0,0))
						{
							l_Msg.setValeur("");
						}
						else if (l_TailleExpected.opEgal(l_nLenRecu,0))
						{
							// Exact fit: the whole remainder is one frame, and nothing is carried
							// over.
							l_Msg.setValeur("");
							fWD_prG_Sock_TrameDecodeCorps(l_Donnees);
						}
						else if (l_TailleExpected.opSup(l_nLenRecu))
						{
							// Incomplete frame: reads until the expected length is reached or the listening ends
							l_Recu.setValeur(l_Donnees);

							// Each prG_Sock_Lit call can block up to its 5 s timeout. An empty
							// read adds nothing and the loop goes on, ending only when the length
							// is reached or the stop signal is raised.
							while (WDAPIChaine.taille(l_Recu).opInf(l_TailleExpected) && vWD_gbFinThreadSocket.opEgal(false,0))
							{
								l_Donnees.setValeur(fWD_prG_Sock_Lit());
								l_Recu.setValeur(l_Recu.opPlus(l_Donnees));
							}

							if (WDAPIChaine.taille(l_Recu).opInf(l_TailleExpected))
							{
								// The listening ended before the whole frame was received
								l_Msg.setValeur("");
							}
							else
							{
								// Text beyond the expected length is the start of the next frame.
								// With 100 expected and 130 gathered, characters 101 to 130 stay
								// in l_Msg and the first 100 are decoded.
								if (WDAPIChaine.taille(l_Recu).opSup(l_TailleExpected))
								{
									l_Msg.setValeur(WDAPIChaine.milieu(l_Recu,l_TailleExpected.opPlus(1).getInt()));
									l_Recu.setValeur(WDAPIChaine.gauche(l_Recu,l_TailleExpected.getInt()));
								}
								else
								{
									l_Msg.setValeur("");
								}

								fWD_prG_Sock_TrameDecodeCorps(l_Recu);
							}
						}
						else if (l_TailleExpected.opInf(l_nLenRecu))
						{
							// Several frames received: the rest is kept for the next turn
							l_Msg.setValeur(WDAPIChaine.milieu(l_Donnees,l_TailleExpected.opPlus(1).getInt()));
							// With 10 expected and 25 received, characters 11 to 25 stay in l_Msg
							// for the next pass and characters 1 to 10 are decoded.
							l_Donnees.setValeur(WDAPIChaine.gauche(l_Donnees,l_TailleExpected.getInt()));
							fWD_prG_Sock_TrameDecodeCorps(l_Donnees);
						}
					}

					// A new read happens only when no leftover text remains, so frames already
					// received are processed before the socket is read again.
					if (l_Msg.opEgal("",0))
					{
						l_Msg.setValeur(fWD_prG_Sock_Lit());
					}
				}
				while (vWD_gbFinThreadSocket.opEgal(false,0));

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fin thread écoute socket."));

				// Lowering the flag tells a prG_Sock_Ferme waiting in another thread that the loop
				// has ended.
				vWD_gbFinThreadSocket.setValeur(false);

				// Passing false makes prG_Sock_Ferme skip its wait, since this thread is the one
				// it would wait for. It still clears the site fields and closes the socket.
				fWD_prG_Sock_Ferme(vWD_gbFinThreadSocket);

				WDAPIThread.threadFin();
			}
			catch (WDException e)
			{
				// Same shutdown as the normal end. In addition, FEN_SiteGestion2 and FEN_Sites are
				// closed when fenEtat does not report 8 for them.
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Exception n°").opPlus(WDAPIVM.exceptionInfo(0)).opPlus(" : ").opPlus(WDAPIVM.exceptionInfo(1)).opPlus(" (").opPlus(WDAPIVM.exceptionInfo(5)).opPlus(" ligne n°").opPlus(WDAPIVM.exceptionInfo(7)).opPlus(")"));

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fin thread écoute socket."));

				vWD_gbFinThreadSocket.setValeur(false);

				fWD_prG_Sock_Ferme(vWD_gbFinThreadSocket);

				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
				{
					WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
				}

				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8))
				{
					WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
				}

				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8))
				{
					WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
				}

				WDAPIThread.threadFin();
			}
		}
		catch (WDErreurNonFatale erreur)
		{
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Reads what the socket delivers within 5 s and returns it, or an empty string when nothing
	 * arrived. If gbSocketConnectee is false or the named socket no longer exists, it traces the
	 * last error, raises gbFinThreadSocket so the listening loop ends after its current pass, and
	 * returns an empty string. A non-fatal error returns a WDVoid instead.
	 */
	public static WDObjet fWD_prG_Sock_Lit()
	{
		WDObjet l_MsgIn;
		ms_instance.initExecProcGlobale("prG_Sock_Lit");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);

		try
		{
			l_MsgIn=new WDChaineA();

			if (vWD_gbSocketConnectee.getBoolean())
			{
				if (WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString()).getBoolean())
				{
					// Reads with a 5 s timeout
					l_MsgIn.setValeur(WDAPISocket.socketLit(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString(),false,new WDEntier4(500)));
					return l_MsgIn;
				}
			}

			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Err n°").opPlus(WDAPIVM.erreurInfo(0)).opPlus(" : ").opPlus(WDAPIVM.erreurInfo(1)).opPlus(" (").opPlus(WDAPIVM.erreurInfo(5)).opPlus(" ligne n°").opPlus(WDAPIVM.erreurInfo(7)).opPlus(")"));

			vWD_gbFinThreadSocket.setValeur(true);
		}
		catch (WDErreurNonFatale erreur)
		{
			return new WDVoid("fWD_prG_Sock_Lit");
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_MsgIn;
	}


	/**
	 * Decrypts one frame, splits 'VERB UID NAME BODY' on spaces and dispatches on NAME. Only the
	 * PUT and GET verbs are handled. A frame that fails decryption, has another verb, or has a
	 * word whose following space is not within the first 199 characters is dropped after the
	 * received-frame trace. Decoders run on the listening thread, and window changes are posted to
	 * the main thread with executeThreadPrincipal.
	 */
	public static void fWD_prG_Sock_TrameDecodeCorps(WDObjet param_TramePub)
	{
		ms_instance.initExecProcGlobale("prG_Sock_TrameDecodeCorps");

		try
		{
			WDObjet l_Verbe=new WDChaineA();
			WDObjet l_Adresse=new WDChaineA();
			WDObjet l_Uid=new WDChaineA();
			WDObjet l_Corps=new WDChaineA();
			WDObjet l_pos=new WDEntier4();

			WDObjet l_Trame=WDParametre.traiterParametre(param_TramePub,1,false,19);

			// dechiffre returns an empty string on a hash mismatch or a failed decryption, and the
			// test below turns that into a silent drop.
			l_Trame.setValeur(fWD_dechiffre(l_Trame));

			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("VPS>>  "),l_Trame);

			// Frame format: VERB UID NAME JSON
			if (l_Trame.opDiff(""))
			{
				l_pos.setValeur(WDAPIChaine.position(l_Trame,new WDChaineA(" ")));
				if (l_pos.opSup(0) & l_pos.opInf(200))
				{
					// Trace for 'PUT 7 CONFIG {...}': the space is at 4, the verb is the first 3
					// characters, and droite keeps the length minus 4 characters, removing 'PUT '.
					l_Verbe.setValeur(WDAPIChaine.majuscule(WDAPIChaine.gauche(l_Trame,l_pos.opMoins(1).getInt())));
					l_Trame.setValeur(WDAPIChaine.droite(l_Trame,((WDObjet)WDAPIChaine.taille(l_Trame)).opMoins(l_pos).getInt()));

					if (l_Verbe.opEgal("PUT",0) || l_Verbe.opEgal("GET",0))
					{
						l_pos.setValeur(WDAPIChaine.position(l_Trame,new WDChaineA(" ")));
						if (l_pos.opSup(0) & l_pos.opInf(200))
						{
							l_Uid.setValeur(WDAPIChaine.majuscule(WDAPIChaine.gauche(l_Trame,l_pos.opMoins(1).getInt())));
							l_Trame.setValeur(WDAPIChaine.droite(l_Trame,((WDObjet)WDAPIChaine.taille(l_Trame)).opMoins(l_pos).getInt()));

							l_pos.setValeur(WDAPIChaine.position(l_Trame,new WDChaineA(" ")));
							if (l_pos.opSup(0) & l_pos.opInf(200))
							{
								l_Adresse.setValeur(WDAPIChaine.majuscule(WDAPIChaine.gauche(l_Trame,l_pos.opMoins(1).getInt())));
								// Here droite keeps one more character, the space before the body,
								// which sansEspace then strips. For 'CONFIG {a}' (length 10, space
								// at 7) it keeps ' {a}' and trims it to '{a}'.
								l_Corps.setValeur(WDAPIChaine.droite(l_Trame,((WDObjet)WDAPIChaine.taille(l_Trame)).opMoins(l_pos).opPlus(1).getInt()));
								l_Corps.setValeur(WDAPIChaine.sansEspace(l_Corps));

								// Names are compared after uppercasing, so the case used by the
								// sender does not matter.
								if (l_Adresse.opEgal("KEEP_ALIVE",0))
								{
									fWD_prG_Param_DecodeKEEP_ALIVE(l_Corps);
								}
								else if (l_Adresse.opEgal("ID_RET",0))
								{
									fWD_prG_Param_DecodeID_RET(l_Corps);
								}
								else if (l_Adresse.opEgal("SDVC",0))
								{
									fWD_prG_Param_DecodeSDVC(l_Corps);
								}
								else if (l_Adresse.opEgal("SMSG",0))
								{
									fWD_prG_Param_DecodeSMSG(l_Corps);
								}
								else if (l_Adresse.opEgal("CONFIG",0))
								{
									fWD_prG_Param_DecodeCONFIG(l_Corps);
								}
								else if (l_Adresse.opEgal("CGRP",0))
								{
									GWDCPCOL_Ferti.fWD_prG_Ferti_DecodeCGRP(l_Corps);
								}
								else if (l_Adresse.opEgal("AMSG",0))
								{
									// After AMSG the internal window switches to Accueil when
									// gbSiprAccueil is set, otherwise to Alarmes.
									GWDCPCOL_Alarmes.fWD_prG_Alarmes_DecodeAMSG(l_Corps);

									if (vWD_gbSiprAccueil.getBoolean())
									{
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("Accueil")
											});
									}
									else
									{
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("Alarmes")
											});
									}
								}
								else if (!l_Adresse.opEgal("LCPT",0) && !l_Adresse.opEgal("LCO2",0))
								{
									// Every name other than LCPT and LCO2 is handled in this
									// chain; those two go to the final branch.
									if (l_Adresse.opEgal("ACPT",0))
									{
										GWDCPCOL_Climat.fWD_prG_Climat_DecodeACPT(l_Corps);
										// Graph sources are assigned on this thread before the
										// main thread is asked to show the graph view.
										GWDCPCOL_Climat.fWD_prG_Climat_GRAPHE_AffecteTableauxSources();
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("ClimatGraphe")
											});
									}
									else if (l_Adresse.opEgal("LGAR",0))
									{
										GWDCPCOL_Ferti.fWD_prG_Ferti_Groupes_DecodeLGAR(l_Corps);
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("FertiZRGroupe")
											});
									}
									else if (l_Adresse.opEgal("LVAN",0))
									{
										GWDCPCOL_Ferti.fWD_prG_Ferti_Vannes_DecodeLVAN(l_Corps);
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("FertiZRVannes")
											});
									}
									else if (l_Adresse.opEgal("LSTA",0))
									{
										GWDCPCOL_Ferti.fWD_prG_Ferti_Manuel_DecodeLSTA(l_Corps);
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("FertiZRManuel")
											});
									}
									else if (l_Adresse.opEgal("LAVG",0))
									{
										GWDCPCOL_Ferti.fWD_prG_Ferti_Manuel_DecodeLAVG(l_Corps);
										// LAVG refreshes through a collection procedure run on the
										// main thread instead of switching the internal window.
										WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Ferti.prG_Ferti_Manuel_AfficheAVG"));
									}
									else if (l_Adresse.opEgal("ACNT",0))
									{
										GWDCPCOL_Ferti.fWD_prG_Ferti_DecodeACNT(l_Corps);
										GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_AffecteTableauxSources();
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("FertiGraphe")
											});
									}
									else
									{
										// Unknown names are only traced, and no waiting flag is
										// lowered for them.
										GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Nom JSON inconnu : '").opPlus(l_Adresse).opPlus("'"));
									}
								}
								else
								{
									// LCPT and LCO2 are decoded together once both are received
									if (l_Adresse.opEgal("LCPT",0))
									{
										GWDCPCOL_Climat.vWD_gsJsonLCPT.setValeur(l_Corps);
										GWDCPCOL_Climat.vWD_gbRecuLCPT.setValeur(true);
									}
									else if (l_Adresse.opEgal("LCO2",0))
									{
										GWDCPCOL_Climat.vWD_gsJsonLCO2.setValeur(l_Corps);
										GWDCPCOL_Climat.vWD_gbRecuLCO2.setValeur(true);
									}

									// The order of the two parts does not matter: whichever
									// arrives second triggers the combined decode. In this
									// collection the received flags are cleared again by
									// prG_Sock_Connecte and by the LCPT or LCO2 request in
									// prG_Sock_EnvoieTrame.
									if (GWDCPCOL_Climat.vWD_gbRecuLCPT.opEgal(true,0) && GWDCPCOL_Climat.vWD_gbRecuLCO2.opEgal(true,0))
									{
										GWDCPCOL_Climat.fWD_prG_Climat_DecodeCOMPART(GWDCPCOL_Climat.vWD_gsJsonLCPT,GWDCPCOL_Climat.vWD_gsJsonLCO2);
										WDAPIVM.executeThreadPrincipal(
											new WDChaineA("FEN_SiteGestion2.prL_ChangeFenetreInterne"),
											new WDObjet[]{
												new WDChaineA("ClimatZR")
											});
									}
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Handles the server's reply to the ID frame. It records the reply's message and derives
	 * gnDroitsSrv. When the server has no name for the device, it sends the device description.
	 * Otherwise, unless the saved 'device_modif' is 1, it copies the server's name, notification
	 * type and phone into globals and saved parameters, showing a toast for each change.
	 * gbAttenteID_RET is lowered on every path, last on the normal one, so a waiter resumes only
	 * after these updates.
	 */
	public static void fWD_prG_Param_DecodeID_RET(WDObjet param_JSON)
	{
		ms_instance.initExecProcGlobale("prG_Param_DecodeID_RET");

		try
		{
			WDObjet l_JSON=WDParametre.traiterParametre(param_JSON,1,false,19);

			WDObjet l_ID_RET=new GWDCST_ID_RET();

			// Cleared first so an invalid JSON leaves it empty rather than holding an earlier
			// message.
			vWD_gsSocketEtatIdent.setValeur("");

			// An empty body skips deserialisation and continues with the default-valued structure.
			if (l_JSON.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(l_ID_RET,l_JSON,SerialFactory.MODE_JSON);

					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON));
						vWD_gbAttenteID_RET.setValeur(false);
						return;
					}
				}
				catch (WDException e)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					vWD_gbAttenteID_RET.setValeur(false);
					return;
				}
				finally
				{
					// Runs on every path, the early returns included, so the error state does not
					// carry over to the next deserialisation.
					WDException.reset();
				}
			}

			vWD_gsSocketEtatIdent.setValeur(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sMsg);

			WDObjet l_iAcces=l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_iAcces;
			// A value of 1 or any unknown value gives 0; only 2 gives 1.
			if (l_iAcces.opEgal(1,0))
			{
				vWD_gnDroitsSrv.setValeur(0);
			}
			else if (l_iAcces.opEgal(2,0))
			{
				vWD_gnDroitsSrv.setValeur(1);
			}
			else
			{
				vWD_gnDroitsSrv.setValeur(0);
			}

			if (l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sNom.opEgal("",0))
			{
				// The server does not know the device yet: sends its description
				if (GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.opDiff("") && vWD_gsSocketEtatIdent.opEgal("OK",0))
				{
					fWD_prG_Sock_EnvoieTrameSDVC();
				}
			}
			else if (!WDAPIPersist.chargeParametre("device_modif",new WDEntier4(0).getString()).opEgal(1,0))
			{
				// Reached only when the saved 'device_modif' is not 1. The default for
				// 'nom_utilisateur' is built from two device-information fields, so a device with
				// no saved name is compared against that default.
				if (WDAPIPersist.chargeParametre("nom_utilisateur",WDAPISys.sysInfoAppareil(2).opPlus(" ").opPlus(WDAPISys.sysInfoAppareil(1)).getString()).opDiff(GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sNom)))
				{
					GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sNom));

					WDAPIPersist.sauveParametre("nom_utilisateur",GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.getString());

					WDObjet l_sMessage=GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_34"));
					WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(l_sMessage,GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur).getString(),1,1,1);
				}

				// The key is searched for in the raw JSON text, so a reply without
				// iNotifTypeReception does not overwrite the saved value with the structure's
				// default. The saved default is 1.
				if (WDAPIChaine.chaineOccurrence(l_JSON,new WDChaineA("iNotifTypeReception")).opSup(0) && WDAPIPersist.chargeParametre("notif_type_reception",new WDEntier4(1).getString()).opDiff(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_iNotifTypeReception))
				{
					GWDPNetGlobal_Mobile.vWD_giNotifTypeReception.setValeur(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_iNotifTypeReception);

					WDAPIPersist.sauveParametre("notif_type_reception",GWDPNetGlobal_Mobile.vWD_giNotifTypeReception.getString());

					WDObjet l_iNotifTypeReception=GWDPNetGlobal_Mobile.vWD_giNotifTypeReception;
					// Types 1 and 2 have translated labels; any other value is shown as its
					// number.
					if (l_iNotifTypeReception.opEgal(1,0))
					{
						WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_47")).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_45"))).getString(),1,1,1);
					}
					else if (l_iNotifTypeReception.opEgal(2,0))
					{
						WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_47")).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_46"))).getString(),1,1,1);
					}
					else
					{
						WDObjet l_sMessage=GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_47")).opPlus(" ");
						WDAPIToast.toastAffiche(l_sMessage.opPlus(GWDPNetGlobal_Mobile.vWD_giNotifTypeReception).getString(),1,1,1);
					}
				}

				// Same presence test for sNumTelephone. The saved value was stored already
				// formatted, so it is compared with the server's number after the same formatting.
				if (WDAPIChaine.chaineOccurrence(l_JSON,new WDChaineA("sNumTelephone")).opSup(0) && WDAPIPersist.chargeParametre("tel_numero","").opDiff(GWDCPCOL_UtilitairesChaines.fWD_prG_FormatageTel(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sNumTelephone)))
				{
					GWDPNetGlobal_Mobile.vWD_gsNumTelephone.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_FormatageTel(l_ID_RET.checkType(GWDCST_ID_RET.class).mWD_sNumTelephone));

					WDAPIPersist.sauveParametre("tel_numero",GWDPNetGlobal_Mobile.vWD_gsNumTelephone.getString());

					WDObjet l_sMessage=GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_48")).opPlus(" : ");
					WDAPIToast.toastAffiche(l_sMessage.opPlus(GWDPNetGlobal_Mobile.vWD_gsNumTelephone).getString(),1,1,1);
				}
			}

			vWD_gbAttenteID_RET.setValeur(false);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Reverses prG_Sock_CrypteSocket. It decodes the text, takes the first 32 bytes as the
	 * received hash, recomputes the keyed hash of the rest with gbufCle, and decrypts only if the
	 * two match. It returns the clear text, or an empty string when the hashes differ or
	 * decryption yields nothing; both cases are traced.
	 */
	public static WDObjet fWD_dechiffre(WDObjet param_Trame)
	{
		WDObjet l_sResultat;
		ms_instance.initExecProcGlobale("dechiffre");

		try
		{
			l_sResultat=new WDChaineA();
			WDObjet l_bufDecode=new WDBuffer();
			WDObjet l_bufHmacRecu=new WDBuffer();
			WDObjet l_bufChiffre=new WDBuffer();
			WDObjet l_bufHmacCalc=new WDBuffer();

			WDObjet l_Trame=WDParametre.traiterParametre(param_Trame,1,false,19);

			l_sResultat.setValeur("");

			// Decoded frame: 32-byte HMAC followed by the encrypted data
			l_bufDecode.setValeur(WDAPIEncode.decode(l_Trame,2));
			l_bufHmacRecu.setValeur(l_bufDecode.extraireDebutChaine(32));
			// extraireFinChaine(33) takes everything from byte 33 onward, right after the 32 hash
			// bytes.
			l_bufChiffre.setValeur(l_bufDecode.extraireFinChaine(33));
			// The hash covers the ciphertext, not the clear text, so a frame that does not match
			// is rejected before decryption is attempted.
			l_bufHmacCalc.setValeur(WDAPIHash.hashChaine(273,l_bufChiffre,vWD_gbufCle));

			if (l_bufHmacRecu.opDiff(l_bufHmacCalc))
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, les hash sont différents, taille hmacCalc : ").opPlus(WDAPIChaine.taille(l_bufHmacCalc)));
			}
			else
			{
				WDObjet l_bufClair=new WDBuffer();
				l_bufClair.setValeur(WDAPICrypt.decrypteStandard(l_bufChiffre,vWD_gbufCle,1));

				if (l_bufClair.opDiff(""))
				{
					l_sResultat.setValeur(l_bufClair);
				}
				else
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, le déchiffrage a échoué (on ignore la trame)."));
				}
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_sResultat;
	}


	/**
	 * Encrypts the clear frame with gbufCle and computes the keyed hash of the ciphertext with the
	 * same key. It then puts the hash in front of the ciphertext and encodes the whole. dechiffre
	 * expects exactly this layout, so the two procedures must change together.
	 */
	public static WDObjet fWD_prG_Sock_CrypteSocket(WDObjet param_Trame)
	{
		WDObjet l_sResultat;
		ms_instance.initExecProcGlobale("prG_Sock_CrypteSocket");

		try
		{
			WDObjet l_bufClair=new WDBuffer();
			WDObjet l_bufChiffre=new WDBuffer();
			WDObjet l_bufHmac=new WDBuffer();
			WDObjet l_bufComplet=new WDBuffer();
			l_sResultat=new WDChaineA();

			// Result: base64 of HMAC + encrypted data
			l_bufClair.setValeur(WDParametre.traiterParametre(param_Trame,1,false,19));
			l_bufChiffre.setValeur(WDAPICrypt.crypteStandard(l_bufClair,vWD_gbufCle,1));
			l_bufHmac.setValeur(WDAPIHash.hashChaine(273,l_bufChiffre,vWD_gbufCle));
			l_bufComplet.setValeur(l_bufHmac.opPlus(l_bufChiffre));
			l_sResultat.setValeur(WDAPIEncode.encode(l_bufComplet,2));
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_sResultat;
	}


	/**
	 * Builds the request frame for the given name, then encrypts it and adds the length header in
	 * the same way as the ID frame. It raises gbAttente<name> for GET requests and for AMSG, then
	 * writes the frame. It returns true on success, and also for an empty name, when nothing is
	 * sent. A missing socket or a write error returns false and ends the session: the socket is
	 * closed, a toast is shown, and FEN_SiteGestion2 is closed if it is the running window.
	 */
	public static WDObjet fWD_prG_Sock_EnvoieTrame(WDObjet param_sNom, WDObjet param_sJSON)
	{
		WDObjet l_bResultat;
		ms_instance.initExecProcGlobale("prG_Sock_EnvoieTrame");

		try
		{
			l_bResultat=new WDBooleen();
			WDObjet l_sJSON=new WDChaineA();
			WDObjet l_sTrame=new WDChaineA();
			WDObjet l_vParam=new WDVariant();

			WDObjet l_sNom=WDParametre.traiterParametre(param_sNom,1,false,19);
			WDObjet l_sJSONParam=WDParametre.traiterParametre(param_sJSON,2,false,19);

			// Starts true so an empty name skips both the send and the failure handling.
			l_bResultat.setValeur(true);

			if (!l_sNom.opEgal("",0))
			{
				if (l_sNom.opEgal("ACNT",0))
				{
					l_vParam.get("iNumMcu").setValeur(GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iMCU);
					l_vParam.get("iNumCNT").setValeur(GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iCNT);
					// The date is today in AAAA-MM-JJ form, and iJourMoins comes from the day
					// count of the graph parameters.
					l_vParam.get("dDate").setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour(),"AAAA-MM-JJ"));
					l_vParam.get("iJourMoins").setValeur(GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours);
					l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vParam));
					l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("GET %1 %2 %3"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString(),l_sJSON.getString()}));
				}
				else if (l_sNom.opEgal("ACPT",0))
				{
					l_vParam.get("iNumMcu").setValeur(GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNumMCU);
					l_vParam.get("iNumCPT").setValeur(GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNumCPT);
					l_vParam.get("dDate").setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour(),"AAAA-MM-JJ"));
					l_vParam.get("iJourMoins").setValeur(GWDCPCOL_Climat.vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours);
					l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vParam));
					l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("GET %1 %2 %3"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString(),l_sJSON.getString()}));
				}
				else if (l_sNom.opEgal("AMSG",0))
				{
					// An action of 0 is a plain GET of the alarms; any other action is a PUT
					// carrying the record number and the action.
					if (GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.opEgal(0,0))
					{
						l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("GET %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString()}));
					}
					else
					{
						l_vParam.get("iNumEnr").setValeur(GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr);
						l_vParam.get("iAction").setValeur(GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction);
						l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vParam));
						l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("PUT %1 %2 %3"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString(),l_sJSON.getString()}));
					}

					// Action 1 lowers the local count of active alarms at once, before the write
					// and whatever its outcome.
					if (GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.opEgal(1,0))
					{
						GWDPNetGlobal_Mobile.vWD_gVarNbreAlarmesEnCours.opDec();
					}
				}
				else if (l_sNom.opEgal("SDVC",0))
				{
					// The one-argument overload passes an empty JSON, so SDVC becomes a GET;
					// prG_Sock_EnvoieTrameSDVC passes JSON and so sends a PUT.
					if (l_sJSONParam.opEgal("",0))
					{
						l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("GET %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString()}));
					}
					else
					{
						l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("PUT %1 %2 %3"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString(),l_sJSONParam.getString()}));
					}
				}
				else if (l_sNom.opEgal("MANG",0))
				{
					l_vParam.get("iNumMcu").setValeur(GWDCPCOL_Ferti.vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iNumMcu);
					l_vParam.get("iNumGrp").setValeur(GWDCPCOL_Ferti.vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iNumGrp);
					l_vParam.get("iAction").setValeur(GWDCPCOL_Ferti.vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iAction);
					l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vParam));
					l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("PUT %1 %2 %3"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString(),l_sJSON.getString()}));
				}
				else if (l_sNom.opEgal("KEEP_ALIVE",0))
				{
					// KEEP_ALIVE is a PUT, so it raises no waiting flag; its reply is tracked
					// through gsSocketEtatKeepAlive instead.
					l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("PUT %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString()}));
				}
				else
				{
					// Any other name, such as CONFIG, LCPT or LCO2, becomes a GET with no body.
					l_sTrame.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("GET %1 %2"),new String[]{GWDPNetGlobal_Mobile.vWD_gsUID.getString(),l_sNom.getString()}));
				}

				WDObjet l_sTrameChiffree=new WDChaineA();
				l_sTrameChiffree.setValeur(fWD_prG_Sock_CrypteSocket(l_sTrame));
				WDObjet l_sEntete=new WDChaineA();
				l_sEntete.setValeur(((WDObjet)WDAPINum.numeriqueVersChaine(WDAPIChaine.taille(l_sTrameChiffree))).opPlus("\r\n"));
				WDObjet l_sEnvoi=new WDChaineA();
				l_sEnvoi.setValeur(l_sEntete.opPlus(l_sTrameChiffree));

				// The trace shows the clear frame, not the encrypted text.
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("VPS  <<"),l_sTrame);

				if (WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString()).getBoolean())
				{
					// The verb is read from the first three characters of the built frame, so PUT
					// requests other than AMSG are not awaited. For 'LCPT' the flag reached is
					// gbAttenteLCPT.
					if (WDAPIChaine.gauche(l_sTrame,3).opEgal("GET",0) || l_sNom.opEgal("AMSG",0))
					{
						// Flags the answer as awaited (global gbAttente<name>)
						WDIndirection.get(new WDChaineA("gbAttente").opPlus(l_sNom).getString(),5).setValeur(true);

						// The flags are set before the write: on this machine the answer can be
						// decoded before the write returns.
						if (l_sNom.opEgal("CONFIG",0))
						{
							vWD_gbRecuCONFIG.setValeur(false);
						}
						else if (l_sNom.opEgal("LCPT",0))
						{
							GWDCPCOL_Climat.vWD_gbRecuLCPT.setValeur(false);
							GWDCPCOL_Climat.vWD_gsJsonLCPT.setValeur("");
						}
						else if (l_sNom.opEgal("LCO2",0))
						{
							GWDCPCOL_Climat.vWD_gbRecuLCO2.setValeur(false);
							GWDCPCOL_Climat.vWD_gsJsonLCO2.setValeur("");
						}
					}
					if (WDAPISocket.socketEcrit(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString(),l_sEnvoi).getBoolean())
					{
						l_bResultat.setValeur(true);

					}
					else
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Err n°").opPlus(WDAPIVM.erreurInfo(0)).opPlus(" : ").opPlus(WDAPIVM.erreurInfo(1)).opPlus(" (").opPlus(WDAPIVM.erreurInfo(5)).opPlus(" ligne n°").opPlus(WDAPIVM.erreurInfo(7)).opPlus(")"));
						l_bResultat.setValeur(false);
					}
				}
				else
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Socket inexistant"));
					l_bResultat.setValeur(false);
				}
			}

			if (l_bResultat.opEgal(false,0))
			{
				fWD_prG_Sock_Ferme();

				WDAPIDivers.fenAttenteFin();

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site est interrompue."),new WDChaineA("Vous devez vous reconnecter."));

				WDAPIToast.toastAffiche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_274"))).opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_275"))).getString(),1,1,1);

				if (WDAPIFenetre.fenEnExecution().opEgal("FEN_SiteGestion2",1))
				{
					WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
				}
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_bResultat;
	}


	/**
	 * Sends a request with no body JSON; for SDVC this means a GET.
	 */
	public static WDObjet fWD_prG_Sock_EnvoieTrame(WDObjet param_sNom)
	{
		return fWD_prG_Sock_EnvoieTrame(param_sNom,new WDChaineA(""));
	}


	/**
	 * Deserialises the CONFIG reply into gTabConfig and rebuilds gstResumeCONFIG. The summary
	 * holds the MCU count, how many MCUs have compartments, how many have stations, and the totals
	 * of compartments, stations, groups, valves and CNT entries. Two MCUs, the first with 3
	 * compartments and no station and the second with 4 stations, give 2 MCUs, 1 climate MCU, 1
	 * ferti MCU, 3 compartments and 4 stations. An invalid JSON lowers gbAttenteCONFIG but leaves
	 * gbRecuCONFIG false.
	 */
	public static void fWD_prG_Param_DecodeCONFIG(WDObjet param_JSON)
	{
		ms_instance.initExecProcGlobale("prG_Param_DecodeCONFIG");

		try
		{
			WDObjet l_JSON=WDParametre.traiterParametre(param_JSON,1,false,19);

			// The summary is zeroed first because the loop below only adds to it.
			WDAPIVM.variableRAZ(vWD_gstResumeCONFIG);

			// An empty body leaves gTabConfig as it was, and the summary is recounted from that
			// content.
			if (l_JSON.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(vWD_gTabConfig,l_JSON,SerialFactory.MODE_JSON);

					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON));
						vWD_gbAttenteCONFIG.setValeur(false);
						return;
					}
				}
				catch (WDException e)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					vWD_gbAttenteCONFIG.setValeur(false);
					return;
				}
				finally
				{
					WDException.reset();
				}
			}

			// Summary of the configuration, all MCUs together
			vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreMCU.setValeur(vWD_gTabConfig.getProp(EWDPropriete.PROP_OCCURRENCE));

			WDEntier4 l_nNbMcu=new WDEntier4(vWD_gTabConfig.getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet l_i=new WDEntier4(1);
			while (l_i.opInfEgal(l_nNbMcu))
			{
				if (vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCPT.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0))
				{
					vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreMCU_climat.opInc();
				}

				if (vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabSTA.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0))
				{
					vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreMCU_ferti.opInc();
				}

				vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.setValeur(vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.opPlus(vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCPT.getProp(EWDPropriete.PROP_OCCURRENCE)));
				vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.setValeur(vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.opPlus(vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabSTA.getProp(EWDPropriete.PROP_OCCURRENCE)));
				vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP.setValeur(vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP.opPlus(vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabGRP.getProp(EWDPropriete.PROP_OCCURRENCE)));
				vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN.setValeur(vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN.opPlus(vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabVAN.getProp(EWDPropriete.PROP_OCCURRENCE)));
				vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCNT.setValeur(vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCNT.opPlus(vWD_gTabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCNT.getProp(EWDPropriete.PROP_OCCURRENCE)));

				l_i.opInc();
			}

			vWD_gbAttenteCONFIG.setValeur(false);
			vWD_gbRecuCONFIG.setValeur(true);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Deserialises the device description into gstMonSDVC. Only when its iUid equals this device's
	 * gsUID does it update the user name, which is saved and shown in a toast, and gnDroitsSrv,
	 * with the same mapping as ID_RET. gbAttenteSDVC is lowered on every path.
	 */
	public static void fWD_prG_Param_DecodeSDVC(WDObjet param_JSON)
	{
		ms_instance.initExecProcGlobale("prG_Param_DecodeSDVC");

		try
		{
			WDObjet l_JSON=WDParametre.traiterParametre(param_JSON,1,false,19);

			if (l_JSON.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(vWD_gstMonSDVC,l_JSON,SerialFactory.MODE_JSON);

					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON));
						vWD_gbAttenteSDVC.setValeur(false);
						return;
					}
				}
				catch (WDException e)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					vWD_gbAttenteSDVC.setValeur(false);
					return;
				}
				finally
				{
					WDException.reset();
				}
			}

			WDObjet l_iUid=vWD_gstMonSDVC.checkType(GWDCST_SDVC.class).mWD_iUid;
			if (l_iUid.opEgal(GWDPNetGlobal_Mobile.vWD_gsUID,0))
			{
				if (GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.opDiff(GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(vWD_gstMonSDVC.checkType(GWDCST_SDVC.class).mWD_sNom)))
				{
					GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(vWD_gstMonSDVC.checkType(GWDCST_SDVC.class).mWD_sNom));

					WDAPIPersist.sauveParametre("nom_utilisateur",GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur.getString());

					WDObjet l_sMessage=GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_34"));
					WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(l_sMessage,GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur).getString(),1,1,1);
				}

				WDObjet l_iAcces=vWD_gstMonSDVC.checkType(GWDCST_SDVC.class).mWD_iAcces;
				if (l_iAcces.opEgal(1,0))
				{
					vWD_gnDroitsSrv.setValeur(0);
				}
				else if (l_iAcces.opEgal(2,0))
				{
					vWD_gnDroitsSrv.setValeur(1);
				}
				else
				{
					vWD_gnDroitsSrv.setValeur(0);
				}
			}

			vWD_gbAttenteSDVC.setValeur(false);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Linear search for the first entry whose MCU and compartment numbers both match. It returns
	 * that entry's 1-based index, or -1. With entries (1,2) and (1,3), searching for (1,3) returns
	 * 2.
	 */
	public static WDObjet fWD_prG_Climat_RechercheLCO2(WDObjet param_nMcu, WDObjet param_nCpt, WDObjet param_tabLCO2)
	{
		ms_instance.initExecProcGlobale("prG_Climat_RechercheLCO2");

		try
		{
			WDObjet l_nMcu=WDParametre.traiterParametre(param_nMcu,1,false,8);
			WDObjet l_nCpt=WDParametre.traiterParametre(param_nCpt,2,false,8);
			WDObjet l_tabLCO2=WDParametre.traiterParametreTableau(param_tabLCO2,3,false,new int[]{0},36,GWDCST_LCO2.class);

			WDEntier4 l_nNb=new WDEntier4(l_tabLCO2.getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet l_i=new WDEntier4(1);
			while (l_i.opInfEgal(l_nNb))
			{
				if (l_tabLCO2.get(l_i).checkType(GWDCST_LCO2.class).mWD_iNumMcu.opEgal(l_nMcu,0) && l_tabLCO2.get(l_i).checkType(GWDCST_LCO2.class).mWD_iNumCpt.opEgal(l_nCpt,0))
				{
					return l_i;
				}
				l_i.opInc();
			}

			return new WDEntier4(-1);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Finds the first MCU with the given number and, inside it, the element of the given type
	 * ('Compart', 'Station', 'Groupe' or 'Vanne') with the given number. It returns the pair (MCU
	 * name, element name). If the element or the type is not found the pair is (MCU name, ''), and
	 * if no MCU matches it is ('', ''). A later MCU with the same number is never examined.
	 */
	public static WDObjet fWD_prG_Param_RechercheConfig(WDObjet param_sType, WDObjet param_nMcu, WDObjet param_nNum, WDObjet param_tabConfig)
	{
		ms_instance.initExecProcGlobale("prG_Param_RechercheConfig");

		try
		{
			WDObjet l_nMcu=WDParametre.traiterParametre(param_nMcu,2,false,8);
			WDObjet l_nNum=WDParametre.traiterParametre(param_nNum,3,false,8);
			WDObjet l_tabConfig=WDParametre.traiterParametreTableau(param_tabConfig,4,false,new int[]{0},36,GWDCST_CONFIG_MCU.class);

			// Returns (MCU name, element name)
			WDEntier4 l_nNbMcu=new WDEntier4(l_tabConfig.getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet l_i=new WDEntier4(1);
			while (l_i.opInfEgal(l_nNbMcu))
			{
				if (l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_iNumMcu.opEgal(l_nMcu,0))
				{
					if (param_sType.opEgal("Compart",0))
					{
						WDEntier4 l_nNb=new WDEntier4(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCPT.getProp(EWDPropriete.PROP_OCCURRENCE));
						WDObjet l_j=new WDEntier4(1);
						while (l_j.opInfEgal(l_nNb))
						{
							if (l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCPT.get(l_j).checkType(GWDCST_CONFIG_CPT.class).mWD_iNumCpt.opEgal(l_nNum,0))
							{
								return new WDTuple<>(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom,l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCPT.get(l_j).checkType(GWDCST_CONFIG_CPT.class).mWD_sNom);
							}
							l_j.opInc();
						}
					}
					else if (param_sType.opEgal("Station",0))
					{
						WDEntier4 l_nNb=new WDEntier4(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabSTA.getProp(EWDPropriete.PROP_OCCURRENCE));
						WDObjet l_j=new WDEntier4(1);
						while (l_j.opInfEgal(l_nNb))
						{
							if (l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabSTA.get(l_j).checkType(GWDCST_CONFIG_STA.class).mWD_iNumSta.opEgal(l_nNum,0))
							{
								return new WDTuple<>(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom,l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabSTA.get(l_j).checkType(GWDCST_CONFIG_STA.class).mWD_sNom);
							}
							l_j.opInc();
						}
					}
					else if (param_sType.opEgal("Groupe",0))
					{
						WDEntier4 l_nNb=new WDEntier4(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabGRP.getProp(EWDPropriete.PROP_OCCURRENCE));
						WDObjet l_j=new WDEntier4(1);
						while (l_j.opInfEgal(l_nNb))
						{
							if (l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabGRP.get(l_j).checkType(GWDCST_CONFIG_GRP.class).mWD_iNumGrp.opEgal(l_nNum,0))
							{
								return new WDTuple<>(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom,l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabGRP.get(l_j).checkType(GWDCST_CONFIG_GRP.class).mWD_sNom);
							}
							l_j.opInc();
						}
					}
					else if (param_sType.opEgal("Vanne",0))
					{
						WDEntier4 l_nNb=new WDEntier4(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabVAN.getProp(EWDPropriete.PROP_OCCURRENCE));
						WDObjet l_j=new WDEntier4(1);
						while (l_j.opInfEgal(l_nNb))
						{
							if (l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabVAN.get(l_j).checkType(GWDCST_CONFIG_VAN.class).mWD_iNumVan.opEgal(l_nNum,0))
							{
								return new WDTuple<>(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom,l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_tabVAN.get(l_j).checkType(GWDCST_CONFIG_VAN.class).mWD_sNom);
							}
							l_j.opInc();
						}
					}

					return new WDTuple<>(l_tabConfig.get(l_i).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom,new WDChaineA(""));
				}
				l_i.opInc();
			}

			return new WDTuple<>(new WDChaineA(""),new WDChaineA(""));
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Same steps and output layout as prG_Sock_CrypteSocket, so dechiffre accepts its result too.
	 */
	public static WDObjet fWD_prG_CrypteSocket(WDObjet param_Trame)
	{
		WDObjet l_sResultat;
		ms_instance.initExecProcGlobale("prG_CrypteSocket");

		try
		{
			WDObjet l_bufClair=new WDBuffer();
			WDObjet l_bufChiffre=new WDBuffer();
			WDObjet l_bufHmac=new WDBuffer();
			WDObjet l_bufComplet=new WDBuffer();
			l_sResultat=new WDChaineA();

			l_bufClair.setValeur(WDParametre.traiterParametre(param_Trame,1,false,19));
			l_bufChiffre.setValeur(WDAPICrypt.crypteStandard(l_bufClair,vWD_gbufCle,1));
			l_bufHmac.setValeur(WDAPIHash.hashChaine(273,l_bufChiffre,vWD_gbufCle));
			l_bufComplet.setValeur(l_bufHmac.opPlus(l_bufChiffre));
			l_sResultat.setValeur(WDAPIEncode.encode(l_bufComplet,2));
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}

		return l_sResultat;
	}


	/**
	 * Waits up to 100 pauses of 0.1 s until every name in the ';'-separated list has its
	 * gbAttente<name> flag down, letting other threads run in between. If a flag is still up after
	 * a final check, it ends the wait window and reports the problem. A list of exactly 'ID_RET'
	 * means the connection worked but identification failed; anything else means the connection
	 * was lost. Either way FEN_SiteGestion2 is left through its exit procedure when fenEtat does
	 * not report 8. The socket itself is not closed here.
	 */
	public static void fWD_prG_Sock_AttenteReponse(WDObjet param_sListe)
	{
		ms_instance.initExecProcGlobale("prG_Sock_AttenteReponse");

		try
		{
			WDObjet l_i=new WDEntier4();
			WDObjet l_j=new WDEntier4();
			WDObjet l_sNom=new WDChaineA();
			WDObjet l_bToutRecu=new WDBooleen();
			WDObjet l_bEnAttente=new WDBooleen();

			// Waits up to 100 x 0.1 s until no name of the ';' list is awaited anymore
			WDEntier8 l_nMax=new WDEntier8(100);
			l_i.setValeur(1);
			while (l_i.opInfEgal(l_nMax))
			{
				l_bToutRecu.setValeur(true);

				// The name count is the number of separators plus one: 'CONFIG;SDVC' has one ';'
				// and therefore two names.
				WDEntier8 l_nNb=new WDEntier8(((WDObjet)WDAPIChaine.chaineOccurrence(param_sListe,new WDChaineA(";"))).opPlus(1));
				l_j.setValeur(1);
				while (l_j.opInfEgal(l_nNb))
				{
					l_sNom.setValeur(WDAPIChaine.extraitChaine(param_sListe,l_j.getInt(),new WDChaineA(";")));
					if (WDIndirection.get(new WDChaineA("gbAttente").opPlus(l_sNom).getString(),5).opEgal(true,0))
					{
						l_bToutRecu.setValeur(false);
					}
					l_j.opInc();
				}

				if (l_bToutRecu.getBoolean())
				{
					break;
				}

				WDAPIVM.multitache(new WDEntier4(-10));
				l_i.opInc();
			}

			if (l_bToutRecu.opEgal(false,0))
			{
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("/!\\ Le serveur distant n'a pas envoyé toutes les données durant les 10 secondes imparties."));
			}

			// The flags are checked again after the loop, so a reply decoded just after the last
			// poll still counts as received.
			l_bEnAttente.setValeur(false);

			WDEntier8 l_nNb=new WDEntier8(((WDObjet)WDAPIChaine.chaineOccurrence(param_sListe,new WDChaineA(";"))).opPlus(1));
			l_j.setValeur(1);
			while (l_j.opInfEgal(l_nNb))
			{
				l_sNom.setValeur(WDAPIChaine.extraitChaine(param_sListe,l_j.getInt(),new WDChaineA(";")));
				if (WDIndirection.get(new WDChaineA("gbAttente").opPlus(l_sNom).getString(),5).opEgal(true,0))
				{
					l_bEnAttente.setValeur(true);
				}
				l_j.opInc();
			}

			if (l_bEnAttente.getBoolean())
			{
				WDAPIDivers.fenAttenteFin();

				// Only a list equal to 'ID_RET' gets this message; 'ID_RET;CONFIG' falls through
				// to the general one.
				if (param_sListe.opEgal("ID_RET",0))
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site a réussi, mais l'identification a échouée."));

					WDAPIToast.toastAffiche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_273"))).getString(),1,1,1);

					if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
					{
						GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_SortieFenetre();
					}
					return;
				}

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site est interrompue."),new WDChaineA("Vous devez vous reconnecter."));

				WDAPIToast.toastAffiche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_274"))).opPlus("\r\n").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_275"))).getString(),1,1,1);

				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
				{
					GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_SortieFenetre();
				}
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Clears the current site's ID, connection identifier, password and name. It stops the
	 * listening thread when threadEtat does not report -1 for it, and closes the socket if the
	 * socket exists. Passing true raises gbFinThreadSocket and waits up to 10 s for the thread to
	 * lower it. Passing false, as the thread does for itself, lowers the flag and so skips the
	 * wait.
	 */
	public static void fWD_prG_Sock_Ferme(WDObjet param_bFinThread)
	{
		ms_instance.initExecProcGlobale("prG_Sock_Ferme");

		try
		{
			WDObjet l_i=new WDEntier4();
			WDObjet l_bFinThread=WDParametre.traiterParametre(param_bFinThread,1,false,1);

			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_nIDSite.setValeur(0);
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.setValeur("");
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sMotDePasse.setValeur("");
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.setValeur("");

			if (WDAPIThread.threadEtat("ThreadEcoute").opDiff(-1))
			{
				// The listening thread resets gbFinThreadSocket when it ends; waits up to 10 s
				vWD_gbFinThreadSocket.setValeur(l_bFinThread);

				WDEntier8 l_nMax=new WDEntier8(100);
				l_i.setValeur(1);
				// The thread lowers the flag after leaving its loop, and a read in progress can
				// take up to 5 s of this wait.
				while (l_i.opInfEgal(l_nMax) && !vWD_gbFinThreadSocket.opEgal(false,0))
				{
					WDAPIVM.multitache(new WDEntier4(-10));
					l_i.opInc();
				}

				if (vWD_gbFinThreadSocket.opEgal(true,0))
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("/!\\ Le thread d'écoute socket ne s'est pas fermé durant les 10 secondes imparties."));
				}
			}

			if (WDAPISocket.socketExiste(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString()).opEgal(true,0))
			{
				WDAPISocket.socketFerme(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sNomSocket.getString());

				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fermeture socket ").opPlus(GWDPNetGlobal_Mobile.vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket).opPlus("."));
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Used from outside the listening thread: it asks the thread to stop and waits for it.
	 */
	public static void fWD_prG_Sock_Ferme()
	{
		fWD_prG_Sock_Ferme(new WDBooleen(true));
	}


	/**
	 * Stores the message of a KEEP_ALIVE reply in gsSocketEtatKeepAlive. The value is cleared
	 * first, so an invalid JSON leaves it empty and the next idle tick of the listening loop
	 * treats the keep-alive as unanswered. An empty body leaves the default message of the new
	 * structure.
	 */
	public static void fWD_prG_Param_DecodeKEEP_ALIVE(WDObjet param_JSON)
	{
		ms_instance.initExecProcGlobale("prG_Param_DecodeKEEP_ALIVE");

		try
		{
			WDObjet l_JSON=WDParametre.traiterParametre(param_JSON,1,false,19);

			WDObjet l_KEEP_ALIVE=new GWDCST_KEEP_ALIVE();

			vWD_gsSocketEtatKeepAlive.setValeur("");

			if (l_JSON.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(l_KEEP_ALIVE,l_JSON,SerialFactory.MODE_JSON);

					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON));
						return;
					}
				}
				catch (WDException e)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(l_JSON).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					return;
				}
				finally
				{
					WDException.reset();
				}
			}

			vWD_gsSocketEtatKeepAlive.setValeur(l_KEEP_ALIVE.checkType(GWDCST_KEEP_ALIVE.class).mWD_sMsg);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Describes this device (UID, user name, ISO language, notification type and phone) as a
	 * one-element JSON array and sends it as PUT SDVC. Being a PUT, it raises no waiting flag.
	 */
	public static void fWD_prG_Sock_EnvoieTrameSDVC()
	{
		ms_instance.initExecProcGlobale("prG_Sock_EnvoieTrameSDVC");

		try
		{
			WDObjet l_vSDVC=new WDVariant();
			WDObjet l_sJSON=new WDChaineA();

			l_vSDVC.get(1).get("iUid").setValeur(GWDPNetGlobal_Mobile.vWD_gsUID);
			l_vSDVC.get(1).get("sNom").setValeur(GWDPNetGlobal_Mobile.vWD_gsNomUtilisateur);
			l_vSDVC.get(1).get("sLangue").setValeur(GWDPNetGlobal_Mobile.vWD_gsLangueISO);
			l_vSDVC.get(1).get("iNotifTypeReception").setValeur(GWDPNetGlobal_Mobile.vWD_giNotifTypeReception);
			// Phone number without '.' and '+'
			l_vSDVC.get(1).get("sNumTelephone").setValeur(WDAPIChaine.remplace(WDAPIChaine.remplace(GWDPNetGlobal_Mobile.vWD_gsNumTelephone,new WDChaineA("."),new WDChaineA("")),new WDChaineA("+"),new WDChaineA("")));

			l_sJSON.setValeur(WDAPIVariant.variantVersJSON(l_vSDVC));

			fWD_prG_Sock_EnvoieTrame(new WDChaineA("SDVC"),l_sJSON);
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * Shows a server message given as 'mode,key'. With 'toast,KEY' the GTEXTE translation of KEY
	 * is shown as a toast; any other mode shows it in an info dialog. Like the other decoders it
	 * runs on the listening thread.
	 */
	public static void fWD_prG_Param_DecodeSMSG(WDObjet param_sMessage)
	{
		ms_instance.initExecProcGlobale("prG_Param_DecodeSMSG");

		try
		{
			WDObjet l_sMessage=WDParametre.traiterParametre(param_sMessage,1,false,19);

			// Message format: display mode, translation key
			if (WDAPIChaine.extraitChaine(l_sMessage,1,new WDChaineA(",")).opEgal("toast",0))
			{
				WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),WDAPIChaine.extraitChaine(l_sMessage,2,new WDChaineA(","))).getString(),1,1,1);
			}
			else
			{
				WDAPIDialogue.info(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),WDAPIChaine.extraitChaine(l_sMessage,2,new WDChaineA(","))).getString());
			}
		}
		finally
		{
			ms_instance.finExecProcGlobale();
		}
	}


	/**
	 * This name prefixes procedures started by text, as in
	 * 'COL_Comm_viaSocket.prG_Sock_EcouteSocket' passed to threadExecute.
	 */
	@Override
	protected String getNomCollection()
	{
		return "COL_Comm_viaSocket";
	}

}
