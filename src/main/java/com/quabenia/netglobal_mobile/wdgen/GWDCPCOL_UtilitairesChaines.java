/*
 * Static string, translation, trace and file helpers run as procedures of a single collection
 * instance registered with the mobile project. Translation state lives in project globals.
 * prG_Traduction_InitRep sets gsTraductionsRep, prG_Traduction_Select builds gsTraductionsFic and
 * the English fallback gsTraductionsFicAnglais from it, and prG_Traduction reads keys from both
 * files, so those paths must be set before any lookup. prG_Traduction_ExtraireRessources copies
 * the ini resources into gsTraductionsRep, and prG_TraceInit opens one trace file per date under
 * logs, tracked by gdTrace. Procedures that do their own work bracket it with initExecProcGlobale
 * and finExecProcGlobale in try/finally.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCPCOL_UtilitairesChaines extends WDCollProcAndroid {
   /**
    * Single instance through which the static procedures report entry and exit; getInstance hands
    * out this same object.
    */
   private static final GWDCPCOL_UtilitairesChaines ms_instance = new GWDCPCOL_UtilitairesChaines();

   /**
    * getProjet and getEnsemble both return the same project singleton.
    */
   @Override()
   public WDProjet getProjet() {
      return GWDPNetGlobal_Mobile.getInstance();
   }

   @Override()
   public IWDEnsembleElement getEnsemble() {
      return GWDPNetGlobal_Mobile.getInstance();
   }

   @Override()
   protected String getNomCollection() {
      return "COL_UtilitairesChaines";
   }

   public static final GWDCPCOL_UtilitairesChaines getInstance() {
      return ms_instance;
   }

   /**
    * The declaration phase opens first, strMonMessage is created as a fresh GWDCstruc_Messages and
    * registered under that name, and finDeclarationCollection runs in finally so the phase is
    * closed even if construction throws.
    */
   public static void init() {
      ms_instance.initDeclarationCollection();
      try {
         vWD_strMonMessage = new  com.quabenia.netglobal_mobile.wdgen.GWDCstruc_Messages() ;
         ms_instance.declarerVariableGlobale("strMonMessage", vWD_strMonMessage);
      } finally {
         finDeclarationCollection(); }
   }

   /**
    * Opens the termination phase and closes it straight away; nothing of this collection's own is
    * released between the two calls.
    */
   public static void term() {
      ms_instance.initTerminaisonCollection();
      finTerminaisonCollection();
   }

   /**
    * Stays WDVarNonAllouee.ref until init replaces it with a GWDCstruc_Messages object, which is
    * the same object registered as the global strMonMessage.
    */
   public static WDObjet vWD_strMonMessage = WDVarNonAllouee.ref;

   /**
    * Looks up Cle in section Section of the current-language ini file and falls back to the
    * English file, returning "" when neither has it. Missing values are traced with file, section
    * and key. The result object is created before initExecProcGlobale and returned after the
    * finally block.
    */
   public static WDObjet fWD_prG_Traduction(WDObjet vWD_Section_, WDObjet vWD_Cle_) {
      WDObjet vWD_prG_Traduction_Traduction1 = new WDChaineA();
      WDObjet vWD_prG_Traduction_Cle2 = new WDChaineA();
      ms_instance.initExecProcGlobale("prG_Traduction");
      try {
         WDObjet vWD_prG_Traduction_Section3 = WDParametre.traiterParametre(vWD_Section_, 1, false, 19) ;

         WDObjet vWD_prG_Traduction_Cle2_ = WDParametre.traiterParametre(vWD_Cle_, 2, false, 19) ;

         // SI prG_Traduction_Cle2 = "" ALORS
         // CHAINE - Retourner ""
         // FIN
         if (vWD_prG_Traduction_Cle2_.opEgal("", 0)) {
            // An empty key returns "" at once, before any ini read or trace; the finally still
            // calls finExecProcGlobale on this path.
            return (new WDChaineA( "")) ;
         }

         // prG_Traduction_Cle2 = Cle
         vWD_prG_Traduction_Cle2.setValeur(vWD_prG_Traduction_Cle2_);

         // lecture de la traduction dans le fichier de la langue en cours
         vWD_prG_Traduction_Traduction1.setValeur(WDAPIReg.iniLit(vWD_prG_Traduction_Section3.getString(), vWD_prG_Traduction_Cle2.getString(), "", GWDPNetGlobal_Mobile.vWD_gsTraductionsFic.getString()));

         // pour GLIBELLE, seule la partie avant le premier "_" est gardée
         if (vWD_prG_Traduction_Section3.opEgal("GLIBELLE", 0)) {
            // iniLit's default is "", so a missing key leaves Traduction1 empty. Example: a stored
            // value "Client_2" becomes "Client"; a value without "_" is kept whole.
            vWD_prG_Traduction_Traduction1.setValeur(WDAPIChaine.extraitChaine(vWD_prG_Traduction_Traduction1, 1, (new WDChaineA( "_"))));
         }

         // SI prG_Traduction_Traduction1 = "" ALORS
         // prG_Trace("/!\\ traduction manquante : " + gsTraductionsFic + " " ...
         // + prG_Traduction_Section3 + " " + prG_Traduction_Cle2)
         // FIN
         if (vWD_prG_Traduction_Traduction1.opEgal("", 0)) {
            // The trace names the current-language file. The lookup that follows reads
            // gsTraductionsFicAnglais, so when the current language is English the same file is
            // read a second time.
            fWD_prG_Trace(((new WDChaineA( "/!\\ traduction manquante : ")).opPlus(GWDPNetGlobal_Mobile.vWD_gsTraductionsFic)).opPlus((new WDChaineA( " "))).opPlus(vWD_prG_Traduction_Section3).opPlus((new WDChaineA( " "))).opPlus(vWD_prG_Traduction_Cle2));

            // s'il n'y a pas de traduction, on va chercher dans le fichier anglais
            vWD_prG_Traduction_Traduction1.setValeur(WDAPIReg.iniLit(vWD_prG_Traduction_Section3.getString(), vWD_prG_Traduction_Cle2.getString(), "", GWDPNetGlobal_Mobile.vWD_gsTraductionsFicAnglais.getString()));

            // pour GLIBELLE, seule la partie avant le premier "_" est gardée
            if (vWD_prG_Traduction_Section3.opEgal("GLIBELLE", 0)) {
               // The GLIBELLE cut is repeated because the fallback value replaces the first one
               // entirely.
               vWD_prG_Traduction_Traduction1.setValeur(WDAPIChaine.extraitChaine(vWD_prG_Traduction_Traduction1, 1, (new WDChaineA( "_"))));
            }

            // SI prG_Traduction_Traduction1 = "" ALORS
            // prG_Trace("/!\\ traduction manquante : " + gsTraductionsFicAnglais ...
            // + " " + prG_Traduction_Section3 + " " + prG_Traduction_Cle2)
            // FIN
            if (vWD_prG_Traduction_Traduction1.opEgal("", 0)) {
               // When both files lack the key, a second trace is written and the procedure goes on
               // with Traduction1 still "", which is what the caller receives.
               fWD_prG_Trace(((new WDChaineA( "/!\\ traduction manquante : ")).opPlus(GWDPNetGlobal_Mobile.vWD_gsTraductionsFicAnglais)).opPlus((new WDChaineA( " "))).opPlus(vWD_prG_Traduction_Section3).opPlus((new WDChaineA( " "))).opPlus(vWD_prG_Traduction_Cle2));
            }
         }

         // The simulator conversion applies to every result, including fallback values and the
         // empty string; outside the simulator the text is returned without conversion.
         if (WDAPIVM.enModeSimulateur().getBoolean()) {
            // en mode simulateur, les données sont converties d'UTF-8 en ANSI
            vWD_prG_Traduction_Traduction1.setValeur(WDAPIChaine.UTF8VersAnsi(vWD_prG_Traduction_Traduction1));
         }

      } finally {
         finExecProcGlobale();
      }
      return vWD_prG_Traduction_Traduction1;
   }

   /**
    * Renders each character code as two uppercase hex digits after a "0x" prefix, each followed by
    * a space. Example: "AB" gives codes 65 and 66, so the result is "0x41 42 " with a trailing
    * space. An empty input returns the word "Null" rather than "0x".
    */
   public static WDObjet fWD_chaineVersHexa(WDObjet vWD_chaine_) {
      WDObjet vWD_ChaineVersHexa_RESULT_ = new WDChaineA();
      WDObjet vWD_ChaineVersHexa_CODE_ = new WDEntier4();
      WDObjet vWD_ChaineVersHexa_hexa = new WDChaineA();
      WDObjet vWD_ChaineVersHexa_i_byte_ = new WDEntier4();
      ms_instance.initExecProcGlobale("ChaineVersHexa");
      try {
         WDObjet vWD_ChaineVersHexa_chaine_ = WDParametre.traiterParametre(vWD_chaine_, 1, false, 19) ;

         // ChaineVersHexa_RESULT_  = "0x"
         vWD_ChaineVersHexa_RESULT_.setValeur("0x");

         // SI ChaineVersHexa_chaine_ <> "" ALORS
         if (vWD_ChaineVersHexa_chaine_.opDiff("")) {
            // chaque caractère est ajouté en hexadécimal sur deux chiffres, suivi d'un espace
            WDEntier4 vWD_ChaineVersHexa_NB_BYTE_ = new WDEntier4(WDAPIChaine.taille(vWD_ChaineVersHexa_chaine_));
            // Positions run from 1 to Taille inclusive, because character extraction here is
            // 1-based.
            for (vWD_ChaineVersHexa_i_byte_.setValeur(1); vWD_ChaineVersHexa_i_byte_.opInfEgal(vWD_ChaineVersHexa_NB_BYTE_); vWD_ChaineVersHexa_i_byte_.opInc()) {
               // Asc gives the code of the single character at the current position.
               vWD_ChaineVersHexa_CODE_.setValeur(WDAPIChaine.asc(vWD_ChaineVersHexa_chaine_.extraireChaine(vWD_ChaineVersHexa_i_byte_.getInt())));
               // The "02X" mask pads to two digits, so code 10 becomes "0A"; sansEspace trims any
               // outer spaces before the pair is appended.
               vWD_ChaineVersHexa_hexa.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_ChaineVersHexa_CODE_, "02X")));
               vWD_ChaineVersHexa_RESULT_.setValeur(vWD_ChaineVersHexa_RESULT_.opPlus(vWD_ChaineVersHexa_hexa).opPlus(" "));
            }
         }
         // SINON
         // ChaineVersHexa_RESULT_ = "Null"
         // FIN
         else   {
            vWD_ChaineVersHexa_RESULT_.setValeur("Null");
         }

      } finally {
         finExecProcGlobale();
      }
      return vWD_ChaineVersHexa_RESULT_;
   }

   /**
    * Writes Buffer to NomFichier under the current directory and reports the outcome only through
    * the trace. The procedure returns nothing, so callers cannot test for failure. Example: with
    * current directory /data/app and NomFichier "out.bin", CompleteRep adds the trailing separator
    * and the target becomes /data/app/out.bin.
    */
   public static void fWD_sauveBuffer(WDObjet vWD_Buffer_, WDObjet vWD_NomFichier_) {
      WDObjet vWD_SauveBuffer_cheminFromDocuments = new WDChaineA();
      WDObjet vWD_SauveBuffer_ok = new WDBooleen();
      ms_instance.initExecProcGlobale("SauveBuffer");
      try {
         WDObjet vWD_SauveBuffer_Buffer_ = WDParametre.traiterParametre(vWD_Buffer_, 1, false, 28) ;

         WDObjet vWD_SauveBuffer_NomFichier_ = WDParametre.traiterParametre(vWD_NomFichier_, 2, false, 19) ;

         // SauveBuffer_cheminFromDocuments = CompleteRep(fRepEnCours()) + NomFichier
         vWD_SauveBuffer_cheminFromDocuments.setValeur((WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus(vWD_SauveBuffer_NomFichier_));

         // SauveBuffer_ok = fSauveBuffer(SauveBuffer_cheminFromDocuments, Buffer)
         vWD_SauveBuffer_ok.setValeur(WDAPIFichier.fSauveBuffer(vWD_SauveBuffer_cheminFromDocuments.getString(), vWD_SauveBuffer_Buffer_));

         // On failure two lines are traced: the target path, then two fields of the runtime's last
         // error from ErreurInfo.
         if (!vWD_SauveBuffer_ok.getBoolean()) {
            // on avertit l'utilisateur
            WDAPITrace.trace(((new WDChaineA( "sauvegarde de  : ")).opPlus(vWD_SauveBuffer_cheminFromDocuments)).opPlus(" n'a pas réussi "));
            // Affiche l'erreur
            WDAPITrace.trace(((((new WDChaineA( "Erreur : ")).opPlus(WDAPIVM.erreurInfo(0))).opPlus((new WDChaineA( " ")))).opPlus(WDAPIVM.erreurInfo(1))));
         } else  {
            // Success is traced too, so every call leaves one or two trace lines.
            WDAPITrace.trace(((new WDChaineA( "sauvegarde de ")).opPlus(vWD_SauveBuffer_cheminFromDocuments)).opPlus(" réussie"));
         }

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Derives a 16-character identifier from a GUID string: MD5 of the text, converted to hex, then
    * truncated. MD5 gives 16 bytes. At two hex digits per byte that is 32 characters, and the
    * first 16 cover 8 bytes, 64 bits. The same input always yields the same output, and each
    * intermediate value is traced.
    */
   public static WDObjet fWD_normalizeTo64Bits(WDObjet vWD_myGUID_) {
      WDObjet vWD_NormalizeTo64Bits_RESULT_ = new WDChaineA();
      WDObjet vWD_NormalizeTo64Bits_md5Buffer = new WDChaineA();
      WDObjet vWD_NormalizeTo64Bits_md5 = new WDChaineA();
      ms_instance.initExecProcGlobale("NormalizeTo64Bits");
      try {
         WDObjet vWD_NormalizeTo64Bits_myGUID_ = WDParametre.traiterParametre(vWD_myGUID_, 1, false, 19) ;

         // The GUID is hashed exactly as received, so a stray space or a change of letter case
         // gives a different result.
         WDAPITrace.trace(((((new WDChaineA( "Normalize, gUID reçu ")).opPlus(vWD_NormalizeTo64Bits_myGUID_)).opPlus(" taille chaine = ")).opPlus(WDAPIChaine.taille(vWD_NormalizeTo64Bits_myGUID_))));
         // NormalizeTo64Bits_md5Buffer = Hash(hashMD5, NormalizeTo64Bits_myGUID_)
         vWD_NormalizeTo64Bits_md5Buffer.setValeur(WDAPIHash.hashChaine(0, vWD_NormalizeTo64Bits_myGUID_));
         WDAPITrace.trace(((new WDChaineA( "Taille MD5 = ")).opPlus(WDAPIChaine.taille(vWD_NormalizeTo64Bits_md5Buffer))));
         // NormalizeTo64Bits_md5 = BufferVersHexa(NormalizeTo64Bits_md5Buffer)
         vWD_NormalizeTo64Bits_md5.setValeur(WDAPIDiversSTD.bufferVersHexa(vWD_NormalizeTo64Bits_md5Buffer, 0));
         WDAPITrace.trace(((new WDChaineA( "MD5 = ")).opPlus(vWD_NormalizeTo64Bits_md5)));
         // NormalizeTo64Bits_RESULT_  = Tronque(NormalizeTo64Bits_md5, 16)
         vWD_NormalizeTo64Bits_RESULT_.setValeur(WDAPIChaine.tronque(vWD_NormalizeTo64Bits_md5, 16));
         WDAPITrace.trace(((new WDChaineA( "Normalize : hexa16 ")).opPlus(vWD_NormalizeTo64Bits_RESULT_)));

      } finally {
         finExecProcGlobale();
      }
      return vWD_NormalizeTo64Bits_RESULT_;
   }

   /**
    * Chooses the translation files from gsLangue. It fixes gsTraductionsRep through
    * prG_Traduction_InitRep, applies the language to the runtime, maps gsLangue to an ini file
    * name, and stores the full current and English paths for prG_Traduction. It then only checks
    * that the chosen file opens: a missing file is traced, but the paths are kept.
    */
   public static void fWD_prG_Traduction_Select() {
      WDObjet vWD_prG_Traduction_fic = new WDChaineA();
      WDObjet vWD_prG_Traduction_Select_hFic = new WDEntier4();
      ms_instance.initExecProcGlobale("prG_Traduction_Select");
      try {
         // prG_Traduction_fic = ""
         vWD_prG_Traduction_fic.setValeur("");

         // Traductions en fonction de la langue demandée
         // prG_Traduction_InitRep()
         fWD_prG_Traduction_InitRep();

         // applique la langue choisie
         WDAPIVM.nation(GWDPNetGlobal_Mobile.vWD_gsLangue.getInt());

         // SUR gsLangue
         {
            // gsLangue is compared with numeric codes, and each CAS label names the language of
            // the file chosen. Example: gsLangue = 14 selects mobile_Po.ini.
            WDObjet case2 = GWDPNetGlobal_Mobile.vWD_gsLangue;

            // CAS "Français"
            if (case2.opEgal(5, 0)) {
               // prG_Traduction_fic = "mobile_Fr.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_Fr.ini");
            }
            // CAS "Anglais"
            else if (case2.opEgal(3, 0)) {
               // prG_Traduction_fic = "mobile_En.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_En.ini");
            }
            // CAS "Espagnol"
            else if (case2.opEgal(7, 0)) {
               // prG_Traduction_fic = "mobile_Es.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_Es.ini");
            }
            // CAS "Allemand"
            else if (case2.opEgal(1, 0)) {
               // prG_Traduction_fic = "mobile_De.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_De.ini");
            }
            // CAS "Portugais"
            else if (case2.opEgal(14, 0)) {
               // prG_Traduction_fic = "mobile_Po.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_Po.ini");
            }
            // CAS "Hollandais"
            else if (case2.opEgal(12, 0)) {
               // prG_Traduction_fic = "mobile_Ho.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_Ho.ini");
            }
            // Langue par défaut : anglais
            else   {
               // Unrecognised values fall back to English for both the runtime language and the
               // file, so gsTraductionsFic always ends in one of the six file names.
               WDAPIVM.nation(3);
               // prG_Traduction_fic = "mobile_En.ini"
               vWD_prG_Traduction_fic.setValeur("mobile_En.ini");
            }
         }

         // gsTraductionsFic = gsTraductionsRep + prG_Traduction_fic
         GWDPNetGlobal_Mobile.vWD_gsTraductionsFic.setValeur(GWDPNetGlobal_Mobile.vWD_gsTraductionsRep.opPlus(vWD_prG_Traduction_fic));

         // la traduction Anglaise sert de roue de secours
         // gsTraductionsFicAnglais = gsTraductionsRep + "mobile_En.ini"
         GWDPNetGlobal_Mobile.vWD_gsTraductionsFicAnglais.setValeur(GWDPNetGlobal_Mobile.vWD_gsTraductionsRep.opPlus("mobile_En.ini"));

         // Test pour validité gsTraductionsFic
         vWD_prG_Traduction_Select_hFic.setValeur(WDAPIFichier.fOuvre(GWDPNetGlobal_Mobile.vWD_gsTraductionsFic.getString(), 1));
         // fOuvre returns -1 when the file cannot be opened. The failure is traced with ErreurInfo
         // detail and nothing else changes, so later lookups find nothing there and use the
         // English file.
         if (vWD_prG_Traduction_Select_hFic.opEgal(-1, 0)) {
            fWD_prG_Trace((new WDChaineA( "Impossible d'ouvrir le fichier.")), WDAPIVM.erreurInfo(19));
         }
         else   {
            // On success the handle is closed at once, since the open serves only as a check that
            // the file can be read.
            WDAPIFichier.fFerme(vWD_prG_Traduction_Select_hFic.getInt());
         }

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Sets gsTraductionsRep to the current directory with a trailing separator, except in the
    * simulator, where it uses the directory two levels up.
    */
   public static void fWD_prG_Traduction_InitRep() {
      ms_instance.initExecProcGlobale("prG_Traduction_InitRep");
      try {
         // SI EnModeSimulateur ( ) ALORS
         if (WDAPIVM.enModeSimulateur().getBoolean()) {
            WDObjet vWD_prG_Traduction_InitRep_REP = new WDChaineA();
            // REP = fRepEnCours()
            vWD_prG_Traduction_InitRep_REP.setValeur(WDAPIFichier.fRepEnCours());
            // en simulateur, les traductions sont deux répertoires au-dessus ; le répertoire en cours est ensuite rétabli
            WDAPIFichier.fRepEnCours("../..");
            GWDPNetGlobal_Mobile.vWD_gsTraductionsRep.setValeur((WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())));
            // Restoring the saved directory matters because prG_TraceInit and fWD_sauveBuffer
            // build their paths from fRepEnCours; leaving it at ../.. would move logs and saved
            // files.
            WDAPIFichier.fRepEnCours(vWD_prG_Traduction_InitRep_REP.getString());
         } else  {
            // gsTraductionsRep = CompleteRep(fRepEnCours())
            GWDPNetGlobal_Mobile.vWD_gsTraductionsRep.setValeur((WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())));
         }

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Traces the hex codes of a string's characters as one run of two-digit uppercase pairs, with
    * no prefix or separator. Example: "AB" traces "valeur hexa = 4142". An empty string skips the
    * loop and traces "valeur hexa = " with nothing after it.
    */
   public static void fWD_affiche_hexa(WDObjet vWD_chaine_en_ANSI_) {
      WDObjet vWD_affiche_hexa_val = new WDChaineA();
      WDObjet vWD_affiche_hexa_num = new WDEntier4();
      ms_instance.initExecProcGlobale("affiche_hexa");
      try {
         // affiche_hexa_val   = ""
         vWD_affiche_hexa_val.setValeur("");

         // affiche_hexa_num   = Taille(chaine_en_ANSI)
         vWD_affiche_hexa_num.setValeur(WDAPIChaine.taille(vWD_chaine_en_ANSI_));

         // POUR i_byte = 1 _A_ affiche_hexa_num
         WDEntier4 vWD_affiche_hexa_POURi_byte = new WDEntier4(vWD_affiche_hexa_num);
         // The bound was copied into POURi_byte before the loop, so it is fixed for the whole
         // loop; positions are 1-based.
         for (WDObjet vWD_i_byte_ = new WDEntier4(1);vWD_i_byte_.opInfEgal(vWD_affiche_hexa_POURi_byte);vWD_i_byte_.opInc())
         {
            // affiche_hexa_val   += NumériqueVersChaîne(Asc(ExtraireChaîne(chaine_en_ANSI ...
            // , i_byte)), KC_ZeroGauche + 2 + 'X')
            vWD_affiche_hexa_val.setValeur(vWD_affiche_hexa_val.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(vWD_chaine_en_ANSI_.extraireChaine(vWD_i_byte_.getInt())), "02X")));
         }

         WDAPITrace.trace(((new WDChaineA( "valeur hexa = ")).opPlus(vWD_affiche_hexa_val)));

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Formats a number of seconds as a duration string, then strips leading units that are zero.
    * Example: a duration of 0 days, 0 hours, 2 minutes and 5 seconds gives "02m 05s".
    */
   public static WDObjet fWD_pr_SecondesVersChaine(WDObjet vWD_nbrSecondes_) {
      WDObjet vWD_pr_SecondesVersChaine_RESULT_ = new WDChaineA();
      WDObjet vWD_pr_SecondesVersChaine_d = new WDDuree();
      ms_instance.initExecProcGlobale("pr_SecondesVersChaine");
      try {
         WDObjet vWD_pr_SecondesVersChaine_nbrSecondes = WDParametre.traiterParametre(vWD_nbrSecondes_, 1, false, 8) ;

         // The count is assigned through the duration's Seconde property; the day, hour and minute
         // checks below read the same duration back.
         vWD_pr_SecondesVersChaine_d.setProp(EWDPropriete.PROP_SECONDE,vWD_pr_SecondesVersChaine_nbrSecondes);

         vWD_pr_SecondesVersChaine_RESULT_.setValeur(WDAPIDate.dureeVersChaine(vWD_pr_SecondesVersChaine_d, (new WDChaineA( "Jj HHh MMm SSs"))));

         // les unités nulles de tête (jours, heures, minutes) sont retirées
         if (vWD_pr_SecondesVersChaine_d.getProp(EWDPropriete.PROP_JOUR).opEgal(0, 0)) {
            // Droite keeps the last 11 characters, "HHh MMm SSs" with two-digit fields, which
            // drops the day part whatever its width.
            vWD_pr_SecondesVersChaine_RESULT_.setValeur(WDAPIChaine.droite(vWD_pr_SecondesVersChaine_RESULT_, 11));

            if (vWD_pr_SecondesVersChaine_d.getProp(EWDPropriete.PROP_HEURE).opEgal(0, 0)) {
               // Seven characters leave "MMm SSs".
               vWD_pr_SecondesVersChaine_RESULT_.setValeur(WDAPIChaine.droite(vWD_pr_SecondesVersChaine_RESULT_, 7));

               if (vWD_pr_SecondesVersChaine_d.getProp(EWDPropriete.PROP_MINUTE).opEgal(0, 0)) {
                  // Three characters leave "SSs". The checks are nested, so a zero unit is dropped
                  // only when every larger unit is zero too: 1 hour, 0 minutes and 5 seconds keeps
                  // "01h 00m 05s".
                  vWD_pr_SecondesVersChaine_RESULT_.setValeur(WDAPIChaine.droite(vWD_pr_SecondesVersChaine_RESULT_, 3));
               }
            }
         }
      } finally {
         finExecProcGlobale();
      }
      return vWD_pr_SecondesVersChaine_RESULT_;
   }

   /**
    * Writes one trace line: system time as HH:MM:SS, a tab, then the parameters. Only trailing
    * empty parameters are dropped. An empty s3 drops s3, and an s2 that is also empty drops s2,
    * but when s3 is set an empty s2 still appears. Example: ("a", "", "c") gives time, tab, "a",
    * two tabs, "c".
    */
   public static void fWD_prG_Trace(WDObjet vWD_s1_, WDObjet vWD_s2_, WDObjet vWD_s3_) {
      ms_instance.initExecProcGlobale("prG_Trace");
      try {
         // heure suivie des seuls paramètres renseignés, séparés par des tabulations
         if (vWD_s3_.opEgal("", 0)) {
            if (vWD_s2_.opEgal("", 0)) {
               WDAPITrace.trace(((WDObjet) WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HH:MM:SS")).opPlus("\t").opPlus(vWD_s1_));
            } else {
               WDAPITrace.trace(((WDObjet) WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HH:MM:SS")).opPlus("\t").opPlus(vWD_s1_).opPlus("\t").opPlus(vWD_s2_));
            }
         } else {
            WDAPITrace.trace(((WDObjet) WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HH:MM:SS")).opPlus("\t").opPlus(vWD_s1_).opPlus("\t").opPlus(vWD_s2_).opPlus("\t").opPlus(vWD_s3_));
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Passes "" as s3, so the line ends after s2, or after s1 when s2 is also empty.
    */
   public static void fWD_prG_Trace(WDObjet vWD_s1_, WDObjet vWD_s2_) {
      fWD_prG_Trace(vWD_s1_, vWD_s2_, new WDChaineA( ""));
   }

   /**
    * Both extra fields are "", so the line is the time, a tab and s1.
    */
   public static void fWD_prG_Trace(WDObjet vWD_s1_) {
      fWD_prG_Trace(vWD_s1_, new WDChaineA( ""), new WDChaineA( ""));
   }

   /**
    * Makes sure a logs directory exists under the current directory and switches trace output to a
    * file named after the date. The switch happens only when gdTrace differs from today's date, so
    * calling it again on the same day repeats only the directory check.
    */
   public static void fWD_prG_TraceInit() {
      WDObjet vWD_prG_TraceInit_REP = new WDChaineA();
      ms_instance.initExecProcGlobale("prG_TraceInit");
      try {
         // REP = CompleteRep(fRepEnCours()) + "logs"
         vWD_prG_TraceInit_REP.setValeur((WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus("logs"));

         // création du répertoire des logs s'il n'existe pas
         if (WDAPIFichier.fRepertoireExiste(vWD_prG_TraceInit_REP.getString()).opEgal(false, 0)
               && WDAPIFichier.fRepCree(vWD_prG_TraceInit_REP.getString()).opEgal(false, 0)) {
            // Reached only when the directory was absent and fRepCree failed; && stops before any
            // creation when the directory already exists. The error goes to whatever trace output
            // is active at that moment.
            fWD_prG_Trace(WDAPIVM.erreurInfo());
         }

         // un fichier de trace par jour
         if (GWDPNetGlobal_Mobile.vWD_gdTrace.opDiff(WDAPIDate.dateSys())) {
            // gdTrace = DateSys()
            GWDPNetGlobal_Mobile.vWD_gdTrace.setValeur(WDAPIDate.dateSys());
            // The running trace is ended before the new one starts, so output for the previous
            // date stops at the change of day.
            WDAPITrace.traceFin();
            WDChaine vWD_prG_TraceInit_chemin = WDAPIChaine.completeRep(vWD_prG_TraceInit_REP.getString());
            // The file name is the logs path, then the text form of gdTrace, then ".txt", so each
            // date gets its own file; how the date renders as text decides the exact name.
            WDAPITrace.traceDebut(4, ((WDObjet) vWD_prG_TraceInit_chemin).opPlus(GWDPNetGlobal_Mobile.vWD_gdTrace).opPlus(".txt").getString());
         }

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * With a file name, it deletes any existing copy under gsTraductionsRep and extracts the
    * embedded resource of that name there. With "", and only outside the simulator, it extracts
    * all six language files again once per application version.
    */
   public static void fWD_prG_Traduction_ExtraireRessources(WDObjet vWD_NomFichier_) {
      WDObjet vWD_prG_Traduction_ExtraireRessources_VersionEnCours = new WDChaineA();
      WDObjet vWD_prG_Traduction_ExtraireRessources_VersionCharge = new WDChaineA();
      WDObjet vWD_prG_Traduction_ExtraireRessources_Chemin = new WDChaineA();
      ms_instance.initExecProcGlobale("prG_Traduction_ExtraireRessources");
      try {
         WDObjet vWD_prG_Traduction_ExtraireRessources_NomFichier_ = WDParametre.traiterParametre(vWD_NomFichier_, 1, false, 19) ;

         // sans nom de fichier, tous les fichiers de traduction sont extraits quand la version a changé
         if (vWD_prG_Traduction_ExtraireRessources_NomFichier_.opEgal("", 0)) {
            // SI EnModeSimulateur() = Faux ALORS
            if (!WDAPIVM.enModeSimulateur().getBoolean()) {
               // The stored "version" defaults to "0" when it was never saved, so the first launch
               // extracts the files unless the executable's version is itself "0".
               vWD_prG_Traduction_ExtraireRessources_VersionCharge.setValeur(WDAPIPersist.chargeParametre("version", "0"));

               vWD_prG_Traduction_ExtraireRessources_VersionEnCours.setValeur(WDAPIExe.exeInfo("VERSION"));

               // SI prG_Traduction_ExtraireRessources_VersionCharge <> prG_Traduction_ExtraireRessources_VersionEnCours ALORS
               if (!vWD_prG_Traduction_ExtraireRessources_VersionCharge.opEgal(vWD_prG_Traduction_ExtraireRessources_VersionEnCours, 0)) {
                  // The new version is saved before the six extractions, so the next start with
                  // the same version skips this block whatever the outcome here.
                  WDAPIPersist.sauveParametre("version", vWD_prG_Traduction_ExtraireRessources_VersionEnCours.getString());
                  // prG_Traduction_ExtraireRessources("mobile_Fr.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_Fr.ini")));
                  // prG_Traduction_ExtraireRessources("mobile_En.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_En.ini")));
                  // prG_Traduction_ExtraireRessources("mobile_Es.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_Es.ini")));
                  // prG_Traduction_ExtraireRessources("mobile_De.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_De.ini")));
                  // prG_Traduction_ExtraireRessources("mobile_Po.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_Po.ini")));
                  // prG_Traduction_ExtraireRessources("mobile_Ho.ini")
                  fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "mobile_Ho.ini")));
               }
            }
         }
         // SINON quand on extrait de fichiers ini
         else {
            // prG_Traduction_ExtraireRessources_Chemin = CompleteRep(gsTraductionsRep) + NomFichier
            vWD_prG_Traduction_ExtraireRessources_Chemin.setValeur((WDAPIChaine.completeRep(GWDPNetGlobal_Mobile.vWD_gsTraductionsRep.getString())).opPlus(vWD_prG_Traduction_ExtraireRessources_NomFichier_));

            // Chemin relies on gsTraductionsRep already being set by prG_Traduction_InitRep. The
            // deletion runs only when the file exists, because of &&. A failed deletion is traced,
            // but extraction is still attempted.
            if (WDAPIFichier.fFichierExiste(vWD_prG_Traduction_ExtraireRessources_Chemin.getString()).getBoolean()
                  && !WDAPIFichier.fSupprime(vWD_prG_Traduction_ExtraireRessources_Chemin.getString(), 8).getBoolean()) {
               fWD_prG_Trace((new WDChaineA( "Impossible de supprimer le fichier.")), WDAPIVM.erreurInfo(19));
            }

            // The resource is looked up by NomFichier alone, while the target is the full Chemin.
            if (!WDAPIFichier.fExtraitRessource(vWD_prG_Traduction_ExtraireRessources_NomFichier_.getString(), vWD_prG_Traduction_ExtraireRessources_Chemin.getString()).getBoolean()) {
               fWD_prG_Trace((new WDChaineA( "Impossible d\'extraire la ressource.")), WDAPIVM.erreurInfo(19));
            }
         }

      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * The no-argument form takes the version-check branch.
    */
   public static void fWD_prG_Traduction_ExtraireRessources() {
      fWD_prG_Traduction_ExtraireRessources((new WDChaineA( "")));
   }

   /**
    * Builds a new string one character at a time. Codes 40, 41 and 45, digits and unaccented Latin
    * letters are copied. Listed codes from 192 to 255 are replaced by a plain letter, with 198 and
    * 230 replaced by two letters. Everything else becomes a space, and the outer spaces are
    * trimmed at the end. Example: "Ab-1!" builds "Ab-1 " and returns "Ab-1".
    */
   public static WDObjet fWD_prG_Formatage(WDObjet vWD_Entree_) {
      WDObjet vWD_prG_Formatage_s = new WDChaineA();
      WDObjet vWD_prG_Formatage_nbr = new WDEntier4();
      WDObjet vWD_prG_Formatage_i = new WDEntier4();
      WDObjet vWD_prG_Formatage_ASC = new WDEntier4();
      ms_instance.initExecProcGlobale("prG_Formatage");
      try {
         // seuls sont gardés les chiffres, les lettres latines (sans accents), les parenthèses et le tiret ;
         // tout autre caractère devient un espace
         vWD_prG_Formatage_nbr.setValeur(WDAPIChaine.taille(vWD_Entree_));
         // Positions are 1-based up to Taille inclusive; an empty input skips the loop and returns
         // "".
         for (vWD_prG_Formatage_i.setValeur(1); vWD_prG_Formatage_i.opInfEgal(vWD_prG_Formatage_nbr); vWD_prG_Formatage_i.opInc()) {
            vWD_prG_Formatage_ASC.setValeur(WDAPIChaine.asc(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            if (vWD_prG_Formatage_ASC.opEgal(40, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opEgal(41, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opEgal(45, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opSupEgal(48) && vWD_prG_Formatage_ASC.opInfEgal(57)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opSupEgal(65) && vWD_prG_Formatage_ASC.opInfEgal(90)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opSupEgal(97) && vWD_prG_Formatage_ASC.opInfEgal(122)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(vWD_Entree_.extraireChaine(vWD_prG_Formatage_i.getInt())));
            } else if (vWD_prG_Formatage_ASC.opEgal(192, 0)) {
               // From here each listed code maps to a letter of the same case: 192 to 197 give
               // "A", and 224 to 229 give "a". Codes in that range that are not listed, such as
               // 215, 216, 222, 223, 240, 247, 248 and 254, reach the final else.
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(193, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(194, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(195, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(196, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(197, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("A"));
            } else if (vWD_prG_Formatage_ASC.opEgal(198, 0)) {
               // Here and at code 230 one input character adds two output characters, so the
               // result can be longer than the input.
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("AE"));
            } else if (vWD_prG_Formatage_ASC.opEgal(199, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("C"));
            } else if (vWD_prG_Formatage_ASC.opEgal(200, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("E"));
            } else if (vWD_prG_Formatage_ASC.opEgal(201, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("E"));
            } else if (vWD_prG_Formatage_ASC.opEgal(202, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("E"));
            } else if (vWD_prG_Formatage_ASC.opEgal(203, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("E"));
            } else if (vWD_prG_Formatage_ASC.opEgal(204, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("I"));
            } else if (vWD_prG_Formatage_ASC.opEgal(205, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("I"));
            } else if (vWD_prG_Formatage_ASC.opEgal(206, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("I"));
            } else if (vWD_prG_Formatage_ASC.opEgal(207, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("I"));
            } else if (vWD_prG_Formatage_ASC.opEgal(208, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("D"));
            } else if (vWD_prG_Formatage_ASC.opEgal(209, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("N"));
            } else if (vWD_prG_Formatage_ASC.opEgal(210, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("O"));
            } else if (vWD_prG_Formatage_ASC.opEgal(211, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("O"));
            } else if (vWD_prG_Formatage_ASC.opEgal(212, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("O"));
            } else if (vWD_prG_Formatage_ASC.opEgal(213, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("O"));
            } else if (vWD_prG_Formatage_ASC.opEgal(214, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("O"));
            } else if (vWD_prG_Formatage_ASC.opEgal(217, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("U"));
            } else if (vWD_prG_Formatage_ASC.opEgal(218, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("U"));
            } else if (vWD_prG_Formatage_ASC.opEgal(219, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("U"));
            } else if (vWD_prG_Formatage_ASC.opEgal(220, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("U"));
            } else if (vWD_prG_Formatage_ASC.opEgal(221, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("Y"));
            } else if (vWD_prG_Formatage_ASC.opEgal(224, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(225, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(226, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(227, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(228, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(229, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("a"));
            } else if (vWD_prG_Formatage_ASC.opEgal(230, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("ae"));
            } else if (vWD_prG_Formatage_ASC.opEgal(231, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("c"));
            } else if (vWD_prG_Formatage_ASC.opEgal(232, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("e"));
            } else if (vWD_prG_Formatage_ASC.opEgal(233, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("e"));
            } else if (vWD_prG_Formatage_ASC.opEgal(234, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("e"));
            } else if (vWD_prG_Formatage_ASC.opEgal(235, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("e"));
            } else if (vWD_prG_Formatage_ASC.opEgal(236, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("i"));
            } else if (vWD_prG_Formatage_ASC.opEgal(237, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("i"));
            } else if (vWD_prG_Formatage_ASC.opEgal(238, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("i"));
            } else if (vWD_prG_Formatage_ASC.opEgal(239, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("i"));
            } else if (vWD_prG_Formatage_ASC.opEgal(241, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("n"));
            } else if (vWD_prG_Formatage_ASC.opEgal(242, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("o"));
            } else if (vWD_prG_Formatage_ASC.opEgal(243, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("o"));
            } else if (vWD_prG_Formatage_ASC.opEgal(244, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("o"));
            } else if (vWD_prG_Formatage_ASC.opEgal(245, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("o"));
            } else if (vWD_prG_Formatage_ASC.opEgal(246, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("o"));
            } else if (vWD_prG_Formatage_ASC.opEgal(249, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("u"));
            } else if (vWD_prG_Formatage_ASC.opEgal(250, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("u"));
            } else if (vWD_prG_Formatage_ASC.opEgal(251, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("u"));
            } else if (vWD_prG_Formatage_ASC.opEgal(252, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("u"));
            } else if (vWD_prG_Formatage_ASC.opEgal(253, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("y"));
            } else if (vWD_prG_Formatage_ASC.opEgal(255, 0)) {
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus("y"));
            } else {
               // Ordinary spaces also land here and so stay spaces, together with every character
               // not listed above.
               vWD_prG_Formatage_s.setValeur(vWD_prG_Formatage_s.opPlus(" "));
            }
         }
         // sansEspace trims only the outer spaces; interior spaces from the replacements remain,
         // so "a!b" returns "a b".
         vWD_prG_Formatage_s.setValeur(WDAPIChaine.sansEspace(vWD_prG_Formatage_s));

      } finally {
         finExecProcGlobale();
      }
      return vWD_prG_Formatage_s;
   }

   /**
    * Prefixes "+" and inserts dots into phone numbers of 11 or 12 characters; any other length, or
    * an empty string, is returned unchanged. The length test uses the original Num, before any "+"
    * is added. Each of the four insertions counts from the right on the string already changed.
    */
   public static WDObjet fWD_prG_FormatageTel(WDObjet vWD_Num_) {
      WDObjet vWD_prG_FormatageTel_result = new WDChaineA();
      ms_instance.initExecProcGlobale("prG_FormatageTel");
      try {
         // prG_FormatageTel_result = Num
         vWD_prG_FormatageTel_result.setValeur(vWD_Num_);

         // numéro de 11 ou 12 caractères : préfixé par "+" puis découpé par des points
         if (!vWD_Num_.opEgal("", 0)
               && (WDAPIChaine.taille(vWD_Num_).opEgal(11, 0) || WDAPIChaine.taille(vWD_Num_).opEgal(12, 0))) {
            // The "+" is added only when absent, so a 12-character number that already starts with
            // "+" keeps a single plus.
            if (WDAPIChaine.gauche(vWD_prG_FormatageTel_result, 1).opDiff("+")) {
               vWD_prG_FormatageTel_result.setValeur(((new WDChaineA( "+")).opPlus(vWD_prG_FormatageTel_result)));
            }
            // Example: "33612345678" becomes "+33612345678", then "+336123456.78",
            // "+3361234.56.78", "+33612.34.56.78" and finally "+336.12.34.56.78".
            vWD_prG_FormatageTel_result.setValeur(((WDAPIChaine.gauche(vWD_prG_FormatageTel_result, ((WDObjet) WDAPIChaine.taille(vWD_prG_FormatageTel_result)).opMoins(2).getInt())).opPlus(".")).opPlus(WDAPIChaine.droite(vWD_prG_FormatageTel_result, 2)));
            // The offsets 5, 8 and 11 each add 3 to step over the two digits and the dot already
            // placed, which gives pairs of digits counted from the right.
            vWD_prG_FormatageTel_result.setValeur(((WDAPIChaine.gauche(vWD_prG_FormatageTel_result, ((WDObjet) WDAPIChaine.taille(vWD_prG_FormatageTel_result)).opMoins(5).getInt())).opPlus(".")).opPlus(WDAPIChaine.droite(vWD_prG_FormatageTel_result, 5)));
            vWD_prG_FormatageTel_result.setValeur(((WDAPIChaine.gauche(vWD_prG_FormatageTel_result, ((WDObjet) WDAPIChaine.taille(vWD_prG_FormatageTel_result)).opMoins(8).getInt())).opPlus(".")).opPlus(WDAPIChaine.droite(vWD_prG_FormatageTel_result, 8)));
            vWD_prG_FormatageTel_result.setValeur(((WDAPIChaine.gauche(vWD_prG_FormatageTel_result, ((WDObjet) WDAPIChaine.taille(vWD_prG_FormatageTel_result)).opMoins(11).getInt())).opPlus(".")).opPlus(WDAPIChaine.droite(vWD_prG_FormatageTel_result, 11)));
         }
      } finally {
         finExecProcGlobale();
      }
      return vWD_prG_FormatageTel_result;
   }

}
