/*
 * Defines an internal window that shows a chart with one series. Three buttons change the chart's
 * shared parameters and ask for fresh data, and a fourth button switches the host window to
 * another internal window. creerChamps constructs the nine controls and initialiserObjet
 * configures and adds them, so creerChamps has to run first. Each control takes its position and
 * size from the window's layout index: 0 for a 480 by 320 frame and 1 for 320 by 480. The title
 * code and the button handlers share state through the static structure
 * GWDCPCOL_Ferti.vWD_gstParamGrapheFerti: the handlers write mWD_iNbreJours and mWD_sSsTitre, and
 * the title reads mWD_sTitre.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

@SuppressWarnings("all")
public class GWDFIFI_Ferti_Graphe extends fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne
{
								/**
								 * These nine control fields stay null until creerChamps assigns
								 * them. initialiserObjet dereferences every one of them, so
								 * calling it before creerChamps fails with a NullPointerException.
								 */
								public GWDBTN_ABANDON mWD_BTN_ABANDON;
								public GWDBtn_GrapheFerti_0J mWD_Btn_GrapheFerti_0J;
								public GWDBtn_GrapheFerti_1J mWD_Btn_GrapheFerti_1J;
								public GWDBtn_GrapheFerti_2J mWD_Btn_GrapheFerti_2J;
								public GWDGRAPHE_Ferti mWD_GRAPHE_Ferti;
								public GWDLib_SsTitreGrapheFerti mWD_Lib_SsTitreGrapheFerti;
								public GWDLib_TitreGrapheFerti mWD_Lib_TitreGrapheFerti;
								public GWDLib_TitreGrapheFerti1 mWD_Lib_TitreGrapheFerti1;
								public GWDLib_TitreGrapheFerti2 mWD_Lib_TitreGrapheFerti2;

		/**
		 * Builds the window title from three parts joined by the separator " \ ": the current
		 * site's name, a translated text, and the graph title from the shared parameter structure.
		 * For example, site name "North", translated text "Input" and graph title "Yield" give
		 * "North \ Input \ Yield".
		 */
		public void fWD_prL_FenetreTitre()
	{
		// Opens the local procedure under the name prL_FenetreTitre. The finally block pairs it
		// with finExecProcLocale, so the closing call runs even if a lookup, cast or translation
		// below throws.
		initExecProcLocale("prL_FenetreTitre");
		try
				{
				// Accumulator for the title. Each step below replaces its value with the current
				// value plus the next piece through opPlus, so the order of the steps is the order
				// of the parts in the result.
				fr.pcsoft.wdjava.core.types.WDChaineA vWD_sTitre = new fr.pcsoft.wdjava.core.types.WDChaineA();
				{
				/* définir le nom du Site en cours */
				vWD_sTitre.setValeur( com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile.getInstance().vWD_gstMonSiteEnCours.<com.quabenia.netglobal_mobile.wdgen.GWDCST_SITE>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCST_SITE.class).mWD_sNom );

				/* concaténer le titre de la fenête de saisie */
				vWD_sTitre.setValeur( vWD_sTitre.opPlus( new fr.pcsoft.wdjava.core.types.WDChaineA( " \\ " )));
				// Appends the text that the translation routine returns for group "GTEXTE" and key
				// "SetGlobal_28".
				vWD_sTitre.setValeur( vWD_sTitre.opPlus( com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA( "GTEXTE" ), new fr.pcsoft.wdjava.core.types.WDChaineA( "SetGlobal_28" ))));

				/* concaténer le titre du Graphe */
				vWD_sTitre.setValeur( vWD_sTitre.opPlus( new fr.pcsoft.wdjava.core.types.WDChaineA( " \\ " )));
				// Reads mWD_sTitre from the shared parameter structure after checkType casts the
				// shared value to GWDCStruc_ParamGrapheFerti. The title therefore shows whatever
				// value that structure holds at the moment this runs.
				vWD_sTitre.setValeur( vWD_sTitre.opPlus( com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_sTitre ));

				/* appliquer le titre de la fenète de saisie */
				if (fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE).opDiff( vWD_sTitre ))
				{
				// Reached only when the current title differs from the built one, so an unchanged
				// title is not written again.
				fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE ,  vWD_sTitre  ) ;
				}

				}
}
finally
{
finExecProcLocale();
}
	}


	/**
	 * Passes the parameter array to the base version with two zero arguments and reads nothing
	 * else from it. It then builds the title and resets the graph, in that order. Because the
	 * title reads mWD_sTitre from the shared structure, that field must already be set when this
	 * runs.
	 */
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet [] pParametres)
	{
		super.declarerGlobale(pParametres,0,0);
		if (pParametres!=null)
		{
				int n=pParametres.length;
		}

				/* Initialiser le Titre de la fenète */
					fWD_prL_FenetreTitre();
					
				/* Réinitialiser le Graphe Ferti */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_Reinitialise();
	}

	/**
	 * After the base initialisation, this asks GWDCPCOL_Ferti to display the graph. The reset in
	 * declarerGlobale and this display are separate calls into the same routine set.
	 */
	@Override
	public void init()
	{
		super.init();
		
				/* Afficher GRAPHE_Ferti */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_Affiche_FI();
				
	}

	/**
	 * Only constructs the controls. Configuration, layout and adding to the window all happen in
	 * initialiserObjet. The construction order here is not the add order used there.
	 */
	@Override
	protected void creerChamps()
	{

		this.mWD_Btn_GrapheFerti_0J = new GWDBtn_GrapheFerti_0J();
		this.mWD_Lib_TitreGrapheFerti = new GWDLib_TitreGrapheFerti();
		this.mWD_Lib_SsTitreGrapheFerti = new GWDLib_SsTitreGrapheFerti();
		this.mWD_Btn_GrapheFerti_1J = new GWDBtn_GrapheFerti_1J();
		// Constructing the graph also constructs its single series, which stays unconfigured until
		// initialiserSousObjets runs.
		this.mWD_GRAPHE_Ferti = new GWDGRAPHE_Ferti();
		this.mWD_Btn_GrapheFerti_2J = new GWDBtn_GrapheFerti_2J();
		this.mWD_Lib_TitreGrapheFerti1 = new GWDLib_TitreGrapheFerti1();
		this.mWD_Lib_TitreGrapheFerti2 = new GWDLib_TitreGrapheFerti2();
		this.mWD_BTN_ABANDON = new GWDBTN_ABANDON();
	}

	/**
	 * Declares the two layouts and applies the window's own size. It then initialises each control
	 * and adds it, and finishes with terminerInitialisation once all nine are added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Déclaration des agencements 
		declarerAgencement(0,480,320,320,568,160,1);
		// The two declarations carry 480, 320 and 320, 480 as their second and third arguments.
		// These match the sizes appliquerAgencement sets for index 0 and index 1.
		declarerAgencement(0,320,480,320,568,160,0);
		super.setQuid(3281365127667783997L);
		super.setChecksum("-360181137");
		super.setNom("FI_Ferti_Graphe");
		super.setMenuContextuelSysteme();
		super.setNote("","");
		// The window size comes from the current layout index. Each control reads the same index
		// through getIndexAgencement in its own initialiserObjet, so the window and all its
		// controls use the same layout case.
		setAgencementEnEdition(1);
		appliquerAgencement(getIndexAgencement());
		super.setTailleMin(0,0);
		// Integer.MAX_VALUE in both directions, with a minimum of 0 by 0, so the window has no
		// practical size bound.
		super.setTailleMax(2147483647,2147483647);
		super.setCouleurFond(16777215);
		// Calls the override below, which is empty, so nothing is registered at window level.
		activerEcoute();
		// Each control is initialised before it is added. The name passed to ajouter is the same
		// string that the control sets with setNom.
		this.mWD_Btn_GrapheFerti_0J.initialiserObjet();
		super.ajouter("Btn_GrapheFerti_0J",this.mWD_Btn_GrapheFerti_0J);
		this.mWD_Lib_TitreGrapheFerti.initialiserObjet();
		super.ajouter("Lib_TitreGrapheFerti",this.mWD_Lib_TitreGrapheFerti);
		this.mWD_Lib_SsTitreGrapheFerti.initialiserObjet();
		super.ajouter("Lib_SsTitreGrapheFerti",this.mWD_Lib_SsTitreGrapheFerti);
		this.mWD_Btn_GrapheFerti_1J.initialiserObjet();
		super.ajouter("Btn_GrapheFerti_1J",this.mWD_Btn_GrapheFerti_1J);
		this.mWD_GRAPHE_Ferti.initialiserObjet();
		super.ajouter("GRAPHE_Ferti",this.mWD_GRAPHE_Ferti);
		this.mWD_Btn_GrapheFerti_2J.initialiserObjet();
		super.ajouter("Btn_GrapheFerti_2J",this.mWD_Btn_GrapheFerti_2J);
		this.mWD_Lib_TitreGrapheFerti1.initialiserObjet();
		super.ajouter("Lib_TitreGrapheFerti1",this.mWD_Lib_TitreGrapheFerti1);
		this.mWD_Lib_TitreGrapheFerti2.initialiserObjet();
		super.ajouter("Lib_TitreGrapheFerti2",this.mWD_Lib_TitreGrapheFerti2);
		this.mWD_BTN_ABANDON.initialiserObjet();
		super.ajouter("BTN_ABANDON",this.mWD_BTN_ABANDON);
		super.terminerInitialisation();
	}

	/**
	 * Index 0 gives 480 by 320 and index 1 gives 320 by 480. Any other index keeps only what the
	 * base class applies, and no size is set here.
	 */
	@Override
	public void appliquerAgencement(int indexAgencement)
	{
		super.appliquerAgencement(indexAgencement);
		switch (indexAgencement) {
			case 0 :
				super.setTailleInitiale(480,320);
				break;
			case 1 :
				super.setTailleInitiale(320,480);
				break;
			default :
				break;
		}
	}

	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile.getInstance();
	}

	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile.getInstance();
	}


	
	/**
	 * Empty, so the window itself registers no listeners. The three graph buttons and BTN_ABANDON
	 * register click listening in their own overrides, while the labels and the chart leave theirs
	 * empty.
	 */
	@Override
	public void activerEcoute()
	{
	}

		/**
		 * Returns the constant 1 for every instance.
		 */
		@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return true;
	}

		
	/**
	 * Button that swaps this internal window for another one. It does not override
	 * appliquerAgencement, so its position and size are fixed values set directly and are the same
	 * in both layouts.
	 */
	class GWDBTN_ABANDON extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the control to the enclosing window through GWDFIFI_Ferti_Graphe.this. This is
			// possible only because these control classes are inner, not static, classes.
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3379730507406878990L);
			super.setChecksum("-1720654037");
			super.setNom("BTN_ABANDON");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// With x = -100 and a width of 90, the button spans x from -100 to -10, so it ends to
			// the left of x = 0 in both layouts.
			super.setPositionInitiale(-100,0);
			super.setTailleInitiale(90,20);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setLettreAppel(8);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,1,1,null,null,null);
			super.setStyleLibelleRepos(10505984,creerPolice_GEN("Roboto",-8d,0),0,8421504);
			super.setStyleLibelleSurvol(10505984,creerPolice_GEN("Roboto",-8d,0),0,8421504);
			super.setStyleLibelleEnfonce(10505984,creerPolice_GEN("Roboto",-8d,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,8753920,332544,8753920,2d,2d,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,8753920,332544,8753920,2d,2d,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,8753920,332544,8753920,2d,2d,1,1));
			super.setImageFond9Images();
			super.setImageFond("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\Btn_filtre2.png?E2_2NP",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Shows the wait window with an empty message first. It then asks the window returned by
		 * getFEN_SiteGestion2 on the project singleton to change its internal window.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

								/* Afficher le sablier pour suggérer au user de patienter */
					fr.pcsoft.wdjava.api.WDAPIDivers.fenAttenteDebut("");
					
				// The target internal window is named by the literal "FertiZRContacts", so
				// renaming that window means changing this string as well.
				com.quabenia.netglobal_mobile.wdgen.GWDPNetGlobal_Mobile.getInstance().getFEN_SiteGestion2().fWD_prL_ChangeFenetreInterne( new fr.pcsoft.wdjava.core.types.WDChaineA( "FertiZRContacts" ));
					
		}

		public void activerEcoute()
		{
			// Registers click listening for this button. initialiserObjet calls it just before
			// terminerInitialisation.
			super.activerEcouteurClic();
		}
		
	}
	/**
	 * Label whose right edge meets the window's right edge in both layouts: 421 + 59 = 480 in
	 * layout 0 and 261 + 59 = 320 in layout 1. It is visible only in layout 0.
	 */
	class GWDLib_TitreGrapheFerti2 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3287673211765481598L);
			super.setChecksum("846827316");
			super.setNom("Lib_TitreGrapheFerti2");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Position, size, visibility and anchor all come from the layout switch. Unlike
			// Lib_TitreGrapheFerti and Lib_SsTitreGrapheFerti, which set visibility to true
			// outside the switch, this label can be hidden per layout.
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setAltitude(8);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,12350990,creerPolice_GEN("Roboto",-16d,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,12350990,2d,2d,0,1),0,0,0,0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(421,0);
					super.setTailleInitiale(59,24);
					super.setVisibleInitial(true);
					super.setAncrageInitial(4,1000,1000,1000,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(261,0);
					super.setTailleInitiale(59,24);
					// Hidden in layout 1, as is Lib_TitreGrapheFerti1, so neither side label shows
					// in the 320 by 480 frame.
					super.setVisibleInitial(false);
					super.setAncrageInitial(4,1000,1000,1000,1000,0);
					break;
				default :
					break;
			}
		}
		
		

		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Top-left label. In layout 0 it is 59 wide, the same width as the button column at x = 0
	 * below it, and it is hidden in layout 1.
	 */
	class GWDLib_TitreGrapheFerti1 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3282131507112102251L);
			super.setChecksum("-1995094022");
			super.setNom("Lib_TitreGrapheFerti1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setAltitude(7);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,12350990,creerPolice_GEN("Roboto",-16d,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,12350990,2d,2d,0,1),0,0,0,0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(0,0);
					super.setTailleInitiale(59,24);
					super.setVisibleInitial(true);
					super.setAncrageInitial(0,1000,1000,1000,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(0,0);
					// The width of 94 in layout 1 differs from the 59 of layout 0, but the label
					// is hidden in that layout, so only layout 0's size is seen.
					super.setTailleInitiale(94,24);
					super.setVisibleInitial(false);
					super.setAncrageInitial(8,1000,1000,1000,1000,0);
					break;
				default :
					break;
			}
		}
		
		

		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Sets the day count to 2 with subtitle key "MOB_gen_55". It then resets the graph, sends ACNT
	 * and waits for the reply.
	 */
	class GWDBtn_GrapheFerti_2J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127668177213L);
			super.setChecksum("-359800689");
			super.setNom("Btn_GrapheFerti_2J");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position comes from the current layout. In layout 0 it is (0, 195), the lowest of
			// the three stacked graph buttons; in layout 1 it is (10, 10), the leftmost of the
			// three buttons in a row.
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe3Jours-Bleu-Inactif-40.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleSurvol(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleEnfonce(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setImageFond9Images();
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(0,195);
					super.setTailleInitiale(59,40);
					super.setAncrageInitial(0,1000,1000,1000,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(10,10);
					super.setTailleInitiale(60,40);
					super.setAncrageInitial(0,1000,1000,1000,1000,0);
					break;
				default :
					break;
			}
		}

		/**
		 * The four steps run in a fixed order. The shared structure is written before the reset
		 * and the request, so any routine reading mWD_iNbreJours or mWD_sSsTitre from it gets the
		 * new values. The wait for "ACNT" comes last, after the request has been sent.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

								/* Modifier le paramétrage */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours.setValeur( 2 );
					
				// The subtitle is stored in the shared structure. This handler writes to no label
				// itself; any change on screen comes from the routines called next.
				com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_sSsTitre.setValeur( com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA( "GTEXTE" ), new fr.pcsoft.wdjava.core.types.WDChaineA( "MOB_gen_55" )) );
					

								/* Réinitialiser le Graphe / Type */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_Reinitialise();
					

								/* Demander la mise à jour du Graphe avec les nouveaux aramètres */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA( "ACNT" ));
					

								/* Attendre la réponse de la mise à jour du graphe */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA( "ACNT" ));
					
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	/**
	 * Chart control with exactly one series, which is built in the constructor and attached in
	 * initialiserSousObjets. Its activerEcoute is empty, so it registers no listeners.
	 */
	class GWDGRAPHE_Ferti extends fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe
	{
		public class GWDGRAPHE_Ferti_Serie_0 extends fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries
		{
					
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTypeGraphe(2);
				super.setParamSerie("S1",false);
				// An empty array, so the series starts with no points.
				super.setValeursSerie(new double[0]);
				super.setImageBarreHistogramme("");
				super.setStyleSerie(4,-1,-1,255,0);
				super.setLineSmoothing(0);
				super.terminerInitialisation();
			}

		}
		public GWDGRAPHE_Ferti_Serie_0 mWD_GRAPHE_Ferti_Serie_0;
		/**
		 * Creates the series object only. It stays unconfigured and detached until
		 * initialiserSousObjets runs.
		 */
		public GWDGRAPHE_Ferti()
		{
			super();
			mWD_GRAPHE_Ferti_Serie_0 = new GWDGRAPHE_Ferti_Serie_0();
		}
		/**
		 * Initialises the series before adding it, so the chart only ever receives a configured
		 * series.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_GRAPHE_Ferti_Serie_0.initialiserObjet();
			super.ajouterSerie(mWD_GRAPHE_Ferti_Serie_0);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127668111677L);
			super.setChecksum("-359853001");
			super.setNom("GRAPHE_Ferti");
			super.setType(33);
			super.setBulle("");
			super.setLibelle("Graphe");
			super.setMenuContextuelSysteme();
			super.setCurseurSouris(0);
			super.setNote("","");
			super.setNavigable(false);
			super.setValeurInitiale("");
			super.setEtatInitial(0);
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setTypeGraphe(2);
			super.setParamTitre("Graphe",0,super.creerRect_GEN(0,0,0,0));
			super.setParamLegende(true,true,false,-1,super.creerRect_GEN(51,11,36,27));
			super.setParamAxeX("",0d,-2000000000,-2000000000,2,1,false);
			super.setParamAxeY("",0d,-2000000000,-2000000000,0,"");
			super.setParamRendu(false,true,true,false,true,null);
			super.setParamValeurs("");
			super.setParamZoom(true,false);
			super.setParamAnimation(true);
			super.setParamCourbe(1,0,false);
			super.setParamSecteur(0,0,false,"",30);
			super.setEtiquettesCategories();
			super.setTauxParallaxe(0,0);
			super.setParamBulle(3);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setParamEchelleTemporelle(3,0,false);
			super.setStyleTitre(creerPolice_GEN("Roboto",-19d,0),2236962);
			super.setStyleLegende(creerPolice_GEN("Roboto",-16d,0),2236962,12632256,-1);
			super.setStyleGraphe(creerPolice_GEN("Roboto",-22d,0),2236962,creerPolice_GEN("Roboto",-13d,0),8404736,creerPolice_GEN("Roboto",-16d,0),2236962,2236962,2236962,13158600);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-16d,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2d,2d,1,1),0,0,0,0);
			activerEcoute();
			// Runs after activerEcoute and before terminerInitialisation, so the series is
			// attached while the chart is still being set up.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Layout 0 places the chart at (60, 55) with size 360 by 260. It ends at x = 420 and y =
		 * 315 inside the 480 by 320 frame and leaves x 421 to 480 for Lib_TitreGrapheFerti2.
		 * Layout 1 places it at (10, 110) with size 300 by 351, ending at x = 310 and y = 461
		 * inside 320 by 480.
		 */
		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(60,55);
					super.setTailleInitiale(360,260);
					break;
				case 1 :
					super.setPositionInitiale(10,110);
					super.setTailleInitiale(300,351);
					break;
				default :
					break;
			}
		}
		
		

		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Sets the day count to 1 with subtitle key "MOB_gen_54". It then resets the graph, sends ACNT
	 * and waits for the reply.
	 */
	class GWDBtn_GrapheFerti_1J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127668046141L);
			super.setChecksum("-359931761");
			super.setNom("Btn_GrapheFerti_1J");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// In layout 0 it sits at (0, 120), between 0J at y = 45 and 2J at y = 195. Each button
			// is 40 high with 35 units between them (45 + 40 + 35 = 120, and 120 + 40 + 35 = 195).
			// In layout 1 it is at (90, 10), the middle of the row.
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe2Jours-Bleu-Inactif-40.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleSurvol(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleEnfonce(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setImageFond9Images();
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(0,120);
					super.setTailleInitiale(59,40);
					// The fourth anchor argument is 500 here, where the other two graph buttons
					// use 1000 in both layouts.
					super.setAncrageInitial(0,1000,1000,500,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(90,10);
					super.setTailleInitiale(60,40);
					super.setAncrageInitial(0,1000,1000,500,1000,0);
					break;
				default :
					break;
			}
		}

		/**
		 * Same sequence as the 2J handler, with 1 and key "MOB_gen_54". Nothing compares against
		 * the current count, so clicking again with the same count still resets the graph and
		 * resends the request.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

								/* Modifier le paramétrage */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours.setValeur( 1 );
					
				com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_sSsTitre.setValeur( com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA( "GTEXTE" ), new fr.pcsoft.wdjava.core.types.WDChaineA( "MOB_gen_54" )) );
					

								/* Réinitialiser le Graphe / Type */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_Reinitialise();
					

								/* Demander la mise à jour du Graphe avec les nouveaux aramètres */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA( "ACNT" ));
					

								/* Attendre la réponse de la mise à jour du graphe */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_AttenteReponse( new fr.pcsoft.wdjava.core.types.WDChaineA( "ACNT" ));
					
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	/**
	 * Subtitle label. In layout 0 it is at (60, 27) and 370 wide, ending at x = 430; in layout 1
	 * it is at (6, 80) and 306 wide, ending at x = 312. It is set visible in both layouts.
	 */
	class GWDLib_SsTitreGrapheFerti extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127667980605L);
			super.setChecksum("-359997753");
			super.setNom("Lib_SsTitreGrapheFerti");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(12350990,-1,creerPolice_GEN("Roboto",-16d,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2d,2d,0,1),0,0,0,0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					// Its top at y = 27 lies below the 24-high title labels that start at y = 0.
					super.setPositionInitiale(60,27);
					super.setTailleInitiale(370,22);
					break;
				case 1 :
					super.setPositionInitiale(6,80);
					super.setTailleInitiale(306,22);
					break;
				default :
					break;
			}
		}
		
		

		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Title label. In layout 0 it is at (60, 0) and 360 wide, spanning x 60 to 420, the same range
	 * as the chart below it. In layout 1 it is at (4, 55) and 312 wide.
	 */
	class GWDLib_TitreGrapheFerti extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127667915069L);
			super.setChecksum("-360063289");
			super.setNom("Lib_TitreGrapheFerti");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215,12350990,creerPolice_GEN("Roboto",-16d,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,12350990,2d,2d,0,1),0,0,0,0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(60,0);
					super.setTailleInitiale(360,24);
					super.setAncrageInitial(8,1000,1000,1000,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(4,55);
					super.setTailleInitiale(312,24);
					super.setAncrageInitial(8,1000,1000,1000,1000,0);
					break;
				default :
					break;
			}
		}
		
		

		public void activerEcoute()
		{
		}
		
	}
	/**
	 * Button that sets mWD_iNbreJours to 0 and takes the subtitle from key "MOB_gen_53", then
	 * resets the graph and sends "ACNT". Unlike the 1J and 2J handlers, its handler does not call
	 * fWD_prG_Sock_AttenteReponse, so it returns as soon as the request is sent.
	 */
	class GWDBtn_GrapheFerti_0J extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Ferti_Graphe.this.getWDFenetreInterneThis());
			super.setQuid(3281365127667849533L);
			super.setChecksum("-360128369");
			super.setNom("Btn_GrapheFerti_0J");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// In layout 0 it is at (0, 45), the top of the button column; in layout 1 it is at
			// (170, 10), the right end of the row. The row order from left (2J, 1J, 0J) is
			// therefore the reverse of the column order from top (0J, 1J, 2J).
			appliquerAgencement(GWDFIFI_Ferti_Graphe.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(2);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\NetGlobal_Mobile\\IcoGraphe1Jour-Bleu-Inactif-40.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleSurvol(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setStyleLibelleEnfonce(10505984,creerPolice_GEN("Roboto",-16d,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,16777215,2d,2d,0,1));
			super.setImageFond9Images();
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int indexAgencement)
		{
			super.appliquerAgencement(indexAgencement);
			switch (indexAgencement) {
				case 0 :
					super.setPositionInitiale(0,45);
					super.setTailleInitiale(59,40);
					super.setAncrageInitial(0,1000,1000,1000,1000,0);
					break;
				case 1 :
					super.setPositionInitiale(170,10);
					super.setTailleInitiale(60,40);
					super.setAncrageInitial(0,1000,1000,1000,1000,0);
					break;
				default :
					break;
			}
		}

		/**
		 * As in the other graph handlers, the count and the subtitle are written to the shared
		 * structure before the reset and before the request.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

								/* Modifier le paramétrage */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_iNbreJours.setValeur( 0 );
					
				com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.vWD_gstParamGrapheFerti.<com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti>checkType(com.quabenia.netglobal_mobile.wdgen.GWDCStruc_ParamGrapheFerti.class).mWD_sSsTitre.setValeur( com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction( new fr.pcsoft.wdjava.core.types.WDChaineA( "GTEXTE" ), new fr.pcsoft.wdjava.core.types.WDChaineA( "MOB_gen_53" )) );
					

								/* Réinitialiser le Graphe / Type */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Ferti.fWD_prG_Ferti_GRAPHE_Reinitialise();
					

								/* Demander la mise à jour du Graphe avec les nouveaux aramètres */
					com.quabenia.netglobal_mobile.wdgen.GWDCPCOL_Comm_viaSocket.fWD_prG_Sock_EnvoieTrame( new fr.pcsoft.wdjava.core.types.WDChaineA( "ACNT" ));
					
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
}
