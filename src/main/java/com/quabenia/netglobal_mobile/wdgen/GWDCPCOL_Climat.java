/*
 * Keeps the shared state of a climate screen and the global procedures that fill and draw it.
 * Compartment JSON is decoded into typed structure arrays. DecodeACPT fills gtabCPT, then
 * GRAPHE_AffecteTableauxSources flattens its first entry into four aligned value arrays, a label
 * array and min/max globals. GRAPHE_Affiche_FI then pushes those into the graph control.
 * DecodeCOMPART fills gtabLCPT and tabLCO2 and joins them into gtabLCPT_plus, which
 * ZRCompartiments_Affiche lists in a repeated zone. init must run first because every global
 * starts as WDVarNonAllouee.ref, and each procedure wraps its body in
 * initExecProcGlobale/finExecProcGlobale with the closing call in a finally.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

public class GWDCPCOL_Climat extends WDCollProcAndroid
{
	/**
	 * Single instance, created when the class loads; the static procedures use it to declare
	 * globals and to open their execution context.
	 */
	private static final GWDCPCOL_Climat ms_instance = new GWDCPCOL_Climat();
	/**
	 * Temperature values for graph series 1, one entry per label in gtabEtiquettesGraphe; an empty
	 * reading is stored as NULL so the indexes stay aligned.
	 */
	public static WDObjet vWD_gtabDataGraphe_Temp = WDVarNonAllouee.ref;
	/**
	 * Second-curve values used when sSujetCourbe2 is "DeficitSatu"; same length and indexing as
	 * the temperature array.
	 */
	public static WDObjet vWD_gtabDataGraphe_DefSatu = WDVarNonAllouee.ref;
	/**
	 * Second-curve values used when sSujetCourbe2 is "Hygro"; same length and indexing as the
	 * temperature array.
	 */
	public static WDObjet vWD_gtabDataGraphe_Hygro = WDVarNonAllouee.ref;
	/**
	 * Second-curve values used when sSujetCourbe2 is "CO2"; same length and indexing as the
	 * temperature array.
	 */
	public static WDObjet vWD_gtabDataGraphe_CO2 = WDVarNonAllouee.ref;
	/**
	 * Category labels of the graph; their count sets how many points GRAPHE_Affiche_FI walks.
	 */
	public static WDObjet vWD_gtabEtiquettesGraphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarUniteCNT = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarSsTiteGraphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarSujetCourbe2 = WDVarNonAllouee.ref;
	/**
	 * Set to the number of days read from gtabCPT at the end of GRAPHE_AffecteTableauxSources.
	 */
	public static WDObjet vWD_gVarNbreJoursGraphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarMCU = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarCPT = WDVarNonAllouee.ref;
	/**
	 * Temperature range of the current data, computed in GRAPHE_AffecteTableauxSources;
	 * GRAPHE_Affiche_FI widens it by 3 on each side for the primary axis.
	 */
	public static WDObjet vWD_gVarTempMin_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarTempMax_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarValMin_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarValMax_Graphe = WDVarNonAllouee.ref;
	/**
	 * Hygrometry range of the current data; the hygro axis itself is drawn with a fixed 0–100
	 * range.
	 */
	public static WDObjet vWD_gVarHygroMin_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarHygroMax_Graphe = WDVarNonAllouee.ref;
	/**
	 * Saturation-deficit range of the current data, widened by 5 on each side for the secondary
	 * axis.
	 */
	public static WDObjet vWD_gVarDefSatuMin_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarDefSatuMax_Graphe = WDVarNonAllouee.ref;
	/**
	 * CO2 range of the current data, widened by 5 on each side for the secondary axis.
	 */
	public static WDObjet vWD_gVarCO2Min_Graphe = WDVarNonAllouee.ref;
	public static WDObjet vWD_gVarCO2Max_Graphe = WDVarNonAllouee.ref;
	/**
	 * Compartment number copied from the first gtabCPT entry each time the graph arrays are
	 * rebuilt.
	 */
	public static WDObjet vWD_gVarCompart = WDVarNonAllouee.ref;
	/**
	 * Graph settings read by the display procedures: iNbreJours (0, 1 or 2), sSujetCourbe2
	 * ("Hygro", "DeficitSatu" or "CO2"), title, subtitle and bSiCO2.
	 */
	public static WDObjet vWD_gstParamGrapheClimat = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRecuLCO2 = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsJsonLCO2 = WDVarNonAllouee.ref;
	/**
	 * Emptied at the start of DecodeCOMPART's join step.
	 */
	public static WDObjet vWD_tabLCO2_plus = WDVarNonAllouee.ref;
	/**
	 * LCO2 records decoded in DecodeCOMPART; searched by MCU and compartment number to attach CO2
	 * data to each compartment.
	 */
	public static WDObjet vWD_tabLCO2 = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRecuLCPT = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsJsonLCPT = WDVarNonAllouee.ref;
	/**
	 * Compartment records decoded from the LCPT JSON in DecodeCOMPART; each one yields one row of
	 * gtabLCPT_plus.
	 */
	public static WDObjet vWD_gtabLCPT = WDVarNonAllouee.ref;
	/**
	 * Joined rows (LCPT record, matching LCO2 record or index -1, and names), sorted by iNumCpt;
	 * the source of the repeated zone.
	 */
	public static WDObjet vWD_gtabLCPT_plus = WDVarNonAllouee.ref;
	/**
	 * Filled by DecodeACPT; only element 1 is read, and its tabACPT holds one entry per day with
	 * per-measure arrays.
	 */
	public static WDObjet vWD_gtabCPT = WDVarNonAllouee.ref;
	
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	protected String getNomCollection()
	{
		return "COL_Climat";
	}
	
	public static final GWDCPCOL_Climat getInstance()
	{
		return ms_instance;
	}
	
	/**
	 * Creates a fresh typed value for every global and registers it under its WLanguage name. The
	 * static field is assigned before declarerVariableGlobale so the registered object and the
	 * field are the same instance. finDeclarationCollection runs in the finally, so declaration
	 * mode is closed even if a constructor throws.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
			
			// Traitement des variables globales
			vWD_gtabDataGraphe_Temp = new WDTableauDynamique();
			ms_instance.declarerVariableGlobale("gtabDataGraphe_Temp", vWD_gtabDataGraphe_Temp);
			vWD_gtabDataGraphe_DefSatu = new WDTableauDynamique();
			ms_instance.declarerVariableGlobale("gtabDataGraphe_DefSatu", vWD_gtabDataGraphe_DefSatu);
			vWD_gtabDataGraphe_Hygro = new WDTableauDynamique();
			ms_instance.declarerVariableGlobale("gtabDataGraphe_Hygro", vWD_gtabDataGraphe_Hygro);
			vWD_gtabDataGraphe_CO2 = new WDTableauDynamique();
			ms_instance.declarerVariableGlobale("gtabDataGraphe_CO2", vWD_gtabDataGraphe_CO2);
			vWD_gtabEtiquettesGraphe = new WDTableauDynamique();
			ms_instance.declarerVariableGlobale("gtabEtiquettesGraphe", vWD_gtabEtiquettesGraphe);
			vWD_gVarUniteCNT = new WDChaineA();
			ms_instance.declarerVariableGlobale("gVarUniteCNT", vWD_gVarUniteCNT);
			vWD_gVarSsTiteGraphe = new WDChaineA();
			ms_instance.declarerVariableGlobale("gVarSsTiteGraphe", vWD_gVarSsTiteGraphe);
			vWD_gVarSujetCourbe2 = new WDChaineA();
			ms_instance.declarerVariableGlobale("gVarSujetCourbe2", vWD_gVarSujetCourbe2);
			vWD_gVarNbreJoursGraphe = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarNbreJoursGraphe", vWD_gVarNbreJoursGraphe);
			vWD_gVarMCU = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarMCU", vWD_gVarMCU);
			vWD_gVarCPT = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarCPT", vWD_gVarCPT);
			vWD_gVarTempMin_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarTempMin_Graphe", vWD_gVarTempMin_Graphe);
			vWD_gVarTempMax_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarTempMax_Graphe", vWD_gVarTempMax_Graphe);
			vWD_gVarValMin_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarValMin_Graphe", vWD_gVarValMin_Graphe);
			vWD_gVarValMax_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarValMax_Graphe", vWD_gVarValMax_Graphe);
			vWD_gVarHygroMin_Graphe = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarHygroMin_Graphe", vWD_gVarHygroMin_Graphe);
			vWD_gVarHygroMax_Graphe = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarHygroMax_Graphe", vWD_gVarHygroMax_Graphe);
			vWD_gVarDefSatuMin_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarDefSatuMin_Graphe", vWD_gVarDefSatuMin_Graphe);
			vWD_gVarDefSatuMax_Graphe = new WDReel();
			ms_instance.declarerVariableGlobale("gVarDefSatuMax_Graphe", vWD_gVarDefSatuMax_Graphe);
			vWD_gVarCO2Min_Graphe = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarCO2Min_Graphe", vWD_gVarCO2Min_Graphe);
			vWD_gVarCO2Max_Graphe = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarCO2Max_Graphe", vWD_gVarCO2Max_Graphe);
			vWD_gVarCompart = new WDEntier4();
			ms_instance.declarerVariableGlobale("gVarCompart", vWD_gVarCompart);
			vWD_gstParamGrapheClimat = new GWDCStruc_ParamGrapheClimat();
			ms_instance.declarerVariableGlobale("gstParamGrapheClimat", vWD_gstParamGrapheClimat);
			vWD_gbRecuLCO2 = new WDBooleen();
			ms_instance.declarerVariableGlobale("gbRecuLCO2", vWD_gbRecuLCO2);
			vWD_gsJsonLCO2 = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsJsonLCO2", vWD_gsJsonLCO2);
			// One-dimension simple array of structures. The anonymous allocator tells the array
			// how to create each element (a new GWDCST_LCO2_Plus) and reports the element class.
			// isDynamique returns false. The next four arrays follow the same pattern with their
			// own structure type.
			vWD_tabLCO2_plus = new WDTableauSimple(1, new int[] {0}, 0,
			        new IWDAllocateur() {
						@Override
                        public WDObjet creerInstance()
                        {
	                        return new GWDCST_LCO2_Plus();
                        }
						
						@Override
                        public Class getClasseWD()
                        {
	                        return GWDCST_LCO2_Plus.class;
                        }
						
						@Override
                        public int getTypeWL()
                        {
	                        return 36;
                        }
						
						@Override
                        public boolean isDynamique()
                        {
	                        return false;
                        }
					});
			ms_instance.declarerVariableGlobale("tabLCO2_plus", vWD_tabLCO2_plus);
			// Same allocator pattern; elements are GWDCST_LCO2 records filled by JSON
			// deserialisation.
			vWD_tabLCO2 = new WDTableauSimple(1, new int[] {0}, 0,
			        new IWDAllocateur() {
						@Override
                        public WDObjet creerInstance()
                        {
	                        return new GWDCST_LCO2();
                        }
						
						@Override
                        public Class getClasseWD()
                        {
	                        return GWDCST_LCO2.class;
                        }
						
						@Override
                        public int getTypeWL()
                        {
	                        return 36;
                        }
						
						@Override
                        public boolean isDynamique()
                        {
	                        return false;
                        }
					});
			ms_instance.declarerVariableGlobale("tabLCO2", vWD_tabLCO2);
			vWD_gbRecuLCPT = new WDBooleen();
			ms_instance.declarerVariableGlobale("gbRecuLCPT", vWD_gbRecuLCPT);
			vWD_gsJsonLCPT = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsJsonLCPT", vWD_gsJsonLCPT);
			// Same allocator pattern; elements are GWDCST_LCPT records filled by JSON
			// deserialisation.
			vWD_gtabLCPT = new WDTableauSimple(1, new int[] {0}, 0,
			        new IWDAllocateur() {
						@Override
                        public WDObjet creerInstance()
                        {
	                        return new GWDCST_LCPT();
                        }
						
						@Override
                        public Class getClasseWD()
                        {
	                        return GWDCST_LCPT.class;
                        }
						
						@Override
                        public int getTypeWL()
                        {
	                        return 36;
                        }
						
						@Override
                        public boolean isDynamique()
                        {
	                        return false;
                        }
					});
			ms_instance.declarerVariableGlobale("gtabLCPT", vWD_gtabLCPT);
			// Same allocator pattern; elements are GWDCST_LCPT_Plus joined rows.
			vWD_gtabLCPT_plus = new WDTableauSimple(1, new int[] {0}, 0,
			        new IWDAllocateur() {
						@Override
                        public WDObjet creerInstance()
                        {
	                        return new GWDCST_LCPT_Plus();
                        }
						
						@Override
                        public Class getClasseWD()
                        {
	                        return GWDCST_LCPT_Plus.class;
                        }
						
						@Override
                        public int getTypeWL()
                        {
	                        return 36;
                        }
						
						@Override
                        public boolean isDynamique()
                        {
	                        return false;
                        }
					});
			ms_instance.declarerVariableGlobale("gtabLCPT_plus", vWD_gtabLCPT_plus);
			// Same allocator pattern; elements are GWDCST_CPT records filled by DecodeACPT.
			vWD_gtabCPT = new WDTableauSimple(1, new int[] {0}, 0,
			        new IWDAllocateur() {
						@Override
                        public WDObjet creerInstance()
                        {
	                        return new GWDCST_CPT();
                        }
						
						@Override
                        public Class getClasseWD()
                        {
	                        return GWDCST_CPT.class;
                        }
						
						@Override
                        public int getTypeWL()
                        {
	                        return 36;
                        }
						
						@Override
                        public boolean isDynamique()
                        {
	                        return false;
                        }
					});
			ms_instance.declarerVariableGlobale("gtabCPT", vWD_gtabCPT);
		}
		finally
		{
			finDeclarationCollection();
		}
	}
	
	/**
	 * Releases the collection through the framework's termination pair; no global is reset here.
	 */
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	
	/**
	 * Rebuilds the graph arrays from gtabCPT[1]. It expects gtabCPT to hold at least one entry
	 * whose tabACPT has at least one day, because both are read at index 1 with no count check.
	 * The number of measures per day is taken from day 1 and used for every day. Each day produces
	 * one point per measure slot, and on the last day only up to the current system time. Every
	 * point appends one label and one value, possibly NULL, to each of the four series arrays, so
	 * all five arrays stay the same length.
	 */
	public static  void fWD_prG_Climat_GRAPHE_AffecteTableauxSources()
	{
		ms_instance.initExecProcGlobale("prG_Climat_GRAPHE_AffecteTableauxSources");
		try
		{
			WDObjet vWD_vNbJours = new WDEntier4();
			WDObjet vWD_vNbMesures = new WDEntier4();
			WDObjet vWD_vNbTotal = new WDEntier4();
			WDObjet vWD_stNbPoints = new WDEntier4();
			WDObjet vWD_sJour = new WDChaineA();
			WDObjet vWD_vJJJ = new WDChaineA();
			WDObjet vWD_dDateDeb = new WDDate();
			WDObjet vWD_dDateCourante = new WDDate();
			WDObjet vWD_iDuree = new WDDuree();
			WDObjet vWD_hHeureDebut = new WDHeure();
			WDObjet vWD_hHeureFin = new WDHeure();
			WDObjet vWD_hHeureCourante = new WDHeure();
			WDObjet vWD_vData31 = new WDVariant();
			WDObjet vWD_vData32 = new WDVariant();
			WDObjet vWD_vData33 = new WDVariant();
			WDObjet vWD_vData34 = new WDVariant();
			// These flags restart at false on every call, so the first non-empty value of a call
			// overwrites min/max left over from the previous call instead of being compared with
			// it.
			WDObjet vWD_bTempVu = new WDBooleen(false);
			WDObjet vWD_bHygroVu = new WDBooleen(false);
			WDObjet vWD_bDefSatuVu = new WDBooleen(false);
			WDObjet vWD_bCO2Vu = new WDBooleen(false);
			// The start day is a string in year-month-day form (format "AAAAMMJJ"), turned into a
			// date below.
			vWD_sJour.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_dDateDeb);
			vWD_dDateDeb.setValeur(WDAPIDate.chaineVersDate(vWD_sJour.getString(), "AAAAMMJJ"));
			vWD_vNbJours.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.getProp(EWDPropriete.PROP_OCCURRENCE));
			// The per-day measure count comes from the length of day 1's fData2 array; if a later
			// day's arrays are shorter, get(J) reads past their end.
			vWD_vNbMesures.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(1).checkType(GWDCST_ACPT.class).mWD_fData2.getProp(EWDPropriete.PROP_OCCURRENCE));
			vWD_vNbTotal.setValeur(vWD_vNbJours.opMult(vWD_vNbMesures));
			// Reallocating empties the arrays before the appends below, so a second call does not
			// add to the previous graph.
			vWD_gtabDataGraphe_Temp.allouerTableau(1, new int[] {0}, 0, 31);
			vWD_gtabDataGraphe_DefSatu.allouerTableau(1, new int[] {0}, 0, 31);
			vWD_gtabDataGraphe_Hygro.allouerTableau(1, new int[] {0}, 0, 31);
			vWD_gtabDataGraphe_CO2.allouerTableau(1, new int[] {0}, 0, 31);
			vWD_gtabEtiquettesGraphe.allouerTableau(1, new int[] {0}, 0, 19);
			// Records which compartment this graph belongs to.
			vWD_gVarCompart.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_iNumCpt);
			vWD_dDateCourante.setValeur(vWD_dDateDeb);
			// Outer loop over days, I = 1..vNbJours; dDateCourante advances one day at the end of
			// each pass.
			WDObjet vWD_I = new WDEntier4(1);
			while (vWD_I.opInfEgal(vWD_vNbJours))
			{
				// Every day's slots are counted from midnight.
				vWD_hHeureDebut.setValeur("0000");
				// The last day stops at the current time
				if (vWD_I.opEgal(vWD_vNbJours, 0))
				{
					vWD_hHeureFin.setValeur(WDAPIDate.heureSys());
				}
				else
				{
					vWD_hHeureFin.setValeur("2359");
				}
				// Inner loop over measure slots, J = 1..vNbMesures.
				WDObjet vWD_J = new WDEntier4(1);
				while (vWD_J.opInfEgal(vWD_vNbMesures))
				{
					vWD_stNbPoints.opInc();
					// Slot offset is (J-1) × giIntervalleMinutesGraphe minutes; for example with a
					// 10-minute interval, J = 4 gives 30 minutes, so the slot time is 00:30.
					vWD_iDuree.setProp(EWDPropriete.PROP_ENMINUTES,
						vWD_J.opMoins(1).opMult(GWDPNetGlobal_Mobile.vWD_giIntervalleMinutesGraphe));
					vWD_hHeureCourante.setValeur(vWD_hHeureDebut.opPlus(vWD_iDuree));
					// The break comes before any append, so on the last day a slot at or after the
					// current time adds neither a label nor values, and the five arrays stay equal
					// in length.
					if (((vWD_I.opEgal(vWD_vNbJours, 0) & vWD_hHeureCourante.opSupEgal(vWD_hHeureFin)))==true)
					{
						break;
					}
					// Label is "<day name> <day of month> - HH:MM" built from the current date and
					// slot time.
					vWD_vJJJ.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("%1 %2 - %3"),
						new String[] {WDAPIDate.dateVersChaine(vWD_dDateCourante, "jjj").getString(), WDAPIDate.dateVersChaine(vWD_dDateCourante, "jj").getString(), WDAPIDate.heureVersChaine(vWD_hHeureCourante, "HH:MM").getString()}));
					WDAPITableau.tableauAjoute(vWD_gtabEtiquettesGraphe, vWD_vJJJ);
					// An empty temperature reading becomes NULL. It is still appended so the index
					// matches its label, and GRAPHE_Affiche_FI skips NULL points, leaving a gap in
					// the curve. Example with readings "21.5", "", "19.0", "23.2": min and max
					// start at 21.5, then end at 19.0 and 23.2.
					if (vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_fData2.get(vWD_J).opEgal("", 0))
					{
						vWD_vData31.setValeur(WDObjet.NULL);
					}
					else
					{
						vWD_vData31.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_fData2.get(vWD_J));
						// Only the first non-empty value of each measure sets min and max directly.
						// Every later non-empty value is folded in with min or max.
						if (!vWD_bTempVu.getBoolean())
						{
							// val converts the reading to a number before it enters the min/max
							// comparison.
							vWD_gVarTempMin_Graphe.setValeur(WDAPIChaine.val(vWD_vData31));
						}
						else
						{
							vWD_gVarTempMin_Graphe.setValeur(WDAPINum.min(new WDObjet[]{vWD_gVarTempMin_Graphe, WDAPIChaine.val(vWD_vData31)}));
						}
						if (!vWD_bTempVu.getBoolean())
						{
							vWD_gVarTempMax_Graphe.setValeur(WDAPIChaine.val(vWD_vData31));
						}
						else
						{
							vWD_gVarTempMax_Graphe.setValeur(WDAPINum.max(new WDObjet[]{vWD_gVarTempMax_Graphe, WDAPIChaine.val(vWD_vData31)}));
						}
						vWD_bTempVu.setValeur(true);
					}
					WDAPITableau.tableauAjoute(vWD_gtabDataGraphe_Temp, vWD_vData31);
					// Hygrometry from iData3, handled exactly like temperature: NULL for empty,
					// otherwise folded into the hygro min/max.
					if (vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_iData3.get(vWD_J).opEgal("", 0))
					{
						vWD_vData32.setValeur(WDObjet.NULL);
					}
					else
					{
						vWD_vData32.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_iData3.get(vWD_J));
						if (!vWD_bHygroVu.getBoolean())
						{
							vWD_gVarHygroMin_Graphe.setValeur(WDAPIChaine.val(vWD_vData32));
						}
						else
						{
							vWD_gVarHygroMin_Graphe.setValeur(WDAPINum.min(new WDObjet[]{vWD_gVarHygroMin_Graphe, WDAPIChaine.val(vWD_vData32)}));
						}
						if (!vWD_bHygroVu.getBoolean())
						{
							vWD_gVarHygroMax_Graphe.setValeur(WDAPIChaine.val(vWD_vData32));
						}
						else
						{
							vWD_gVarHygroMax_Graphe.setValeur(WDAPINum.max(new WDObjet[]{vWD_gVarHygroMax_Graphe, WDAPIChaine.val(vWD_vData32)}));
						}
						vWD_bHygroVu.setValeur(true);
					}
					WDAPITableau.tableauAjoute(vWD_gtabDataGraphe_Hygro, vWD_vData32);
					// Saturation deficit from fData4, with the same empty/NULL and min/max
					// handling.
					if (vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_fData4.get(vWD_J).opEgal("", 0))
					{
						vWD_vData33.setValeur(WDObjet.NULL);
					}
					else
					{
						vWD_vData33.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_fData4.get(vWD_J));
						if (!vWD_bDefSatuVu.getBoolean())
						{
							vWD_gVarDefSatuMin_Graphe.setValeur(WDAPIChaine.val(vWD_vData33));
						}
						else
						{
							vWD_gVarDefSatuMin_Graphe.setValeur(WDAPINum.min(new WDObjet[]{vWD_gVarDefSatuMin_Graphe, WDAPIChaine.val(vWD_vData33)}));
						}
						if (!vWD_bDefSatuVu.getBoolean())
						{
							vWD_gVarDefSatuMax_Graphe.setValeur(WDAPIChaine.val(vWD_vData33));
						}
						else
						{
							vWD_gVarDefSatuMax_Graphe.setValeur(WDAPINum.max(new WDObjet[]{vWD_gVarDefSatuMax_Graphe, WDAPIChaine.val(vWD_vData33)}));
						}
						vWD_bDefSatuVu.setValeur(true);
					}
					WDAPITableau.tableauAjoute(vWD_gtabDataGraphe_DefSatu, vWD_vData33);
					// CO2 from iLCO2_Data2, with the same empty/NULL and min/max handling.
					if (vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_iLCO2_Data2.get(vWD_J).opEgal("", 0))
					{
						vWD_vData34.setValeur(WDObjet.NULL);
					}
					else
					{
						vWD_vData34.setValeur(vWD_gtabCPT.get(1).checkType(GWDCST_CPT.class).mWD_tabACPT.get(vWD_I).checkType(GWDCST_ACPT.class).mWD_iLCO2_Data2.get(vWD_J));
						if (!vWD_bCO2Vu.getBoolean())
						{
							vWD_gVarCO2Min_Graphe.setValeur(WDAPIChaine.val(vWD_vData34));
						}
						else
						{
							vWD_gVarCO2Min_Graphe.setValeur(WDAPINum.min(new WDObjet[]{vWD_gVarCO2Min_Graphe, WDAPIChaine.val(vWD_vData34)}));
						}
						if (!vWD_bCO2Vu.getBoolean())
						{
							vWD_gVarCO2Max_Graphe.setValeur(WDAPIChaine.val(vWD_vData34));
						}
						else
						{
							vWD_gVarCO2Max_Graphe.setValeur(WDAPINum.max(new WDObjet[]{vWD_gVarCO2Max_Graphe, WDAPIChaine.val(vWD_vData34)}));
						}
						vWD_bCO2Vu.setValeur(true);
					}
					WDAPITableau.tableauAjoute(vWD_gtabDataGraphe_CO2, vWD_vData34);
					vWD_J.opInc();
				}
				// Moves to the next calendar day so the labels of the next pass carry the right
				// day name and number.
				vWD_dDateCourante.opIncProp(EWDPropriete.PROP_JOUR,(WDObjet)null);
				vWD_I.opInc();
			}
			vWD_gVarNbreJoursGraphe.setValeur(vWD_vNbJours);
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Deserialises an ACPT JSON string into gtabCPT. It returns true when the string is empty or
	 * decodes without error, and false after tracing the invalid JSON. On every return path it
	 * sets gbAttenteACPT to false, so the socket side stops waiting whatever the outcome.
	 */
	public static  WDObjet fWD_prG_Climat_DecodeACPT(final WDObjet vWD_sJSON)
	{
		ms_instance.initExecProcGlobale("prG_Climat_DecodeACPT");
		try
		{
			WDObjet vWD_sJSON__p1 = WDParametre.traiterParametre(vWD_sJSON, 1, false, 19);
			
			// Cleared before decoding, so an empty string leaves gtabCPT empty while still
			// returning true.
			WDAPITableau.tableauSupprimeTout(vWD_gtabCPT);
			if (vWD_sJSON__p1.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(vWD_gtabCPT,
						vWD_sJSON__p1,
						SerialFactory.MODE_JSON);
					// Deserialisation can report failure either through the ErreurDetectee flag or
					// by throwing WDException; both cases trace the input, clear the waiting flag
					// and return false.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSON__p1));
						
						// gbAttenteACPT = faux
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACPT.setValeur(false);
						// Renvoyer faux
						return new WDBooleen(false);
						
					}
				}
				catch(WDException vWD_E)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSON__p1).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					
					// gbAttenteACPT = faux
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACPT.setValeur(false);
					// Renvoyer faux
					return new WDBooleen(false);
					
				}
				finally
				{
					// Runs on both the success path and the error-return paths, so the error state
					// is cleared before the procedure leaves.
					WDException.reset();
				}
				
			}
			
			// gbAttenteACPT = faux
			GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACPT.setValeur(false);
			
			
			// Renvoyer vrai
			return new WDBooleen(true);
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Decodes the LCPT and LCO2 JSON strings, then builds gtabLCPT_plus with one row per LCPT
	 * record. Each row carries the record, its LCO2 match or index -1, and optionally the MCU and
	 * compartment names. Either string may be empty, in which case its array stays empty. If
	 * either decode fails, the procedure traces, clears both waiting flags and returns before the
	 * join. gtabLCPT_plus then keeps its previous rows, while gtabLCPT or tabLCO2 may already hold
	 * new data.
	 */
	public static  void fWD_prG_Climat_DecodeCOMPART(final WDObjet vWD_sJSONLCPT, final WDObjet vWD_sJSONLCO2)
	{
		ms_instance.initExecProcGlobale("prG_Climat_DecodeCOMPART");
		try
		{
			WDObjet vWD_I = new WDEntier4();
			WDObjet vWD_sLCPTPlus = new GWDCST_LCPT_Plus();
			WDVarNonAllouee vWD_n = WDVarNonAllouee.ref;
			WDObjet vWD_sJSONLCPT__p1 = WDParametre.traiterParametre(vWD_sJSONLCPT, 1, false, 19);
			
			WDObjet vWD_sJSONLCO2__p2 = WDParametre.traiterParametre(vWD_sJSONLCO2, 2, false, 19);
			
			// Both source arrays are emptied first so an empty string yields an empty array
			// instead of stale records.
			WDAPICollection.supprimeTout(vWD_gtabLCPT);
			WDAPICollection.supprimeTout(vWD_tabLCO2);
			if (vWD_sJSONLCPT__p1.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(vWD_gtabLCPT,
						vWD_sJSONLCPT__p1,
						SerialFactory.MODE_JSON);
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSONLCPT__p1));
						
						// gbAttenteLCPT  = faux
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCPT.setValeur(false);
						// gbAttenteLCO2  = faux
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCO2.setValeur(false);
						
						return;
						
					}
				}
				catch(WDException vWD_E)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSONLCPT__p1).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					
					// gbAttenteLCPT  = faux
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCPT.setValeur(false);
					// gbAttenteLCO2  = faux
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCO2.setValeur(false);
					
					return;
					
				}
				finally
				{
					WDException.reset();
				}
				
			}
			// LCO2 is decoded only after LCPT succeeded; an LCPT failure never reaches this block.
			if (vWD_sJSONLCO2__p2.opDiff(""))
			{
				try
				{
					WDAPISerialise.deserialise(vWD_tabLCO2,
						vWD_sJSONLCO2__p2,
						SerialFactory.MODE_JSON);
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSONLCO2__p2));
						
						// gbAttenteLCPT  = faux
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCPT.setValeur(false);
						// gbAttenteLCO2  = faux
						GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCO2.setValeur(false);
						
						return;
						
					}
				}
				catch(WDException vWD_E2)
				{
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(vWD_sJSONLCO2__p2).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
					
					// gbAttenteLCPT  = faux
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCPT.setValeur(false);
					// gbAttenteLCO2  = faux
					GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCO2.setValeur(false);
					
					return;
					
				}
				finally
				{
					WDException.reset();
				}
				
			}
			// The joined array is rebuilt from scratch only once both decodes have succeeded.
			WDAPICollection.supprimeTout(vWD_gtabLCPT_plus);
			WDAPICollection.supprimeTout(vWD_tabLCO2_plus);
			
			// The loop bound is read once, after decoding.
			WDObjet vWD_maxLCPT = new WDEntier4(vWD_gtabLCPT.getProp(EWDPropriete.PROP_OCCURRENCE));
			vWD_I.setValeur(1);
			while (vWD_I.opInfEgal(vWD_maxLCPT))
			{
				vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_iIndLCPT.setValeur(vWD_I);
				vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.setValeur(vWD_gtabLCPT.get(vWD_I));
				// -1 means no matching LCO2 record; ZRCompartiments_Affiche tests this value to
				// leave the CO2 text empty.
				vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_iIndLCO2.setValeur(-1);
				vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_iNumCpt.setValeur(vWD_gtabLCPT.get(vWD_I).checkType(GWDCST_LCPT.class).mWD_iNumCpt);
				// The LCO2 search runs only when LCO2 JSON was supplied; otherwise the -1 set
				// above stands.
				if (vWD_sJSONLCO2__p2.opDiff(""))
				{
					WDObjet vWD_idx = new WDEntier4();
					// Looks up the LCO2 record with the same MCU and compartment numbers; the -1
					// test below treats -1 as no match.
					vWD_idx.setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Climat_RechercheLCO2(vWD_gtabLCPT.get(vWD_I).checkType(GWDCST_LCPT.class).mWD_iNumMcu, vWD_gtabLCPT.get(vWD_I).checkType(GWDCST_LCPT.class).mWD_iNumCpt, vWD_tabLCO2));
					if (vWD_idx.opDiff(-1))
					{
						vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCO2.setValeur(vWD_tabLCO2.get(vWD_idx));
						vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_iIndLCO2.setValeur(vWD_idx);
					}
					
				}
				// Names are filled only once the configuration has been received; the tuple
				// unpacks the lookup's two results into sNomMcu and sNomCpt.
				if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
				{
					new WDTuple<WDObjet/*sNomMCU*/, WDObjet/*sNomCPT*/>(vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_sNomMcu, vWD_sLCPTPlus.checkType(GWDCST_LCPT_Plus.class).mWD_sNomCpt).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Compart"), vWD_gtabLCPT.get(vWD_I).checkType(GWDCST_LCPT.class).mWD_iNumMcu, vWD_gtabLCPT.get(vWD_I).checkType(GWDCST_LCPT.class).mWD_iNumCpt, GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
				}
				WDAPITableau.tableauAjoute(vWD_gtabLCPT_plus, vWD_sLCPTPlus);
				vWD_I.opInc();
			}
			// Sorts the joined rows by iNumCpt in ascending order ("+" prefix), so the repeated
			// zone lists compartments in number order.
			WDAPITableau.tableauTrie(vWD_gtabLCPT_plus, 4, new WDChaineA("+iNumCpt"));
			
			// gbAttenteLCPT = faux
			GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCPT.setValeur(false);
			// gbAttenteLCO2 = faux
			GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLCO2.setValeur(false);
			
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Removes all series from the climate graph and redraws it empty. It then sets button images
	 * to show the active settings. iNbreJours 0, 1 and 2 light the 1-, 2- and 3-day buttons.
	 * sSujetCourbe2 lights the Hygro, mBar or CO2 button. Any other value leaves those images as
	 * they were. GRAPHE_Affiche_FI only adds data, so clearing the series here keeps points from
	 * piling up across redraws.
	 */
	public static  void fWD_prG_Climat_GRAPHE_Reinitialise()
	{
		ms_instance.initExecProcGlobale("prG_Climat_GRAPHE_Reinitialise");
		try
		{
			WDAPIGraphe.grSupprimeSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat);
			WDAPIGraphe.grDessine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat);
			WDObjet vWD_NbreJoursConstant = vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours;
			if (vWD_NbreJoursConstant.opEgal(0, 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_0J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe1Jour-Actif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_1J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe2Jours-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_2J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe3Jours-Inactif-40.png");
			}
			else if (vWD_NbreJoursConstant.opEgal(1, 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_0J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe1Jour-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_1J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe2Jours-Actif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_2J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe3Jours-Inactif-40.png");
			}
			else if (vWD_NbreJoursConstant.opEgal(2, 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_0J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe1Jour-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_1J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe2Jours-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_2J.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphe3Jours-Actif-40.png");
				
			}
			WDObjet vWD_SujetCourbe2Constant = vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2;
			if (vWD_SujetCourbe2Constant.opEgal("CO2", 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_Hygro.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheHygro-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_DeFSatu.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphemBar-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_CO2.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheCO2-Actif-40.png");
			}
			else if (vWD_SujetCourbe2Constant.opEgal("DeficitSatu", 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_Hygro.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheHygro-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_DeFSatu.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphemBar-Actif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_CO2.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheCO2-Inactif-40.png");
			}
			else if (vWD_SujetCourbe2Constant.opEgal("Hygro", 0))
			{
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_Hygro.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheHygro-Actif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_DeFSatu.setProp(EWDPropriete.PROP_IMAGE, "IcoGraphemBar-Inactif-40.png");
				GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_CO2.setProp(EWDPropriete.PROP_IMAGE, "IcoGrapheCO2-Inactif-40.png");
			}
			
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Draws the graph from the arrays and min/max globals built by GRAPHE_AffecteTableauxSources,
	 * so that procedure must have run first. Temperature is series 1 on the primary axis. The
	 * series chosen by sSujetCourbe2 is series 2 on the secondary axis. Labels, ranges, graduation
	 * and tooltips are set before the final grDessine.
	 */
	public static  void fWD_prG_Climat_GRAPHE_Affiche_FI()
	{
		ms_instance.initExecProcGlobale("prG_Climat_GRAPHE_Affiche_FI");
		try
		{
			WDObjet vWD_i = new WDEntier4();
			WDObjet vWD_ls = new WDChaineA();
			
			GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Lib_TitreGrapheClimat.setValeur(vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sTitre);
			
			GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Lib_SsTitreGrapheClimat.setValeur(vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSsTitre);
			
			// The CO2 button is shown only when the settings say CO2 is available.
			GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_Btn_GrapheClimat_CO2.setProp(EWDPropriete.PROP_VISIBLE, vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_bSiCO2);
			WDAPIGraphe.grAxeVisible(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, new WDBooleen(true).getInt());
			WDAPIGraphe.grAxeVisible(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 0, new WDBooleen(true).getInt());
			WDAPIGraphe.grAxeVisible(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, new WDBooleen(true).getInt());
			
			// Primary axis spans the temperature range widened by 3: min 18.2 and max 24.6 give an
			// axis from 15.2 to 27.6.
			WDAPIGraphe.grOrigine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, vWD_gVarTempMin_Graphe.opMoins(3).getDouble(), vWD_gVarTempMax_Graphe.opPlus(3).getDouble(), 0);
			// Series label is the degree sign followed by the translated LCPT_Data2 caption in
			// parentheses.
			vWD_ls.setValeur(new WDChaineA("° (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCPT_Data2"))).opPlus(")"));
			
			WDAPIGraphe.grEtiquetteSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, vWD_ls.getString());
			
			WDAPIGraphe.grCouleurSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, 0);
			
			WDAPIGraphe.grEpaisseurTrait(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, 3);
			
			WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 5.0, 0);
			
			// Series 2 uses the secondary axis
			WDAPIGraphe.grSerieAxeSecondaire(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, true);
			
			// The label count bounds the loop; the value arrays are built in step with the labels,
			// so they have the same length.
			WDObjet vWD_Max = new WDEntier4(vWD_gtabEtiquettesGraphe.getProp(EWDPropriete.PROP_OCCURRENCE));
			vWD_i.setValeur(1);
			while (vWD_i.opInfEgal(vWD_Max))
			{
				// NULL points (empty readings) are skipped, which leaves a gap at that category
				// instead of plotting zero.
				if (vWD_gtabDataGraphe_Temp.get(vWD_i).isNotNull())
				{
					WDAPIGraphe.grAjouteDonnee(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, vWD_i.getInt(), vWD_gtabDataGraphe_Temp.get(vWD_i));
				}
				
				// Every index gets its category label, even when one or both values are missing.
				WDAPIGraphe.grEtiquetteCategorie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, vWD_i.getInt(), vWD_gtabEtiquettesGraphe.get(vWD_i));
				
				WDAPIGraphe.grTaillePoint(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, vWD_i.getInt(), 1);
				// Chooses which array feeds series 2 for each point; if the subject matches none
				// of the three names, series 2 gets no data.
				WDObjet vWD_SujetCourbe2Constant_1 = vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2;
				if (vWD_SujetCourbe2Constant_1.opEgal("Hygro", 0))
				{
					if (vWD_gtabDataGraphe_Hygro.get(vWD_i).isNotNull())
					{
						WDAPIGraphe.grAjouteDonnee(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_i.getInt(), vWD_gtabDataGraphe_Hygro.get(vWD_i));
					}
					
				}
				else if (vWD_SujetCourbe2Constant_1.opEgal("DeficitSatu", 0))
				{
					if (vWD_gtabDataGraphe_DefSatu.get(vWD_i).isNotNull())
					{
						WDAPIGraphe.grAjouteDonnee(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_i.getInt(), vWD_gtabDataGraphe_DefSatu.get(vWD_i));
					}
					
				}
				else if (vWD_SujetCourbe2Constant_1.opEgal("CO2", 0))
				{
					
					if (vWD_gtabDataGraphe_CO2.get(vWD_i).isNotNull())
					{
						WDAPIGraphe.grAjouteDonnee(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_i.getInt(), vWD_gtabDataGraphe_CO2.get(vWD_i));
					}
					
				}
				vWD_i.opInc();
			}
			WDObjet vWD_SujetCourbe2Constant_2 = vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_sSujetCourbe2;
			// Secondary-axis setup per subject. Hygro uses a fixed 0–100 range with steps of 10.
			// DeficitSatu and CO2 use their data range widened by 5, for example CO2 from 420 to
			// 980 gives 415 to 985.
			if (vWD_SujetCourbe2Constant_2.opEgal("Hygro", 0))
			{
				vWD_ls.setValeur(new WDChaineA(" % (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCPT_Data3"))).opPlus(")"));
				
				WDAPIGraphe.grEtiquetteSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_ls.getString());
				
				WDAPIGraphe.grOrigine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 0.0, 100.0, 2);
				
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 10.0, 2);
				
				WDAPIGraphe.grCouleurSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, 16711680);
				
			}
			else if (vWD_SujetCourbe2Constant_2.opEgal("DeficitSatu", 0))
			{
				vWD_ls.setValeur(new WDChaineA(" mBar (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCPT_Data4"))).opPlus(")"));
				
				WDAPIGraphe.grEtiquetteSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_ls.getString());
				
				WDAPIGraphe.grOrigine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, vWD_gVarDefSatuMin_Graphe.opMoins(5).getDouble(), vWD_gVarDefSatuMax_Graphe.opPlus(5).getDouble(), 2);
				
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 10.0, 2);
				
				WDAPIGraphe.grCouleurSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, 255);
			}
			else if (vWD_SujetCourbe2Constant_2.opEgal("CO2", 0))
			{
				vWD_ls.setValeur(new WDChaineA(" ppm (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GLIBELLE"), new WDChaineA("LCO2_Data2"))).opPlus(")"));
				
				WDAPIGraphe.grOrigine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, vWD_gVarCO2Min_Graphe.opMoins(5).getDouble(), vWD_gVarCO2Max_Graphe.opPlus(5).getDouble(), 2);
				
				WDAPIGraphe.grEtiquetteSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, vWD_ls.getString());
				
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 10.0, 2);
				
				WDAPIGraphe.grCouleurSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, 65280);
				
			}
			
			WDAPIGraphe.grEpaisseurTrait(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 2, 2);
			
			// Graduation of axis 1 depends on the day count: 72 for iNbreJours 0, 144 for 1 or 2.
			// Any other value leaves the graduation unchanged.
			WDObjet vWD_NbreJoursConstant_1 = vWD_gstParamGrapheClimat.checkType(GWDCStruc_ParamGrapheClimat.class).mWD_iNbreJours;
			if (vWD_NbreJoursConstant_1.opEgal(0, 0))
			{
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 72.0, 1);
			}
			else if (vWD_NbreJoursConstant_1.opEgal(1, 0))
			{
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 144.0, 1);
			}
			else if (vWD_NbreJoursConstant_1.opEgal(2, 0))
			{
				WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 144.0, 1);
			}
			
			// Tooltips show the category label and then the value followed by the series name.
			WDAPIGraphe.grBulle(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 0, new WDBooleen(true));
			
			WDAPIGraphe.grBulle(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 6, new WDChaineA("[%CATEGORIE%]"));
			WDAPIGraphe.grBulle(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat, 1, new WDChaineA("[%VALEUR%][%SERIE%]"));
			WDAPIGraphe.grDessine(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Graphe().mWD_GRAPHE_Climat);
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Lists gtabLCPT_plus in the compartment repeated zone, one row per joined record in its
	 * sorted order. The zone is emptied first, and zoneRepeteeTrie is called with false before
	 * filling and true afterwards. When there is at least one row, a second pass collapses every
	 * row at the RUPT_Climat_CPTHaut break.
	 */
	public static  void fWD_prG_Climat_ZRCompartiments_Affiche()
	{
		ms_instance.initExecProcGlobale("prG_Climat_ZRCompartiments_Affiche");
		try
		{
			WDObjet vWD_i = new WDEntier4();
			WDObjet vWD_iNumMcu = new WDEntier4();
			WDObjet vWD_iNumCpt = new WDEntier4();
			WDObjet vWD_sNomMcu = new WDChaineA();
			WDObjet vWD_sNomCpt = new WDChaineA();
			WDObjet vWD_sTemperature = new WDChaineA();
			WDObjet vWD_sHygrometrie = new WDChaineA();
			WDObjet vWD_sCO2 = new WDChaineA();
			WDObjet vWD_sDeficitSatu = new WDChaineA();
			WDObjet vWD_bExistCO2 = new WDBooleen();
			
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos);
			
			WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos, new WDBooleen(false));
			// With no joined rows the zone is left empty, and only the closing zoneRepeteeTrie
			// call runs.
			if (vWD_gtabLCPT_plus.getProp(EWDPropriete.PROP_OCCURRENCE).opSupEgal(1))
			{
				WDObjet vWD_Max = new WDEntier4(vWD_gtabLCPT_plus.getProp(EWDPropriete.PROP_OCCURRENCE));
				vWD_i.setValeur(1);
				while (vWD_i.opInfEgal(vWD_Max))
				{
					vWD_iNumMcu.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_iNumMcu);
					vWD_sNomMcu.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_sNomMcu);
					vWD_iNumCpt.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_iNumCpt);
					vWD_sNomCpt.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_sNomCpt);
					// Temperature is formatted with the "4,1fS" numeric mask and suffixed with "°
					// C"; hygrometry and deficit are only suffixed with their unit.
					vWD_sTemperature.setValeur((WDObjet)WDAPINum.numeriqueVersChaine(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_fData2, "4,1fS").opPlus("° C"));
					vWD_sHygrometrie.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_iData3.opPlus(" %"));
					// CO2 text is filled only when the join found an LCO2 record (index other than
					// -1); otherwise it is empty and bExistCO2 is false.
					if (vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_iIndLCO2.opDiff(-1))
					{
						vWD_sCO2.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCO2.checkType(GWDCST_LCO2.class).mWD_iData2.opPlus(" ppm"));
						vWD_bExistCO2.setValeur(true);
						
					}
					else
					{
						vWD_sCO2.setValeur("");
						vWD_bExistCO2.setValeur(false);
					}
					vWD_sDeficitSatu.setValeur(vWD_gtabLCPT_plus.get(vWD_i).checkType(GWDCST_LCPT_Plus.class).mWD_stDonneesLCPT.checkType(GWDCST_LCPT.class).mWD_fData4.opPlus(" mBar"));
					// The value order must match the zone's column order: MCU number, MCU name,
					// compartment number, compartment name, temperature, hygrometry, CO2, deficit,
					// CO2 flag.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos, new WDObjet[]{vWD_iNumMcu, vWD_sNomMcu, vWD_iNumCpt, vWD_sNomCpt, vWD_sTemperature, vWD_sHygrometrie, vWD_sCO2, vWD_sDeficitSatu, vWD_bExistCO2});
					
					vWD_i.opInc();
				}
				
				// Row count is read back from the zone after filling and drives the collapse pass.
				WDObjet vWD_MaxLigne = new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos));
				vWD_i.setValeur(1);
				while (vWD_i.opInfEgal(vWD_MaxLigne))
				{
					// Collapse each row at the compartment break
					WDAPIZoneRepetee.zoneRepeteeEnroule(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos, vWD_i.getInt(), GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos.mWD_RUPT_Climat_CPTHaut);
					
					vWD_i.opInc();
					
				}
				
			}
			
			// Called with true once the zone is filled, after the false call made before the rows
			// were added.
			WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Climat_Infos2().mWD_ZR_Climat_Infos, new WDBooleen(true));
			
			
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
}
