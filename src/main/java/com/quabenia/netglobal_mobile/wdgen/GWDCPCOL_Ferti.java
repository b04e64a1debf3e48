/*
 * Turns JSON strings received for the COL_Ferti screens into shared arrays, then uses those arrays
 * to fill repeating zones, a graph and dialogs. Each list decoder empties a raw array and a
 * matching "_plus" array, deserialises the text into the raw array, and appends one _plus row per
 * raw row. A _plus row adds the raw index and the MCU and group, valve or station names found in
 * the received configuration. Every global starts unallocated, so init must run before any
 * procedure. Decoders clear the matching gbAttente flag in GWDCPCOL_Comm_viaSocket, and every
 * procedure runs between initExecProcGlobale and finExecProcGlobale.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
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
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

/**
 * Collection of global procedures reached through a single eagerly built instance, ms_instance.
 * Every static procedure opens and closes its execution context on that instance, and every global
 * is registered on it by init.
 */
public class GWDCPCOL_Ferti extends WDCollProcAndroid
{
  /**
   * Both the owning project and the element set resolve to the same GWDPNetGlobal_Mobile
   * singleton, so declarations and procedure executions of this collection are tied to that one
   * project object.
   */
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

  /**
   * Created when the class loads, so getInstance cannot return null, and init and term work on
   * this same object as every procedure.
   */
  private final static GWDCPCOL_Ferti ms_instance = new GWDCPCOL_Ferti();

  public static final GWDCPCOL_Ferti getInstance()
  {
    return ms_instance;
  }

  /**
   * Allocates every global and registers it under its WLanguage name through
   * declarerVariableGlobale. It must run before any procedure here, because until then each global
   * is the WDVarNonAllouee reference. finDeclarationCollection sits in finally, so the declaration
   * phase is closed even when one allocation throws; any globals after the failing one then stay
   * unallocated.
   */
  public static void init()
  {
    ms_instance.initDeclarationCollection();
    try
    {
      // >> Déclarations des variables globales de la collection
      vWD_gtabEtiqGrapheFerti = new WDTableauDynamique();
      // The label array and the value array start empty here.
      // fWD_prG_Ferti_GRAPHE_AffecteTableauxSources reallocates and refills them as a pair, one
      // label and one value per sample slot.
      ms_instance.declarerVariableGlobale("gtabEtiqGrapheFerti",vWD_gtabEtiqGrapheFerti);
      vWD_gtabDataGrapheFerti = new WDTableauDynamique();
      ms_instance.declarerVariableGlobale("gtabDataGrapheFerti",vWD_gtabDataGrapheFerti);
      // Lowest and highest graph sample. These values survive from one graph build to the next,
      // because AffecteTableauxSources only writes them when it meets at least one non-empty
      // sample.
      vWD_gVarValMin_Graphe = new WDReel();
      ms_instance.declarerVariableGlobale("gVarValMin_Graphe",vWD_gVarValMin_Graphe);
      vWD_gVarValMax_Graphe = new WDReel();
      ms_instance.declarerVariableGlobale("gVarValMax_Graphe",vWD_gVarValMax_Graphe);
      vWD_gVarUniteCNT = new WDChaineA();
      ms_instance.declarerVariableGlobale("gVarUniteCNT",vWD_gVarUniteCNT);
      vWD_gVarNomCNT = new WDChaineA();
      ms_instance.declarerVariableGlobale("gVarNomCNT",vWD_gVarNomCNT);
      vWD_gVarSsTiteGraphe = new WDChaineA();
      ms_instance.declarerVariableGlobale("gVarSsTiteGraphe",vWD_gVarSsTiteGraphe);
      // gVarNbreJoursGraphe is written by AffecteTableauxSources and read by Affiche_FI to pick
      // the graduation. gVarNumGrp filters the rows shown by Manuel_AfficheAVG, and gVarNumMcu
      // with gVarNumGrp gives that dialog its title when no row matches.
      vWD_gVarNbreJoursGraphe = new WDEntier4();
      ms_instance.declarerVariableGlobale("gVarNbreJoursGraphe",vWD_gVarNbreJoursGraphe);
      vWD_gVarNumMcu = new WDEntier4();
      ms_instance.declarerVariableGlobale("gVarNumMcu",vWD_gVarNumMcu);
      vWD_gVarNumGrp = new WDEntier4();
      ms_instance.declarerVariableGlobale("gVarNumGrp",vWD_gVarNumGrp);
      // Each structure array is built the same way: one dimension, initial size 0, and an
      // allocator whose creerInstance and getClasseWD name the structure class of its elements.
      // Deserialisation and tableauAjoute fill these arrays later.
      vWD_gtabCGRP = new WDTableauSimple(1,new int[] { 0 },0
                                         ,new IWDAllocateur() {
                                               @Override
                                               public WDObjet creerInstance()
                                               {
                                                 return new GWDCST_CGRP();
                                               }
                                               @Override
                                               public Class<GWDCST_CGRP> getClasseWD() {
                                                 return GWDCST_CGRP.class;
                                               }
                                               @Override
                                               public int getTypeWL() {
                                                 return 36;
                                               }
                                               @Override
                                               public boolean isDynamique() {
                                                 return false;
                                               }
                                             }
                                         );
      ms_instance.declarerVariableGlobale("gtabCGRP",vWD_gtabCGRP);
      // Once fWD_prG_Ferti_DecodeCGRP has run, gtabCGRP_plus has the same count and order as
      // gtabCGRP, since that decoder appends one row per raw row and never sorts. Manuel_AfficheZR
      // reads both arrays with the same index.
      vWD_gtabCGRP_plus = new WDTableauSimple(1,new int[] { 0 },0
                                              ,new IWDAllocateur() {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCST_CGRP_plus();
                                                    }
                                                    @Override
                                                    public Class<GWDCST_CGRP_plus> getClasseWD() {
                                                      return GWDCST_CGRP_plus.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL() {
                                                      return 36;
                                                    }
                                                    @Override
                                                    public boolean isDynamique() {
                                                      return false;
                                                    }
                                                  }
                                              );
      ms_instance.declarerVariableGlobale("gtabCGRP_plus",vWD_gtabCGRP_plus);
      vWD_gtabLGAR = new WDTableauSimple(1,new int[] { 0 },0
                                         ,new IWDAllocateur() {
                                               @Override
                                               public WDObjet creerInstance()
                                               {
                                                 return new GWDCST_LGAR();
                                               }
                                               @Override
                                               public Class<GWDCST_LGAR> getClasseWD() {
                                                 return GWDCST_LGAR.class;
                                               }
                                               @Override
                                               public int getTypeWL() {
                                                 return 36;
                                               }
                                               @Override
                                               public boolean isDynamique() {
                                                 return false;
                                               }
                                             }
                                         );
      ms_instance.declarerVariableGlobale("gtabLGAR",vWD_gtabLGAR);
      // gtabLGAR_plus, like gtabLVAN_plus and gtabLAVG_plus, is sorted by its decoder on the group
      // or valve number. Its index can therefore differ from the raw index, and each row keeps the
      // raw position in mWD_iInd.
      vWD_gtabLGAR_plus = new WDTableauSimple(1,new int[] { 0 },0
                                              ,new IWDAllocateur() {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCST_LGAR_Plus();
                                                    }
                                                    @Override
                                                    public Class<GWDCST_LGAR_Plus> getClasseWD() {
                                                      return GWDCST_LGAR_Plus.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL() {
                                                      return 36;
                                                    }
                                                    @Override
                                                    public boolean isDynamique() {
                                                      return false;
                                                    }
                                                  }
                                              );
      ms_instance.declarerVariableGlobale("gtabLGAR_plus",vWD_gtabLGAR_plus);
      vWD_gtabLVAN = new WDTableauSimple(1,new int[] { 0 },0
                                         ,new IWDAllocateur() {
                                               @Override
                                               public WDObjet creerInstance()
                                               {
                                                 return new GWDCST_LVAN();
                                               }
                                               @Override
                                               public Class<GWDCST_LVAN> getClasseWD() {
                                                 return GWDCST_LVAN.class;
                                               }
                                               @Override
                                               public int getTypeWL() {
                                                 return 36;
                                               }
                                               @Override
                                               public boolean isDynamique() {
                                                 return false;
                                               }
                                             }
                                         );
      ms_instance.declarerVariableGlobale("gtabLVAN",vWD_gtabLVAN);
      vWD_gtabLVAN_plus = new WDTableauSimple(1,new int[] { 0 },0
                                              ,new IWDAllocateur() {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCST_LVAN_Plus();
                                                    }
                                                    @Override
                                                    public Class<GWDCST_LVAN_Plus> getClasseWD() {
                                                      return GWDCST_LVAN_Plus.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL() {
                                                      return 36;
                                                    }
                                                    @Override
                                                    public boolean isDynamique() {
                                                      return false;
                                                    }
                                                  }
                                              );
      ms_instance.declarerVariableGlobale("gtabLVAN_plus",vWD_gtabLVAN_plus);
      vWD_gtabLAVG = new WDTableauSimple(1,new int[] { 0 },0
                                         ,new IWDAllocateur() {
                                               @Override
                                               public WDObjet creerInstance()
                                               {
                                                 return new GWDCST_LAVG();
                                               }
                                               @Override
                                               public Class<GWDCST_LAVG> getClasseWD() {
                                                 return GWDCST_LAVG.class;
                                               }
                                               @Override
                                               public int getTypeWL() {
                                                 return 36;
                                               }
                                               @Override
                                               public boolean isDynamique() {
                                                 return false;
                                               }
                                             }
                                         );
      ms_instance.declarerVariableGlobale("gtabLAVG",vWD_gtabLAVG);
      vWD_gtabLAVG_plus = new WDTableauSimple(1,new int[] { 0 },0
                                              ,new IWDAllocateur() {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCST_LAVG_Plus();
                                                    }
                                                    @Override
                                                    public Class<GWDCST_LAVG_Plus> getClasseWD() {
                                                      return GWDCST_LAVG_Plus.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL() {
                                                      return 36;
                                                    }
                                                    @Override
                                                    public boolean isDynamique() {
                                                      return false;
                                                    }
                                                  }
                                              );
      ms_instance.declarerVariableGlobale("gtabLAVG_plus",vWD_gtabLAVG_plus);
      vWD_gtabLSTA = new WDTableauSimple(1,new int[] { 0 },0
                                         ,new IWDAllocateur() {
                                               @Override
                                               public WDObjet creerInstance()
                                               {
                                                 return new GWDCST_LSTA();
                                               }
                                               @Override
                                               public Class<GWDCST_LSTA> getClasseWD() {
                                                 return GWDCST_LSTA.class;
                                               }
                                               @Override
                                               public int getTypeWL() {
                                                 return 36;
                                               }
                                               @Override
                                               public boolean isDynamique() {
                                                 return false;
                                               }
                                             }
                                         );
      ms_instance.declarerVariableGlobale("gtabLSTA",vWD_gtabLSTA);
      // gtabLSTA_plus is never sorted by its decoder, so an index found by scanning gtabLSTA also
      // points to the matching row of gtabLSTA_plus. Manuel_AfficheZR relies on this.
      vWD_gtabLSTA_plus = new WDTableauSimple(1,new int[] { 0 },0
                                              ,new IWDAllocateur() {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCST_LSTA_plus();
                                                    }
                                                    @Override
                                                    public Class<GWDCST_LSTA_plus> getClasseWD() {
                                                      return GWDCST_LSTA_plus.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL() {
                                                      return 36;
                                                    }
                                                    @Override
                                                    public boolean isDynamique() {
                                                      return false;
                                                    }
                                                  }
                                              );
      ms_instance.declarerVariableGlobale("gtabLSTA_plus",vWD_gtabLSTA_plus);
      // One shared action record. fWD_prG_Ferti_ConfirmationAction writes its MCU number, group
      // number and action code from the selected manual row before the MANG frame is sent.
      vWD_gstrEnvoieAction = new GWDCST_ACTION_Envoie();
      ms_instance.declarerVariableGlobale("gstrEnvoieAction",vWD_gstrEnvoieAction);
      // Filled by fWD_prG_Ferti_DecodeACNT. The graph builder reads only its first element, from
      // which it takes the start date and the per-day sample arrays.
      vWD_gtabCNT = new WDTableauSimple(1,new int[] { 0 },0
                                        ,new IWDAllocateur() {
                                              @Override
                                              public WDObjet creerInstance()
                                              {
                                                return new GWDCST_CNT();
                                              }
                                              @Override
                                              public Class<GWDCST_CNT> getClasseWD() {
                                                return GWDCST_CNT.class;
                                              }
                                              @Override
                                              public int getTypeWL() {
                                                return 36;
                                              }
                                              @Override
                                              public boolean isDynamique() {
                                                return false;
                                              }
                                            }
                                        );
      ms_instance.declarerVariableGlobale("gtabCNT",vWD_gtabCNT);
      // Graph settings. Affiche_FI takes the title, subtitle and series legend from it, and
      // Reinitialise takes the chosen day span from mWD_iNbreJours.
      vWD_gstParamGrapheFerti = new GWDCStruc_ParamGrapheFerti();
      ms_instance.declarerVariableGlobale("gstParamGrapheFerti",vWD_gstParamGrapheFerti);
    }
    finally
    {
      finDeclarationCollection();
    }
  }

