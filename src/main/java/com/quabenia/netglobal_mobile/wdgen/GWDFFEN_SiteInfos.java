package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;
import fr.pcsoft.wdjava.core.serial.SerialFactory;

public class GWDFFEN_SiteInfos
	extends WDFenetre
{
	public static class WDActiviteFenetre
		extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteInfos;
		}
	}
	
	public WDObjet vWD_paramFenSite = WDVarNonAllouee.ref;
	
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	public String getNomGabarit()
	{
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
		super.declarerGlobale(P_tabParam, 1, 1);
		int P_tabParamSize = 0;
		if (P_tabParam != null)
		{
			P_tabParamSize = P_tabParam.length; // nombre de paramètres
		}
		if (P_tabParamSize > 0)
		{
			vWD_paramFenSite = P_tabParam[0];
		}
		else
		{
			vWD_paramFenSite = null;
		}
		super.ajouterVariableGlobale("paramFenSite", vWD_paramFenSite);
		vWD_paramFenSite = WDParametre.traiterParametreClasse(vWD_paramFenSite, 1, false, GWDCST_SITE.class, 36);
		fWD_prL_Init();
	}
	
	public void init()
	{
		super.init();
		fWD_prL_Afficher();
	}
	
	protected void creerChamps()
	{
		mWD_LIB_Nom = new GWDLIB_Nom(); // LIB_Nom
		mWD_SAI_Nom = new GWDSAI_Nom(); // SAI_Nom
		mWD_LIB_IDConnexion = new GWDLIB_IDConnexion(); // LIB_IDConnexion
		mWD_SAI_IDConnexion = new GWDSAI_IDConnexion(); // SAI_IDConnexion
		mWD_LIB_MotDePasse = new GWDLIB_MotDePasse(); // LIB_MotDePasse
		mWD_SAI_MotDePasse = new GWDSAI_MotDePasse(); // SAI_MotDePasse
		mWD_BTN_Scanner = new GWDBTN_Scanner(); // BTN_Scanner
		mWD_BTN_Valider = new GWDBTN_Valider(); // BTN_Valider
		mWD_ActionBar1 = new GWDActionBar1(); // ActionBar1
	}
	
	public void initialiserObjet()
	{
		super.setQuid(3328019356100616905l); // QUID
		super.setChecksum("-1590184014"); // Checksum
		super.setNom("FEN_SiteInfos"); // Nom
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
		mWD_LIB_Nom.initialiserObjet();
		super.ajouter("LIB_Nom", mWD_LIB_Nom); // LIB_Nom
		mWD_SAI_Nom.initialiserObjet();
		super.ajouter("SAI_Nom", mWD_SAI_Nom); // SAI_Nom
		mWD_LIB_IDConnexion.initialiserObjet();
		super.ajouter("LIB_IDConnexion", mWD_LIB_IDConnexion); // LIB_IDConnexion
		mWD_SAI_IDConnexion.initialiserObjet();
		super.ajouter("SAI_IDConnexion", mWD_SAI_IDConnexion); // SAI_IDConnexion
		mWD_LIB_MotDePasse.initialiserObjet();
		super.ajouter("LIB_MotDePasse", mWD_LIB_MotDePasse); // LIB_MotDePasse
		mWD_SAI_MotDePasse.initialiserObjet();
		super.ajouter("SAI_MotDePasse", mWD_SAI_MotDePasse); // SAI_MotDePasse
		mWD_BTN_Scanner.initialiserObjet();
		super.ajouter("BTN_Scanner", mWD_BTN_Scanner); // BTN_Scanner
		mWD_BTN_Valider.initialiserObjet();
		super.ajouter("BTN_Valider", mWD_BTN_Valider); // BTN_Valider
		mWD_ActionBar1.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar1); // ActionBar1
		super.terminerInitialisation();
	}
	
	
	/**
	 * Titre de la fenêtre et libellés traduits
	 */
	public void fWD_prL_Init()
	{
		initExecProcLocale("prL_Init");
		try
		{
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_24")));
		
		mWD_LIB_Nom.setProp(EWDPropriete.PROP_VALEUR, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_74")));
		mWD_LIB_IDConnexion.setProp(EWDPropriete.PROP_VALEUR, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_75")));
		mWD_LIB_MotDePasse.setProp(EWDPropriete.PROP_VALEUR, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_76")));
		mWD_BTN_Scanner.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_23")));
		mWD_BTN_Valider.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("PG_Plan_34")));

		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Affiche le site reçu (vide pour un nouveau site)
	 */
	public void fWD_prL_Afficher()
	{
		initExecProcLocale("prL_Afficher");
		try
		{
		mWD_SAI_Nom.setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sNom);
		mWD_SAI_IDConnexion.setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sIdConnexion);
		mWD_SAI_MotDePasse.setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sMotDePasse);

		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Ajoute le site (nIDSite = 0) ou modifie son enregistrement, rafraîchit la liste des sites et
	 * ferme la fenêtre
	 */
	public void fWD_prL_Enregistrer()
	{
		initExecProcLocale("prL_Enregistrer");
		try
		{
		vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sNom.setValeur(mWD_SAI_Nom);
		vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sIdConnexion.setValeur(mWD_SAI_IDConnexion);
		vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sMotDePasse.setValeur(mWD_SAI_MotDePasse);
		
		//nouveau site
		if (vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_nIDSite.opEgal(0, 0))
			{
			WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_nom").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sNom);
			WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_idconnexion").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sIdConnexion);
			WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_motdepasse").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sMotDePasse);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
			}
		//site existant
		else
			{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("db_sites"), WDAPIHF.getRubriqueSansCasseNiAccent("sit_idsite"), vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_nIDSite);
			
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean())
				{
				WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_nom").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sNom);
				WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_idconnexion").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sIdConnexion);
				WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_motdepasse").setValeur(vWD_paramFenSite.checkType(GWDCST_SITE.class).mWD_sMotDePasse);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
				}
			WDAPIHF.hAnnuleRecherche(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
			}
		
		
		//FEN_Sites ne se rafraîchit pas au retour
		GWDPNetGlobal_Mobile.getInstance().getFEN_Sites().fWD_prL_Afficher();
		
		WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteInfos);

		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	
	
	class GWDLIB_Nom
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328464885863645184l); // QUID
			super.setChecksum("648258640"); // Checksum
			super.setNom("LIB_Nom"); // Nom
			super.setType(3); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 16); // Position initiale
			super.setTailleInitiale(304, 24); // Taille initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(2); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(134217727, 134217727); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(1); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setEllipse(0); // Ellipse
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(true); // Présence du libellé
			super.setStyleLibelle(0x515151, -1, creerPolice_GEN("Roboto", -10.0, 0), 3, 0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_Nom mWD_LIB_Nom;
	
	class GWDSAI_Nom
		extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328945028510818812l); // QUID
			super.setChecksum("154112043"); // Checksum
			super.setNom("SAI_Nom"); // Nom
			super.setType(2); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 40); // Position initiale
			super.setTailleInitiale(304, 36); // Taille initiale
			super.setValeurInitiale(""); // Valeur initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(1); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(2147483647, 2147483647); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(2); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(false); // Présence du libellé
			super.setStyleLibelle(0x212121, creerPolice_GEN("Roboto", -12.0, 0), -1, 0x0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSAI_Nom mWD_SAI_Nom;
	
	class GWDLIB_IDConnexion
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328676517004917953l); // QUID
			super.setChecksum("31936245"); // Checksum
			super.setNom("LIB_IDConnexion"); // Nom
			super.setType(3); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 84); // Position initiale
			super.setTailleInitiale(304, 24); // Taille initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(2); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(134217727, 134217727); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(1); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setEllipse(0); // Ellipse
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(true); // Présence du libellé
			super.setStyleLibelle(0x515151, -1, creerPolice_GEN("Roboto", -10.0, 0), 3, 0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_IDConnexion mWD_LIB_IDConnexion;
	
	class GWDSAI_IDConnexion
		extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328117121874838433l); // QUID
			super.setChecksum("-284989606"); // Checksum
			super.setNom("SAI_IDConnexion"); // Nom
			super.setType(2); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 108); // Position initiale
			super.setTailleInitiale(304, 36); // Taille initiale
			super.setValeurInitiale(""); // Valeur initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(1); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(2147483647, 2147483647); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(3); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(false); // Présence du libellé
			super.setStyleLibelle(0x212121, creerPolice_GEN("Roboto", -12.0, 0), -1, 0x0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSAI_IDConnexion mWD_SAI_IDConnexion;
	
	class GWDLIB_MotDePasse
		extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328291317297413720l); // QUID
			super.setChecksum("-324187610"); // Checksum
			super.setNom("LIB_MotDePasse"); // Nom
			super.setType(3); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 152); // Position initiale
			super.setTailleInitiale(304, 24); // Taille initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(2); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(134217727, 134217727); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(1); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setEllipse(0); // Ellipse
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(true); // Présence du libellé
			super.setStyleLibelle(0x515151, -1, creerPolice_GEN("Roboto", -10.0, 0), 3, 0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_MotDePasse mWD_LIB_MotDePasse;
	
	class GWDSAI_MotDePasse
		extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328657002654205816l); // QUID
			super.setChecksum("1922895273"); // Checksum
			super.setNom("SAI_MotDePasse"); // Nom
			super.setType(2); // Type
			super.setBulle(""); // Bulle
			super.setTypeSaisie(0); // Type de saisie
			super.setMasqueSaisie(new WDChaineU("0")); // Masque de saisie
			super.setLibelle(""); // Libellé
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 176); // Position initiale
			super.setTailleInitiale(304, 36); // Taille initiale
			super.setValeurInitiale(""); // Valeur initiale
			super.setPlan(0); // Plan
			super.setCadrageHorizontal(0); // Cadrage horizontal
			super.setCadrageVertical(1); // Cadrage vertical
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(2147483647, 2147483647); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(4); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setPresenceLibelle(false); // Présence du libellé
			super.setStyleLibelle(0x212121, creerPolice_GEN("Roboto", -12.0, 0), -1, 0x0, 0x808080); // Style du libellé
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0); // Cadre extérieur
			super.setMiseABlancSiZero(true); // Mise à blanc si zéro
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	public GWDSAI_MotDePasse mWD_SAI_MotDePasse;
	
	class GWDBTN_Scanner
		extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328679618879322008l); // QUID
			super.setChecksum("-443753964"); // Checksum
			super.setNom("BTN_Scanner"); // Nom
			super.setType(4); // Type
			super.setBulle(""); // Bulle
			super.setLibelle(""); // Libellé
			super.setMenuContextuelSysteme(); // Menu contextuel système
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(true); // Navigable
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 236); // Position initiale
			super.setTailleInitiale(304, 36); // Taille initiale
			super.setPlan(0); // Plan
			super.setImageEtat(1); // Nombre d'états de l'image
			super.setImageFondEtat(1); // Nombre d'états de l'image de fond
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(2147483647, 2147483647); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(5); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setNumTab(4); // Ordre de navigation
			super.setLettreAppel(65535); // Lettre d'appel
			super.setTypeBouton(0); // Type de bouton
			super.setTypeActionPredefinie(0); // Action prédéfinie
			super.setBoutonOnOff(false); // Bouton on/off
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setLibelleVAlign(1); // Cadrage vertical du libellé
			super.setLibelleHAlign(1); // Cadrage horizontal du libellé
			super.setPresenceLibelle(true); // Présence du libellé
			super.setImage("", 0, 2, 1, null, null, null); // Image
			super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé au repos
			super.setStyleLibelleSurvol(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé au survol
			super.setStyleLibelleEnfonce(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé enfoncé
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre au repos
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre au survol
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre enfoncé
			super.setImageFond("", 1, 0, 2, 1); // Image de fond
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet wdVarCode = new WDChaineA();
			WDObjet wdVarQRcode = new GWDCST_QRcode();
			
			
			// le QR code lu : le site au format JSON (iNumSite, sNomSite, sPassword)
			wdVarCode.setValeur(WDAPIFenetre.ouvre(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_ScanQR));
			
			if (wdVarCode.opDiff(""))
			{
				WDAPISerialise.deserialise(wdVarQRcode, wdVarCode, SerialFactory.MODE_JSON);
				
				mWD_SAI_Nom.setValeur(wdVarQRcode.checkType(GWDCST_QRcode.class).mWD_sNomSite);
				mWD_SAI_IDConnexion.setValeur(wdVarQRcode.checkType(GWDCST_QRcode.class).mWD_iNumSite);
				mWD_SAI_MotDePasse.setValeur(wdVarQRcode.checkType(GWDCST_QRcode.class).mWD_sPassword);
			}
		}
		
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	public GWDBTN_Scanner mWD_BTN_Scanner;
	
	class GWDBTN_Valider
		extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setQuid(3328269275123240341l); // QUID
			super.setChecksum("1539610315"); // Checksum
			super.setNom("BTN_Valider"); // Nom
			super.setType(4); // Type
			super.setBulle(""); // Bulle
			super.setLibelle(""); // Libellé
			super.setMenuContextuelSysteme(); // Menu contextuel système
			super.setNote("", ""); // Note
			super.setCurseurSouris(0); // Curseur de la souris
			super.setNavigable(true); // Navigable
			super.setEtatInitial(0); // Etat initial
			super.setPositionInitiale(8, 284); // Position initiale
			super.setTailleInitiale(304, 36); // Taille initiale
			super.setPlan(0); // Plan
			super.setImageEtat(1); // Nombre d'états de l'image
			super.setImageFondEtat(1); // Nombre d'états de l'image de fond
			super.setTailleMin(0, 0); // Taille minimum
			super.setTailleMax(2147483647, 2147483647); // Taille maximale
			super.setVisibleInitial(true); // Visible initialement
			super.setAltitude(6); // Altitude
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0); // Ancrage initial
			super.setNumTab(5); // Ordre de navigation
			super.setLettreAppel(65535); // Lettre d'appel
			super.setTypeBouton(0); // Type de bouton
			super.setTypeActionPredefinie(0); // Action prédéfinie
			super.setBoutonOnOff(false); // Bouton on/off
			super.setTauxParallaxe(0, 0); // Taux de parallaxe
			super.setLibelleVAlign(1); // Cadrage vertical du libellé
			super.setLibelleHAlign(1); // Cadrage horizontal du libellé
			super.setPresenceLibelle(true); // Présence du libellé
			super.setImage("", 0, 2, 1, null, null, null); // Image
			super.setStyleLibelleRepos(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé au repos
			super.setStyleLibelleSurvol(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé au survol
			super.setStyleLibelleEnfonce(0xffffff, creerPolice_GEN("Roboto", -11.0, 0), 0, 0x808080); // Style du libellé enfoncé
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre au repos
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre au survol
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 0x2ab876, 0x2ab876, 0x2ab876, 2.0, 2.0, 0, 1)); // Cadre enfoncé
			super.setImageFond("", 1, 0, 2, 1); // Image de fond
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_prL_Enregistrer();
		}
		
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}
	public GWDBTN_Valider mWD_BTN_Valider;
	
	class GWDActionBar1
		extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_SiteInfos.this.getWDFenetreThis());
			super.setNom("ActionBar1"); // Nom de la barre d'action
			super.setNote("", ""); // Note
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
