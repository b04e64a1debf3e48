/*
 * Shows the sites saved in the local data file db_sites as rows of a repeater, and lets the user
 * add, view, delete or connect to one. Any action on a site first copies the chosen row's hidden
 * fields into the shared global structure vWD_gstMonSiteEnCours through fWD_prL_SelectFromIndice.
 * The details window, the delete step and the socket connection then all read that structure, so
 * the copy has to come first. fWD_prL_Afficher rebuilds the list from db_sites and moves the add
 * button under the last row. fWD_prL_ConnectSite checks the site's identification and sends the
 * request frames that match the caller's target screen. When the window opens, init either gives
 * focus to the add button or, if a pending licence number is set, selects the matching row and
 * connects at once.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * The window class holds every control as an inner class, the local procedures (fWD_prL_*) that
 * act on them, and the window-level overrides. Controls exist only after creerChamps has built
 * them and initialiserObjet has set them up.
 */
public class GWDFFEN_Sites
     extends WDFenetre
{


	/**
	 * Repeater with one row per site record. fWD_prL_Afficher fills each row, and other code reads
	 * it back by control name (LIB_IDSite, LIB_IDConnexion, LIB_NomSite, LIB_MdP). Those names
	 * must stay identical to the strings passed to ajouterChamp in initialiserSousObjets.
	 */
	class GWDZR_Sites
     extends WDZoneRepetee
	{


		/**
		 * Attribute ATT_Nom of the repeater, bound to the caption property. Its setup follows the
		 * same steps as the other three attributes.
		 */
		class GWDATT_Nom
	     extends WDAttributZR
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Nom");
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);


				// Calls activerEcoute on the enclosing repeater, not on the attribute. That method
				// turns on the repeater's row-selection listener, and each attribute repeats the
				// call.
				GWDZR_Sites.this.activerEcoute();
				terminerInitialisation();
			}

		}


		/**
		 * Attribute ATT_IdSite, bound to the caption property like the other attributes.
		 */
		class GWDATT_IdSite
	     extends WDAttributZR
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_IdSite");
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);


				GWDZR_Sites.this.activerEcoute();
				terminerInitialisation();
			}

		}


		/**
		 * Attribute ATT_MdP, bound to the caption property like the other attributes.
		 */
		class GWDATT_MdP
	     extends WDAttributZR
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_MdP");
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);


				GWDZR_Sites.this.activerEcoute();
				terminerInitialisation();
			}

		}


		/**
		 * Attribute ATT_IdConn, bound to the caption property like the other attributes.
		 */
		class GWDATT_IdConn
	     extends WDAttributZR
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_IdConn");
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);


				GWDZR_Sites.this.activerEcoute();
				terminerInitialisation();
			}

		}


		/**
		 * Per-row button that opens the details window for the site in its row. It has an image
		 * and no caption text.
		 */
		class GWDBTN_Consulter
	     extends WDBouton
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3382303676484901971l);
				setChecksum("911326905");
				setNom("BTN_Consulter");
				setType(4);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				// Sits at x 232 inside the 320-wide row template, just left of BTN_Supprimer at x
				// 276.
				setPositionInitiale(232, 15);
				setTailleInitiale(36, 36);
				setPlan(0);
				setImageEtat(5);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setAncrageInitial(5, 1000, 1000, 1000, 500, 0);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(6);
				setPresenceLibelle(true);


				setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\ANL01050b_32_5.png?E5", 0, 2, 5, null, null, null);
				setStyleLibelleRepos(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);
				setStyleLibelleSurvol(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);
				setStyleLibelleEnfonce(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);


				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));


				setImageFond("", 1, 0, 2, 1);
				activerEcoute();


				terminerInitialisation();
			}

		    @Override
		     public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				
				// The repeater itself is passed as the index, because its value is the number of
				// the selected row. The clicked row's fields are copied into vWD_gstMonSiteEnCours
				// before that structure is handed to the details window.
				fWD_prL_SelectFromIndice(mWD_ZR_Sites);
				
				
				// Opens FEN_SiteInfos as a child window, with the global current-site structure as
				// its only parameter.
				WDAPIFenetre.ouvreFille(
					GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteInfos, 
					new WDObjet[] {GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours}
					);
			}

		    /**
		     * Turns on click handling for this button. initialiserObjet calls it before
		     * terminerInitialisation.
		     */
		    public void activerEcoute()
			{
				activerEcouteurClic();
			}

		}


		/**
		 * Per-row button that deletes the site in its row, both on the server side and from
		 * db_sites.
		 */
		class GWDBTN_Supprimer
	     extends WDBouton
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3382307172672652550l);
				setChecksum("995699354");
				setNom("BTN_Supprimer");
				setType(4);
				setBulle("");
				setLibelle("");
				setMenuContextuelSysteme();
				setNote("", "");
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(276, 15);
				setTailleInitiale(36, 36);
				setPlan(0);
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setAncrageInitial(5, 1000, 1000, 1000, 500, 0);
				setNumTab(2);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(6);
				setPresenceLibelle(true);


				setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoAlarmeSuppr_32_1.png", 0, 2, 1, null, null, null);
				setStyleLibelleRepos(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);
				setStyleLibelleSurvol(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);
				setStyleLibelleEnfonce(42605, creerPolice_GEN("MS Shell Dlg", -16.0, 0), 0, 8421504);


				setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));


				setImageFond("", 1, 0, 2, 1);
				activerEcoute();


				terminerInitialisation();
			}

		    @Override
		     public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				
				// The row must be copied first, because fWD_prL_SupprimeSite reads the site id,
				// the connection id and the name from the global structure it is given.
				fWD_prL_SelectFromIndice(mWD_ZR_Sites);
				GWDPNetGlobal_Mobile.getInstance();
				fWD_prL_SupprimeSite(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours);
				// The list is rebuilt after every delete attempt, whether the user confirmed or
				// not. This keeps the rows and the add button's position in step with db_sites.
				fWD_prL_Afficher();
			}

		    public void activerEcoute()
			{
				activerEcouteurClic();
			}

		}


		/**
		 * Row label holding the site's connection id. It is never shown but is read by name when a
		 * row is selected or matched against a licence.
		 */
		class GWDLIB_IDConnexion
	     extends WDLibelle
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3258128767286026670l);
				setChecksum("734517727");
				setNom("LIB_IDConnexion");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(41, 8);
				setTailleInitiale(25, 25);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				// Stays hidden, as do LIB_MdP and LIB_IDSite. Only LIB_NomSite is visible in a
				// row.
				setVisibleInitial(false);
				setAltitude(1);
				setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);


				setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 2236962);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);


				// Set to true here, while LIB_IDSite passes false.
				setMiseABlancSiZero(true);
				activerEcoute();


				terminerInitialisation();
			}

		    public void activerEcoute()
			{
			}

		}


		/**
		 * Hidden row label holding the site's password. fWD_prL_SelectFromIndice copies it into
		 * mWD_sMotDePasse.
		 */
		class GWDLIB_MdP
	     extends WDLibelle
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3258129098029978003l);
				setChecksum("765987346");
				setNom("LIB_MdP");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(74, 8);
				setTailleInitiale(25, 25);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(false);
				setAltitude(2);
				setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);


				setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 2236962);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);


				setMiseABlancSiZero(true);
				activerEcoute();


				terminerInitialisation();
			}

		    public void activerEcoute()
			{
			}

		}


		/**
		 * Hidden row label holding the numeric site id. Unlike the three text labels, it uses
		 * input type 1 with a digit mask.
		 */
		class GWDLIB_IDSite
	     extends WDLibelle
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3258129914113602960l);
				setChecksum("805826253");
				setNom("LIB_IDSite");
				setType(3);
				setBulle("");
				setTypeSaisie(1);
				// This mask goes with input type 1, while the other row labels use type 0 and the
				// mask "0".
				setMasqueSaisie(new WDChaineU("9 999 999"));
				setLibelle("");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(0, 0);
				setTailleInitiale(8, 8);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(false);
				setAltitude(3);
				setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);


				setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 2236962);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);


				setMiseABlancSiZero(false);
				activerEcoute();


				terminerInitialisation();
			}

		    public void activerEcoute()
			{
			}

		}


		/**
		 * The one visible row label, showing the site name. It fills most of the row, left of the
		 * two buttons.
		 */
		class GWDLIB_NomSite
	     extends WDLibelle
		{


			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setQuid(3297371544501396037l);
				setChecksum("1077888400");
				setNom("LIB_NomSite");
				setType(3);
				setBulle("");
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("");
				setNote("", "");
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(8, 8);
				setTailleInitiale(224, 50);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setTailleMin(0, 0);
				setTailleMax(134217727, 134217727);
				setVisibleInitial(true);
				setAltitude(6);
				setAncrageInitial(9, 1000, 1000, 1000, 500, 0);
				setEllipse(32768);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);


				setStyleLibelle(3572235, -1, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 3, 0, 8421504);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);


				setMiseABlancSiZero(true);
				activerEcoute();


				terminerInitialisation();
			}

		    public void activerEcoute()
			{
			}

		}
		/**
		 * Row controls, created together with the repeater object. They are set up only when
		 * initialiserSousObjets runs.
		 */
		public GWDATT_IdSite mWD_ATT_IdSite = new GWDATT_IdSite();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDATT_IdConn mWD_ATT_IdConn = new GWDATT_IdConn();
		public GWDATT_MdP mWD_ATT_MdP = new GWDATT_MdP();
		public GWDLIB_IDConnexion mWD_LIB_IDConnexion = new GWDLIB_IDConnexion();
		public GWDLIB_MdP mWD_LIB_MdP = new GWDLIB_MdP();
		public GWDLIB_IDSite mWD_LIB_IDSite = new GWDLIB_IDSite();
		public GWDBTN_Consulter mWD_BTN_Consulter = new GWDBTN_Consulter();
		public GWDBTN_Supprimer mWD_BTN_Supprimer = new GWDBTN_Supprimer();
		public GWDLIB_NomSite mWD_LIB_NomSite = new GWDLIB_NomSite();


		/**
		 * Adds the four attributes first, then the six row controls. Each one is initialised just
		 * before it is added.
		 */
		@Override
	     public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_IdSite.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IdSite);
			mWD_ATT_Nom.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_IdConn.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IdConn);
			mWD_ATT_MdP.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_MdP);
			mWD_LIB_IDConnexion.initialiserObjet();
			// The string passed to ajouterChamp is the key used later by get("...") lookups.
			// Renaming it means changing fWD_prL_Afficher, fWD_prL_SelectFromIndice and
			// fWD_prL_SelectNumLicence as well.
			super.ajouterChamp("LIB_IDConnexion", mWD_LIB_IDConnexion);
			mWD_LIB_MdP.initialiserObjet();
			super.ajouterChamp("LIB_MdP", mWD_LIB_MdP);
			mWD_LIB_IDSite.initialiserObjet();
			super.ajouterChamp("LIB_IDSite", mWD_LIB_IDSite);
			mWD_BTN_Consulter.initialiserObjet();
			super.ajouterChamp("BTN_Consulter", mWD_BTN_Consulter);
			mWD_BTN_Supprimer.initialiserObjet();
			super.ajouterChamp("BTN_Supprimer", mWD_BTN_Supprimer);
			mWD_LIB_NomSite.initialiserObjet();
			super.ajouterChamp("LIB_NomSite", mWD_LIB_NomSite);
			// Runs only after every explicit attribute and control has been added.
			creerAttributAuto();
		}

	/**
	 * Sets the repeater's own properties. It then builds the row controls and only then finishes
	 * its initialisation.
	 */
	@Override
     public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
		// The row template is 320 wide and 66 high, the same figures passed to setParamAffichage
		// below.
		setRectCompPrincipal(0, 0, 320, 66);
		setQuid(3066925941628386558l);
		setChecksum("834723844");
		setNom("ZR_Sites");
		setType(30);
		setBulle("");
		setLibelle("");
		setMenuContextuel(null);
		setNote("", "");
		setCurseurSouris(0);
		setNavigable(true);
		setEtatInitial(0);
		// This initial Y of 110 is the base that fWD_prL_Afficher reads through PROP_YINITIAL to
		// place the add button under the last row.
		setPositionInitiale(0, 110);
		// A 320 × 370 area, so the window scrolls the repeater itself rather than the page.
		setTailleInitiale(320, 370);
		setValeurInitiale("");
		setPlan(0);
		setTailleMin(0, 0);
		setTailleMax(2147483647, 2147483647);
		setVisibleInitial(true);
		setAltitude(2);
		setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
		setNumTab(1);
		setModeAscenseur(1, 1);
		setModeSelection(99);
		setSaisieEnCascade(false);
		setLettreAppel(65535);
		setEnregistrementSortieLigne(true);
		setPersistant(false);


		setParamAffichage(0, 0, 1, 320, 66);
		setBtnEnrouleDeroule(true);
		setScrollRapide(false, null);
		setDeplacementParDnd(0);
		setSwipe(0, "", false, false, "", false, false);
		setRecyclageChamp(true);
		setTauxParallaxe(0, 0);
		setPresenceLibelle(false);
		setStyleLibelle(2171169, creerPolice_GEN("Roboto", -18.0, 0), -1, 0, 8421504);
		setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);


		setStyleSeparateurVerticaux(false, -1);
		setStyleSeparateurHorizontaux(1, 3572235);


		setDessinerLigneVide(false);


		setCouleurCellule(-1, -1, 2171169, -1, -1);


		setImagePlusMoins("");
		activerEcoute();


		// Row controls must exist before terminerInitialisation, so initialiserSousObjets is
		// called between the property setup and that call.
		initialiserSousObjets();
		terminerInitialisation();
	}

		/**
		 * Selecting a row starts a connection with "FI_MenuAccueil" as the target.
		 * fWD_prL_ConnectSite then sends AMSG after CONFIG and CGRP and waits for all three
		 * replies.
		 */
		@Override
	     public void selectionLigne()
	{
		super.selectionLigne();
		
		
		fWD_prL_ConnectSite(new WDChaineA("FI_MenuAccueil"));
	}

		/**
		 * The only listener the repeater needs is row selection. The per-row buttons turn on their
		 * own click listeners.
		 */
		public void activerEcoute()
	{
		activerEcouteurSelection();
	}

}


	/**
	 * Logo image at the top of the window. It is not navigable and has no handlers.
	 */
	class GWDIMA_Logo
     extends WDChampImage
	{


		@Override
	     public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
			setQuid(3243577557549027759l);
			setChecksum("-1540939639");
			setNom("IMA_Logo");
			setType(8);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(8, 4);
			setTailleInitiale(304, 38);
			// The initial value is the image file shown by the control.
			setValeurInitiale("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\logo NETGLOBALmobile.png");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8, 1000, 1000, 500, 1000, 0);
			setTransparence(3);
			setParamImage(327681, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);


			setStyleLibelle(2236962, creerPolice_GEN("Roboto", -16.0, 0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);


			activerEcoute();


			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}


	/**
	 * Action bar with its colours and side-button parameters. It has no event handlers of its own.
	 */
	class GWDACTB_ActionBar
     extends WDActionBar
	{


		@Override
	     public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setNote("", "");


			// Both side-button calls pass false as their first argument, and neither has an image
			// or text.
			setParamBoutonGauche(false, 3, "", "");
			setParamBoutonDroit(false, 0, "", "");


			setStyleActionBar(16777215, 2799734, true);


			setImageFond("");


			setStyleBarreNavigation(-16777215, 8421504);


			terminerInitialisation();
		}

	}


	/**
	 * Main menu with three options. Each option is created with true as p_estDansMenu, and its
	 * caption is filled in later by fWD_prL_Init where one is set there.
	 */
	class GWDM_Menu
     extends WDMenuPrincipal
	{


		/**
		 * Menu entry that closes this window. It is hidden from the menu list but shown in the
		 * action bar.
		 */
		class GWDMRetour1
	     extends WDOptionMenu
		{


			public GWDMRetour1( boolean p_estDansMenu)
			{
				super(p_estDansMenu, true);
			}

			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3379715529251713617l);
				setNom("Retour1");
				setType(40001);
				setLibelle("");
				setEtat(0);
				setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\ANH01380_22_1.png");
				// Hidden in the menu; setAffichageDansActionBar(true) below still shows it in the
				// action bar.
				setVisible(false);
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(true);
				setIconePredefinie(-1);
				activerEcoute();
			}

		    @Override
		     public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Closes the project's FEN_Sites instance, which is also the one returned by
				// WDActiviteFenetre.getFenetre.
				WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites);
			}

		    public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}


		/**
		 * Menu option that opens the about window.
		 */
		class GWDMOPT_Apropos
	     extends WDOptionMenu
		{


			public GWDMOPT_Apropos( boolean p_estDansMenu)
			{
				super(p_estDansMenu, true);
			}

			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3382430405536486072l);
				setNom("OPT_Apropos");
				setType(40001);
				// Caption placeholder. fWD_prL_Init replaces it with a translated text when the
				// window's globals are declared.
				setLibelle(" ");
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(3);
				setAffichageDansActionBar(false);
				setIconePredefinie(-1);
				activerEcoute();
			}

		    @Override
		     public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				
				// Opens FEN_APropos as a child window with no parameters.
				WDAPIFenetre.ouvreFille(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_APropos);
			}

		    public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}


		/**
		 * Menu option that opens the settings window. Its caption is also set by fWD_prL_Init.
		 */
		class GWDMOPT_Parametres
	     extends WDOptionMenu
		{


			public GWDMOPT_Parametres( boolean p_estDansMenu)
			{
				super(p_estDansMenu, true);
			}

			@Override
		     public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3138202892034621034l);
				setNom("OPT_Parametres");
				setType(40001);
				setLibelle(" ");
				setEtat(0);
				setImage("");
				setVisible(true);
				setCochee(false);
				setNumero(9);
				setAffichageDansActionBar(false);
				setIconePredefinie(-1);
				activerEcoute();
			}

		    @Override
		     public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				
				// Opens FEN_Parametres as a child window with no parameters.
				WDAPIFenetre.ouvreFille(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Parametres);
			}

		    public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

		}
		/**
		 * Options are created when the menu object is built. Their menu order comes from the
		 * ajouterMenu calls, not from field order.
		 */
		public GWDMOPT_Parametres mWD_OPT_Parametres = new GWDMOPT_Parametres(true);
		public GWDMRetour1 mWD_Retour1 = new GWDMRetour1(true);
		public GWDMOPT_Apropos mWD_OPT_Apropos = new GWDMOPT_Apropos(true);


		/**
		 * Adds Parametres, Retour1 and Apropos in that order. Each is initialised just before it
		 * is added.
		 */
		@Override
	     public void initialiserSousObjets()
		{
			mWD_OPT_Parametres.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Parametres);
			mWD_Retour1.initialiserObjet();
			super.ajouterMenu(mWD_Retour1);
			mWD_OPT_Apropos.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Apropos);
		}

	/**
	 * Sets the menu's name and option styles, then builds and adds the options.
	 */
	@Override
     public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
		setQuid(3024189436375393722l);
		setNom("_Menu");
		setType(40001);
		setStyleOptionRepos(-150994944, -16777215, GWDFFEN_Sites.this.creerPolice_GEN("Tahoma", -11.0, 0));
		setStyleOptionSurvol(-150994944, -16777215, GWDFFEN_Sites.this.creerPolice_GEN("Tahoma", -11.0, 0));
		// Calls the window's activerEcoute, whose body at the end of this class is empty.
		GWDFFEN_Sites.this.activerEcoute();


		initialiserSousObjets();
	}

	}


	/**
	 * Button under the list that opens an empty details window to create a new site.
	 */
	class GWDBTN_Ajouter
     extends WDBouton
	{


		@Override
	     public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
			setQuid(3382315402548151286l);
			setChecksum("1713860870");
			setNom("BTN_Ajouter");
			setType(4);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// This initial Y of 436 is only the starting place. fWD_prL_Afficher moves the button
			// under the last row each time it runs.
			setPositionInitiale(8, 436);
			setTailleInitiale(302, 36);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(7);
			setPresenceLibelle(true);


			setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\ANL01043_32_1.png", 0, 2, 1, null, null, null);
			setStyleLibelleRepos(5263440, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			setStyleLibelleSurvol(5263440, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			setStyleLibelleEnfonce(5263440, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);


			setCadreRepos(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1));


			setImageFond("", 1, 0, 2, 1);
			activerEcoute();


			terminerInitialisation();
		}

		@Override
	     public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// No new site is allowed once the repeater holds 16 rows or more. With 15 rows the
			// else branch opens the form; with 16 only the info message appears. The same 16 is
			// passed to chaineConstruit as the parameter of the translated text.
			if (mWD_ZR_Sites.getProp(EWDPropriete.PROP_OCCURRENCE).opSupEgal(16))
			{
				WDAPIDialogue.info(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_31")), new WDEntier4(16)).getString());
			}
			else
			{
				// Index 0 clears the id, connection id, password and name in the global structure,
				// so the details window opens with empty fields.
				fWD_prL_SelectFromIndice(new WDEntier4(0));
				
				// Opens the same child window as the per-row consult button, this time with the
				// cleared structure.
				WDAPIFenetre.ouvreFille(
					GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteInfos, 
					new WDObjet[] {GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours}
					);
			}
		}

		public void activerEcoute()
		{
			activerEcouteurClic();
		}

	}


	/**
	 * Banner label above the list. Its text starts empty and fWD_prL_Init fills it with a
	 * translated string.
	 */
	class GWDLIB_SitesEnregistres
     extends WDLibelle
	{


		@Override
	     public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_Sites.this.getWDFenetreThis());
			setQuid(3128232815892540298l);
			setChecksum("828925966");
			// The control name contains an accented letter, and the same spelling is the key used
			// with ajouter in the window's initialiserObjet.
			setNom("LIB_SitesEnregistrés");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(0, 70);
			setTailleInitiale(320, 40);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			setEllipse(32768);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);


			setStyleLibelle(16777215, 2799734, creerPolice_GEN("MS Shell Dlg", -12.0, 0), 3, 0, 8421504);
			// Unlike the other labels, this one passes 6 as the second argument of
			// setCadreExterieur.
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 2799734, 2.0, 2.0, 0, 1), 6, 0, 0, 0);


			setMiseABlancSiZero(true);
			activerEcoute();


			terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}
	/**
	 * The window's controls stay null until creerChamps assigns them.
	 */
	public GWDIMA_Logo mWD_IMA_Logo;
	public GWDZR_Sites mWD_ZR_Sites;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public WDGroupe mWD_GRP_BTN_ALARME;
	public WDGroupe mWD_GRP_BTN_CLIMAT;
	public WDGroupe mWD_GRP_BTN_FERTI;
	public GWDLIB_SitesEnregistres mWD_LIB_SitesEnregistres;
	public GWDBTN_Ajouter mWD_BTN_Ajouter;
	public GWDM_Menu mWD__Menu;


	/**
	 * Copies one row of the repeater into vWD_gstMonSiteEnCours. Callers pass either the repeater
	 * itself, whose value is the selected row number, or a literal 0 to clear the structure. With
	 * row 3 selected, the repeater's value is 3, so LIB_IDSite, LIB_IDConnexion, LIB_NomSite and
	 * LIB_MdP of row 3 go into mWD_nIDSite, mWD_sIdConnexion, mWD_sNom and mWD_sMotDePasse.
	 */
	public void fWD_prL_SelectFromIndice( WDObjet vpIndice)
	{
		// Every local procedure opens its execution frame here and closes it in finally, so the
		// frame is closed even when the body throws.
		initExecProcLocale("prL_SelectFromIndice");
		try
		{
		// 0 works as "no row" because row numbers start at 1, as the loop in
		// fWD_prL_SelectNumLicence shows.
		if (vpIndice.opEgal(0, 0))
		{
			// The result of getInstance is discarded; the global structure is reached through the
			// static field on the next line.
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_nIDSite.setValeur(0);
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.setValeur("");
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sMotDePasse.setValeur("");
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.setValeur("");
		}
		else
		{
			GWDPNetGlobal_Mobile.getInstance();
			// Each field is read by its row-control name. The index must therefore be an existing
			// row, or the lookup has nothing to read.
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_nIDSite.setValeur(mWD_ZR_Sites.get(vpIndice).get("LIB_IDSite"));
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion.setValeur(mWD_ZR_Sites.get(vpIndice).get("LIB_IDConnexion"));
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.setValeur(mWD_ZR_Sites.get(vpIndice).get("LIB_NomSite"));
			GWDPNetGlobal_Mobile.getInstance();
			GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sMotDePasse.setValeur(mWD_ZR_Sites.get(vpIndice).get("LIB_MdP"));
		}

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Rebuilds the list from db_sites, selects the row whose connection id matches the stored
	 * licence when the background flag allows it, moves the add button, and closes the wait
	 * window.
	 */
	public void fWD_prL_Afficher()
	{
		initExecProcLocale("prL_Afficher");
		try
		{
		WDObjet wdVarLigne = new WDEntier4();
		WDObjet wdVarID_License = new WDChaineA();


		
		// Licence number kept in persistent parameters. It defaults to an empty string when
		// nothing was saved.
		wdVarID_License.setValeur(WDAPIPersist.chargeParametre("arriere_plan_num_licence", ""));
		
		
		// All rows are cleared and the selection is set to -1. If no record matches below, no row
		// ends up selected.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Sites);
		mWD_ZR_Sites.setValeur(-1);
		
		// Moves to the first record. The loop runs until the read position falls outside the file,
		// so an empty file adds no rows.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
		
		//faire la liste des sites
		while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean())
			{
			// After a row is added, the occurrence count equals the new row's number. The third
			// record read makes the count 3, and row 3 is then filled.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Sites);
			
			wdVarLigne.setValeur(mWD_ZR_Sites.getProp(EWDPropriete.PROP_OCCURRENCE));
			
			
			mWD_ZR_Sites.get(wdVarLigne).get("LIB_IDSite").setValeur(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_idsite"));
			mWD_ZR_Sites.get(wdVarLigne).get("LIB_IDConnexion").setValeur(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_idconnexion"));
			mWD_ZR_Sites.get(wdVarLigne).get("LIB_NomSite").setValeur(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_nom"));
			mWD_ZR_Sites.get(wdVarLigne).get("LIB_MdP").setValeur(WDAPIHF.getFichierSansCasseNiAccent("db_sites").getRubriqueSansCasseNiAccent("sit_motdepasse"));
			
			
			GWDPNetGlobal_Mobile.getInstance();
			// A row is auto-selected only when vWD_giArrierePlan is 2 and the row's connection id
			// equals the stored licence. If several rows match, the last one read wins, because
			// each match overwrites the selection.
			if (GWDPNetGlobal_Mobile.vWD_giArrierePlan.opEgal(2, 0) && mWD_ZR_Sites.get(wdVarLigne).get("LIB_IDConnexion").opEgal(wdVarID_License, 0))
				{
				mWD_ZR_Sites.setValeur(wdVarLigne);
				}
			
			
			 // Moves to the next record. Without it the loop would keep adding the same record.
			 WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
			}
		
		
		//positionner le bouton Ajouter en fonction du nombre de sites
		mWD_BTN_Ajouter.setProp(EWDPropriete.PROP_Y, mWD_ZR_Sites.getProp(EWDPropriete.PROP_YINITIAL).opPlus(mWD_ZR_Sites.getProp(EWDPropriete.PROP_OCCURRENCE).opMult(mWD_ZR_Sites.getProp(EWDPropriete.PROP_HAUTEURLIGNE))).opPlus(30));
		
		
		// Before this call the add button has already been moved to YINITIAL + rows × row height +
		// 30. For example, with the initial Y of 110, three rows and a row height of 66, it lands
		// at 110 + 198 + 30 = 338. The wait window is then closed.
		WDAPIDivers.fenAttenteFin();

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Asks for confirmation, then deletes the site through the server call and, if that succeeds,
	 * from db_sites. The message and button captions are translated, and the site name is used as
	 * the dialog title.
	 */
	public void fWD_prL_SupprimeSite( WDObjet vpSite)
	{
		initExecProcLocale("prL_SupprimeSite");
		try
		{
		// Converts the parameter to a GWDCST_SITE before any field is read from it.
		vpSite = WDParametre.traiterParametreClasse(vpSite, 1, false, GWDCST_SITE.class, 36);
		WDObjet wdVarMsg = new WDChaineA();
		WDObjet wdVarMsg_btnOui = new WDChaineA();
		WDObjet wdVarMsg_btnNon = new WDChaineA();
		WDObjet wdVarRetour = new WDChaineA();


		// Message text and both button captions come from the translation helper, keyed by a group
		// and an entry name.
		wdVarMsg.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_81")));
		wdVarMsg_btnOui.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("ALM_12")));
		wdVarMsg_btnNon.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("PG_Plan_33")));
		// Sets the site name as the title of the next dialog. It is cleared again at the end, so
		// later dialogs do not carry it.
		WDAPIFenetre.titreSuivant(vpSite.checkType(GWDCST_SITE.class).mWD_sNom.getString());	
		
		
		// The dialog returns the number of the chosen button. Only 1, the first button
		// (wdVarMsg_btnOui), goes on to delete.
		if (WDAPIDialogue.dialogue(wdVarMsg.getString(), new WDSerie(new WDObjet[] {wdVarMsg_btnOui, wdVarMsg_btnNon}), 2, 2, "@1").opEgal(1, 0))
			{
			// The remote delete runs first, keyed by the connection id. The local record is
			// removed only when the call returns the string "1"; any other return value is shown
			// as the error detail.
			wdVarRetour.setValeur(GWDCPCOL_DB_et_PUSH.fWD_prG_DB_SupprimeSiteDevice(vpSite.checkType(GWDCST_SITE.class).mWD_sIdConnexion));
			
			if (wdVarRetour.opEgal("1", 0))
				{
				// Looks up the local record by sit_idsite. The test after it uses short-circuit
				// &&: hSupprime runs only when the record was found and the position is inside the
				// file. Only a delete that returns false leads to the trace and the message.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("db_sites"), WDAPIHF.getRubriqueSansCasseNiAccent("sit_idsite"), vpSite.checkType(GWDCST_SITE.class).mWD_nIDSite);
				
				//Site supprimé en local
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean() && !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean() && !WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("db_sites")).getBoolean())
					{
					//Suppression échouée
					GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(WDAPIHF.hErreurInfo(1089));
					// Shows the translated error text with the data-file error detail as its
					// parameter.
					WDAPIDialogue.info(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MessageBox_18")).getString(), new String[] {WDAPIHF.hErreurInfo(1070).getString()});
					}
				// Runs whether or not the record was found or deleted, so no search stays open on
				// db_sites.
				WDAPIHF.hAnnuleRecherche(WDAPIHF.getFichierSansCasseNiAccent("db_sites"));
				
				
				}
			//Erreur
			else
				{
				// The server call's return value itself becomes the parameter of the error
				// message.
				WDAPIDialogue.info(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MessageBox_18")).getString(), new String[] {wdVarRetour.getString()});	
				}
			
			}
		// Clears the title set before the dialog, on every path including the one where the user
		// declined.
		WDAPIFenetre.titreSuivant("");	

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Gives the window whose context is current a translated title.
	 */
	public void fWD_prL_FenetreTitre()
	{
		initExecProcLocale("prL_FenetreTitre");
		try
		{
		// The window is reached through the current context rather than a field of this class.
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_35")));

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Replaces the menu option captions, the banner text and the add button caption with
	 * translated strings.
	 */
	public void fWD_prL_Init()
	{
		initExecProcLocale("prL_Init");
		try
		{
		mWD__Menu.mWD_OPT_Parametres.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_3")));
		mWD__Menu.mWD_OPT_Apropos.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_4")));
		mWD_LIB_SitesEnregistres.setProp(EWDPropriete.PROP_VALEUR, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_36")));
		// Two spaces are appended to the add button's caption.
		mWD_BTN_Ajouter.setProp(EWDPropriete.PROP_LIBELLE, GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_GEN_18")).opPlus("  "));

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Selects the first row whose LIB_IDConnexion equals the given licence and returns that
	 * licence. If no row matches, it returns an empty string and leaves the selection at -1.
	 */
	public WDObjet fWD_prL_SelectNumLicence( WDObjet vpLicence)
	{
		initExecProcLocale("prL_SelectNumLicence");
		try
		{
		WDObjet wdVarI = new WDEntier4();
		WDObjet wdVarMax = new WDEntier4();


		// The selection is cleared first. With no match it stays -1, and fWD_prL_ConnectSite then
		// returns at once because -1 <= 0.
		mWD_ZR_Sites.setValeur(-1);
		wdVarMax.setValeur(mWD_ZR_Sites.getProp(EWDPropriete.PROP_OCCURRENCE));
		
		wdVarI.setValeur(1);
		// Checks rows 1 to the row count, inclusive. With zero rows the loop never runs and the
		// empty string is returned.
		while (wdVarI.opInfEgal(wdVarMax))
			{
			if (mWD_ZR_Sites.get(wdVarI).get("LIB_IDConnexion").opEgal(vpLicence, 0))
				{
				mWD_ZR_Sites.setValeur(wdVarI);
				// Stops at the first match. fWD_prL_Afficher, by contrast, keeps the last matching
				// row.
				return (vpLicence);
				}
			wdVarI.opInc();
			}
		
		return (new WDChaineA(""));

		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Connects to the selected site. vpReturn names the target screen and decides which frames are
	 * sent and which replies are awaited. On any failure a message built from the identification
	 * state is shown and the socket is closed. The pending licence number is cleared on every path
	 * past the first check.
	 */
	public void fWD_prL_ConnectSite( WDObjet vpReturn)
	{
		initExecProcLocale("prL_ConnectSite");
		try
		{
		WDObjet wdVarMsg = new WDChaineA();
		vpReturn = WDParametre.traiterParametre(vpReturn, 1, false, 19);


		// Returns when no row is selected (-1 after a rebuild, or 0). This happens before the wait
		// window opens and before vWD_gsNumLicenceP is cleared.
		if (mWD_ZR_Sites.opInfEgal(0))
			{
			return;
			}


		// The wait window opened here is closed by fenAttenteFin on each branch before any dialog
		// or window change.
		WDAPIDivers.fenAttenteDebut("");
		
		// The selected row goes into vWD_gstMonSiteEnCours, which the socket connection below
		// uses.
		fWD_prL_SelectFromIndice(mWD_ZR_Sites);
		
		//current site OK
		GWDPNetGlobal_Mobile.getInstance();
		// The socket is opened with the current site; false goes to the "site not online" branch.
		// On success the code waits for the ID_RET reply, then tests vWD_gsSocketEtatIdent.
		if (GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Connecte(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours).getBoolean())
			{
			//identification viaSocket
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("ID_RET"));
			
			
			//verif licence OK
			if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("OK", 0))
				{
				//demande envoi des modifications
				if (WDAPIPersist.chargeParametre("device_modif", new WDEntier4(0).getString()).opEgal(1, 0))
					{
					// When the persistent flag "device_modif" is 1, SDVC is sent once and the flag
					// is reset to 0, so the next connection does not send it again.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrameSDVC();
					WDAPIPersist.sauveParametre("device_modif", new WDEntier4(0).getString());
					}
			
				 // CONFIG and then CGRP are sent after every successful identification, whatever
				 // the target. Each wait list below starts with them.
				 GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("CONFIG"));
				
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("CGRP"));
				
				//ouvre Accueil Sites et initialise Acceil widget
				if (vpReturn.opEgal("FI_MenuAccueil", 0))
					{
					// Home target: gbSiprAccueil is set to true, the alarm request's action and
					// record number are reset to 0, and AMSG is sent.
					GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					}
				//ouvre Alarmes
				else if (vpReturn.opEgal("FI_Alarmes", 0))
					{
					// Same as the home target, except that gbSiprAccueil is set to false.
					GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					}
				//initialise Climat 1
				else if (vpReturn.opEgal("FI_Climat_Infos2", 0))
					{
					// This target sends LCPT and LCO2, and waits for both after CONFIG and CGRP.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCPT"));
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LCO2"));
					}
				//initialise Ferti 1
				else if (vpReturn.opEgal("FI_Ferti_1_Groupes", 0))
					{
					// This target sends only LGAR.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LGAR"));
					}
				//initialise Ferti 2
				else if (vpReturn.opEgal("FI_Ferti_2_Vannes", 0))
					{
					// This target sends only LVAN.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LVAN"));
					}
				//initialise Ferti 3
				else if (vpReturn.opEgal("FI_Ferti_3_Contacts", 0))
					{
					// This target does exactly what the home target does, including setting
					// gbSiprAccueil to true.
					GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					}
				//initialise Ferti 4
				else if (vpReturn.opEgal("FI_Ferti_4_Manuel", 0))
					{
					// This target sends only LSTA.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("LSTA"));
					}
				else
					{
					//ouvre Accueil Sites et initialise Accueil widget
					if (GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.opEgal("", 0))
						{
						// Default case, reached with the empty vpReturn of the overload.
						// gbSiprAccueil becomes true only when no pending licence is set. From
						// init the licence is never empty here, so the flag becomes false.
						GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(true);
						}
					//ouvre Alarmes
					else
						{
						GWDCPCOL_Comm_viaSocket.vWD_gbSiprAccueil.setValeur(false);
						}
					// Every path that sends AMSG first resets the alarm request's action and
					// record number to 0.
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iAction.setValeur(0);
					GWDCPCOL_Alarmes.vWD_gstrDemandeAlarmes.checkType(GWDCST_AMSG_Demande.class).mWD_iNumEnr.setValeur(0);
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame(new WDChaineA("AMSG"));
					}
				
				
				// The wait window closes before the management window opens. The reply waits below
				// happen after it is open.
				WDAPIDivers.fenAttenteFin();
				
				
				// Any FEN_SiteGestion2 whose state is not 8 is closed, so the window below opens
				// anew with the current site.
				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_SiteGestion2")).opDiff(8))
					{
					WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2);
					}
				
				// Opens the site management window with the global current-site structure as its
				// parameter.
				WDAPIFenetre.ouvreFille(
					GWDPNetGlobal_Mobile.getInstance().mWD_FEN_SiteGestion2,
					new WDObjet[] {GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours}
					);
				
				//attente des réponses aux trames envoyées
				if (vpReturn.opEgal("FI_MenuAccueil", 0))
					{
					// Each wait list matches the frames sent above for the same target. A new
					// target needs a branch in both chains. SDVC is never in a wait list.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;AMSG"));
					}
				else if (vpReturn.opEgal("FI_Alarmes", 0))
					{
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;AMSG"));
					}
				else if (vpReturn.opEgal("FI_Climat_Infos2", 0))
					{
					// Climate target: waits for the two extra frames LCPT and LCO2.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;LCPT;LCO2"));
					}
				else if (vpReturn.opEgal("FI_Ferti_1_Groupes", 0))
					{
					// Waits for LGAR after CONFIG and CGRP.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;LGAR"));
					}
				else if (vpReturn.opEgal("FI_Ferti_2_Vannes", 0))
					{
					// Waits for LVAN after CONFIG and CGRP.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;LVAN"));
					}
				else if (vpReturn.opEgal("FI_Ferti_3_Contacts", 0))
					{
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;AMSG"));
					}
				else if (vpReturn.opEgal("FI_Ferti_4_Manuel", 0))
					{
					// Waits for LSTA after CONFIG and CGRP.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;LSTA"));
					}
				else
					{
					// The default target waits for the same list as the home target.
					GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse(new WDChaineA("CONFIG;CGRP;AMSG"));
					}
				}
			//verif licence NOK
			else
				{
				// Identification was not "OK". The wait window closes before the message is built.
				WDAPIDivers.fenAttenteFin();
				
				// Logs the failed connection together with the identification state.
				GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site a échouée : ") , GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent);
				
				
				
				
				// Every failure message starts with the same translated header followed by two
				// CRLF pairs. The state-specific text is appended after them.
				wdVarMsg.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_263")).opPlus("\r\n").opPlus("\r\n"));
				
				
				// Known states are tested in turn, and each maps to its own translated text. Any
				// other state falls through to the final else, which appends the raw state string.
				if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("NEED_UPDATE", 0))
					{
					//Vous devez mettre à jour...
					wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_264")).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_265")))));
					}
				else
					{
					if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("NETGLOBAL_NOT_CONNECTED", 0))
						{
						//le serveur de données n'est pas connecté
						wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_266")).opPlus(" ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_267")))));
						}
					else
						{
						// The expired, forbidden and not-found messages show the connection id
						// without its last three characters. "ABCD123" has 7 characters, so gauche
						// keeps 7 − 3 = 4 of them, giving "ABCD".
						if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("LIC_EXPIRED", 0))
							{
							//Votre accès a expiré...
							wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_256")), WDAPIChaine.gauche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion, WDAPIChaine.taille(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opMoins(3).getInt())))  );
							}
						else
							{
							if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("LIC_FORBIDDEN", 0))
								{
								//Votre accès est interdit...
								wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_257")), WDAPIChaine.gauche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion, WDAPIChaine.taille(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opMoins(3).getInt())))  );
								}
							else
								{
								if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("LIC_NOT_FOUND", 0))
									{
									//Numéro de licence ... inconnu...
									wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_254")), WDAPIChaine.gauche(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion, WDAPIChaine.taille(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sIdConnexion).opMoins(3).getInt())))  );
									}
								else
									{
									// Password states add a plain translated text with no
									// parameter.
									if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("PASSWORD_SIZE", 0))
										{
										//taille du mot de passe incorrecte
										wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_258"))));
										}
									else
										{
										if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("PASSWORD_WRONG", 0))
											{
											//mot de passe incorrect
											wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_259"))));
											}
										else
											{
											// The four database request errors share one text,
											// with the state code itself as its parameter.
											if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("ERR_DB_REQ_PREPA", 0)||GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("ERR_DB_REQ_PARAM", 0)||GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("ERR_DB_REQ_EXEC", 0)||GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("ERR_DB_REQ_RESUL", 0))
												{
												//erreurs de requête en base de données
												wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_261")), GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent)));
												}
											else
												{
												// Device-related states pass the device UID
												// vWD_gsUID as the text parameter instead of the
												// connection id.
												if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("NOT_DEVICE", 0))
													{
													//tablette inconnue, avec son UID
													wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_271")), GWDPNetGlobal_Mobile.vWD_gsUID)));
													}
												else
													{
													if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("ALREADY_EXIST_DEVICE", 0))
														{
														//tablette déjà existante, avec son UID
														wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_270")), GWDPNetGlobal_Mobile.vWD_gsUID)));
														}
													else
														{
														// The device-limit text has no parameter.
														if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("MAX_DEVICE", 0))
															{
															//nombre maximum de tablettes atteint
															wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_268"))));
															}
														else
															{
															if (GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent.opEgal("PB_CREATE_DEVICE", 0))
																{
																//problème à la création de la tablette, avec son UID
																wdVarMsg.setValeur(wdVarMsg.opPlus(WDAPIChaine.chaineConstruit(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_269")), GWDPNetGlobal_Mobile.vWD_gsUID)));
																}
															else
																{
																// Unknown states are appended as they are, so a new
																// server state still gets shown.
																wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_Comm_viaSocket.vWD_gsSocketEtatIdent));	
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				
				
				GWDPNetGlobal_Mobile.getInstance();
				// The site name becomes the title of the alert dialog that follows.
				WDAPIFenetre.titreSuivant(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.getString());
				
				//Alert Msg
				WDAPIDialogue.info(wdVarMsg.getString());
				
				// Clears the title once the alert has been dismissed.
				WDAPIFenetre.titreSuivant("");
				
				
				// The socket is closed only on failure. After a successful identification it stays
				// open for the windows that use it.
				GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Ferme();
				}
			}
		//site not online
		else
			{
			// The socket connection failed: the wait window closes and a fixed message is built.
			WDAPIDivers.fenAttenteFin();
			
			// The trace lines are fixed French strings, not translated.
			GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("La connexion au site a échouée : "), new WDChaineA("vérifiez la connexion internet de votre téléphone."));
			
			
			wdVarMsg.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_263")).opPlus("\r\n").opPlus("\r\n"));
			
			// A single translated reason follows the common header.
			wdVarMsg.setValeur(wdVarMsg.opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("SetGlobal_272"))));
			
			
			GWDPNetGlobal_Mobile.getInstance();
			// The site name becomes the title of the alert dialog that follows, as in the
			// failed-identification branch.
			WDAPIFenetre.titreSuivant(GWDPNetGlobal_Mobile.vWD_gstMonSiteEnCours.checkType(GWDCST_SITE.class).mWD_sNom.getString());
			
			//Alert Msg
			WDAPIDialogue.info(wdVarMsg.getString());
			
			// Clears the dialog title again after the alert.
			WDAPIFenetre.titreSuivant("");
			
			
			// Closes the socket after the failed connection, as in the failed-identification
			// branch.
			GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_Ferme();
			}
		
		// Clears the pending licence, so the automatic connect in init happens at most once per
		// pending value.
		GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.setValeur("");

		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Overload used by init. The empty target leads to the default branches of both chains.
	 */
	public void fWD_prL_ConnectSite()
	{
		// Passes an empty target, so the default branch decides gbSiprAccueil from the pending
		// licence.
		fWD_prL_ConnectSite( new WDChaineA(""));


	}


  /**
   * Handles the window's global declaration: logs the opening, sets the title and replaces
   * captions with translated texts. Incoming parameters are not used.
   */
  @Override
  public void declarerGlobale( WDObjet ...plisteParam )
  {
		// The parameter list goes to the base class with two 0 arguments.
		super.declarerGlobale(plisteParam,0,0);
		if (plisteParam!=null) {
			int taille=plisteParam.length;
		}
		// Opening is logged here and closing in fermetureFenetre.
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Ouverture fenêtre FEN_Sites."));
		fWD_prL_FenetreTitre();
		fWD_prL_Init();
}


	/**
	 * Fills the list, then either waits for the user or connects automatically to the site whose
	 * connection id equals the pending licence number.
	 */
	@Override
     public void init()
	{
		super.init();
		// The list must be filled first, because fWD_prL_SelectNumLicence searches the rows it
		// creates.
		fWD_prL_Afficher();
		if (GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP.opEgal("", 0))
		{
			
			// With no pending licence, focus goes to the add button.
			WDAPIDivers.donneFocus(mWD_BTN_Ajouter);
		}
		else
		{
			// The return value is ignored. If no row matches, the selection stays -1,
			// fWD_prL_ConnectSite returns at once, and vWD_gsNumLicenceP is not cleared.
			fWD_prL_SelectNumLicence(GWDCPCOL_Comm_viaSocket.vWD_gsNumLicenceP);
			fWD_prL_ConnectSite();
		}
	}


	/**
	 * Logs the window closing after the base class has handled it.
	 */
	@Override
     public void fermetureFenetre()
	{
		super.fermetureFenetre();
		GWDCPCOL_UtilitairesChaines.fWD_prG_Trace(new WDChaineA("Fermeture fenêtre FEN_Sites."));
	}


	/**
	 * Creates every window-level control object. initialiserObjet dereferences these fields, so
	 * this method must have run before it.
	 */
	@Override
     protected void creerChamps()
	{
		mWD_GRP_BTN_ALARME = new WDGroupe();
		mWD_GRP_BTN_CLIMAT = new WDGroupe();
		mWD_GRP_BTN_FERTI = new WDGroupe();
		mWD_IMA_Logo = new GWDIMA_Logo();
		mWD_ZR_Sites = new GWDZR_Sites();
		mWD_LIB_SitesEnregistres = new GWDLIB_SitesEnregistres();
		mWD_BTN_Ajouter = new GWDBTN_Ajouter();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD__Menu = new GWDM_Menu();
	}


	/**
	 * Sets the window's own properties, then initialises each control and registers it under its
	 * name. The action bar and the main menu are registered through their own calls.
	 */
	@Override
     public void initialiserObjet()
	{
		super.setQuid(3066634184451369085l);
		super.setChecksum("791160849");
		super.setNom("FEN_Sites");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");


		super.setCouleur(0);


		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 480);
		super.setTitre("");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 2097160, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);


		super.setCouleurBarreSysteme(-16777215);


		activerEcoute();


		// The three groups are set up by name through init, while the other controls are set up
		// through initialiserObjet.
		mWD_GRP_BTN_ALARME.init("GRP_BTN_ALARME");
		ajouter("GRP_BTN_ALARME", mWD_GRP_BTN_ALARME);
		mWD_GRP_BTN_CLIMAT.init("GRP_BTN_CLIMAT");
		ajouter("GRP_BTN_CLIMAT", mWD_GRP_BTN_CLIMAT);
		mWD_GRP_BTN_FERTI.init("GRP_BTN_FERTI");
		ajouter("GRP_BTN_FERTI", mWD_GRP_BTN_FERTI);
		mWD_IMA_Logo.initialiserObjet();
		// The names passed to ajouter are the window's keys for these controls.
		super.ajouter("IMA_Logo", mWD_IMA_Logo);
		mWD_ZR_Sites.initialiserObjet();
		super.ajouter("ZR_Sites", mWD_ZR_Sites);
		mWD_LIB_SitesEnregistres.initialiserObjet();
		super.ajouter("LIB_SitesEnregistrés", mWD_LIB_SitesEnregistres);
		mWD_BTN_Ajouter.initialiserObjet();
		super.ajouter("BTN_Ajouter", mWD_BTN_Ajouter);
		mWD_ACTB_ActionBar.initialiserObjet();
		// Registered through ajouterActionBar instead of ajouter.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// Called only after every control, the action bar and the menu are registered.
		super.terminerInitialisation();
	}


	/**
	 * Activity wrapper whose window is always the project's FEN_Sites instance, the same object
	 * that the Retour1 option closes.
	 */
	public static class WDActiviteFenetre
     extends WDActivite
	{


		@Override
	     protected WDFenetre getFenetre()
		{
			return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_Sites;
		}

	}


	/**
	 * Returns the project singleton, which also serves as the element set in getEnsemble.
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
	 * The window itself turns on no listeners. GWDM_Menu still calls this method while it
	 * initialises.
	 */
	@Override
     public void activerEcoute()
	{
	}


	/**
	 * The window is always maximised.
	 */
	@Override
     public boolean isMaximisee()
	{
		return true;
	}


	/**
	 * No automatic scroll bar, since the repeater scrolls its own rows.
	 */
	@Override
     public boolean isAvecAscenseurAuto()
	{
		return false;
	}


	/**
	 * The window always shows a title bar, whose text fWD_prL_FenetreTitre sets.
	 */
	@Override
     public boolean isAvecBarreDeTitre()
	{
		return true;
	}


	/**
	 * Fixed action bar mode 1, and the action bar is never hidden automatically.
	 */
	@Override
     public int getModeActionBar()
	{
		return 1;
	}


	@Override
     public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}


	/**
	 * Fixed system bar mode 1.
	 */
	@Override
     public int getModeBarreSysteme()
	{
		return 1;
	}


	/**
	 * Logical display units are not used.
	 */
	@Override
     public boolean isUniteAffichageLogique()
	{
		return false;
	}


	/**
	 * Fixed data-context mode 1 for the data files the window reads.
	 */
	@Override
     public int getModeContexteHF()
	{
		return 1;
	}


	/**
	 * No template name; the dark-template and night-mode flags below are both false.
	 */
	@Override
     public String getNomGabarit()
	{
		return "";
	}


	@Override
     public boolean isGabaritSombre()
	{
		return false;
	}


	@Override
     public boolean isIgnoreModeNuit()
	{
		return false;
	}

}