  /**
   * Closes the collection with the same begin and end pair as init. Nothing is released variable
   * by variable.
   */
  public static void term()
  {
    ms_instance.initTerminaisonCollection();
    finTerminaisonCollection();
  }
  /**
   * Name by which the runtime identifies this procedure collection.
   */
  @Override
  protected String getNomCollection()
  {
    return "COL_Ferti";
  }

  /**
   * Each global holds the shared unallocated reference until init replaces it with a real array,
   * number, string or structure. Any code that runs before init sees that reference instead.
   */
  public static WDObjet vWD_gtabEtiqGrapheFerti = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabDataGrapheFerti = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarValMin_Graphe = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarValMax_Graphe = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarUniteCNT = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarNomCNT = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarSsTiteGraphe = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarNbreJoursGraphe = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarNumMcu = WDVarNonAllouee.ref;
  public static WDObjet vWD_gVarNumGrp = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabCGRP = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabCGRP_plus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLGAR = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLGAR_plus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLVAN = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLVAN_plus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLAVG = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLAVG_plus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLSTA = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabLSTA_plus = WDVarNonAllouee.ref;
  public static WDObjet vWD_gstrEnvoieAction = WDVarNonAllouee.ref;
  public static WDObjet vWD_gtabCNT = WDVarNonAllouee.ref;
  public static WDObjet vWD_gstParamGrapheFerti = WDVarNonAllouee.ref;

