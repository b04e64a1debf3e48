/*
 * Builds a home-menu internal window: a logo, a hidden-offscreen exit button and a four-cell
 * layout of alarm, climate and fertigation buttons, each with an optional detail label.
 * Construction happens in two phases: creerChamps creates the objects, then initialiserObjet
 * registers three groups, initialises the layout (which cascades into its cells and their
 * controls), the exit button and the logo. declarerGlobale takes the first window parameter as the
 * site summary, sets the title and centres the layout. init then calls prAffiche_MenuAccueil,
 * which fills the labels from the alarm count and the summary counts and shows or hides each
 * group. Button clicks either switch the host window's internal window or send socket frames and
 * wait for the matching reply.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.layout.WDCellule;
import fr.pcsoft.wdjava.ui.champs.layout.WDChampDisposition;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Each control's initialiserObjet follows the same order: base initialisation, property setters,
 * activerEcoute, then terminerInitialisation last, so the framework finalises a control only once
 * all its properties are in place.
 */
public class GWDFIFI_MenuAccueil extends WDFenetreInterne
{
	/**
	 * Logo image. At (8, 4) with width 304 it spans x 8 to 312, which leaves an 8-pixel margin on
	 * each side of the 320-wide window.
	 */
	class GWDIMA_Logo extends WDChampImage
	{

