/*
 * Holds the alarm lists shared by the mobile app and the procedures that fill, display and act on
 * them. DecodeAMSG parses a JSON alarm list into gtabAMSG, then builds gtabAMSGPlus with one entry
 * per alarm holding that alarm, its 1-based position and a date:time key, and counts alarms in
 * state 2. MajOnglet_FI turns a tab number into a state filter and updates the tab images, and
 * Affiche_FI rebuilds the alarm window's repeating zone from gtabAMSGPlus using that filter.
 * ConfirmationAction_FI asks the user to confirm the action stored in gstrDemandeAlarmes and, if
 * confirmed, sends an AMSG frame over the socket and waits for the reply. init must run before any
 * procedure, because the three globals start as unallocated references.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

/**
 * Collection of global procedures for alarms, used through a single static instance; every
 * procedure brackets its body with initExecProcGlobale and finExecProcGlobale so the runtime knows
 * which procedure is running.
 */
public class GWDCPCOL_Alarmes extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
	/**
	 * The project and the element set are the same application singleton, so both getters return
	 * it.
	 */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	/**
	 * Returns the instance created when the class is loaded; it never changes afterwards.
	 */
	public final static GWDCPCOL_Alarmes getInstance()
	{
		return ms_instance;
	}
	/**
	 * Created eagerly so that init, term and the static procedures can all reach it without any
	 * null check.
	 */
	private static final GWDCPCOL_Alarmes ms_instance = new GWDCPCOL_Alarmes();
	/**
	 * Request structure whose mWD_iAction field picks the wording of the confirmation dialog;
	 * unallocated until init runs.
	 */
	public static WDObjet vWD_gstrDemandeAlarmes = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Alarms exactly as deserialized from the JSON text, addressed from index 1; DecodeAMSG
	 * empties it before each parse.
	 */
	public static WDObjet vWD_gtabAMSG = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Derived entries built from gtabAMSG in the same order, so entry i wraps alarm i; Affiche_FI
	 * reads only this array, so it must be rebuilt after every change to gtabAMSG.
	 */
	public static WDObjet vWD_gtabAMSGPlus = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

	/**
	 * Creates the three globals and registers each one by name with the runtime;
	 * finDeclarationCollection sits in finally so the declaration phase is closed even if a
	 * constructor throws.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
		vWD_gstrDemandeAlarmes = new GWDCST_AMSG_Demande();
		ms_instance.declarerVariableGlobale("gstrDemandeAlarmes",vWD_gstrDemandeAlarmes);
		// One-dimensional array that starts with zero elements; the allocator gives the runtime
		// the element class, so elements created during deserialization or growth are GWDCST_AMSG
		// structures.
		vWD_gtabAMSG = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()
		{
			public fr.pcsoft.wdjava.core.WDObjet creerInstance()
			{
				return new GWDCST_AMSG();
			}
			public Class getClasseWD(){ return GWDCST_AMSG.class; }
			public int getTypeWL(){ return 36; }
			public boolean isDynamique(){ return false; }
		});
		ms_instance.declarerVariableGlobale("gtabAMSG",vWD_gtabAMSG);
		// Same shape as gtabAMSG, but its allocator creates GWDCST_AMSG_plus elements, matching
		// what DecodeAMSG appends.
		vWD_gtabAMSGPlus = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()
		{
			public fr.pcsoft.wdjava.core.WDObjet creerInstance()
			{
				return new GWDCST_AMSG_plus();
			}
			public Class getClasseWD(){ return GWDCST_AMSG_plus.class; }
			public int getTypeWL(){ return 36; }
			public boolean isDynamique(){ return false; }
		});
		ms_instance.declarerVariableGlobale("gtabAMSGPlus",vWD_gtabAMSGPlus);
	
		}
		finally
		{
			finDeclarationCollection();
		}
	}

	/**
	 * Only opens and closes the termination phase; no global is released here.
	 */
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/**
	 * p1 is the JSON text of the alarm list. Both arrays and the in-progress counter are reset
	 * first, so an empty string gives empty arrays and a count of 0, and a parse failure never
	 * leaves stale alarms behind. The waiting flag gbAttenteAMSG is set to false on every exit:
	 * both error returns and normal completion.
	 */
	public static void fWD_prG_Alarmes_DecodeAMSG(WDObjet p1)
	{
		ms_instance.initExecProcGlobale("prG_Alarmes_DecodeAMSG");
		try
		{
			WDObjet vWD_L_i = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet vWD_L_sHeure = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sdate = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sJson = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			WDObjet vWD_L_stAMSG_Plus = new GWDCST_AMSG_plus();
			// Takes the first parameter as the local JSON string; everything below reads only this
			// local.
			vWD_L_sJson=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p1,1,false,19);
			GWDPNetGlobal_Mobile.getInstance().vWD_gVarNbreAlarmesEnCours.setValeur(0);
			fr.pcsoft.wdjava.api.WDAPICollection.supprimeTout(vWD_gtabAMSG);
			fr.pcsoft.wdjava.api.WDAPICollection.supprimeTout(vWD_gtabAMSGPlus);
			// An empty string skips deserialization; N is then 0 and the loop body never runs, so
			// the result is two empty arrays.
			if(vWD_L_sJson.opDiff(""))
			{
				try
				{
					// Deserialization can fail in two ways, by raising the error flag or by
					// throwing, and both paths trace the bad JSON and return early with the arrays
					// already emptied.
					fr.pcsoft.wdjava.api.WDAPISerialise.deserialise(vWD_gtabAMSG,vWD_L_sJson,SerialFactory.MODE_JSON);
					if(fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_L_sJson));
						// The flag is cleared before returning so that whoever waits for an AMSG
						// reply is released even when the data is invalid.
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteAMSG.setValeur(false);
						return;
					}
				}
				catch(fr.pcsoft.wdjava.core.erreur.WDException e)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_L_sJson).opPlus("(").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus(")"));
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteAMSG.setValeur(false);
					return;
				}
				finally
				{
					// Runs after either early return as well as after success, so the error state
					// is always reset before the method continues or exits.
					fr.pcsoft.wdjava.core.erreur.WDException.reset();
				}
			}
			// The alarm count is read once, after deserialization, and bounds the 1-based loop
			// below; with 3 alarms, i takes the values 1, 2, 3.
			WDObjet vWD_L_N = new fr.pcsoft.wdjava.core.types.WDEntier4(vWD_gtabAMSG.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
			vWD_L_i.setValeur(1);
			while(vWD_L_i.opInfEgal(vWD_L_N))
			{
				// The same local structure is filled on every pass and then appended; iInd records
				// the alarm's position, for example 3 for the third alarm.
				vWD_L_stAMSG_Plus.checkType(GWDCST_AMSG_plus.class).mWD_iInd.setValeur(vWD_L_i);
				vWD_L_sHeure.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_gtabAMSG.get(vWD_L_i).checkType(GWDCST_AMSG.class).mWD_sHeure_debut,"HH:MM"));
				// The key is the start date as two-digit year, month and day, then a colon, then
				// the start hour as hours and minutes, giving "AA/MM/JJ:HH:MM".
				vWD_L_sdate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(vWD_gtabAMSG.get(vWD_L_i).checkType(GWDCST_AMSG.class).mWD_sDate_debut,"AA/MM/JJ"));
				vWD_L_stAMSG_Plus.checkType(GWDCST_AMSG_plus.class).mWD_sDate_absolue.setValeur(((vWD_L_sdate).opPlus(":")).opPlus((vWD_L_sHeure)));
				// Only state 2 raises the in-progress count; Affiche_FI shows the same state in
				// red with the "EC" pictograms.
				if(vWD_gtabAMSG.get(vWD_L_i).checkType(GWDCST_AMSG.class).mWD_iEtat.opEgal(2, 0))
				{
					GWDPNetGlobal_Mobile.getInstance().vWD_gVarNbreAlarmesEnCours.opInc();
				}
				vWD_L_stAMSG_Plus.checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.setValeur(vWD_gtabAMSG.get(vWD_L_i));
				// Appending after every field is set keeps gtabAMSGPlus the same length and order
				// as gtabAMSG.
				fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_gtabAMSGPlus,vWD_L_stAMSG_Plus);
				vWD_L_i.opInc();
			}
			// Normal exit of the decode: the wait flag is cleared only after both arrays and the
			// counter are complete.
			GWDCPCOL_Comm_viaSocket.vWD_gbAttenteAMSG.setValeur(false);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Maps a tab number to the state filter that Affiche_FI expects and makes the chosen tab's
	 * image the active one: tab 1 gives 2, tab 2 gives 0, tab 3 gives 1 and tab 4 gives 4 (all).
	 * Any other p1 changes no image and returns 0, which Affiche_FI treats the same as tab 2.
	 */
	public static WDObjet fWD_prG_Alarmes_ZRAlarmes_MajOnglet_FI(WDObjet p1)
	{
		ms_instance.initExecProcGlobale("prG_Alarmes_ZRAlarmes_MajOnglet_FI");
		try
		{
			WDObjet vWD_L_onglet = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Tab 1 selects state 2, the alarms counted as in progress by DecodeAMSG.
			if(p1.opEgal(1, 0))
			{
				vWD_L_onglet.setValeur(2);
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(1).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme EnCours - Actif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(2).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Acquittee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(3).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Terminee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(4).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Toutes - Inactif - 50.png");
			}
			else if(p1.opEgal(2, 0))
			{
				// Tab 2 selects state 0, drawn in green with the "Acq" pictograms.
				vWD_L_onglet.setValeur(0);
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(1).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme EnCours - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(2).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Acquittee - Actif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(3).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Terminee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(4).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Toutes - Inactif - 50.png");
			}
			else if(p1.opEgal(3, 0))
			{
				// Tab 3 selects state 1, drawn in grey with the "Term" pictograms.
				vWD_L_onglet.setValeur(1);
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(1).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme EnCours - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(2).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Acquittee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(3).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Terminee - Actif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(4).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Toutes - Inactif - 50.png");
			}
			else if(p1.opEgal(4, 0))
			{
				// Tab 4 returns 4, which Affiche_FI reads as "no filter" rather than as a state.
				vWD_L_onglet.setValeur(4);
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(1).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme EnCours - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(2).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Acquittee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(3).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Terminee - Inactif - 50.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_OngletAlarmes.get(4).setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE,"Onglet Alarme Toutes - Actif - 50.png");
			}
			// Returned as an integer object so the caller can pass it straight to Affiche_FI.
			return vWD_L_onglet;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * p1 is a state filter: 4 shows every entry of gtabAMSGPlus, any other value shows only the
	 * entries whose state equals it. Each shown alarm gets one zone row whose attributes carry its
	 * identifiers, colours, pictogram, texts, dates and button visibility. When no row is added, a
	 * "no data" label is shown instead, coloured according to the filter.
	 */
	public static void fWD_prG_Alarmes_ZRAlarmes_Affiche_FI(WDObjet p1)
	{
		ms_instance.initExecProcGlobale("prG_Alarmes_ZRAlarmes_Affiche_FI");
		try
		{
			WDObjet vWD_L_ilig = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet vWD_L_sPathPictoNuage = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			WDObjet vWD_L_etat_Alarme = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet vWD_L_sLib2 = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_iCoul = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet vWD_L_sDateD = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sHeureD = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sDateD_Heure_Libel = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sDateF = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sHeureF = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_sDateF_Heure_Libel = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_bImgAperc = new fr.pcsoft.wdjava.core.poo.WDInstance(new fr.pcsoft.wdjava.ui.dessin.WDImage());
			// Emptying the zone first means repeated calls, for example on each tab change, never
			// stack duplicate rows.
			fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes);
			// With an empty array the loop is skipped and only the "no data" label logic below
			// runs.
			if(vWD_gtabAMSGPlus.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE).opSupEgal(1))
			{
				WDObjet vWD_L_ilig_Max = new fr.pcsoft.wdjava.core.types.WDEntier4(vWD_gtabAMSGPlus.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
				WDObjet vWD_L_iInd = new fr.pcsoft.wdjava.core.types.WDEntier4(1);
				while(vWD_L_iInd.opInfEgal(vWD_L_ilig_Max))
				{
					// The state comes from the nested alarm structure, not from the wrapper entry.
					vWD_L_etat_Alarme.setValeur(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_iEtat);
					// Example: with p1 = 0 only state-0 alarms get a row; with p1 = 4 every alarm
					// does, including states other than 0, 1 and 2.
					if(p1.opEgal(4, 0)||vWD_L_etat_Alarme.opEgal(p1, 0))
					{
						fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes);
						// After adding, the zone's occurrence count equals the index of the new
						// last row, so every attribute below is written to that row.
						vWD_L_ilig.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE));
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_IDMCU").setValeur(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_iNumMcu);
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_IDAlerte").setValeur(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_iNumEnr);
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("Att_EtatAlarme").setValeur(vWD_L_etat_Alarme);
						// State 2 shows the in-progress background and red text, state 0 the
						// acknowledged background and green, and state 1 or any other value the
						// finished background and grey.
						if(vWD_L_etat_Alarme.opEgal(2, 0))
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondEnCours").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondTerminee").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondAcquitte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							vWD_L_iCoul.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#ED1C24"));
						}
						else if(vWD_L_etat_Alarme.opEgal(0, 0))
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondEnCours").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondTerminee").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondAcquitte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
							vWD_L_iCoul.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#71BF44"));
						}
						else if(vWD_L_etat_Alarme.opEgal(1, 0))
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondEnCours").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondTerminee").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondAcquitte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							vWD_L_iCoul.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#C0C0C0"));
						}
						else
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondEnCours").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondTerminee").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("IMG_FondAcquitte").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
							vWD_L_iCoul.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#C0C0C0"));
						}
						// One colour value is applied to all four text attributes, so a row's
						// texts always share the colour of its state.
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_CoulLibMsg").setValeur(vWD_L_iCoul);
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_CoulLibMCU").setValeur(vWD_L_iCoul);
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_CoulDateHeureDebut").setValeur(vWD_L_iCoul);
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_CoulDateHeureFin").setValeur(vWD_L_iCoul);
						// The type is uppercased before comparison, so the two alarm types match
						// whatever their case; they get alarm pictograms and every other type gets
						// info pictograms, each chosen by state as EC for 2, Acq for 0 and Term
						// for anything else.
						WDObjet vWD_L_sTypeIcoModif = fr.pcsoft.wdjava.api.WDAPIChaine.majuscule(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sType);
						if(vWD_L_sTypeIcoModif.opEgal("ALMCLIM", 0)||vWD_L_sTypeIcoModif.opEgal("ALMFERTI", 0))
						{
							if(vWD_L_etat_Alarme.opEgal(2, 0))
							{
								vWD_L_bImgAperc.setValeur("Picto_Alarme_EC_40.png");
							}
							else if(vWD_L_etat_Alarme.opEgal(0, 0))
							{
								vWD_L_bImgAperc.setValeur("Picto_Alarme_Acq_40.png");
							}
							else
							{
								vWD_L_bImgAperc.setValeur("Picto_Alarme_Term_40.png");
							}
						}
						else
						{
							if(vWD_L_etat_Alarme.opEgal(2, 0))
							{
								vWD_L_bImgAperc.setValeur("Picto_Info_EC_40.png");
							}
							else if(vWD_L_etat_Alarme.opEgal(0, 0))
							{
								vWD_L_bImgAperc.setValeur("Picto_Info_Acq_40.png");
							}
							else
							{
								vWD_L_bImgAperc.setValeur("Picto_Info_Term_40.png");
							}
						}
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_IcoAlerteImg").setValeur(vWD_L_bImgAperc);
						// Example: message "Pump" with detail "stop" is shown as "Pump : stop";
						// with an empty detail only "Pump" is shown.
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_MSG").setValeur(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sMsg);
						if(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sDetail.opDiff(""))
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_MSG").setValeur((GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_MSG")).opPlus(new WDChaineA(" : ").opPlus(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sDetail)));
						}
						// The MCU name is shown only when the configuration summary reports more
						// than one MCU; with one MCU or fewer the second line starts empty.
						if(GWDCPCOL_Comm_viaSocket.vWD_gstResumeCONFIG.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreMCU.opInfEgal(1))
						{
							vWD_L_sLib2.setValeur("");
						}
						else
						{
							vWD_L_sLib2.setValeur(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sNomMcu);
						}
						// Each non-empty parameter is added as "number : text", joined with " - "
						// only when something precedes it. Example: name "M2", iParam1 3 and
						// sParam1 "abc" give "M2 - 3 : abc"; with a single MCU the result is "3 :
						// abc".
						if(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sParam1.opDiff(""))
						{
							if(vWD_L_sLib2.opDiff(""))
							{
								vWD_L_sLib2.setValeur((vWD_L_sLib2).opPlus(" - "));
							}
							vWD_L_sLib2.setValeur(vWD_L_sLib2.opPlus(((vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_iParam1).opPlus(" : ")).opPlus(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sParam1)));
						}
						if(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sParam2.opDiff(""))
						{
							if(vWD_L_sLib2.opDiff(""))
							{
								vWD_L_sLib2.setValeur((vWD_L_sLib2).opPlus(" - "));
							}
							vWD_L_sLib2.setValeur(vWD_L_sLib2.opPlus(((vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_iParam2).opPlus(" : ")).opPlus(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sParam2)));
						}
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_MCU").setValeur(vWD_L_sLib2);
						// Start date and hour are formatted as "JJ/MM/AAAA HH:MM" for display,
						// unlike the sortable key built in DecodeAMSG.
						vWD_L_sDateD.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sDate_debut,"JJ/MM/AAAA"));
						vWD_L_sHeureD.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sHeure_debut,"HH:MM"));
						vWD_L_sDateD_Heure_Libel.setValeur(((vWD_L_sDateD).opPlus(" ")).opPlus((vWD_L_sHeureD)));
						GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_DateHeureDebut").setValeur(vWD_L_sDateD_Heure_Libel);
						// An empty end date leaves the end field blank; otherwise the end date and
						// hour are formatted the same way as the start.
						if(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sDate_fin.opEgal("", 0))
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_DateHeureFin").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR,"");
						}
						else
						{
							vWD_L_sDateF.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sDate_fin,"JJ/MM/AAAA"));
							vWD_L_sHeureF.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(vWD_gtabAMSGPlus.get(vWD_L_iInd).checkType(GWDCST_AMSG_plus.class).mWD_stTabAMSG.checkType(GWDCST_AMSG.class).mWD_sHeure_fin,"HH:MM"));
							vWD_L_sDateF_Heure_Libel.setValeur(((vWD_L_sDateF).opPlus(" ")).opPlus((vWD_L_sHeureF)));
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_DateHeureFin").setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VALEUR,vWD_L_sDateF_Heure_Libel);
						}
						// Buttons depend on both state and the server rights value: with rights 1,
						// state 2 shows only the acknowledge button, and states 0 and 1 show only
						// the delete button. Any other rights value or state hides both buttons.
						if(vWD_L_etat_Alarme.opEgal(2, 0))
						{
							if(GWDCPCOL_Comm_viaSocket.vWD_gnDroitsSrv.opEgal(1, 0))
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(true);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(false);
							}
							else
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(false);
							}
						}
						else if(vWD_L_etat_Alarme.opEgal(0, 0))
						{
							if(GWDCPCOL_Comm_viaSocket.vWD_gnDroitsSrv.opEgal(1, 0))
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(true);
							}
							else
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(false);
							}
						}
						else if(vWD_L_etat_Alarme.opEgal(1, 0))
						{
							if(GWDCPCOL_Comm_viaSocket.vWD_gnDroitsSrv.opEgal(1, 0))
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(true);
							}
							else
							{
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
								GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(false);
							}
						}
						else
						{
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnAcqVisible").setValeur(false);
							GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(vWD_L_ilig).get("ATT_BtnSupprVisible").setValeur(false);
						}
					}
					// The index advances outside the filter test, so every entry is examined
					// whether or not it got a row.
					vWD_L_iInd.opInc();
				}
			}
			// Decides the empty-zone case from the zone's rows, not from the array, so a non-empty
			// array with no alarm matching the filter still shows the label.
			if(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE).opSupEgal(1))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
			}
			else
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LIBELLE,GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_91")));
				// Label colour follows the filter: 0 gives green, 1 and 3 give grey, and 2, 4 or
				// any other value give red.
				if(p1.opEgal(0, 0))
				{
					GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR,fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#71BF44"));
				}
				else if(p1.opEgal(1, 0))
				{
					GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR,fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#C0C0C0"));
				}
				else if(p1.opEgal(3, 0))
				{
					GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR,fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#C0C0C0"));
				}
				else
				{
					GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR,fr.pcsoft.wdjava.api.WDAPIDiversSTD.htmlVersRVB("#ED1C24"));
				}
				GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_LIB_PasDeDonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * p1 is the index of a row in the alarm zone, and its message becomes the dialog title. The
	 * question and first button come from the action stored in gstrDemandeAlarmes (1 or 2); for
	 * any other action both stay empty strings. Choosing the first button shows a wait window,
	 * sends an AMSG frame and waits for its reply; the second button does nothing.
	 */
	public static void fWD_prG_Alarmes_ConfirmationAction_FI(WDObjet p1)
	{
		ms_instance.initExecProcGlobale("prG_Alarmes_ConfirmationAction_FI");
		try
		{
			WDObjet vWD_L_sLIbMsgAlarme = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_LibQuestion = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_LibChoix1 = new fr.pcsoft.wdjava.core.types.WDChaineA();
			WDObjet vWD_L_LibChoix2 = new fr.pcsoft.wdjava.core.types.WDChaineA();
			// Read from the displayed row, so the row must exist in the zone as built by
			// Affiche_FI.
			vWD_L_sLIbMsgAlarme.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Alarmes().mWD_ZR_Alarmes.get(p1).get("ATT_MSG"));
			{
				WDObjet selonrefDbg1 = vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction;
				if(selonrefDbg1.opEgal(1, 0))
				{
					vWD_L_LibQuestion.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_64")));
					vWD_L_LibChoix1.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("ALM_11")));
				}
				else if(selonrefDbg1.opEgal(2, 0))
				{
					vWD_L_LibQuestion.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_65")));
					vWD_L_LibChoix1.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("ALM_12")));
				}
			}
			// The second choice uses the same text whatever the action.
			vWD_L_LibChoix2.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("PG_Plan_33")));
			// The title applies to the next dialog only, and it is reset to an empty string after
			// the dialog so later dialogs do not inherit it.
			fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant((vWD_L_sLIbMsgAlarme).getString());
			{
				WDObjet selonrefDbg2 = fr.pcsoft.wdjava.api.WDAPIDialogue.dialogue((vWD_L_LibQuestion).getString(),new fr.pcsoft.wdjava.core.types.collection.WDSerie(new fr.pcsoft.wdjava.core.WDObjet[]{vWD_L_LibChoix1,vWD_L_LibChoix2}),2,2,"@1");
				// A result of 1 means the first button, the action's own choice, was picked.
				if(selonrefDbg2.opEgal(1, 0))
				{
					fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("");
					// The frame is sent first and the wait uses the same "AMSG" tag, so the reply
					// handling can match the request it answers.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("AMSG"));
				}
			}
			fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("");
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Name under which the runtime registers this collection.
	 */
	protected String getNomCollection()
	{
		return "COL_Alarmes";
	}

}