  /**
   * Builds the two parallel graph arrays from the first element of gtabCNT, walking day by day
   * from its start date. The number of days is the occurrence count of mWD_tabACNT. The slots per
   * day are the occurrences of mWD_fData1 in the first day, and each later day is read with that
   * same count. Along the way it updates the global min and max, the subtitle and
   * gVarNbreJoursGraphe. gtabCNT must hold at least one element, as decoded by DecodeACNT.
   */
  public static void fWD_prG_Ferti_GRAPHE_AffecteTableauxSources()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_GRAPHE_AffecteTableauxSources");
    try
    {
      // >> Variables locales de la procédure
      WDObjet vLoc_dDateDebut = new WDDate();
      WDObjet vLoc_dDateEnCours = new WDDate();
      WDObjet vLoc_nNbreJours = new WDEntier4();
      WDObjet vLoc_nNbreDonnees = new WDEntier4();
      WDObjet vLoc_nNbreDonneesTotal = new WDEntier4();
      WDObjet vLoc_nNbreDonneesTrouvees = new WDEntier4();
      WDObjet vLoc_sEtiqCategorie = new WDChaineA();
      WDObjet vLoc_sDateCNT = new WDChaineA();
      WDObjet vLoc_hHeureDepart = new WDHeure();
      WDObjet vLoc_hHeureFin = new WDHeure();
      WDObjet vLoc_hHeureEnCours = new WDHeure();
      WDObjet vLoc_dDureeIntervalleGraphe = new WDDuree();
      WDObjet vLoc_nCnt = new WDVariant();
      // Starts true for each build so the first non-empty sample seeds both bounds, instead of
      // being compared with whatever the globals held from a previous build.
      WDObjet vLoc_bPremiereValeur = new WDBooleen(true);

      // >> Début du traitement de la procédure
      // On affecte les nouvelles données aux tableaux utilisés pour construire les graphes
      vLoc_sDateCNT.setValeur(vWD_gtabCNT.get(1).checkType(GWDCST_CNT.class).mWD_dDateDeb);
      // mWD_dDateDeb is read as text and converted with the "AAAAMMJJ" mask. That date becomes the
      // first day of the labels and is then advanced once per outer iteration.
      vLoc_dDateDebut.setValeur(WDAPIDate.chaineVersDate(vLoc_sDateCNT.getString(),"AAAAMMJJ"));
      vLoc_nNbreJours.setValeur(vWD_gtabCNT.get(1).checkType(GWDCST_CNT.class).mWD_tabACNT.getProp(EWDPropriete.PROP_OCCURRENCE));
      vLoc_nNbreDonnees.setValeur(vWD_gtabCNT.get(1).checkType(GWDCST_CNT.class).mWD_tabACNT.get(1).checkType(GWDCST_ACNT.class).mWD_fData1.getProp(EWDPropriete.PROP_OCCURRENCE));
      vLoc_nNbreDonneesTotal.setValeur(vLoc_nNbreJours.opMult(vLoc_nNbreDonnees));
      // Both graph arrays are reallocated with one dimension of size 0 before filling. Each kept
      // slot then appends exactly one label and one value, so an index valid in one array is valid
      // in the other.
      vWD_gtabDataGrapheFerti.allouerTableau(1,new int[] { 0 },0,31);
      vWD_gtabEtiqGrapheFerti.allouerTableau(1,new int[] { 0 },0,19);
      vLoc_dDateEnCours.setValeur(vLoc_dDateDebut);
      // Runs from 1 to nNbreJours inclusive. With zero days it never runs: both arrays stay empty,
      // min and max keep their old values, and gVarNbreJoursGraphe becomes 0.
      for (WDObjet vLoc_nEtapeJour=new WDEntier4(1);vLoc_nEtapeJour.opInfEgal(vLoc_nNbreJours);vLoc_nEtapeJour.opInc())
      {
        // Chaque jour commence à 0h00 ; le dernier jour s'arrête à l'heure actuelle
        vLoc_hHeureDepart.setValeur("0000");
        if (vLoc_nEtapeJour.opEgal(vLoc_nNbreJours,0))
        {
          vLoc_hHeureFin.setValeur(WDAPIDate.heureSys());
        }
        else
        {
          vLoc_hHeureFin.setValeur("2359");
        }
        for (WDObjet vLoc_nEtapeData=new WDEntier4(1);vLoc_nEtapeData.opInfEgal(vLoc_nNbreDonnees);vLoc_nEtapeData.opInc())
        {
          // On calcule l'heure en cours ; et on vérifie que l'heure est incluse dans le créneau horaire de la journée.
          vLoc_nNbreDonneesTrouvees.opInc();
          // Slot k starts (k−1) × giIntervalleMinutesGraphe minutes after midnight. With a
          // 15-minute interval, slot 1 is 00:00, slot 5 is 01:00 and slot 96 is 23:45.
          vLoc_dDureeIntervalleGraphe.setProp(EWDPropriete.PROP_ENMINUTES,(vLoc_nEtapeData.opMoins(1)).opMult(GWDPNetGlobal_Mobile.vWD_giIntervalleMinutesGraphe));
          vLoc_hHeureEnCours.setValeur(vLoc_hHeureDepart.opPlus(vLoc_dDureeIntervalleGraphe));
          // The stop applies only on the last day: the inner loop ends at the first slot at or
          // after the end time. With the clock at 10:07 and a 15-minute interval, 10:00 is the
          // last slot kept and nothing is stored from 10:15 on. The single & evaluates both
          // comparisons on every pass.
          if (vLoc_nEtapeJour.opEgal(vLoc_nNbreJours,0) & vLoc_hHeureEnCours.opSupEgal(vLoc_hHeureFin))
          {
            break;
          }
          // Label from the pattern "%1 %2 - %3": the current date formatted with "jjj", the same
          // date with "jj", and the slot time as "HH:MM". The label is appended before the value
          // so the two arrays grow together.
          vLoc_sEtiqCategorie.setValeur(WDAPIChaine.chaineConstruit(new WDChaineA("%1 %2 - %3"),new String[] { WDAPIDate.dateVersChaine(vLoc_dDateEnCours,"jjj").getString(),WDAPIDate.dateVersChaine(vLoc_dDateEnCours,"jj").getString(),WDAPIDate.heureVersChaine(vLoc_hHeureEnCours,"HH:MM").getString() }));
          WDAPITableau.tableauAjoute(vWD_gtabEtiqGrapheFerti,vLoc_sEtiqCategorie);
          // An empty string in the day's mWD_fData1 slot marks a missing sample. NULL is appended
          // in its place so the value array keeps its alignment with the labels, and Affiche_FI
          // then skips NULL entries when adding points.
          if (vWD_gtabCNT.get(1).checkType(GWDCST_CNT.class).mWD_tabACNT.get(vLoc_nEtapeJour).checkType(GWDCST_ACNT.class).mWD_fData1.get(vLoc_nEtapeData).opEgal("",0))
          {
            vLoc_nCnt.setValeur(WDObjet.NULL);
          }
          else
          {
            vLoc_nCnt.setValeur(vWD_gtabCNT.get(1).checkType(GWDCST_CNT.class).mWD_tabACNT.get(vLoc_nEtapeJour).checkType(GWDCST_ACNT.class).mWD_fData1.get(vLoc_nEtapeData));
            // Min and max are seeded from the first non-empty sample. Every later
            // non-empty sample is folded in with min/max after conversion by val().
            if (vLoc_bPremiereValeur.getBoolean())
            {
              vWD_gVarValMin_Graphe.setValeur(WDAPIChaine.val(vLoc_nCnt));
            }
            else
            {
              // Example: samples "4.2", "7.8" and "5.0" end with a min of 4.2 and a max of 7.8.
              // The first sample sets both bounds, and the other two pass through min and max.
              vWD_gVarValMin_Graphe.setValeur(WDAPINum.min(new WDObjet[] { vWD_gVarValMin_Graphe,WDAPIChaine.val(vLoc_nCnt) }));
            }
            if (vLoc_bPremiereValeur.getBoolean())
            {
              vWD_gVarValMax_Graphe.setValeur(WDAPIChaine.val(vLoc_nCnt));
              // The flag is cleared only in the max branch, after the min branch above has already
              // tested it. Moving this line above the min test would stop min from being seeded by
              // the first sample.
              vLoc_bPremiereValeur.setValeur(false);
            }
            else
            {
              vWD_gVarValMax_Graphe.setValeur(WDAPINum.max(new WDObjet[] { vWD_gVarValMax_Graphe,WDAPIChaine.val(vLoc_nCnt) }));
            }
          }
          WDAPITableau.tableauAjoute(vWD_gtabDataGrapheFerti,vLoc_nCnt);
        }
        // Moves the current date forward by one day, so the next day's labels carry the following
        // date.
        vLoc_dDateEnCours.opIncProp(EWDPropriete.PROP_JOUR,(WDObjet) null);
      }
      // Titre secondaire
      if (vLoc_nNbreJours.opEgal(1,0))
      {
        // Only day counts of 1, 2 or 3 write a subtitle. Any other count leaves gVarSsTiteGraphe
        // as it was before this build.
        vWD_gVarSsTiteGraphe.setValeur("de ce jour");
      }
      else if (vLoc_nNbreJours.opEgal(2,0))
      {
        vWD_gVarSsTiteGraphe.setValeur("depuis hier");
      }
      else if (vLoc_nNbreJours.opEgal(3,0))
      {
        vWD_gVarSsTiteGraphe.setValeur("depuis 2 jours");
      }
      // Stored for Affiche_FI, whose second graduation call switches on this value.
      vWD_gVarNbreJoursGraphe.setValeur(vLoc_nNbreJours);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Rebuilds gtabLGAR from a JSON string and derives gtabLGAR_plus from it. An empty string is not
   * an error: nothing is deserialised, the loop does nothing, and gbAttenteLGAR is cleared at the
   * normal end. A decode failure, reported by ErreurDetectee or raised as a WDException, is traced
   * with the received text, clears gbAttenteLGAR and returns before any _plus row is built.
   */
  public static void fWD_prG_Ferti_Groupes_DecodeLGAR(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Groupes_DecodeLGAR");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sLGAR = WDParametre.traiterParametre(parametre,1,false,19);
      // >> Variables locales de la procédure
      WDObjet vLoc_stLGAR_Plus = new GWDCST_LGAR_Plus();

      // >> Début du traitement de la procédure
      // gtabLGAR_plus is emptied together with gtabLGAR before decoding, so an early return on
      // an undecodable frame leaves both tables empty.
      WDAPITableau.tableauSupprimeTout(vWD_gtabLGAR);
      WDAPICollection.supprimeTout(vWD_gtabLGAR_plus);
      if (svLoc_sLGAR.opDiff(""))
      {
        try
        {
          // A failure can show up in two ways. Both the ErreurDetectee check and the catch trace
          // the frame, clear the waiting flag and return, and the finally resets the exception
          // state on every exit from this block.
          WDAPISerialise.deserialise(vWD_gtabLGAR,svLoc_sLGAR,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLGAR));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLGAR.setValeur(false);
            return ;
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLGAR).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLGAR.setValeur(false);
          return ;
        }
        finally
        {
          WDException.reset();
        }
      }
      // The upper bound is read once into nEtapeMax before the loop. gtabLGAR is not changed
      // inside the loop, so the bound stays correct.
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLGAR.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        // The same local record is refilled for each raw row and then appended. mWD_iInd keeps the
        // raw index, so a row can still be matched to gtabLGAR after the sort below.
        vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_iInd.setValeur(vLoc_nEtape);
        vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_iNumMcu.setValeur(vWD_gtabLGAR.get(vLoc_nEtape).checkType(GWDCST_LGAR.class).mWD_iNumMcu);
        vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_iNumGrp.setValeur(vWD_gtabLGAR.get(vLoc_nEtape).checkType(GWDCST_LGAR.class).mWD_iNumGrp);
        // Names are looked up only once gbRecuCONFIG is set. RechercheConfig with "Groupe", the
        // MCU number and the group number returns a pair, and the WDTuple splits it into
        // mWD_sNomMcu and mWD_sNomGrp. Without a configuration this pass assigns no name fields.
        if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
        {
          new WDTuple<>(vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_sNomMcu,vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_sNomGrp).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Groupe"),vWD_gtabLGAR.get(vLoc_nEtape).checkType(GWDCST_LGAR.class).mWD_iNumMcu,vWD_gtabLGAR.get(vLoc_nEtape).checkType(GWDCST_LGAR.class).mWD_iNumGrp,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        }
        // The whole raw row is kept in mWD_stDonnees. Groupes_AfficheZR reads the counters through
        // it, not from gtabLGAR, whose index no longer matches after the sort.
        vLoc_stLGAR_Plus.checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.setValeur(vWD_gtabLGAR.get(vLoc_nEtape));
        WDAPITableau.tableauAjoute(vWD_gtabLGAR_plus,vLoc_stLGAR_Plus);
      }
      // Ascending sort on the iNumGrp field, shown by the '+' prefix. Afterwards only mWD_iInd,
      // not the position, ties a _plus row to its raw row.
      WDAPITableau.tableauTrie(vWD_gtabLGAR_plus,4,new WDChaineA("+iNumGrp"));
      // C'est bon, le message de la carte est prêt à être affiché. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLGAR.setValeur(false);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Same flow as the LGAR decoder, applied to valves. Both arrays are emptied and the JSON goes
   * into gtabLVAN. Each row is wrapped with its index, valve number and the names found under
   * "Vanne", and the result is sorted on iNumVan. gbAttenteLVAN is cleared on both error returns
   * and at the normal end.
   */
  public static void fWD_prG_Ferti_Vannes_DecodeLVAN(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Vannes_DecodeLVAN");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sLVAN = WDParametre.traiterParametre(parametre,1,false,19);
      // >> Variables locales de la procédure
      WDObjet vLoc_stLVAN_Plus = new GWDCST_LVAN_Plus();

      // >> Début du traitement de la procédure
      WDAPICollection.supprimeTout(vWD_gtabLVAN);
      WDAPICollection.supprimeTout(vWD_gtabLVAN_plus);
      if (svLoc_sLVAN.opDiff(""))
      {
        try
        {
          WDAPISerialise.deserialise(vWD_gtabLVAN,svLoc_sLVAN,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLVAN));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLVAN.setValeur(false);
            return ;
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLVAN).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLVAN.setValeur(false);
          return ;
        }
        finally
        {
          WDException.reset();
        }
      }
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLVAN.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        vLoc_stLVAN_Plus.checkType(GWDCST_LVAN_Plus.class).mWD_iInd.setValeur(vLoc_nEtape);
        vLoc_stLVAN_Plus.checkType(GWDCST_LVAN_Plus.class).mWD_iNumVan.setValeur(vWD_gtabLVAN.get(vLoc_nEtape).checkType(GWDCST_LVAN.class).mWD_iNumVan);
        if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
        {
          // The lookup key is the raw row's MCU number and valve number. The returned pair fills
          // mWD_sNomMcu and mWD_sNomVan of the local record.
          new WDTuple<>(vLoc_stLVAN_Plus.checkType(GWDCST_LVAN_Plus.class).mWD_sNomMcu,vLoc_stLVAN_Plus.checkType(GWDCST_LVAN_Plus.class).mWD_sNomVan).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Vanne"),vWD_gtabLVAN.get(vLoc_nEtape).checkType(GWDCST_LVAN.class).mWD_iNumMcu,vWD_gtabLVAN.get(vLoc_nEtape).checkType(GWDCST_LVAN.class).mWD_iNumVan,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        }
        vLoc_stLVAN_Plus.checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.setValeur(vWD_gtabLVAN.get(vLoc_nEtape));
        WDAPITableau.tableauAjoute(vWD_gtabLVAN_plus,vLoc_stLVAN_Plus);
      }
      // Ascending on iNumVan, so Vannes_AfficheZR lists valves in valve-number order.
      WDAPITableau.tableauTrie(vWD_gtabLVAN_plus,4,new WDChaineA("+iNumVan"));
      // C'est bon, le message de la carte est prêt à être affiché. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLVAN.setValeur(false);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Decodes the station list into gtabLSTA and builds gtabLSTA_plus in the same order.
   * Manuel_AfficheZR finds a station by scanning gtabLSTA, then reads gtabLSTA_plus at that index.
   * On a decode failure it traces the text, clears gbAttenteLSTA and returns.
   */
  public static void fWD_prG_Ferti_Manuel_DecodeLSTA(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Manuel_DecodeLSTA");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sLSTA = WDParametre.traiterParametre(parametre,1,false,19);
      // >> Variables locales de la procédure
      WDObjet vLoc_stLSTA_plus = new GWDCST_LSTA_plus();

      // >> Début du traitement de la procédure
      WDAPITableau.tableauSupprimeTout(vWD_gtabLSTA);
      WDAPITableau.tableauSupprimeTout(vWD_gtabLSTA_plus);
      if (svLoc_sLSTA.opDiff(""))
      {
        try
        {
          WDAPISerialise.deserialise(vWD_gtabLSTA,svLoc_sLSTA,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLSTA));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLSTA.setValeur(false);
            return ;
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLSTA).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLSTA.setValeur(false);
          return ;
        }
        finally
        {
          WDException.reset();
        }
      }
      // Pas de tri : l'ordre doit rester celui de gtabLSTA
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLSTA.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        // Unlike the group and valve wrappers, this record copies no MCU or station number. Those
        // numbers are read back through mWD_stDonneesLSTA.
        vLoc_stLSTA_plus.checkType(GWDCST_LSTA_plus.class).mWD_iInd.setValeur(vLoc_nEtape);
        if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
        {
          // Names are found under "Station" using the raw row's MCU and station numbers. In this
          // structure the MCU name field is mWD_sNomMCU.
          new WDTuple<>(vLoc_stLSTA_plus.checkType(GWDCST_LSTA_plus.class).mWD_sNomMCU,vLoc_stLSTA_plus.checkType(GWDCST_LSTA_plus.class).mWD_sNomSta).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Station"),vWD_gtabLSTA.get(vLoc_nEtape).checkType(GWDCST_LSTA.class).mWD_iNumMcu,vWD_gtabLSTA.get(vLoc_nEtape).checkType(GWDCST_LSTA.class).mWD_iNumSta,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        }
        vLoc_stLSTA_plus.checkType(GWDCST_LSTA_plus.class).mWD_stDonneesLSTA.setValeur(vWD_gtabLSTA.get(vLoc_nEtape));
        WDAPITableau.tableauAjoute(vWD_gtabLSTA_plus,vLoc_stLSTA_plus);
      }
      // C'est bon, le message de la carte est prêt à être affiché. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLSTA.setValeur(false);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Decodes the graph data frame into gtabCNT and reports the outcome. It returns false when the
   * JSON could not be decoded, and true otherwise. gbAttenteACNT is cleared before each of the
   * three returns.
   */
  public static WDObjet fWD_prG_Ferti_DecodeACNT(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_DecodeACNT");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sACNT = WDParametre.traiterParametre(parametre,1,false,19);

      // >> Début du traitement de la procédure
      WDAPITableau.tableauSupprimeTout(vWD_gtabCNT);
      // An empty string skips deserialisation: gtabCNT stays emptied, and the procedure still
      // clears the flag and returns true.
      if (svLoc_sACNT.opDiff(""))
      {
        try
        {
          WDAPISerialise.deserialise(vWD_gtabCNT,svLoc_sACNT,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sACNT));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACNT.setValeur(false);
            return new WDBooleen(false);
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sACNT).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACNT.setValeur(false);
          return new WDBooleen(false);
        }
        finally
        {
          WDException.reset();
        }
      }
      // C'est bon, le message de la carte est prêt à être traité. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteACNT.setValeur(false);
      return new WDBooleen(true);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Draws the graph on the Ferti_Graphe internal window from the arrays filled by
   * AffecteTableauxSources, which must run first. Titles and legend come from gstParamGrapheFerti.
   * Every category gets its label and a point size of 0 on series 1, but only non-NULL values
   * become data points. The Y range is set one unit beyond the stored bounds: a min of 4.2 and a
   * max of 7.8 give 3.2 to 8.8. grDessine at the end draws with all settings applied.
   */
  public static void fWD_prG_Ferti_GRAPHE_Affiche_FI()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_GRAPHE_Affiche_FI");
    try
    {

      // >> Début du traitement de la procédure
      GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Lib_TitreGrapheFerti.setValeur(vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sTitre);
      GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Lib_SsTitreGrapheFerti.setValeur(vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sSsTitre);
      // The bound is the label count. Labels and values were appended in pairs, so the same index
      // is valid in gtabDataGrapheFerti.
      for (WDObjet vLoc_nNbreDonneesMax=new WDEntier4(vWD_gtabEtiqGrapheFerti.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nIndexDonnees=new WDEntier4(1);vLoc_nIndexDonnees.opInfEgal(vLoc_nNbreDonneesMax);vLoc_nIndexDonnees.opInc())
      {
        if (vWD_gtabDataGrapheFerti.get(vLoc_nIndexDonnees).isNotNull())
        {
          WDAPIGraphe.grAjouteDonnee(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,vLoc_nIndexDonnees.getInt(),vWD_gtabDataGrapheFerti.get(vLoc_nIndexDonnees));
        }
        WDAPIGraphe.grEtiquetteCategorie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,vLoc_nIndexDonnees.getInt(),vWD_gtabEtiqGrapheFerti.get(vLoc_nIndexDonnees));
        WDAPIGraphe.grTaillePoint(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,vLoc_nIndexDonnees.getInt(),0);
      }
      WDAPIGraphe.grEtiquetteSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_sLegendeSerie.getString());
      WDAPIGraphe.grCouleurSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,0);
      WDAPIGraphe.grEpaisseurTrait(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,2);
      // Quelques options particulières...
      WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1.0,0);
      // After the unconditional call with 1.0 and 0, a second grGraduation call with last argument
      // 1 takes its step from the day count: 18.0 for one day, 24.0 for two and 72.0 for three.
      // Any other count makes no second call.
      switch (vWD_gVarNbreJoursGraphe.getInt()) { 
      case 1 :
        WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,18.0,1);
        break;
      case 2 :
        WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,24.0,1);
        break;
      case 3 :
        WDAPIGraphe.grGraduation(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,72.0,1);
        break;
      default:
        break;
      }
      // On force les bornes de l'axe des Y
      WDAPIGraphe.grOrigine(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,vWD_gVarValMin_Graphe.opMoins(1).getDouble(),vWD_gVarValMax_Graphe.opPlus(1).getDouble(),0);
      // Axes gradués
      WDAPIGraphe.grAxeVisible(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,0,new WDBooleen(true).getInt());
      // Axis 0 receives true and axis 1 receives false. Each WDBooleen is turned into the int that
      // grAxeVisible takes.
      WDAPIGraphe.grAxeVisible(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,new WDBooleen(false).getInt());
      // Bulles d'aide
      WDAPIGraphe.grBulle(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,1,new WDChaineA("[%VALEUR%] [%SERIE%] "));
      // The first grBulle call gives series 1 a tooltip built from the [%VALEUR%] and [%SERIE%]
      // markers. This call passes index 0 with true.
      WDAPIGraphe.grBulle(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti,0,new WDBooleen(true));
      // Drawn once at the end, after data, labels, colours, graduation, bounds, axes and tooltips
      // have all been set.
      WDAPIGraphe.grDessine(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Removes all series and redraws the graph empty, then marks which of the three day-span buttons
   * is current. mWD_iNbreJours values 0, 1 and 2 select the 0J, 1J and 2J button: that button gets
   * its "-Actif-" image and the other two get "-Inactif-". Any other value leaves the images as
   * they were.
   */
  public static void fWD_prG_Ferti_GRAPHE_Reinitialise()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_GRAPHE_Reinitialise");
    try
    {
      // >> Début du traitement de la procédure
      WDAPIGraphe.grSupprimeSerie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti);
      WDAPIGraphe.grDessine(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_GRAPHE_Ferti);
      switch (vWD_gstParamGrapheFerti.checkType(GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours.getInt()) { 
      case 0 :
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_0J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe1Jour-Bleu-Actif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_1J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe2Jours-Bleu-Inactif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_2J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe3Jours-Bleu-Inactif-40.png");
        break;
      case 1 :
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_0J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe1Jour-Bleu-Inactif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_1J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe2Jours-Bleu-Actif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_2J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe3Jours-Bleu-Inactif-40.png");
        break;
      case 2 :
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_0J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe1Jour-Bleu-Inactif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_1J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe2Jours-Bleu-Inactif-40.png");
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_Graphe().mWD_Btn_GrapheFerti_2J.setProp(EWDPropriete.PROP_IMAGE,"IcoGraphe3Jours-Bleu-Actif-40.png");
        break;
      default:
        break;
      }
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Fills the Groupes repeating zone from gtabLGAR_plus, one row per group, so DecodeLGAR must
   * have run first. When that array is empty, the no-data label receives the MOB_gen_80
   * translation and is shown. Each row's text columns come from the raw counters held in
   * mWD_stDonnees.
   */
  public static void fWD_prG_Ferti_Groupes_AfficheZR()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Groupes_AfficheZR");
    try
    {
      // >> Variables locales de la procédure
      WDObjet vLoc_sNomMcu = new WDChaineA();
      WDObjet vLoc_sNomGrp = new WDChaineA();
      WDObjet vLoc_sDonnees1 = new WDChaineA();
      WDObjet vLoc_sDonnees4 = new WDChaineA();
      WDObjet vLoc_sDonnees5 = new WDChaineA();
      WDObjet vLoc_sDonnees3 = new WDChaineA();
      WDObjet vLoc_sDonnees7 = new WDChaineA();
      WDObjet vLoc_nNumMcu = new WDEntier4();
      WDObjet vLoc_nNumGrp = new WDEntier4();
      WDObjet vLoc_sPrcnt7 = new WDChaineA();

      // >> Début du traitement de la procédure
      // Suppression des données
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes);
      // On trie 
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes,new WDBooleen(false));
      // zoneRepeteeTrie is called with false before this test and with true at the end, around
      // both the filled and the empty case. The no-data label is hidden only when at least one row
      // exists.
      if (vWD_gtabLGAR_plus.getProp(EWDPropriete.PROP_OCCURRENCE).opSupEgal(1))
      {
        // Remplissage des données
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_VISIBLE,false);
        // Each pass appends one row whose values follow the zone's column order: MCU number, MCU
        // name, group number, group name, then the texts of data columns 1, 4, 5, 3 and 7.
        for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLGAR_plus.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
        {
          // Colonne 1 Nom MCU
          vLoc_nNumMcu.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_iNumMcu);
          vLoc_sNomMcu.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_sNomMcu);
          // Colonne 2 Num Grp
          vLoc_nNumGrp.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_iNumGrp);
          // Colonne 3 Nom Grp
          vLoc_sNomGrp.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_sNomGrp);
          // Nombre d'irrigations et durée
          if (vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData1.opEgal(0,0) | vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData1.opEgal(1,0))
          {
            // An mWD_iData1 of 0 or 1 selects the FERTI_85 text; any other count selects FERTI_86.
            // The line reads as count, text, then mWD_iData2 in brackets, converted by
            // fWD_pr_SecondesVersChaine. The single | evaluates both tests.
            vLoc_sDonnees1.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData1.opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("FERTI_85"))).opPlus(" (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_pr_SecondesVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData2)).opPlus(")"));
          }
          else
          {
            vLoc_sDonnees1.setValeur(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData1.opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("FERTI_86"))).opPlus(" (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_pr_SecondesVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData2)).opPlus(")"));
          }
          // Colonne 4
          vLoc_sDonnees4.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_fData4,"5,1fS")));
          // Colonne 5
          vLoc_sDonnees5.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_fData5,"5,1fS")));
          // Colonne 6 Eau
          vLoc_sDonnees3.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData3,"7dS")).opPlus(" L"));
          // Conso eau : on évite la division par zéro
          if (vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData3.opDiff(0))
          {
            // Percentage of mWD_iData7 over mWD_iData3, multiplied by 100 and rounded to one
            // decimal. For example, 250 over 1000 gives 25 and the text "25%".
            vLoc_sPrcnt7.setValeur(WDAPIMath.arrondi(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData7.opDiv(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData3).opMult(100),1).opPlus("%"));
          }
          else
          {
            vLoc_sPrcnt7.setValeur("0 %");
          }
          // Column 7 text is mWD_iData7 formatted with "7dS", spaces removed by sansEspace, then "
          // L  (" and the percentage. Columns 4 and 5 use "5,1fS" the same way. Example: 250 with
          // 25% gives "250 L  (25%)".
          vLoc_sDonnees7.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_gtabLGAR_plus.get(vLoc_nEtape).checkType(GWDCST_LGAR_Plus.class).mWD_stDonnees.checkType(GWDCST_LGAR.class).mWD_iData7,"7dS")).opPlus(" L  (").opPlus(vLoc_sPrcnt7).opPlus(")"));
          // Remplissage de la zone répétée
          WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes,new WDObjet[] { vLoc_nNumMcu,vLoc_sNomMcu,vLoc_nNumGrp,vLoc_sNomGrp,vLoc_sDonnees1,vLoc_sDonnees4,vLoc_sDonnees5,vLoc_sDonnees3,vLoc_sDonnees7 });
        }
        // Regroupement gras
        for (WDObjet vLoc_nEtapeMax=new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
        {
          // The bound is the zone's row count, read once after filling. zoneRepeteeEnroule is
          // applied to each row index with the RUPT_Grp_HautGroupe break.
          WDAPIZoneRepetee.zoneRepeteeEnroule(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes,vLoc_nEtape.getInt(),GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes.mWD_RUPT_Grp_HautGroupe);
        }
      }
      else
      {
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_LIBELLE,GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_80")));
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_VISIBLE,true);
      }
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_1_Groupes().mWD_ZR_Ferti_Groupes,new WDBooleen(true));
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Fills the Vannes repeating zone from gtabLVAN_plus, which is sorted by valve number. Unlike
   * the group screen, it appends an empty row first and then sets each control of that row by
   * name. An empty array shows the MOB_gen_80 translation in the no-data label.
   */
  public static void fWD_prG_Ferti_Vannes_AfficheZR()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Vannes_AfficheZR");
    try
    {
      // >> Variables locales de la procédure
      WDObjet vLoc_nIndice = new WDEntier4();
      WDChaineA vLoc_sDrain = new WDChaineA();

      // >> Début du traitement de la procédure
      // Suppression des données
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes);
      // On trie
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes,new WDBooleen(false));
      if (vWD_gtabLVAN_plus.getProp(EWDPropriete.PROP_OCCURRENCE).opSupEgal(1))
      {
        // Remplissage des données
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_VISIBLE,false);
        for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLVAN_plus.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
        {
          WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes);
          // The row just appended is the last one, so the zone's occurrence count is its index.
          // That index addresses the SAI_ and LIB_ controls below.
          vLoc_nIndice.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.getProp(EWDPropriete.PROP_OCCURRENCE));
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("SAI_VAN_MCUNum").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iNumMcu);
          // Colonne 1 Nom MCU
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("LIB_VAN_MCUNom").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_sNomMcu);
          // Colonne 2 Numéro de la vanne
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("SAI_VAN_VanneNum").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iNumVan);
          // Colonne 3 Nom de la vanne
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("LIB_VAN_VanneNom").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_sNomVan);
          // Colonne 4 Nombre d'irrigations et durée
          if (vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData1.opEgal(0,0) | vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData1.opEgal(1,0))
          {
            GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("LIB_VAN_NbreIrrigations").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData1.opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("FERTI_85"))).opPlus(" (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_pr_SecondesVersChaine(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData2)).opPlus(")"));
          }
          else
          {
            GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("LIB_VAN_NbreIrrigations").setValeur(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData1.opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("FERTI_86"))).opPlus(" (").opPlus(GWDCPCOL_UtilitairesChaines.fWD_pr_SecondesVersChaine(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData2)).opPlus(")"));
          }
          // Colonne 5 Volume
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("SAI_VAN_Volume").setProp(EWDPropriete.PROP_VALEUR,WDAPINum.numeriqueVersChaine(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData3,"7dS").opPlus(" L"));
          // Colonne 6 Drain
          if (vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData3.opDiff(0))
          {
            // Drain share is mWD_iData4 over mWD_iData3 as a percentage with one decimal: 30 over
            // 400 gives 7.5 and "7.5%". A zero mWD_iData3 skips the division and uses the fixed "0
            // %" text.
            vLoc_sDrain.setValeur(WDAPIMath.arrondi(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData4.opDiv(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData3).opMult(100),1).opPlus("%"));
          }
          else
          {
            vLoc_sDrain.setValeur("0 %");
          }
          // The volume and drain texts are set through PROP_VALEUR. The drain text is mWD_iData4
          // formatted with "7dS", then " L (" and the percentage, for example "30 L (7.5%)".
          GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.get(vLoc_nIndice).get("SAI_VAN_Drain").setProp(EWDPropriete.PROP_VALEUR,WDAPINum.numeriqueVersChaine(vWD_gtabLVAN_plus.get(vLoc_nEtape).checkType(GWDCST_LVAN_Plus.class).mWD_stDonnees.checkType(GWDCST_LVAN.class).mWD_iData4,"7dS").opPlus(" L (").opPlus(vLoc_sDrain).opPlus(")"));
        }
        // Regroupement gras
        for (WDObjet vLoc_nEtapeMax=new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
        {
          WDAPIZoneRepetee.zoneRepeteeEnroule(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes,vLoc_nEtape.getInt(),GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes.mWD_RUPT_Vannes_HautVanne);
        }
      }
      else
      {
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_LIBELLE,GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_80")));
        GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_LIB_PasDeDonnees.setProp(EWDPropriete.PROP_VISIBLE,true);
      }
      // On trie 
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_2_Vannes().mWD_ZR_Ferti_Vannes,new WDBooleen(true));
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Lists every contact of every MCU in the received configuration gTabConfig, without reading any
   * decoded frame. An outer loop walks the MCU entries and an inner loop walks each MCU's
   * mWD_tabCNT, adding one row per contact. An empty configuration leaves the zone empty. All
   * breaks are expanded at the end with zoneRepeteeDerouleTout.
   */
  public static void fWD_prG_Ferti_Contacts_AfficheZR()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Contacts_AfficheZR");
    try
    {
      // >> Variables locales de la procédure
      WDObjet vLoc_nNumMcu = new WDEntier4();
      WDObjet vLoc_nNumCnt = new WDEntier4();
      WDObjet vLoc_sNomMcu = new WDChaineA();
      WDObjet vLoc_sNomCnt = new WDChaineA();
      WDObjet vLoc_sUniteCnt = new WDChaineA();

      // >> Début du traitement de la procédure
      // Suppression des données
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_3_Contacts().mWD_ZR_Ferti_Contacts);
      // On trie 
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_3_Contacts().mWD_ZR_Ferti_Contacts,new WDBooleen(false));
      // The MCU number and name are read once per MCU and reused for each of its contact rows.
      for (WDObjet vLoc_nMcuMax=new WDEntier4(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nMcu=new WDEntier4(1);vLoc_nMcu.opInfEgal(vLoc_nMcuMax);vLoc_nMcu.opInc())
      {
        vLoc_nNumMcu.setValeur(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_iNumMcu);
        vLoc_sNomMcu.setValeur(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_sNom);
        for (WDObjet vLoc_nCntMax=new WDEntier4(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCNT.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nCnt=new WDEntier4(1);vLoc_nCnt.opInfEgal(vLoc_nCntMax);vLoc_nCnt.opInc())
        {
          // The contact number, name and unit, together with the MCU number and name, form the
          // five values of each row, in the zone's column order.
          vLoc_nNumCnt.setValeur(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCNT.get(vLoc_nCnt).checkType(GWDCST_CONFIG_CNT.class).mWD_iNumCnt);
          vLoc_sNomCnt.setValeur(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCNT.get(vLoc_nCnt).checkType(GWDCST_CONFIG_CNT.class).mWD_sNom);
          vLoc_sUniteCnt.setValeur(GWDCPCOL_Comm_viaSocket.vWD_gTabConfig.get(vLoc_nMcu).checkType(GWDCST_CONFIG_MCU.class).mWD_tabCNT.get(vLoc_nCnt).checkType(GWDCST_CONFIG_CNT.class).mWD_sUnite);
          // Ajout de la ligne des contacts 
          WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_3_Contacts().mWD_ZR_Ferti_Contacts,new WDObjet[] { vLoc_nNumMcu,vLoc_sNomMcu,vLoc_nNumCnt,vLoc_sNomCnt,vLoc_sUniteCnt });
        }
      }
      // On trie 
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_3_Contacts().mWD_ZR_Ferti_Contacts,new WDBooleen(true));
      // On déroule toutes les ruptures
      WDAPIZoneRepetee.zoneRepeteeDerouleTout(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_3_Contacts().mWD_ZR_Ferti_Contacts);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Builds the manual-control zone with one row per entry of gtabCGRP_plus, joining each group to
   * the state of its station from gtabLSTA and gtabLSTA_plus. For each group it derives the state
   * text, background value and picture, a bracketed detail, the visible action buttons and the
   * button-area width. Action buttons appear only when gnDroitsSrv equals 1. DecodeCGRP and
   * DecodeLSTA must have run first, because the raw and _plus arrays of each pair are read with
   * shared indexes.
   */
  public static void fWD_prG_Ferti_Manuel_AfficheZR()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Manuel_AfficheZR");
    try
    {
      // >> Variables locales de la procédure
      WDObjet vLoc_nRetour = new WDEntier4();
      WDObjet vLoc_nTrouveLSTA = new WDEntier4();
      WDObjet vLoc_nNumMcu = new WDEntier4();
      WDObjet vLoc_nNumGrp = new WDEntier4();
      WDObjet vLoc_nNumStaCgrp = new WDEntier4();
      WDObjet vLoc_nNumSta = new WDEntier4();
      WDObjet vLoc_nStateCode = new WDEntier4();
      WDObjet vLoc_nStateDetail = new WDEntier4();
      WDObjet vLoc_sNomMcu = new WDChaineA();
      WDObjet vLoc_sNomGrp = new WDChaineA();
      WDObjet vLoc_sNomSta = new WDChaineA();
      WDChaineA vLoc_sNomGrpInfo = new WDChaineA();
      WDObjet vLoc_sInfoAlarme = new WDChaineA();
      WDObjet vLoc_sInfoEtat = new WDChaineA();
      WDObjet vLoc_nCouleurFond = new WDEntier4();
      WDObjet vLoc_bVisible = new WDBooleen();
      WDVarNonAllouee svLoc_pReference = WDVarNonAllouee.ref;
      WDObjet vLoc_bDemarrer = new WDBooleen();
      WDObjet vLoc_bArreter = new WDBooleen();
      WDObjet vLoc_bPause = new WDBooleen();
      WDObjet vLoc_bRelancer = new WDBooleen();
      WDObjet vLoc_nWidthButton = new WDEntier4();
      WDObjet vLoc_nWidthZR = new WDEntier4();
      WDObjet vLoc_nWidthStart = new WDEntier4();
      WDObjet vLoc_nWidthStop = new WDEntier4();
      WDObjet vLoc_iImgNetGlobal = new WDInstance(new WDImage());

      // >> Début du traitement de la procédure
      // Largeur disponible dans la zone répétée
      vLoc_nWidthZR.setValeur(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR).opMoins(8).opMoins(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.mWD_BTN_Arrosage_Avenir.getProp(EWDPropriete.PROP_LARGEUR)).opMoins(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.mWD_LIB_MNL_StaNomEtat.getProp(EWDPropriete.PROP_X)));
      // Les boutons Démarrer ,  ...
      vLoc_nWidthStart.setValeur(vLoc_nWidthZR.opMoins(8).opMoins(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.mWD_BTN_Arrosage_Avenir.getProp(EWDPropriete.PROP_LARGEUR)));
      // Width budget: window width minus 8, minus the BTN_Arrosage_Avenir width, minus the X of
      // LIB_MNL_StaNomEtat. Each further button then costs 8 plus that button width. With a 400
      // window, a 40 button and an X of 100, nWidthZR is 252, nWidthStart 204 and nWidthStop 156.
      vLoc_nWidthStop.setValeur(vLoc_nWidthStart.opMoins(8).opMoins(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.mWD_BTN_Arrosage_Avenir.getProp(EWDPropriete.PROP_LARGEUR)));
      // Every row is added with this visibility flag set to true.
      vLoc_bVisible.setValeur(true);
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel);
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel,new WDBooleen(false));
      // Remplissage à partir du tableau gtabCGRP_plus
      for (WDObjet vLoc_nGroupeMax=new WDEntier4(vWD_gtabCGRP_plus.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nGroupe=new WDEntier4(1);vLoc_nGroupe.opInfEgal(vLoc_nGroupeMax);vLoc_nGroupe.opInc())
      {
        vLoc_nNumMcu.setValeur(vWD_gtabCGRP_plus.get(vLoc_nGroupe).checkType(GWDCST_CGRP_plus.class).mWD_stDonneesCGRP.checkType(GWDCST_CGRP.class).mWD_iNumMcu);
        vLoc_sNomMcu.setValeur(vWD_gtabCGRP_plus.get(vLoc_nGroupe).checkType(GWDCST_CGRP_plus.class).mWD_sNomMCU);
        vLoc_nNumGrp.setValeur(vWD_gtabCGRP_plus.get(vLoc_nGroupe).checkType(GWDCST_CGRP_plus.class).mWD_stDonneesCGRP.checkType(GWDCST_CGRP.class).mWD_iNumGrp);
        vLoc_sNomGrp.setValeur(vWD_gtabCGRP_plus.get(vLoc_nGroupe).checkType(GWDCST_CGRP_plus.class).mWD_sNomGRP);
        // A group's station number is its raw CGRP mWD_iData2. It is read from gtabCGRP with the
        // gtabCGRP_plus index, which works because DecodeCGRP keeps both arrays in the same order.
        vLoc_nNumStaCgrp.setValeur(vWD_gtabCGRP.get(vLoc_nGroupe).checkType(GWDCST_CGRP.class).mWD_iData2);
        // On recherche la station du groupe
        vLoc_nTrouveLSTA.setValeur(-1);
        // Linear scan for the first station whose MCU number and station number both match this
        // group. nTrouveLSTA stays at -1 when none matches.
        for (WDObjet vLoc_nStationMax=new WDEntier4(vWD_gtabLSTA.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nStation=new WDEntier4(1);vLoc_nStation.opInfEgal(vLoc_nStationMax);vLoc_nStation.opInc())
        {
          if (vWD_gtabLSTA.get(vLoc_nStation).checkType(GWDCST_LSTA.class).mWD_iNumMcu.opEgal(vLoc_nNumMcu,0))
          {
            if (vWD_gtabLSTA.get(vLoc_nStation).checkType(GWDCST_LSTA.class).mWD_iNumSta.opEgal(vLoc_nNumStaCgrp,0))
            {
              vLoc_nTrouveLSTA.setValeur(vLoc_nStation);
              break;
            }
          }
        }
        // Analyse de l'état de la station.
        if (vLoc_nTrouveLSTA.opEgal(-1,0))
        {
          // la station n'est pas disponible !
          vLoc_nNumSta.setValeur(0);
          // With no matching station, every value falls back to 0 or empty. The 0 state code then
          // takes the free-station branch below, with the same text, background and picture as a
          // free station.
          vLoc_sNomSta.setValeur("");
          vLoc_nStateCode.setValeur(0);
          vLoc_nStateDetail.setValeur(0);
        }
        else
        {
          // The index found in gtabLSTA is used directly in gtabLSTA_plus, since DecodeLSTA builds
          // it in the same order. mWD_iData3 serves as the state code and mWD_iData1 as the
          // detail.
          vLoc_nNumSta.setValeur(vWD_gtabLSTA_plus.get(vLoc_nTrouveLSTA).checkType(GWDCST_LSTA_plus.class).mWD_stDonneesLSTA.checkType(GWDCST_LSTA.class).mWD_iNumSta);
          vLoc_sNomSta.setValeur(vWD_gtabLSTA_plus.get(vLoc_nTrouveLSTA).checkType(GWDCST_LSTA_plus.class).mWD_sNomSta);
          vLoc_nStateCode.setValeur(vWD_gtabLSTA_plus.get(vLoc_nTrouveLSTA).checkType(GWDCST_LSTA_plus.class).mWD_stDonneesLSTA.checkType(GWDCST_LSTA.class).mWD_iData3);
          vLoc_nStateDetail.setValeur(vWD_gtabLSTA_plus.get(vLoc_nTrouveLSTA).checkType(GWDCST_LSTA_plus.class).mWD_stDonneesLSTA.checkType(GWDCST_LSTA.class).mWD_iData1);
        }
        // A state code of 0 means the station is free. A code equal to this group's number means
        // this group holds the station, and the detail from 0 to 3 picks the text and picture. Any
        // other code means another group holds it. Background values 32768, 255 and 8421504 are
        // attached to these cases as written.
        if (vLoc_nStateCode.opEgal(0,0))
        {
          vLoc_sInfoEtat.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_22")));
          vLoc_nCouleurFond.setValeur(32768);
          vLoc_iImgNetGlobal.setValeur("PictoDisponible_15_1.png");
        }
        else 
        {
          if (vLoc_nStateCode.opEgal(vLoc_nNumGrp,0))
          {
            // La station est occupée par ce groupe
            if (vLoc_nStateDetail.opEgal(0,0))
            {
              // groupe au repos
              vLoc_sInfoEtat.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_22")));
              vLoc_nCouleurFond.setValeur(32768);
              vLoc_iImgNetGlobal.setValeur("PictoDisponible_15_1.png");
            }
            else if (vLoc_nStateDetail.opEgal(1,0))
            {
              vLoc_sInfoEtat.setValeur(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("ALM_2"))));
              vLoc_nCouleurFond.setValeur(32768);
              vLoc_iImgNetGlobal.setValeur("PictoEnMarche_15_1.png");
            }
            else if (vLoc_nStateDetail.opEgal(2,0))
            {
              // En pause
              vLoc_sInfoEtat.setValeur(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_102"))));
              vLoc_nCouleurFond.setValeur(32768);
              vLoc_iImgNetGlobal.setValeur("PictoEnPause_15_1.png");
            }
            else if (vLoc_nStateDetail.opEgal(3,0))
            {
              // Le groupe est en alarme !
              vLoc_sInfoEtat.setValeur(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_103"))));
              // Detail 3 is the only case that uses background value 255, along with the
              // PictoEnAlarme picture.
              vLoc_nCouleurFond.setValeur(255);
              vLoc_iImgNetGlobal.setValeur("PictoEnAlarme_15_1.png");
            }
            else
            {
              // État inconnu
              vLoc_sInfoEtat.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_23")));
              // Details above 3 use the same Etat_ST_23 text, 8421504 background and
              // PictoIndisponible picture as a station held by another group.
              vLoc_nCouleurFond.setValeur(8421504);
              vLoc_iImgNetGlobal.setValeur("PictoIndisponible_15_1.png");
            }
          }
          else
          {
            // Groupe indisponible 
            vLoc_sInfoEtat.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_23")));
            vLoc_nCouleurFond.setValeur(8421504);
            vLoc_iImgNetGlobal.setValeur("PictoIndisponible_15_1.png");
          }
        }
        // When the station is free, held by this group, or has a code greater than the number of
        // groups, the bracketed text is the lower-cased translation of "Etat_ST_10" followed by
        // the detail digits. For example, detail 2 looks up "Etat_ST_102". Detail 0 has its own
        // branch so it maps to "Etat_ST_10" rather than "Etat_ST_100".
        if (vLoc_nStateCode.opEgal(vLoc_nNumGrp,0) | vLoc_nStateCode.opEgal(0,0) | vLoc_nStateCode.opSup(WDAPIVM.dimension(vWD_gtabCGRP_plus)))
        {
          if (vLoc_nStateDetail.opEgal(0,0))
          {
            vLoc_sInfoAlarme.setValeur(new WDChaineA(" (").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("Etat_ST_10")))).opPlus(")"));
          }
          else
          {
            vLoc_sInfoAlarme.setValeur(new WDChaineA(" (").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),(new WDChaineA("Etat_ST_10")).opPlus(vLoc_nStateDetail)))).opPlus(")"));
          }
        }
        else
        {
          // Recherche du nom du groupe qui occupe la station
          new WDTuple<>(vLoc_sNomMcu,vLoc_sNomGrpInfo).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Groupe"),vLoc_nNumMcu,vLoc_nStateCode,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
          // The tuple above uses the state code as a group number to find the occupying group's
          // name on the same MCU, and it also overwrites vLoc_sNomMcu. This line restores this
          // row's own MCU name before the row is added.
          vLoc_sNomMcu.setValeur(vWD_gtabCGRP_plus.get(vLoc_nGroupe).checkType(GWDCST_CGRP_plus.class).mWD_sNomMCU);
          vLoc_sInfoAlarme.setValeur(new WDChaineA(" (").opPlus(vLoc_sNomGrpInfo).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("ALM_2")))).opPlus(")"));
        }
        // Les boutons
        // on réinit les boutons !
        vLoc_bDemarrer.setValeur(false);
        // All four button flags and the width are reset for each group, so a button enabled on the
        // previous row cannot carry over.
        vLoc_bArreter.setValeur(false);
        vLoc_bPause.setValeur(false);
        vLoc_bRelancer.setValeur(false);
        vLoc_nWidthButton.setValeur(vLoc_nWidthZR);
        // Detail 0 shows Démarrer with nWidthStart, whichever group holds the station. Detail 1
        // shows Pause and Arrêter, and detail 2 shows Relancer and Arrêter, both with nWidthStop.
        // Detail 3 shows only Arrêter, with nWidthStart. Details 1 to 3 act only when this group
        // holds the station; otherwise no button is set and the width stays nWidthZR.
        if (GWDCPCOL_Comm_viaSocket.vWD_gnDroitsSrv.opEgal(1,0))
        {
          // Seuls les droits Action sont pris en compte
          if (vLoc_nStateDetail.opEgal(0,0))
          {
            vLoc_bDemarrer.setValeur(true);
            vLoc_nWidthButton.setValeur(vLoc_nWidthStart);
          }
          else if (vLoc_nStateDetail.opEgal(1,0))
          {
            if (vLoc_nStateCode.opEgal(vLoc_nNumGrp,0))
            {
              vLoc_bPause.setValeur(true);
              vLoc_bArreter.setValeur(true);
              vLoc_nWidthButton.setValeur(vLoc_nWidthStop);
            }
          }
          else if (vLoc_nStateDetail.opEgal(2,0))
          {
            if (vLoc_nStateCode.opEgal(vLoc_nNumGrp,0))
            {
              vLoc_bRelancer.setValeur(true);
              vLoc_bArreter.setValeur(true);
              vLoc_nWidthButton.setValeur(vLoc_nWidthStop);
            }
          }
          else if (vLoc_nStateDetail.opEgal(3,0))
          {
            if (vLoc_nStateCode.opEgal(vLoc_nNumGrp,0))
            {
              vLoc_bArreter.setValeur(true);
              vLoc_nWidthButton.setValeur(vLoc_nWidthStart);
            }
          }
        }
        // Sixteen values in the zone's column order. The station column receives the station name
        // joined to the bracketed detail text, for example a name followed by " (…)".
        vLoc_nRetour.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel,new WDObjet[] { vLoc_nNumMcu,vLoc_sNomMcu,vLoc_nNumGrp,vLoc_sNomGrp,vLoc_nStateDetail,vLoc_sInfoEtat,vLoc_nCouleurFond,vLoc_iImgNetGlobal,vLoc_bVisible,vLoc_nNumSta,vLoc_sNomSta.opPlus(vLoc_sInfoAlarme),vLoc_nWidthButton,vLoc_bDemarrer,vLoc_bArreter,vLoc_bPause,vLoc_bRelancer }));
      }
      // Tri du tableau
      WDAPIZoneRepetee.zoneRepeteeTrie(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel,new WDBooleen(true));
      // Regroupement gras
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        // After the final sort, zoneRepeteeEnroule is applied to every row index with the
        // RUP_Manuel_HautGroupe break.
        WDAPIZoneRepetee.zoneRepeteeEnroule(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel,vLoc_nEtape.getInt(),GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.mWD_RUP_Manuel_HautGroupe);
      }
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Handles a tab choice. Tabs 1, 2 and 4 send the LGAR, LVAN or LSTA request and wait for the
   * reply of the same name. Tab 3 switches FEN_SiteGestion2 to the FertiZRContacts internal window
   * without any exchange. The waiting window is opened for every tab value, including values that
   * match no branch.
   */
  public static void fWD_prG_Ferti_ChoixOnglet(WDObjet onglet)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_ChoixOnglet");
    // Automatic handling of non-fatal errors is turned on before the try block, so it covers both
    // the socket calls and the window change.
    WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(4
      ,null);

    try
    {
      // >> Traitement des paramètres
      WDObjet onglet_1 = onglet;


      // >> Début du traitement de la procédure
      WDAPIDivers.fenAttenteDebut("");
      // Each request frame is followed by a wait on the same name, so the procedure returns only
      // after that wait call ends.
      if (onglet_1.opEgal(1,0))
      {
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LGAR"));
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LGAR"));
      }
      else if (onglet_1.opEgal(2,0))
      {
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LVAN"));
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LVAN"));
      }
      else if (onglet_1.opEgal(3,0))
      {
        // Affichage de la zone répétée des contacts
        GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_ChangeFenetreInterne(new WDChaineA("FertiZRContacts"));
      }
      else if (onglet_1.opEgal(4,0))
      {
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LSTA"));
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LSTA"));
      }
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Asks the user to confirm a start, pause, stop or restart on one row of the manual zone. It
   * copies the row's MCU and group numbers into gstrEnvoieAction and sets the action code: Demar
   * 3, Pause 2, Arret 1, Relance 4. On confirmation it sends MANG, then a fresh LSTA request, and
   * waits for the LSTA reply. An action string outside these four leaves both texts empty and the
   * previous action code in place.
   */
  public static void fWD_prG_Ferti_ConfirmationAction(WDObjet ligne, WDObjet action)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_ConfirmationAction");
    try
    {
      // >> Traitement des paramètres
      WDObjet ligne_1 = ligne;
      WDObjet action_1 = action;

      WDObjet vLoc_sLibAction = new WDChaineA();
      WDObjet vLoc_sTitre = new WDChaineA();
      WDObjet vLoc_sLibButton = new WDChaineA();
      WDObjet vLoc_sLibAnnuler = new WDChaineA();
      WDObjet vLoc_sNomGrp = new WDChaineA();

      // >> Début du traitement de la procédure
      vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iNumMcu.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.get(ligne_1).get("ATT_MNL_MCUNum"));
      // The row index comes from the caller. The group number is read from the row's
      // ATT_MNL_GrpNum attribute, and the MCU number from ATT_MNL_MCUNum just above.
      vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iNumGrp.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.get(ligne_1).get("ATT_MNL_GrpNum"));
      if (action_1.opEgal("Demar",0))
      {
        vLoc_sLibAction.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("GRP_12")));
        vLoc_sLibButton.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_72")));
        vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iAction.setValeur(3);
      }
      else if (action_1.opEgal("Pause",0))
      {
        vLoc_sLibAction.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("GRP_15")));
        vLoc_sLibButton.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_92")));
        vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iAction.setValeur(2);
      }
      else if (action_1.opEgal("Arret",0))
      {
        vLoc_sLibAction.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("GRP_13")));
        vLoc_sLibButton.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_70")));
        vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iAction.setValeur(1);
      }
      else if (action_1.opEgal("Relance",0))
      {
        vLoc_sLibAction.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("GRP_14")));
        vLoc_sLibButton.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_93")));
        vWD_gstrEnvoieAction.checkType(GWDCST_ACTION_Envoie.class).mWD_iAction.setValeur(4);
      }
      vLoc_sNomGrp.setValeur(GWDPNetGlobal_Mobile.getInstance().getFI_Ferti_4_Manuel().mWD_ZR_Ferti_Manuel.get(ligne_1).get("ATT_MNL_GRPNom"));
      // The translated action text is passed to chaineConstruit, so its %1 marker receives the
      // group name taken from ATT_MNL_GRPNom.
      vLoc_sTitre.setValeur(WDAPIChaine.chaineConstruit(vLoc_sLibAction,vLoc_sNomGrp));
      vLoc_sLibAnnuler.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("PG_Plan_33")));
      // The next window title is set to the group name for the dialog. It is reset to empty after
      // the dialog, whichever button was chosen.
      WDAPIFenetre.titreSuivant(vLoc_sNomGrp.getString());
      // The dialog's first button is the action and the second is cancel. Only a return of 1 goes
      // on to open the waiting window, show the toast and send the frames.
      if (WDAPIDialogue.dialogue(vLoc_sTitre.getString(),new WDSerie(new WDObjet[]{vLoc_sLibButton,vLoc_sLibAnnuler}),2,2,"@1").opEgal(1,0))
      {
        WDAPIDivers.fenAttenteDebut("");
        WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MessageBox_49")).getString(),1,1,1);
        // MANG is sent first, while gstrEnvoieAction holds this row's values. The station list is
        // then requested again and its reply awaited.
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("MANG"));
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LSTA"));
        GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LSTA"));
      }
      WDAPIFenetre.titreSuivant("");
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Same flow as the other list decoders, applied to LAVG frames. Both arrays are emptied and the
   * JSON goes into gtabLAVG. Each row is wrapped with its index, group number and the names found
   * under "Groupe", and the result is sorted on iNumGrp. gbAttenteLAVG is cleared on both error
   * returns and at the normal end.
   */
  public static void fWD_prG_Ferti_Manuel_DecodeLAVG(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Manuel_DecodeLAVG");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sLAVG = WDParametre.traiterParametre(parametre,1,false,19);
      // >> Variables locales de la procédure
      WDObjet vLoc_stLAVG_plus = new GWDCST_LAVG_Plus();

      // >> Début du traitement de la procédure
      WDAPICollection.supprimeTout(vWD_gtabLAVG);
      WDAPICollection.supprimeTout(vWD_gtabLAVG_plus);
      if (svLoc_sLAVG.opDiff(""))
      {
        try
        {
          WDAPISerialise.deserialise(vWD_gtabLAVG,svLoc_sLAVG,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLAVG));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLAVG.setValeur(false);
            return ;
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sLAVG).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLAVG.setValeur(false);
          return ;
        }
        finally
        {
          WDException.reset();
        }
      }
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLAVG.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        vLoc_stLAVG_plus.checkType(GWDCST_LAVG_Plus.class).mWD_iInd.setValeur(vLoc_nEtape);
        // Only the group number is copied into the _plus record. The MCU number stays in
        // mWD_stDonnees and is used here only as a lookup key.
        vLoc_stLAVG_plus.checkType(GWDCST_LAVG_Plus.class).mWD_iNumGrp.setValeur(vWD_gtabLAVG.get(vLoc_nEtape).checkType(GWDCST_LAVG.class).mWD_iNumGrp);
        if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
        {
          new WDTuple<>(vLoc_stLAVG_plus.checkType(GWDCST_LAVG_Plus.class).mWD_sNomMcu,vLoc_stLAVG_plus.checkType(GWDCST_LAVG_Plus.class).mWD_sNomGrp).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Groupe"),vWD_gtabLAVG.get(vLoc_nEtape).checkType(GWDCST_LAVG.class).mWD_iNumMcu,vWD_gtabLAVG.get(vLoc_nEtape).checkType(GWDCST_LAVG.class).mWD_iNumGrp,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        }
        vLoc_stLAVG_plus.checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.setValeur(vWD_gtabLAVG.get(vLoc_nEtape));
        WDAPITableau.tableauAjoute(vWD_gtabLAVG_plus,vLoc_stLAVG_plus);
      }
      WDAPITableau.tableauTrie(vWD_gtabLAVG_plus,4,new WDChaineA("+iNumGrp"));
      // C'est bon, le message de la carte est prêt à être affiché. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteLAVG.setValeur(false);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Shows in an info dialog every row of gtabLAVG_plus whose group number equals gVarNumGrp, one
   * line each: time, start-type text, then optional calculation and measure. With no matching row,
   * the dialog shows MOB_gen_94 and takes its title from the configuration using gVarNumMcu and
   * gVarNumGrp. Otherwise the lines follow the AVG_1 text, and the title is the last matching
   * row's group name.
   */
  public static void fWD_prG_Ferti_Manuel_AfficheAVG()
  {
    ms_instance.initExecProcGlobale("prG_Ferti_Manuel_AfficheAVG");
    try
    {
      // >> Variables locales de la procédure
      WDChaineA vLoc_sNomMcu = new WDChaineA();
      WDObjet vLoc_sNomGrp = new WDChaineA();
      WDObjet vLoc_sTexteAvg = new WDChaineA();
      WDObjet vLoc_sDemar = new WDChaineA();
      WDObjet vLoc_sAventMesur = new WDChaineA();

      // >> Début du traitement de la procédure
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabLAVG_plus.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        // Seules les lignes du groupe courant sont prises en compte
        if (vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_iNumGrp.opEgal(vWD_gVarNumGrp,0))
        {
          vLoc_sNomGrp.setValeur(vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_sNomGrp);
          // Libellé du type de démarrage
          WDObjet mWD_iTypeDemarrage = vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_iTypeDemarrage;
          // Start types 1 to 8 each select one DEM_ translation. Any other value leaves
          // vLoc_sDemar unchanged, so the line reuses the previous matching row's text, or empty
          // text on the first row.
          if (mWD_iTypeDemarrage.opEgal(1,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_36")));
          }
          else if (mWD_iTypeDemarrage.opEgal(2,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_43")));
          }
          else if (mWD_iTypeDemarrage.opEgal(3,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_37")));
          }
          else if (mWD_iTypeDemarrage.opEgal(4,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_38")));
          }
          else if (mWD_iTypeDemarrage.opEgal(5,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_39")));
          }
          else if (mWD_iTypeDemarrage.opEgal(6,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_40")));
          }
          else if (mWD_iTypeDemarrage.opEgal(7,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_41")));
          }
          else if (mWD_iTypeDemarrage.opEgal(8,0))
          {
            vLoc_sDemar.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("DEM_45")));
          }
          // L'avertissement pour la mesure
          if (vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_cMesure.opDiff(""))
          {
            // Suffix examples: with measure M and calculation C the suffix is " (C, <General_121
            // text> M)". With only M it is ", <General_121 text> M", and with neither it is empty.
            vLoc_sAventMesur.setValeur(new WDChaineA(", ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("General_121"))).opPlus(" ").opPlus(vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_cMesure));
          }
          else
          {
            vLoc_sAventMesur.setValeur("");
          }
          // Est-ce que le calcul est renseigné ?
          if (vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_cCalcul.opDiff(""))
          {
            vLoc_sAventMesur.setValeur(new WDChaineA(" (").opPlus(vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_cCalcul).opPlus(vLoc_sAventMesur).opPlus(")"));
          }
          // A CR LF pair is added only once some text already exists, so the first line has no
          // leading break.
          if (vLoc_sTexteAvg.opDiff(""))
          {
            vLoc_sTexteAvg.setValeur(vLoc_sTexteAvg.opPlus("\r\n"));
          }
          vLoc_sTexteAvg.setValeur(vLoc_sTexteAvg.opPlus(vWD_gtabLAVG_plus.get(vLoc_nEtape).checkType(GWDCST_LAVG_Plus.class).mWD_stDonnees.checkType(GWDCST_LAVG.class).mWD_cHeure.opPlus(" ").opPlus(vLoc_sDemar).opPlus(vLoc_sAventMesur)));
        }
      }
      // The waiting window is closed before the title and dialog are prepared, so it does not stay
      // open behind the info box.
      WDAPIDivers.fenAttenteFin();
      // An empty text means no row matched gVarNumGrp. The tuple then fills the MCU and group
      // names from gTabConfig, and the group name becomes the dialog title.
      if (vLoc_sTexteAvg.opEgal("",0))
      {
        new WDTuple<>(vLoc_sNomMcu,vLoc_sNomGrp).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Groupe"),vWD_gVarNumMcu,vWD_gVarNumGrp,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        vLoc_sTexteAvg.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_94")));
      }
      else
      {
        vLoc_sTexteAvg.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("AVG_1")).opPlus(" :").opPlus("\r\n").opPlus(vLoc_sTexteAvg));
      }
      WDAPIFenetre.titreSuivant(vLoc_sNomGrp.getString());
      WDAPIDialogue.info(vLoc_sTexteAvg.getString());
      WDAPIFenetre.titreSuivant("");
    }
    finally
    {
      finExecProcGlobale();
    }
  }

  /**
   * Decodes the CGRP frame into gtabCGRP and appends one gtabCGRP_plus row per raw row, holding
   * its index, the raw record and the names found under "Groupe". There is no sort, so the two
   * arrays keep matching indexes for Manuel_AfficheZR. On a decode failure it traces the text,
   * clears gbAttenteCGRP and returns.
   */
  public static void fWD_prG_Ferti_DecodeCGRP(WDObjet parametre)
  {
    ms_instance.initExecProcGlobale("prG_Ferti_DecodeCGRP");
    try
    {
      // >> Traitement des paramètres
      WDObjet svLoc_sCGRP = WDParametre.traiterParametre(parametre,1,false,19);
      // >> Variables locales de la procédure
      WDObjet vLoc_stCGRP_plus = new GWDCST_CGRP_plus();

      // >> Début du traitement de la procédure
      WDAPITableau.tableauSupprimeTout(vWD_gtabCGRP);
      WDAPITableau.tableauSupprimeTout(vWD_gtabCGRP_plus);
      if (svLoc_sCGRP.opDiff(""))
      {
        try
        {
          WDAPISerialise.deserialise(vWD_gtabCGRP,svLoc_sCGRP,SerialFactory.MODE_JSON);
          if (WDObjet.ErreurDetectee.getBoolean())
          {
            // Trame non décodable !
            GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sCGRP));
            GWDCPCOL_Comm_viaSocket.vWD_gbAttenteCGRP.setValeur(false);
            return ;
          }
        }
        catch (WDException e)
        {
          // Une exception vient d'être déclenchée...
          GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("ERREUR, JSON invalide : ").opPlus(svLoc_sCGRP).opPlus("(").opPlus(WDAPIVM.exceptionInfo()).opPlus(")"));
          GWDCPCOL_Comm_viaSocket.vWD_gbAttenteCGRP.setValeur(false);
          return ;
        }
        finally
        {
          WDException.reset();
        }
      }
      for (WDObjet vLoc_nEtapeMax=new WDEntier4(vWD_gtabCGRP.getProp(EWDPropriete.PROP_OCCURRENCE)),vLoc_nEtape=new WDEntier4(1);vLoc_nEtape.opInfEgal(vLoc_nEtapeMax);vLoc_nEtape.opInc())
      {
        vLoc_stCGRP_plus.checkType(GWDCST_CGRP_plus.class).mWD_iInd.setValeur(vLoc_nEtape);
        // The raw record is stored before the names are filled. Both go into the same local record
        // before tableauAjoute, so this order does not change what is appended.
        vLoc_stCGRP_plus.checkType(GWDCST_CGRP_plus.class).mWD_stDonneesCGRP.setValeur(vWD_gtabCGRP.get(vLoc_nEtape));
        if (GWDCPCOL_Comm_viaSocket.vWD_gbRecuCONFIG.getBoolean())
        {
          new WDTuple<>(vLoc_stCGRP_plus.checkType(GWDCST_CGRP_plus.class).mWD_sNomMCU,vLoc_stCGRP_plus.checkType(GWDCST_CGRP_plus.class).mWD_sNomGRP).setValeur(GWDCPCOL_Comm_viaSocket.fWD_prG_Param_RechercheConfig(new WDChaineA("Groupe"),vWD_gtabCGRP.get(vLoc_nEtape).checkType(GWDCST_CGRP.class).mWD_iNumMcu,vWD_gtabCGRP.get(vLoc_nEtape).checkType(GWDCST_CGRP.class).mWD_iNumGrp,GWDCPCOL_Comm_viaSocket.vWD_gTabConfig));
        }
        WDAPITableau.tableauAjoute(vWD_gtabCGRP_plus,vLoc_stCGRP_plus);
      }
      // C'est bon, le message de la carte est prêt à être affiché. On autorise la lecture.
      GWDCPCOL_Comm_viaSocket.vWD_gbAttenteCGRP.setValeur(false);
    }
    finally
    {
      finExecProcGlobale();
    }
  }

}
