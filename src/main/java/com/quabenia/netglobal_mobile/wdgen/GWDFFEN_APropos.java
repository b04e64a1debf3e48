/*
 * Builds the "about" window: a single vertical layout of eight cells that shows a logo, a fixed
 * company text, a support email button, the app version, the socket server address, the device UID
 * and token, today's log file, and a factory-reset button. creerChamps allocates the top-level
 * objects. initialiserObjet then configures the window and cascades into the layout, its cells and
 * their controls. declarerGlobale creates the server click counter, sets the title and fills the
 * translated captions, and init copies the current values out of the GWDPNetGlobal_Mobile
 * singleton. The click handlers read and write that same singleton and persisted parameters: they
 * compose a diagnostic email with recent logs, let a hidden input change the server, open the log,
 * or reset the settings and delete older logs through prL_SupprimerLogs.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_APropos extends WDFenetre {
	@Override
	public int getModeActionBar() {
		return 1;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public int getModeContexteHF() {
		return 1;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	@Override
	public boolean isMaximisee() {
		// The window opens maximised, so the 320-wide layout stretches to the screen through its
		// anchoring.
		return true;
	}

	/**
	 * Root layout that owns every visible control; the procedures below reach controls only
	 * through it, as in mWD_Disposition1.mWD_BTN_Version.
	 */
	public GWDDisposition1 mWD_Disposition1;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Of the three groups, only GR_Groupe2 gets a member in the code here: LIB_WM joins it during
	 * its own setup.
	 */
	public WDGroupe mWD_GR_Groupe1;
	public WDGroupe mWD_GR_Groupe2;
	public WDGroupe mWD_GRP_Modif;

	/**
	 * Android activity hosting this window. It resolves the window through the project singleton's
	 * mWD_FEN_APropos field, the same instance the server and reset handlers pass to
	 * WDAPIFenetre.ferme.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_APropos;
		}
	}
	/**
	 * The project and the element set are both the GWDPNetGlobal_Mobile singleton, which also
	 * holds the socket, site, UID and token globals read throughout this window.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPNetGlobal_Mobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNetGlobal_Mobile.getInstance();
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return true;
	}
	@Override
	public boolean isGabaritSombre() {
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	@Override
	public boolean isIgnoreModeNuit() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		return "210 MATERIAL DESIGN BLUE GREY#WM";
	}


	/**
	 * The window itself listens to no events. Only the email, server, log and reset buttons
	 * override activerEcoute to enable click listening.
	 */
	@Override
	public void activerEcoute() {
	}

	// Nombre de clics restants sur le bouton serveur avant d'ouvrir la saisie
	public WDObjet vWD_iCptBtnServeur = WDVarNonAllouee.ref;

	/**
	 * The superclass call comes first so the global context exists before anything is registered.
	 * The counter must then be created before the title and label procedures run, and before any
	 * click on the server button reads it.
	 */
	@Override
	public void declarerGlobale(final WDObjet[] p_wdParamsAppel) {
		super.declarerGlobale(p_wdParamsAppel, 0, 0);
		final int nNbParams = ( p_wdParamsAppel != null ? p_wdParamsAppel.length : 0 );

		// Starts at 10. Each server-button click decrements it while it is above 0, so ten clicks
		// bring it from 10 to 0, and the eleventh click opens the server input.
		vWD_iCptBtnServeur = new WDEntier4();
		vWD_iCptBtnServeur.setValeur(10);
		// Registers the counter under its name with the runtime, in addition to keeping the direct
		// field reference that the server handler uses.
		super.ajouterVariableGlobale("iCptBtnServeur", vWD_iCptBtnServeur);

		// The title is set before the captions. Both come from translations, so the window shows
		// the current language each time it is declared.
		fWD_prL_FenetreTitre();
		fWD_prL_Init();
	}

	/**
	 * The values are filled after super.init. They are read from the singleton at that moment, so
	 * a later change such as a new server only appears the next time the window is opened.
	 */
	@Override
	public void init() {
		super.init();
		fWD_prL_Afficher();
	}

	/**
	 * Must run before initialiserObjet, which calls init and initialiserObjet on these objects.
	 * Constructing GWDDisposition1 also builds every inner control through its field initialisers,
	 * but leaves each one unconfigured.
	 */
	@Override
	protected void creerChamps() {
		mWD_GR_Groupe1 = new WDGroupe();
		mWD_GR_Groupe2 = new WDGroupe();
		mWD_GRP_Modif = new WDGroupe();
		mWD_Disposition1 = new GWDDisposition1();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	/**
	 * Sets the window properties first. It then names and registers the groups before the layout
	 * is initialised, so the group that LIB_WM attaches itself to is already set up. Next it
	 * initialises and adds the layout, then attaches the action bar through its own method rather
	 * than ajouter. terminerInitialisation closes the sequence once all children are in place.
	 */
	@Override
	public void initialiserObjet() {
		super.setQuid(3050189729660977513l);
		super.setChecksum("817778312");
		super.setNom("FEN_APropos");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// Same 320 x 683 size as the Disposition1 layout, which fills the window from position
		// 0,0.
		super.setTailleInitiale(320,683);
		super.setTitre("");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);

		activerEcoute();

		mWD_GR_Groupe1.init ("GR_Groupe1");
		ajouter("GR_Groupe1", mWD_GR_Groupe1);

		mWD_GR_Groupe2.init ("GR_Groupe2");
		ajouter("GR_Groupe2", mWD_GR_Groupe2);

		mWD_GRP_Modif.init ("GRP_Modif");
		ajouter("GRP_Modif", mWD_GRP_Modif);

		// Initialising the layout cascades through all eight cells and their controls before the
		// layout is registered under the name "Disposition1".
		mWD_Disposition1.initialiserObjet();
		super.ajouter("Disposition1", mWD_Disposition1);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);

		super.terminerInitialisation();
	}

	/**
	 * Inner (non-static) class, so it can bind itself to the enclosing window through
	 * GWDFFEN_APropos.this before naming and styling. The window attaches it with
	 * ajouterActionBar.
	 */
	class GWDACTB_ActionBar extends WDActionBar {

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("","");
			super.setParamBoutonGauche(true,1,"","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(16777215,2799734,true);
			super.setImageFond("");
			super.setStyleBarreNavigation(-16777215,8421504);

			super.terminerInitialisation();

		}

	}

	/**
	 * Layout holding eight cells. The controls are fields of the layout, not of the cells, so the
	 * cell classes add them by outer-instance access, and the click handlers reach sibling
	 * controls through GWDDisposition1.this.
	 */
	class GWDDisposition1 extends WDChampDisposition {

		/**
		 * Fields are declared in display grouping: each cell field follows the controls that cell
		 * adds, and each cell adds between one and four of them.
		 */
		public GWDBTN_Focus mWD_BTN_Focus = new GWDBTN_Focus();
		public GWDIMA_Logo mWD_IMA_Logo = new GWDIMA_Logo();
		public GWDImage2 mWD_Image2 = new GWDImage2();
		public GWDLIB_WM mWD_LIB_WM = new GWDLIB_WM();
		public GWDDisposition1_Cell1 mWD_Disposition1_Cell1 = new GWDDisposition1_Cell1();
		public GWDLIB_Contact mWD_LIB_Contact = new GWDLIB_Contact();
		public GWDBTN_Email mWD_BTN_Email = new GWDBTN_Email();
		public GWDDisposition1_Cell2 mWD_Disposition1_Cell2 = new GWDDisposition1_Cell2();
		public GWDLIB_Version mWD_LIB_Version = new GWDLIB_Version();
		public GWDBTN_Version mWD_BTN_Version = new GWDBTN_Version();
		public GWDDisposition1_Cell3 mWD_Disposition1_Cell3 = new GWDDisposition1_Cell3();
		public GWDLIB_Serveur mWD_LIB_Serveur = new GWDLIB_Serveur();
		public GWDBTN_Serveur mWD_BTN_Serveur = new GWDBTN_Serveur();
		public GWDDisposition1_Cell4 mWD_Disposition1_Cell4 = new GWDDisposition1_Cell4();
		public GWDLIB_UID mWD_LIB_UID = new GWDLIB_UID();
		public GWDLIB_UID_val mWD_LIB_UID_val = new GWDLIB_UID_val();
		public GWDDisposition1_Cell5 mWD_Disposition1_Cell5 = new GWDDisposition1_Cell5();
		public GWDLIB_Token mWD_LIB_Token = new GWDLIB_Token();
		public GWDLIB_Token_val mWD_LIB_Token_val = new GWDLIB_Token_val();
		public GWDDisposition1_Cell6 mWD_Disposition1_Cell6 = new GWDDisposition1_Cell6();
		public GWDLIB_Log mWD_LIB_Log = new GWDLIB_Log();
		public GWDBTN_Log mWD_BTN_Log = new GWDBTN_Log();
		public GWDDisposition1_Cell7 mWD_Disposition1_Cell7 = new GWDDisposition1_Cell7();
		public GWDBTN_ReglageUsine mWD_BTN_ReglageUsine = new GWDBTN_ReglageUsine();
		public GWDDisposition1_Cell8 mWD_Disposition1_Cell8 = new GWDDisposition1_Cell8();

		/**
		 * A 20 x 20 button with an empty caption. Its activerEcoute is empty, so taps run no code
		 * of this window.
		 */
		class GWDBTN_Focus extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3382673959297406819l);
				super.setChecksum("1708427918");
				super.setNom("BTN_Focus");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(20,20);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(7);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setStyleLibelleRepos(5263440,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
				super.setStyleLibelleSurvol(5263440,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
				super.setStyleLibelleEnfonce(5263440,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setImageFond("",1,0,2,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Image control whose initial value is an image file path fixed in the code. It is not
		 * navigable and has no listener.
		 */
		class GWDIMA_Logo extends WDChampImage {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3271474029734961319l);
				super.setChecksum("933972787");
				super.setNom("IMA_Logo");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,4);
				super.setTailleInitiale(304,38);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\logo NETGLOBALmobile.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,500,1000,0);
				super.setTransparence(3);
				super.setParamImage(327681,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-16.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Second image, placed under the logo. It is marked as a click zone but registers no click
		 * listener, so taps run no code here.
		 */
		class GWDImage2 extends WDChampImage {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3271477693391283406l);
				super.setChecksum("983192239");
				super.setNom("Image2");
				super.setType(30001);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,55);
				super.setTailleInitiale(291,30);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Quabenia gris - 22.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setTransparence(1);
				super.setParamImage(1,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-16.0,0),-1,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1),0,0,0,0);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * The only control in this window assigned to a group (GR_Groupe2). Its text is fixed in
		 * the code, unlike the other labels, which prL_Init fills.
		 */
		class GWDLIB_WM extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setGroupe(GWDFFEN_APropos.this.mWD_GR_Groupe2);
				super.setQuid(3065408065807783071l);
				super.setChecksum("815898204");
				super.setNom("LIB_WM");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// Four lines separated by CRLF, with the third one empty.
				super.setLibelle("SARL Vendor R&D\r\n00000 CITY (FR)\r\n\r\nwww.vendor.example");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,86);
				super.setTailleInitiale(291,78);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-15.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Top cell: focus button, logo, second image and fixed text, each initialised before it is
		 * added.
		 */
		class GWDDisposition1_Cell1 extends WDCellule {

			/**
			 * Each control is initialised before ajouterChamp, so the cell receives fully
			 * configured controls. The cell's own initialiserObjet calls this before its
			 * terminerInitialisation.
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_BTN_Focus.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Focus);
				mWD_IMA_Logo.initialiserObjet();
				super.ajouterChamp(mWD_IMA_Logo);
				mWD_Image2.initialiserObjet();
				super.ajouterChamp(mWD_Image2);
				mWD_LIB_WM.initialiserObjet();
				super.ajouterChamp(mWD_LIB_WM);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,166);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Header for the email row. Its empty caption is replaced by the translated MOB_gen_89
		 * text in prL_Init.
		 */
		class GWDLIB_Contact extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3311180808005064458l);
				super.setChecksum("-164673080");
				super.setNom("LIB_Contact");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Button whose value is the support address set in prL_Afficher. A tap builds a diagnostic
		 * email addressed to that value.
		 */
		class GWDBTN_Email extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3377870600849718739l);
				super.setChecksum("1539481693");
				super.setNom("BTN_Email");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32649);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(291,28);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,1000,0,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(0);
				super.setPresenceLibelle(true);
				super.setImage("",0,1,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleSurvol(8421504,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleEnfonce(2236962,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setImageFond("",1,0,2,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			/**
			 * Builds a plain-text report in vWDinfoEnvoi by appending "caption=value" lines ended
			 * by CRLF, with blank lines between sections. It then fills the global Email variable
			 * with the recipient, the subject, the report and up to seven log attachments, and
			 * hands it to the device's mail application. The report reads captions set by prL_Init
			 * and values set by prL_Afficher, so both must have run first.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				final WDObjet vWDinfoEnvoi = new WDChaineA();
				final WDObjet vWDcheminRep = new WDChaineA();
				final WDObjet vWDcheminFichier = new WDChaineA();
				final WDObjet vWDdateEnCours = new WDDate();
				// First line: the part of the executable name selected by fExtraitChemin option 4.
				// The same expression becomes the subject, so the subject and the first report
				// line match.
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(((WDObjet) WDAPIFichier.fExtraitChemin(WDAPIExe.exeInfo("Nom").getString(),4)).opPlus("\r\n")));
				// Version line, such as "Version=2.1 (<version date>)". It joins the version
				// header caption, the button's value, and the text fWD_prG_DonneDateVersion
				// returns for true, in parentheses.
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDDisposition1.this.mWD_LIB_Version.getProp(EWDPropriete.PROP_LIBELLE).opPlus("=").opPlus(GWDDisposition1.this.mWD_BTN_Version.getProp(EWDPropriete.PROP_VALEUR)).opPlus(" (").opPlus(GWDCPCOL_Globales.fWD_prG_DonneDateVersion(new WDBooleen(true))).opPlus(")").opPlus("\r\n")));
				// Server line in the same "host:port" form that prL_Afficher put on the server
				// button, e.g. "Server=srv:5000".
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDDisposition1.this.mWD_LIB_Serveur.getProp(EWDPropriete.PROP_LIBELLE).opPlus("=").opPlus(GWDDisposition1.this.mWD_BTN_Serveur.getProp(EWDPropriete.PROP_VALEUR)).opPlus("\r\n")));
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus("\r\n"));
				// Sans site en cours, on liste tous les sites enregistres
				if(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_nIDSite.opEgal(0, 0)) {
					// hLitPremier positions on the first db_sites record, and hEnDehors turns true
					// once hLitSuivant moves past the last one. With an empty file, the loop body
					// never runs and the site section stays empty.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
					while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean()) {
						// Each record adds two lines keyed by the translated MOB_gen_74 and
						// MOB_gen_75 texts, taken from the sit_nom and sit_idconnexion fields. The
						// else branch uses the same keys, so the report keeps one format either
						// way.
						vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_74")).opPlus("=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_nom")).opPlus("\r\n")));
						vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_75")).opPlus("=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_idconnexion")).opPlus("\r\n")));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
					}
				} else {
					// With a site selected, only its name and connection ID from the global site
					// structure are reported.
					vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_74")).opPlus("=").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom).opPlus("\r\n")));
					vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_75")).opPlus("=").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opPlus("\r\n")));
				}
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus("\r\n"));
				// Device line "Mobile=" followed by two sysInfoAppareil values separated by a
				// space. The reset handler builds its default user name from the same pair.
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(new WDChaineA("Mobile=").opPlus(WDAPISys.sysInfoAppareil(2)).opPlus(" ").opPlus(WDAPISys.sysInfoAppareil(1)).opPlus("\r\n")));
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(new WDChaineA("Android=").opPlus(WDAPISys.sysVersionAndroid(1)).opPlus("\r\n")));
				// Language and user name lines come from the singleton's globals, keyed by
				// translated texts.
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_2")).opPlus("=").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gsLangueISO).opPlus("\r\n")));
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_224")).opPlus("=").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gsNomUtilisateur).opPlus("\r\n")));
				// The UID and token lines each pair a header caption with the text of the value
				// label beside it.
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDDisposition1.this.mWD_LIB_UID.getProp(EWDPropriete.PROP_LIBELLE).opPlus("=").opPlus(GWDDisposition1.this.mWD_LIB_UID_val.getProp(EWDPropriete.PROP_LIBELLE)).opPlus("\r\n")));
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus(GWDDisposition1.this.mWD_LIB_Token.getProp(EWDPropriete.PROP_LIBELLE).opPlus("=").opPlus(GWDDisposition1.this.mWD_LIB_Token_val.getProp(EWDPropriete.PROP_LIBELLE)).opPlus("\r\n")));
				vWDinfoEnvoi.setValeur(vWDinfoEnvoi.opPlus("\r\n"));
				// Recipient slots are indexed from 1, and the count is set to 1 so that only this
				// slot is used.
				WDVariableEmail.getDestinataire().get(1).setValeur(getProp(EWDPropriete.PROP_VALEUR));
				WDVariableEmail.getNbDestinataire().setValeur(1);
				WDVariableEmail.getSujet().setValeur(WDAPIFichier.fExtraitChemin(WDAPIExe.exeInfo("Nom").getString(),4));
				WDVariableEmail.getMessage().setValeur(vWDinfoEnvoi);
				// The Email variable is global and shared by every send. The attachment count is
				// reset because the loop below uses it both as a counter and as the next index; a
				// count left by an earlier send would shift the indexes.
				WDVariableEmail.getNbAttache().setValeur(0);
				// completeRep appends a trailing separator, so "logs" becomes a subfolder of the
				// current directory. prL_Afficher and the reset handler build the log folder the
				// same way.
				vWDcheminRep.setValeur(((WDObjet) WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus("logs"));
				vWDdateEnCours.setValeur(WDAPIDate.dateSys());
				// On joint les fichiers de log des 7 derniers jours
				WDEntier4 vWDnbJours = new WDEntier4(7);
				WDObjet vWDjour = new WDEntier4(1);
				// Runs for day numbers 1 to 7, covering today and the six days before. Each pass
				// builds "<date>.txt" from the date's text, the same naming prL_Afficher uses for
				// today's log.
				while(vWDjour.opInfEgal(vWDnbJours)) {
					vWDcheminFichier.setValeur(((WDObjet) WDAPIChaine.completeRep(vWDcheminRep.getString())).opPlus(vWDdateEnCours).opPlus(".txt"));
					// A missing file is simply skipped. If only today's and yesterday's files
					// exist, the count ends at 2, in slots 1 and 2.
					if(WDAPIFichier.fFichierExiste(vWDcheminFichier.getString()).getBoolean()) {
						// The count is incremented before the store, so the first attachment lands
						// at index 1, matching the 1-based recipient slot.
						WDVariableEmail.getNbAttache().opInc();
						WDVariableEmail.getAttache().get(WDVariableEmail.getNbAttache()).setValeur(vWDcheminFichier);
					}
					// Steps the date back through its day property before the next file name is
					// built.
					vWDdateEnCours.opDecProp(EWDPropriete.PROP_JOUR,(WDObjet) null);
					vWDjour.opInc();
				}
				// Opens the mail application with the filled Email variable; the message is sent
				// from there, not by this code.
				WDAPIEmail.emailLanceAppli();
			}

		}

		/**
		 * Contact row: the translated header above the email button.
		 */
		class GWDDisposition1_Cell2 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_Contact.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Contact);
				mWD_BTN_Email.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Email);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,63);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Header whose translated MOB_gen_9 caption is set in prL_Init and also becomes the key of
		 * the version line in the email report.
		 */
		class GWDLIB_Version extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3146696619452516022l);
				super.setChecksum("1980701685");
				super.setNom("LIB_Version");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Shows the version text that prL_Afficher sets from exeInfo("VERSION"). Its activerEcoute
		 * is empty, so it responds to no taps.
		 */
		class GWDBTN_Version extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3147407426798477334l);
				super.setChecksum("829275543");
				super.setNom("BTN_Version");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32649);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(291,28);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(0);
				super.setPresenceLibelle(true);
				super.setImage("",0,1,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleSurvol(8421504,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleEnfonce(2236962,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setImageFond("",1,0,2,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Version row: the header above the version button.
		 */
		class GWDDisposition1_Cell3 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_Version.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Version);
				mWD_BTN_Version.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Version);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,63);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Header whose caption is the report key for the server line and, with " :" appended, the
		 * prompt of the hidden server input.
		 */
		class GWDLIB_Serveur extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3387624099737969158l);
				super.setChecksum("-932025975");
				super.setNom("LIB_Serveur");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Shows the current "host:port". Its click handler counts taps down on the window counter
		 * before it offers to edit the address.
		 */
		class GWDBTN_Serveur extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3387624366030328949l);
				super.setChecksum("-927638018");
				super.setNom("BTN_Serveur");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32649);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(291,28);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,1000,0,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(0);
				super.setPresenceLibelle(true);
				super.setImage("",0,1,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleSurvol(8421504,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleEnfonce(2236962,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setImageFond("",1,0,2,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			/**
			 * Each click either consumes one unit of the window counter or, once the counter is at
			 * 0, opens the input. The input is prefilled with the button's current "host:port".
			 * Choosing the first button splits the text at ":" into host and port, updates the
			 * global socket structure, persists both, shows a toast and closes the window. The
			 * counter is reset to 10 whether the input is confirmed or dismissed.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				final WDObjet vWDnom_label = new WDChaineA();
				final WDObjet vWDlibelleBtn1 = new WDChaineA();
				final WDObjet vWDlibelleBtn2 = new WDChaineA();
				final WDObjet vWDtempURL = new WDChaineA();
				// La saisie du serveur n'est proposee qu'apres plusieurs clics
				if(GWDFFEN_APropos.this.vWD_iCptBtnServeur.opSup(0)) {
					// Below the threshold, a click only counts down and shows nothing.
					GWDFFEN_APropos.this.vWD_iCptBtnServeur.opDec();
				}
				else {
					// The button labels come from the PG_Plan_34 and PG_Plan_33 translations.
					// PG_Plan_33 is also the second button of the reset dialog.
					vWDnom_label.setValeur(GWDDisposition1.this.mWD_LIB_Serveur.getProp(EWDPropriete.PROP_LIBELLE).opPlus(" :"));
					vWDlibelleBtn1.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("PG_Plan_34")));
					vWDlibelleBtn2.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("PG_Plan_33")));
					vWDtempURL.setValeur(getProp(EWDPropriete.PROP_VALEUR));
					// The string array supplies the prompt and the two button labels. A result of
					// 1 means the first button was chosen; anything else leaves the settings
					// unchanged.
					if(WDAPIDialogue.saisie(0,vWDtempURL,new String[]{vWDnom_label.getString(),vWDlibelleBtn1.getString(),vWDlibelleBtn2.getString()}).opEgal(1, 0)) {
						// Only the first two ":"-separated parts are used, so for "srv:5000" the
						// host becomes "srv" and the port "5000", and any third part is ignored.
						GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket.setValeur(WDAPIChaine.extraitChaine(vWDtempURL,1,new WDChaineA(":")));
						GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket.setValeur(WDAPIChaine.extraitChaine(vWDtempURL,2,new WDChaineA(":")));
						// Saved under socket_url and socket_port, the same keys the reset handler
						// writes its defaults to.
						WDAPIPersist.sauveParametre("socket_url",GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket.getString());
						WDAPIPersist.sauveParametre("socket_port",GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket.getString());
						WDAPIToast.toastAffiche(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_277")).getString(),1,1,1);
						// Closing the window means that reopening it runs init again, so the
						// server button then shows the saved address.
						WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_APropos);
					}
					// Resetting here means a further ten taps are needed before the input
					// reappears, even after a dismissed input.
					GWDFFEN_APropos.this.vWD_iCptBtnServeur.setValeur(10);
				}
			}

		}

		/**
		 * Server row: the header above the server button.
		 */
		class GWDDisposition1_Cell4 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_Serveur.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Serveur);
				mWD_BTN_Serveur.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Serveur);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,63);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		class GWDLIB_UID extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3146696189952081520l);
				super.setChecksum("1976996683");
				super.setNom("LIB_UID");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Value label for the UID. prL_Afficher sets it from the singleton's vWD_gsUID each time
		 * the window initialises.
		 */
		class GWDLIB_UID_val extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3066243050460317863l);
				super.setChecksum("876612046");
				super.setNom("LIB_UID_val");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(291,28);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10,1000,1000,1000,1000,1);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-18.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * UID row: the translated header above its value label.
		 */
		class GWDDisposition1_Cell5 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_UID.initialiserObjet();
				super.ajouterChamp(mWD_LIB_UID);
				mWD_LIB_UID_val.initialiserObjet();
				super.ajouterChamp(mWD_LIB_UID_val);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,63);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		class GWDLIB_Token extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3382678113149753390l);
				super.setChecksum("-1967567528");
				super.setNom("LIB_Token");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,2);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Value label for the token. prL_Afficher sets it from vWD_gsToken, and the email report
		 * copies its text.
		 */
		class GWDLIB_Token_val extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3382678113149884494l);
				super.setChecksum("-1967436424");
				super.setNom("LIB_Token_val");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,35);
				super.setTailleInitiale(291,32);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10,1000,1000,1000,1000,1);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-18.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Token row, slightly taller than the other two-line rows (67 instead of 63).
		 */
		class GWDDisposition1_Cell6 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_Token.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Token);
				mWD_LIB_Token_val.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Token_val);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,67);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Header for the log row, captioned with the translated MOB_gen_90 text.
		 */
		class GWDLIB_Log extends WDLibelle {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3377856877791166318l);
				super.setChecksum("901436341");
				super.setNom("LIB_Log");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("","");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,30);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(3572235,14737632,creerPolice_GEN("Roboto",-19.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,14737632,2.0,2.0,0,1),6,0,0,0);
				super.setMiseABlancSiZero(true);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Button whose value is the full path of today's log file, set in prL_Afficher.
		 */
		class GWDBTN_Log extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3377859794429451175l);
				super.setChecksum("1256928349");
				super.setNom("BTN_Log");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32649);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(20,33);
				super.setTailleInitiale(291,69);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(true);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(0);
				super.setPresenceLibelle(true);
				super.setImage("",0,1,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleSurvol(8421504,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setStyleLibelleEnfonce(2236962,creerPolice_GEN("Roboto",-18.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1));
				super.setImageFond("",1,0,2,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				// Hands that path to the application the system associates with the file.
				WDAPIDiversSTD.lanceAppliAssociee(getProp(EWDPropriete.PROP_VALEUR).getString());
			}

		}

		/**
		 * Log row, 104 high to fit the 69-high log button under its header.
		 */
		class GWDDisposition1_Cell7 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_LIB_Log.initialiserObjet();
				super.ajouterChamp(mWD_LIB_Log);
				mWD_BTN_Log.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Log);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,104);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Reset button. Its caption is the upper-cased MOB_gen_22 translation, applied in
		 * prL_Init.
		 */
		class GWDBTN_ReglageUsine extends WDBouton {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
				super.setQuid(3386414366528460851l);
				super.setChecksum("-768322241");
				super.setNom("BTN_ReglageUsine");
				super.setType(4);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setCurseurSouris(32649);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,5);
				super.setTailleInitiale(304,40);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(134217727,134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(9,1000,1000,500,1000,0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\ANH01060_32_1.png",0,1,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-15.0,0),0,0);
				super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-15.0,0),0,0);
				super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-15.0,0),0,0);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,12632256,4210752,12632256,6.0,6.0,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,12632256,4210752,12632256,6.0,6.0,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,12632256,4210752,12632256,6.0,6.0,1,1));
				super.setImageFond("",1,0,1,1);

				activerEcoute();

				super.terminerInitialisation();

			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			/**
			 * Asks for confirmation in a two-button dialog whose title is the current site's name.
			 * On the first button it overwrites the persisted settings with default values,
			 * deletes every log file not named after today's date, informs the user, and closes
			 * the site windows if they are present. This handler writes only persisted parameters;
			 * it leaves the in-memory socket and language globals unchanged.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				final WDObjet vWDnomSiteEncours = new WDChaineA();
				final WDObjet vWDMessage = new WDChaineA();
				final WDObjet vWDBouton1 = new WDChaineA();
				final WDObjet vWDBouton2 = new WDChaineA();
				vWDnomSiteEncours.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom);
				vWDMessage.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_20")));
				vWDBouton1.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_21")));
				vWDBouton2.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("PG_Plan_33")));
				// titreSuivant gives the title only to the next dialog. It is cleared after the if
				// so that later dialogs do not inherit the site name, whichever button was chosen.
				WDAPIFenetre.titreSuivant(vWDnomSiteEncours.getString());
				// Result 1 is the first button (MOB_gen_21). The "@1" argument is passed as given.
				if(WDAPIDialogue.dialogue(vWDMessage.getString(),new WDSerie(new WDObjet[]{vWDBouton1,vWDBouton2}),2,2,"@1").opEgal(1, 0)) {
					// Retour aux parametres d'usine
					WDAPIPersist.sauveParametre("socket_url","socket.vendor.example");
					// The default host and port go to the same socket_url and socket_port keys
					// that the server input writes.
					WDAPIPersist.sauveParametre("socket_port","7999");
					// Numeric settings are stored as the string form of a WDEntier4, while
					// "version" is stored directly as the text "0".
					WDAPIPersist.sauveParametre("premier_lancement",new WDEntier4(1).getString());
					WDAPIPersist.sauveParametre("langue",new WDEntier4(3).getString());
					WDAPIPersist.sauveParametre("langue_iso","EN");
					// The default user name is the same device pair used in the email report,
					// passed through fWD_prG_Formatage before it is saved.
					WDAPIPersist.sauveParametre("nom_utilisateur",GWDCPCOL_UtilitairesChaines.fWD_prG_Formatage(WDAPISys.sysInfoAppareil(2).opPlus(" ").opPlus(WDAPISys.sysInfoAppareil(1))).getString());
					WDAPIPersist.sauveParametre("tel_numero","");
					WDAPIPersist.sauveParametre("device_modif",new WDEntier4(0).getString());
					WDAPIPersist.sauveParametre("version","0");
					WDAPIPersist.sauveParametre("notif_attention",new WDEntier4(1).getString());
					WDAPIPersist.sauveParametre("notif_type_reception",new WDEntier4(1).getString());
					WDAPIPersist.sauveParametre("pull_to_refresh",new WDEntier4(1).getString());
					WDAPIPersist.sauveParametre("arriere_plan",new WDEntier4(1).getString());
					WDAPIPersist.sauveParametre("arriere_plan_num_licence","");
					WDAPIPersist.sauveParametre("arriere_plan_fen","");
					// Traces the wildcard path that the next call lists, namely "*.txt" inside the
					// logs folder.
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(((WDObjet) WDAPIChaine.completeRep(((WDObjet) WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus("logs").getString())).opPlus("*.txt"));
					// fListeFichier calls the procedure named by the string
					// "FEN_APropos.prL_SupprimerLogs" once for each matching file, so renaming
					// that procedure breaks this call without a compile error.
					WDAPIFichier.fListeFichier(((WDObjet) WDAPIChaine.completeRep(((WDObjet) WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus("logs").getString())).opPlus("*.txt").getString(),new WDChaineA("FEN_APropos.prL_SupprimerLogs"),new WDEntier4(4));
					WDAPIDialogue.info(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_279")).getString());
					// Each window is closed only when fenEtat reports a value other than 8 for it.
					if(WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8)) {
						WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
					}
					if(WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8)) {
						WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
					}
					if(WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sites")).opDiff(8)) {
						WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
					}
				}
				WDAPIFenetre.titreSuivant("");
			}

		}

		/**
		 * Bottom cell, holding only the reset button.
		 */
		class GWDDisposition1_Cell8 extends WDCellule {

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_BTN_ReglageUsine.initialiserObjet();
				super.ajouterChamp(mWD_BTN_ReglageUsine);
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setTailleInitiale(320,50);
				super.setVisibleInitial(true);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

				initialiserSousObjets();

				super.terminerInitialisation();

			}

		}

		/**
		 * Cells are initialised and added in order 1 to 8. Each cell's initialiserObjet in turn
		 * initialises its own controls, so this single call configures the whole control tree.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Disposition1_Cell1.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell1);
			mWD_Disposition1_Cell2.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell2);
			mWD_Disposition1_Cell3.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell3);
			mWD_Disposition1_Cell4.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell4);
			mWD_Disposition1_Cell5.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell5);
			mWD_Disposition1_Cell6.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell6);
			mWD_Disposition1_Cell7.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell7);
			mWD_Disposition1_Cell8.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell8);
		}

		/**
		 * Binds to the window and sets its own properties before initialiserSousObjets, so the
		 * cells are added to an already configured layout. terminerInitialisation then runs last,
		 * once all eight cells are in.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_APropos.this.getWDFenetreThis());
			super.setQuid(3382673959297144675l);
			super.setChecksum("1708221406");
			super.setNom("Disposition1");
			super.setType(126);
			super.setBulle("");
			super.setNote("","");
			super.setMenuContextuelSysteme();
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,683);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setPlan(0);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setTauxParallaxe(0,0);
			// The layout parameters are passed as given.
			super.setParamDisposition(1,0,3,6,false);
			super.setIndiceCelluleAncree(8);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2.0,2.0,1,1),0,0,0,0);

			activerEcoute();

			initialiserSousObjets();

			super.terminerInitialisation();

		}

		@Override
		public void activerEcoute() {
		}

	}

	/**
	 * PROCEDURE LOCALE prL_Afficher : <font color="#008000">Affiche le contact, la version, le serveur, l'UID, le token et le fichier de log du jour</font>
	 */
	public void fWD_prL_Afficher() {
		// Every local procedure here brackets its body with initExecProcLocale and a finally call
		// to finExecProcLocale, so the runtime's procedure context is closed even if a call inside
		// throws.
		initExecProcLocale("prL_Afficher");
		try {
			final WDObjet vWDtemp_chemin_log = new WDChaineA();
			
			// The click handler later reads this value as the single email recipient.
			mWD_Disposition1.mWD_BTN_Email.setProp(EWDPropriete.PROP_VALEUR, "support@vendor.example");
			
			//On affiche la version de l'application dans l'onglet 'A PROPOS'
			mWD_Disposition1.mWD_BTN_Version.setProp(EWDPropriete.PROP_VALEUR, WDAPIExe.exeInfo("VERSION"));
			// Produces "host:port", e.g. host "srv" and port 5000 give "srv:5000". This is the
			// exact form the server input splits at ":".
			mWD_Disposition1.mWD_BTN_Serveur.setProp(EWDPropriete.PROP_VALEUR, GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_sURLSocket.opPlus(":").opPlus(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSocket.checkType(GWDCST_Socket.class).mWD_nPortSocket));
			mWD_Disposition1.mWD_LIB_UID_val.setProp(EWDPropriete.PROP_VALEUR, GWDPNetGlobal_Mobile.getInstance().vWD_gsUID);
			mWD_Disposition1.mWD_LIB_Token_val.setProp(EWDPropriete.PROP_VALEUR, GWDPNetGlobal_Mobile.getInstance().vWD_gsToken);
			vWDtemp_chemin_log.setValeur(((WDObjet) WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString())).opPlus("logs"));
			// Today's log path is "<current dir>\logs\<date>.txt". It follows the same naming as
			// the email loop and the name that prL_SupprimerLogs keeps.
			mWD_Disposition1.mWD_BTN_Log.setProp(EWDPropriete.PROP_VALEUR, ((WDObjet) WDAPIChaine.completeRep(vWDtemp_chemin_log.getString())).opPlus(WDAPIDate.dateSys()).opPlus(".txt"));
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * PROCEDURE LOCALE prL_FenetreTitre : <font color="#008000">Détermine le titre de l'Activité</font>
	 */
	public void fWD_prL_FenetreTitre() {
		// Sets the title of the window the runtime reports as current to the translated MOB_gen_4
		// text. It writes only when the title differs, leaving an equal title untouched.
		initExecProcLocale("prL_FenetreTitre");
		try {
			final WDObjet vWDtitre = new WDChaineA();
			vWDtitre.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_4")));
			if(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(vWDtitre)) {
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, vWDtitre);
			}
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * PROCEDURE LOCALE prL_Init : <font color="#008000">Init : on traduit les libellés.</font>
	 */
	public void fWD_prL_Init() {
		// Fills the header captions from translations under the "GTEXTE" key group. The token
		// header keeps the literal "Token", and the reset caption is upper-cased after
		// translation.
		initExecProcLocale("prL_Init");
		try {
			mWD_Disposition1.mWD_LIB_Contact.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_89")));
			mWD_Disposition1.mWD_LIB_Version.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_9")));
			mWD_Disposition1.mWD_LIB_Serveur.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_49")));
			mWD_Disposition1.mWD_LIB_UID.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("SetGlobal_225")));
			mWD_Disposition1.mWD_LIB_Token.setProp(EWDPropriete.PROP_LIBELLE, "Token");
			mWD_Disposition1.mWD_LIB_Log.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_90")));
			mWD_Disposition1.mWD_BTN_ReglageUsine.setProp(EWDPropriete.PROP_LIBELLE, WDAPIChaine.majuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"),new WDChaineA("MOB_gen_22"))));
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * PROCEDURE LOCALE prL_SupprimerLogs : supprime les fichiers de log qui ne sont pas du jour
	 * @param pCheminRep le répertoire
	 * @param pNomFic le nom du fichier
	 * @return toujours vrai
	 */
	public WDObjet fWD_prL_SupprimerLogs(final WDObjet pCheminRep,final WDObjet pNomFic,final WDObjet p_nOption,final WDObjet pParamSuppl) {
		// Callback for fListeFichier: it receives the folder and the file name of each listed log.
		// Returning true lets the listing go on to the next file.
		initExecProcLocale("prL_SupprimerLogs");
		try {
			// Takes the name up to the first "." and compares it with today's date. For example, a
			// file named after today's date with ".txt" matches and is kept, while one named after
			// any other date is deleted.
			if(!WDAPIChaine.extraitChaine(pNomFic,1,new WDChaineA(".")).opEgal(WDAPIDate.dateSys(), 1)) {
				// The folder and the name are joined with no separator added, so this relies on
				// the folder text passed by the listing already ending with one.
				WDAPIFichier.fSupprime(pCheminRep.opPlus(pNomFic).getString(),8);
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("prL_SupprimerLogs(").opPlus(pCheminRep).opPlus(pNomFic).opPlus(")"));
			}
			return new WDBooleen(true);
		} finally {
			finExecProcLocale();
		}
	}

}