		public GWDIMA_Logo()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance through the outer-class
			// reference; every child control in this window does the same.
			super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
			super.setQuid(3286255221507454625L);
			super.setChecksum("-1663785833");
			super.setNom("IMA_Logo");
			super.setType(8);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 4);
			super.setTailleInitiale(304, 38);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\logo NETGLOBALmobile.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0);
			super.setTransparence(3);
			super.setParamImage(327681, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -16.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * Empty on purpose for display-only controls: with no listener registered, the image
		 * raises no click events.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Exit button. Its click handler delegates to the host window's exit procedure instead of
	 * closing anything itself.
	 */
	class GWDBTN_ABANDON extends WDBouton
	{

		public GWDBTN_ABANDON()
		{
			super();
		}


		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
			super.setQuid(3296644866235956345L);
			super.setChecksum("1213992099");
			super.setNom("BTN_ABANDON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// X = -100 with width 90 places the button from -100 to -10, entirely left of the
			// visible area, so users cannot see or tap it while it still belongs to the window.
			super.setPositionInitiale(-100, 0);
			super.setTailleInitiale(90, 20);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(8);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setStyleLibelleRepos(10505984, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(10505984, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(10505984, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 8753920, 332544, 8753920, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 8753920, 332544, 8753920, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 8753920, 332544, 8753920, 2.0, 2.0, 1, 1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}


		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Reaches the host window through the project singleton, so this only works while that
			// window exists and is the one hosting this menu.
			GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_SortieFenetre();
		}


		@Override
		public void activerEcoute()
		{
			// Registers the click listener; without this call clicSurBoutonGauche is never
			// invoked. The empty activerEcoute overrides elsewhere in this window show which
			// controls stay non-interactive.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Vertical layout with four cells: alarms, climate (label plus button), fertigation (label
	 * plus button) and a trailing image. The cells reach the controls through this layout's
	 * fields, so those fields must exist before any cell is initialised.
	 */
	class GWDDisposition1 extends WDChampDisposition
	{
		public GWDBTN_Accueil_Alarmes	mWD_BTN_Accueil_Alarmes;
		public GWDBTN_Accueil_Climat	mWD_BTN_Accueil_Climat;
		public GWDBTN_Accueil_Ferti	mWD_BTN_Accueil_Ferti;
		public GWDDisposition1_Cell1	mWD_Disposition1_Cell1;
		public GWDDisposition1_Cell2	mWD_Disposition1_Cell2;
		public GWDDisposition1_Cell3	mWD_Disposition1_Cell3;
		public GWDDisposition1_Cell4	mWD_Disposition1_Cell4;
		public GWDImage2	mWD_Image2;
		public GWDLIB_DetailClimat	mWD_LIB_DetailClimat;
		public GWDLIB_DetailFerti	mWD_LIB_DetailFerti;

		/**
		 * All children are created here, in the constructor, because each cell's
		 * initialiserSousObjets reads these fields later during initialiserObjet; a field created
		 * afterwards would still be null when its cell initialises.
		 */
		public GWDDisposition1()
		{
			super();
			mWD_BTN_Accueil_Alarmes = new GWDBTN_Accueil_Alarmes();
			mWD_Disposition1_Cell1 = new GWDDisposition1_Cell1();
			mWD_LIB_DetailClimat = new GWDLIB_DetailClimat();
			mWD_BTN_Accueil_Climat = new GWDBTN_Accueil_Climat();
			mWD_Disposition1_Cell2 = new GWDDisposition1_Cell2();
			mWD_LIB_DetailFerti = new GWDLIB_DetailFerti();
			mWD_BTN_Accueil_Ferti = new GWDBTN_Accueil_Ferti();
			mWD_Disposition1_Cell3 = new GWDDisposition1_Cell3();
			mWD_Image2 = new GWDImage2();
			mWD_Disposition1_Cell4 = new GWDDisposition1_Cell4();
		}

		class GWDBTN_Accueil_Alarmes extends WDBouton
		{

			public GWDBTN_Accueil_Alarmes()
			{
				super();
			}


			/**
			 * Joins GRP_BTN_ALARME, so the group's visibility drives this button together with any
			 * other member.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				// The group field belongs to the outer window; it must already be created and
				// initialised, which the window's creerChamps and initialiserObjet ensure before
				// the layout initialises.
				super.setGroupe(mWD_GRP_BTN_ALARME);
				super.setQuid(3312589005356038045L);
				super.setChecksum("1964322019");
				super.setNom("BTN_Accueil_Alarmes");
				super.setType(4);
				super.setBulle("");
				super.setLibelle(" ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(15, 4);
				super.setTailleInitiale(297, 65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				// Starts hidden. prAffiche_MenuAccueil later sets GRP_BTN_ALARME visible on every
				// call, and that group holds this button.
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0);
				super.setNumTab(-1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Alarme 60.png", 0, 1, 1, null, null, null);
				super.setStyleLibelleRepos(2366701, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
				super.setStyleLibelleSurvol(2366701, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
				super.setStyleLibelleEnfonce(2366701, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 2.0, 2.0, 0, 1));
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}


			/**
			 * Shows the wait indicator and then asks the host window to load the internal window
			 * registered as "Alarmes"; the indicator is started here but not ended in this
			 * handler.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIDivers.fenAttenteDebut("");
				GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_ChangeFenetreInterne(new WDChaineA("Alarmes"));
			}


			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Multi-line detail text for the climate entry, filled by prAffiche_MenuAccueil with
		 * CRLF-terminated lines.
		 */
		class GWDLIB_DetailClimat extends WDLibelle
		{

			public GWDLIB_DetailClimat()
			{
				super();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				// Shares GRP_BTN_CLIMAT with the climate button, so hiding the group removes both
				// the label and the button together.
				super.setGroupe(mWD_GRP_BTN_CLIMAT);
				super.setQuid(3312589194340541980L);
				super.setChecksum("1970264518");
				super.setNom("LIB_DetailClimat");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// The label box spans x 116 to 312 and y 55 to 79, so it overlaps the lower part
				// of the climate button (x 15 to 312, y 3 to 68) in the same 85-high cell.
				super.setPositionInitiale(116, 55);
				super.setTailleInitiale(196, 24);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Cell 1 holds only the alarm button. Its 70 height fits the button's 65 plus its y offset
		 * of 4.
		 */
		class GWDDisposition1_Cell1 extends WDCellule
		{

			public GWDDisposition1_Cell1()
			{
				super();
			}


			/**
			 * Each child is initialised before ajouterChamp so that the cell receives a fully
			 * configured control.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_BTN_Accueil_Alarmes.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Accueil_Alarmes);
			}


			/**
			 * The size is set before initialiserSousObjets, and terminerInitialisation comes after
			 * the children are added; the other three cells follow the same order.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(320, 70);
				super.setVisibleInitial(true);
				super.setTailleMax(2147483647, 2147483647);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Climate button. It belongs to GRP_BTN_CLIMAT and is the only control in that group that
		 * reacts to clicks.
		 */
		class GWDBTN_Accueil_Climat extends WDBouton
		{

			public GWDBTN_Accueil_Climat()
			{
				super();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				super.setGroupe(mWD_GRP_BTN_CLIMAT);
				super.setQuid(3312589194340279836L);
				super.setChecksum("1970002830");
				super.setNom("BTN_Accueil_Climat");
				super.setType(4);
				super.setBulle("");
				super.setLibelle(" ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(15, 3);
				super.setTailleInitiale(297, 65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Climat 60.png", 0, 1, 1, null, null, null);
				super.setStyleLibelleRepos(2331638, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 16777215);
				super.setStyleLibelleSurvol(2331638, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 16777215);
				super.setStyleLibelleEnfonce(2331638, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 16777215);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 14737632, 6316128, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 14737632, 6316128, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 14737632, 6316128, -1, 2.0, 2.0, 0, 1));
				// The nine-slice array and the 10-pixel margins describe how the background image
				// is cut into corners, edges and centre when it is stretched to 297 x 65.
				super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}


			/**
			 * Shows the wait indicator, sends two request frames, then blocks on the combined key
			 * "LCPT;LCO2". The wait must name both frames in the order they were sent.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIDivers.fenAttenteDebut("");
				// Frames are sent one at a time through the shared socket helper; the order here
				// matches the order in the wait key below.
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCPT"));
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCO2"));
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LCPT;LCO2"));
			}


			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Placeholder image in the last cell. Its initial value is empty, so it shows nothing
		 * unless other code assigns an image.
		 */
		class GWDImage2 extends WDChampImage
		{

			public GWDImage2()
			{
				super();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				super.setQuid(3377971512289558315L);
				super.setChecksum("-1572240228");
				super.setNom("Image2");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				// Same horizontal margins as the logo: 8 + 304 + 8 = 320, the cell width.
				super.setPositionInitiale(8, 4);
				super.setTailleInitiale(304, 33);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0);
				super.setTransparence(3);
				super.setParamImage(327681, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -16.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Cell 3 stacks the fertigation label and button. Its 124 height covers the label's bottom
		 * edge at y 54 + 66 = 120.
		 */
		class GWDDisposition1_Cell3 extends WDCellule
		{

			public GWDDisposition1_Cell3()
			{
				super();
			}


			/**
			 * The label is added before the button. Insertion order is the only thing that
			 * separates the two within the cell, since their altitudes are 1 and 2.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LIB_DetailFerti.initialiserObjet();
				super.ajouterChamp(mWD_LIB_DetailFerti);
				mWD_BTN_Accueil_Ferti.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Accueil_Ferti);
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(320, 124);
				super.setVisibleInitial(true);
				super.setTailleMax(2147483647, 2147483647);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Fertigation button. It belongs to GRP_BTN_FERTI and is shown only when the summary
		 * reports at least one station.
		 */
		class GWDBTN_Accueil_Ferti extends WDBouton
		{

			public GWDBTN_Accueil_Ferti()
			{
				super();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				super.setGroupe(mWD_GRP_BTN_FERTI);
				super.setQuid(3312589434860797407L);
				super.setChecksum("1972351881");
				super.setNom("BTN_Accueil_Ferti");
				super.setType(4);
				super.setBulle("");
				super.setLibelle(" ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(15, 2);
				super.setTailleInitiale(297, 65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 500, 500, 0);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(6);
				super.setPresenceLibelle(true);
				super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Picto Ferti 60.png", 0, 1, 1, null, null, null);
				super.setStyleLibelleRepos(12350990, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 8421504);
				super.setStyleLibelleSurvol(12350990, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 8421504);
				super.setStyleLibelleEnfonce(12350990, creerPolice_GEN("MS Shell Dlg", -13.0, 0), 0, 8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 8753920, 332544, -1, 2.0, 2.0, 0, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 8753920, 332544, -1, 2.0, 2.0, 0, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 8753920, 332544, -1, 2.0, 2.0, 0, 1));
				super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}


			/**
			 * Sends the single frame "LGAR" and waits on that same key. Unlike the climate
			 * handler, this one issues only one request.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIDivers.fenAttenteDebut("");
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LGAR"));
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("LGAR"));
			}


			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Fertigation detail label. It can take up to three CRLF-terminated lines (stations,
		 * groups, valves), which is why it is 66 high against the climate label's 24.
		 */
		class GWDLIB_DetailFerti extends WDLibelle
		{

			public GWDLIB_DetailFerti()
			{
				super();
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
				// Shares GRP_BTN_FERTI with the fertigation button, so both are toggled together
				// by prAffiche_MenuAccueil.
				super.setGroupe(mWD_GRP_BTN_FERTI);
				super.setQuid(3312589434860666335L);
				super.setChecksum("1972220353");
				super.setNom("LIB_DetailFerti");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(116, 54);
				super.setTailleInitiale(196, 66);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 500, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("MS Shell Dlg", -9.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Cell 4 wraps Image2. At 45 high it is the shortest cell; the four cell heights add up to
		 * 70 + 85 + 124 + 45 = 324, inside the layout's 390.
		 */
		class GWDDisposition1_Cell4 extends WDCellule
		{

			public GWDDisposition1_Cell4()
			{
				super();
			}


			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_Image2.initialiserObjet();
				super.ajouterChamp(mWD_Image2);
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(320, 45);
				super.setVisibleInitial(true);
				super.setTailleMax(2147483647, 2147483647);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Cell 2 holds the climate label and then the climate button, in the same order as cell 3.
		 */
		class GWDDisposition1_Cell2 extends WDCellule
		{

			public GWDDisposition1_Cell2()
			{
				super();
			}


			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LIB_DetailClimat.initialiserObjet();
				super.ajouterChamp(mWD_LIB_DetailClimat);
				mWD_BTN_Accueil_Climat.initialiserObjet();
				super.ajouterChamp(mWD_BTN_Accueil_Climat);
			}


			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTailleInitiale(320, 85);
				super.setVisibleInitial(true);
				super.setTailleMax(2147483647, 2147483647);
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}


		/**
		 * Cells are added in display order 1, 2, 3, 4. Reordering these calls reorders the rows in
		 * the layout.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Disposition1_Cell1.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell1);
			mWD_Disposition1_Cell2.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell2);
			mWD_Disposition1_Cell3.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell3);
			mWD_Disposition1_Cell4.initialiserObjet();
			super.ajouterCellule(mWD_Disposition1_Cell4);
		}


		/**
		 * The layout initialises itself first and only then its cells, so cell sizes are applied
		 * inside an already configured container.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_MenuAccueil.this.getWDFenetreInterneThis());
			super.setQuid(3312588103410861533L);
			super.setChecksum("1962333089");
			super.setNom("Disposition1");
			super.setType(126);
			super.setBulle("");
			super.setNote("", "");
			super.setMenuContextuelSysteme();
			super.setEtatInitial(0);
			// Y = 90 with height 390 fills the window down to 480, its full initial height, below
			// the logo row.
			super.setPositionInitiale(0, 90);
			super.setTailleInitiale(320, 390);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setPlan(0);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 500, 0, 0);
			super.setTauxParallaxe(0, 0);
			super.setParamDisposition(1, 0, 3, 10, false);
			super.setIndiceCelluleAncree(4);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * These three groups are the visibility switches for the menu entries; prAffiche_MenuAccueil
	 * toggles them rather than individual controls.
	 */
	public WDGroupe	mWD_GRP_BTN_ALARME;
	public WDGroupe	mWD_GRP_BTN_CLIMAT;
	public WDGroupe	mWD_GRP_BTN_FERTI;
	public GWDBTN_ABANDON	mWD_BTN_ABANDON;
	public GWDDisposition1	mWD_Disposition1;
	public GWDIMA_Logo	mWD_IMA_Logo;
	/**
	 * Holds the site-summary parameter. It stays at the framework's unallocated reference until
	 * declarerGlobale assigns it.
	 */
	public WDObjet	vWD_paramFen_StraResumeConfig	= WDVarNonAllouee.ref;


	/**
	 * Takes the active-alarm count and a site summary. It rebuilds the alarm button caption, then,
	 * for climate and fertigation, builds the detail text and toggles visibility from the summary
	 * counters. Because the detail strings start empty on every call, calling it again replaces
	 * the previous text instead of appending to it.
	 */
	public void fWD_prAffiche_MenuAccueil(WDObjet pInt_AlarmesActives, WDObjet pstAccueil_MenuAccueil)
	{
		// Opens a local procedure context; the finally block closes it so the pairing holds even
		// when a translation or property call throws.
		initExecProcLocale("prAffiche_MenuAccueil");
		try
		{
			WDObjet vst_LibelleFerti = new WDChaineA();
			WDObjet vst_LibelleClimat = new WDChaineA();
			// Converts the raw parameter into a GWDCST_CONFIG_RESUME view; every later checkType
			// call reads counters from this converted object.
			WDObjet vstParam_MenuAccueil = WDParametre.traiterParametreClasse(pstAccueil_MenuAccueil, 2, false, GWDCST_CONFIG_RESUME.class, 36);
			// Alarmes
			if (!pInt_AlarmesActives.opEgal(0, 0) && !pInt_AlarmesActives.opEgal(1, 0))
			{
				// Reached when the count is neither 0 nor 1. For example, 3 gives "3 " followed by
				// the translation of key ALM_61.
				mWD_Disposition1.mWD_BTN_Accueil_Alarmes.setProp(EWDPropriete.PROP_LIBELLE, WDAPINum.numeriqueVersChaine(pInt_AlarmesActives).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("ALM_61"))));
			}
			else
			{
				// Reached for a count of 0 or 1. For example, 1 gives "1 " followed by the
				// translation of key ALM_62. Negative counts also fall through to the first branch
				// above, not here.
				mWD_Disposition1.mWD_BTN_Accueil_Alarmes.setProp(EWDPropriete.PROP_LIBELLE, WDAPINum.numeriqueVersChaine(pInt_AlarmesActives).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("ALM_62"))));
			}
			mWD_GRP_BTN_ALARME.setProp(EWDPropriete.PROP_VISIBLE, true);
			// Climat
			if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.opSup(0))
			{
				// Runs only when iNbreCPT > 0. Otherwise the group is hidden and the label keeps
				// whatever value it had before.
				mWD_Disposition1.mWD_BTN_Accueil_Climat.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_27")));
				// Three cases: exactly 1 uses key CPT_1, above 1 uses key CPT_4, and the nested
				// check means a value that is neither 1 nor above 1 adds no line.
				if (!vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.opEgal(1, 0))
				{
					if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT.opSup(1))
					{
						// With iNbreCPT = 4 this appends "4 ", then the lowercased CPT_4
						// translation, then CRLF to the initially empty string.
						vst_LibelleClimat.setValeur(vst_LibelleClimat.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("CPT_4")))).opPlus("\r\n")));
					}
				}
				else
				{
					// The count is always 1 here, so the line is "1 " followed by the lowercased
					// CPT_1 translation and CRLF.
					vst_LibelleClimat.setValeur(vst_LibelleClimat.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreCPT).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("CPT_1")))).opPlus("\r\n")));
				}
				// The label is written before the group is made visible, so the group appears with
				// its final text.
				mWD_Disposition1.mWD_LIB_DetailClimat.setValeur(vst_LibelleClimat);
				mWD_GRP_BTN_CLIMAT.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else
			{
				// Hiding the group hides both the climate button and its label, since both joined
				// GRP_BTN_CLIMAT.
				mWD_GRP_BTN_CLIMAT.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			// Fertirrigation
			if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.opSup(0))
			{
				// The group, valve and station lines are all built only inside this iNbreSTA > 0
				// branch. A site with groups but no stations shows no fertigation entry at all.
				mWD_Disposition1.mWD_BTN_Accueil_Ferti.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_28")));
				// Stations follow the same split as climate: exactly 1 uses STA_1, above 1 uses
				// MOB_gen_26.
				if (!vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.opEgal(1, 0))
				{
					if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA.opSup(1))
					{
						vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_26")))).opPlus("\r\n")));
					}
				}
				else
				{
					vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreSTA).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("STA_1")))).opPlus("\r\n")));
				}
				// Groups and valves test "equal to 1" first, then "above 1". A zero count adds no
				// line. For example, STA 2, GRP 1, VAN 0 yields two lines: the stations line, then
				// "1 " with the lowercased GRP_1 text.
				if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP.opEgal(1, 0))
				{
					vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("GRP_1")))).opPlus("\r\n")));
				}
				else
				{
					// Plural-count branch for groups, using key MOB_gen_29.
					if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP.opSup(1))
					{
						vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreGRP).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_29")))).opPlus("\r\n")));
					}
				}
				// Same two-way split for valves: VAN_1 for exactly one, MOB_gen_28 for more.
				if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN.opEgal(1, 0))
				{
					vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("VAN_1")))).opPlus("\r\n")));
				}
				else
				{
					if (vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN.opSup(1))
					{
						vst_LibelleFerti.setValeur(vst_LibelleFerti.opPlus(WDAPINum.numeriqueVersChaine(vstParam_MenuAccueil.checkType(GWDCST_CONFIG_RESUME.class).mWD_iNbreVAN).opPlus(" ").opPlus(WDAPIChaine.minuscule(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_28")))).opPlus("\r\n")));
					}
				}
				// The accumulated string may hold one to three CRLF-terminated lines, each with a
				// trailing CRLF, including the last.
				mWD_Disposition1.mWD_LIB_DetailFerti.setValeur(vst_LibelleFerti);
				mWD_GRP_BTN_FERTI.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else
			{
				// Hides both fertigation controls together through their shared group.
				mWD_GRP_BTN_FERTI.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
		}
		finally
		{
			// Always runs, closing the procedure context opened at the start.
			finExecProcLocale();
		}
	}


	/**
	 * Copies the current site's name from the project-wide global onto the title of the window in
	 * the current context. It only writes when the value differs, which skips a redundant property
	 * update.
	 */
	public void fWD_prL_FenetreTitre()
	{
		initExecProcLocale("prL_FenetreTitre");
		try
		{
			WDObjet vst_Titre = new WDChaineA();
			// Reads mWD_sNom through a GWDCST_SITE check on the project's current-site global, so
			// that global must already hold a site when this runs.
			vst_Titre.setValeur(GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom);
			// Compares the current title with the new one first, so an unchanged name triggers no
			// title update.
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(vst_Titre))
			{
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, vst_Titre);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Receives the window's parameters, stores the first one as the site summary, then sets the
	 * title and centres the layout horizontally. The layout must be initialised before this runs,
	 * since its size is read here.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 1, 1);
		// Guards against both a null array and an empty array; in either case the summary becomes
		// null before conversion.
		if ((parametres != null ? parametres.length : 0) > 0)
		{
			vWD_paramFen_StraResumeConfig = parametres[0];
		}
		else
		{
			vWD_paramFen_StraResumeConfig = null;
		}
		// Registers the variable under its script name using the value received, before the class
		// conversion on the next line replaces the field.
		super.ajouterVariableGlobale("paramFen_StraResumeConfig", vWD_paramFen_StraResumeConfig);
		// Applies the same GWDCST_CONFIG_RESUME conversion that prAffiche_MenuAccueil applies to
		// its own argument.
		vWD_paramFen_StraResumeConfig = WDParametre.traiterParametreClasse(vWD_paramFen_StraResumeConfig, 1, false, GWDCST_CONFIG_RESUME.class, 36);
		// Titre : nom du site
		fWD_prL_FenetreTitre();
		// Disposition 1
		mWD_Disposition1.setProp(EWDPropriete.PROP_X, WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR).opMoins(mWD_Disposition1.getProp(EWDPropriete.PROP_LARGEUR)).opDiv(2));
		// Centres first, then stretches: with a window width of 360 and a layout width of 320, X
		// becomes (360 - 320) / 2 = 20 and the width becomes 360 - 20 = 340. The layout then
		// reaches the right edge rather than staying centred, and at 320 the values stay 0 and
		// 320.
		mWD_Disposition1.setProp(EWDPropriete.PROP_LARGEUR, WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR).opMoins(mWD_Disposition1.getProp(EWDPropriete.PROP_X)));
	}


	/**
	 * Fills the menu once base initialisation is done. It passes the project's live alarm count
	 * and the summary field; if declarerGlobale has not assigned that field, it still holds the
	 * unallocated reference.
	 */
	@Override
	public void init()
	{
		super.init();
		fWD_prAffiche_MenuAccueil(GWDPNetGlobal_Mobile.getInstance().vWD_gVarNbreAlarmesEnCours, vWD_paramFen_StraResumeConfig);
	}


	/**
	 * Only instantiates the objects. Groups come first, but no initialisation happens here; that
	 * is left to initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
		// The three groups must exist before initialiserObjet runs, because the nested controls
		// pass them to setGroupe while initialising.
		mWD_GRP_BTN_ALARME = new WDGroupe();
		mWD_GRP_BTN_CLIMAT = new WDGroupe();
		mWD_GRP_BTN_FERTI = new WDGroupe();
		// The layout's constructor creates all ten of its nested children at this point.
		mWD_Disposition1 = new GWDDisposition1();
		mWD_BTN_ABANDON = new GWDBTN_ABANDON();
		mWD_IMA_Logo = new GWDIMA_Logo();
	}


	/**
	 * Sets the window's own properties, then initialises and registers the groups, followed by the
	 * layout, the exit button and the logo, and finalises last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3281437954769540950L);
		super.setChecksum("1276121797");
		super.setNom("FI_MenuAccueil");
		super.setMenuContextuel(null);
		super.setNote("", "");
		super.setTailleInitiale(320, 480);
		super.setTailleMin(-1, -1);
		super.setTailleMax(2147483647, 2147483647);
		super.setCouleurFond(-1);
		activerEcoute();
		// Groups are initialised and added before the layout, so that the setGroupe calls made
		// during the layout's initialisation see registered groups.
		mWD_GRP_BTN_ALARME.init("GRP_BTN_ALARME");
		ajouter("GRP_BTN_ALARME", mWD_GRP_BTN_ALARME);
		mWD_GRP_BTN_CLIMAT.init("GRP_BTN_CLIMAT");
		ajouter("GRP_BTN_CLIMAT", mWD_GRP_BTN_CLIMAT);
		mWD_GRP_BTN_FERTI.init("GRP_BTN_FERTI");
		ajouter("GRP_BTN_FERTI", mWD_GRP_BTN_FERTI);
		// This call cascades: the layout initialises itself, its four cells, and each cell's
		// controls in turn.
		mWD_Disposition1.initialiserObjet();
		super.ajouter("Disposition1", mWD_Disposition1);
		mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON", mWD_BTN_ABANDON);
		mWD_IMA_Logo.initialiserObjet();
		super.ajouter("IMA_Logo", mWD_IMA_Logo);
		super.terminerInitialisation();
	}


	/**
	 * getProjet and getEnsemble both return the same project singleton that the click handlers use
	 * to reach the host window and the global values.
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


	@Override
	public void activerEcoute()
	{
	}


	@Override
	public int getModeContexteHF()
	{
		return 1;
	}


	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
