/*
 * Builds a scanning window that shows a camera control at the window's full initial size under an
 * action bar. creerChamps creates both children, and initialiserObjet then sets the window's
 * properties and initialises and attaches each child. declarerGlobale sets the title from two
 * translated texts. When the camera decodes a barcode, its callback reads the raw value, stops
 * decoding and closes the window with that value as its result. Both the activity and the callback
 * reach the window through the project singleton's mWD_FEN_ScanQR field.
 */
package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_ScanQR extends WDFenetre {

    public GWDACTB_ActionBar mWD_ACTB_ActionBar;

    public GWDCAM_SansNom1 mWD_CAM_SansNom1;

    /**
     * The activity does not own a window. It resolves it through the project singleton, so it
     * shows the same instance that the barcode callback later closes.
     */
    public static class WDActiviteFenetre extends WDActivite {
        protected WDFenetre getFenetre() {
            return GWDPNetGlobal_Mobile.getInstance().mWD_FEN_ScanQR;
        }
    }

    public boolean isGabaritSombre() {
        return false;
    }

    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    public boolean isUniteAffichageLogique() {
        return false;
    }

    public int getModeActionBar() {
        return 1;
    }

    public int getModeBarreSysteme() {
        return 1;
    }

    public WDProjet getProjet() {
        return GWDPNetGlobal_Mobile.getInstance();
    }

    public String getNomGabarit() {
        return "";
    }

    public IWDEnsembleElement getEnsemble() {
        return GWDPNetGlobal_Mobile.getInstance();
    }

    public boolean isIgnoreModeNuit() {
        return false;
    }

    public int getModeContexteHF() {
        return 1;
    }

    /**
     * The superclass is told there are zero parameters. The title is then computed through
     * fWD_prL_FenetreTitre, which reads the current window from the context rather than from this.
     */
    public void declarerGlobale(WDObjet[] objets) {
        super.declarerGlobale(objets, 0, 0);
        if (objets != null) {
            for (WDObjet objet : objets) {
            }
        }
        fWD_prL_FenetreTitre();
    }

    /**
     * initialiserObjet dereferences both fields without a null check, so this must run before it.
     */
    protected void creerChamps() {
        this.mWD_CAM_SansNom1 = new GWDCAM_SansNom1();
        this.mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
    }

    /**
     * Each child is initialised before it is attached. terminerInitialisation comes last so that
     * it runs after both children are in place.
     */
    public void initialiserObjet() {
        setQuid(3066302407062350822L);
        setChecksum("1035746746");
        setNom("FEN_ScanQR");
        setType(1);
        setBulle("");
        setMenuContextuelSysteme();
        setCurseurSouris(0);
        setNote("", "");
        setCouleur(0);
        setCouleurFond(15790320);
        setPositionInitiale(0, 0);
        // This matches the camera control's initial size of 320 by 480, so the camera covers the
        // whole initial window area.
        setTailleInitiale(320, 480);
        setTitre("");
        setTailleMin(-1, -1);
        setTailleMax(20000, 20000);
        setVisibleInitial(true);
        setPositionFenetre(1);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(-1);
        setImageFond("", 1, 0, 1);
        setCouleurTexteAutomatique(-201326592);
        setCouleurBarreSysteme(-16777215);
        activerEcoute();
        this.mWD_CAM_SansNom1.initialiserObjet();
        ajouter("CAM_SansNom1", this.mWD_CAM_SansNom1);
        this.mWD_ACTB_ActionBar.initialiserObjet();
        ajouterActionBar(this.mWD_ACTB_ActionBar);
        terminerInitialisation();
    }

    public boolean isAvecAscenseurAuto() {
        return true;
    }

    public boolean isMaximisee() {
        return true;
    }

    public boolean isAvecBarreDeTitre() {
        return true;
    }

    public void activerEcoute() {
    }

    /**
     * Builds the title as "A \ B", where A and B are the translations of MOB_gen_24 and MOB_gen_23
     * in the GTEXTE group. For example, translations "X" and "Y" give "X \ Y".
     */
    public void fWD_prL_FenetreTitre() {
        initExecProcLocale("prL_FenetreTitre");
        try {
            WDObjet titre = new WDChaineA();
            titre.setValeur(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_24")));
            // The Java literal " \\ " is the three characters space, backslash, space.
            titre.setValeur(titre.opPlus(new WDChaineA(" \\ ").opPlus(GWDCPCOL_UtilitairesChaines.fWD_prG_Traduction(new WDChaineA("GTEXTE"), new WDChaineA("MOB_gen_23")))));
            // The title is written only when it differs from the current one, so an unchanged
            // title is not set again.
            if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE).opDiff(titre)) {
                WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, titre);
            }
        } finally {
            // Placed in finally so the local-procedure context opened by initExecProcLocale is
            // closed even if a translation call throws.
            finExecProcLocale();
        }
    }

    /**
     * Camera control whose decode callback turns a scanned barcode into the window's return value.
     */
    class GWDCAM_SansNom1 extends WDChampCamera {
        GWDCAM_SansNom1() {
        }

        public void activerEcoute() {
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds the control to the enclosing window instance, not to the singleton's field.
            setFenetre(GWDFFEN_ScanQR.this.getWDFenetreThis());
            setQuid(3066302557389321030L);
            setChecksum("1033752564");
            setNom("CAM_SansNom1");
            setType(24);
            setBulle("");
            setLibelle("");
            setCurseurSouris(0);
            setNote("", "");
            setCouleurFond(16777215);
            setEtatInitial(0);
            setPositionInitiale(0, 0);
            setTailleInitiale(320, 480);
            setPlan(0);
            setTailleMin(0, 0);
            // The maximum size is left unbounded, so anchoring can grow the control with the
            // window.
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
            setParamDecodageCodeBarres(1, 23, 60);
            setTauxParallaxe(0, 0);
            setPresenceLibelle(false);
            setStyleLibelle(0, creerPolice_GEN("Arial", -11.0d, 0), -1, 0, 8421504);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0, 0, 16777215, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            terminerInitialisation();
        }

        /**
         * The callback is registered by its method name as a string. Renaming
         * fWD_decodageCodeBarres without updating this string breaks the link silently.
         */
        public void decodageCodeBarres() {
            setCallbackPCodeDecodage("fWD_decodageCodeBarres");
        }

        // Stops decoding and closes the window, returning the raw barcode value
        public WDObjet fWD_decodageCodeBarres(WDObjet objet) {
            WDChaineA valeur = new WDChaineA();
            // The first parameter is converted to a barcode object, and only its raw value
            // property is kept.
            valeur.setValeur(WDParametre.traiterParametreClasse(objet, 1, false, WDCodeBarres.class, 111).getProp(EWDPropriete.PROP_VALEURBRUTE));
            // Decoding is stopped before the window closes, so the camera is no longer decoding
            // when the value is handed back.
            WDAPICamera.videoArreteDecodage(this);
            // The window closed is the one held by the singleton, and valeur becomes its result.
            WDAPIFenetre.ferme(GWDPNetGlobal_Mobile.getInstance().mWD_FEN_ScanQR, valeur);
            // The returned WDVoid is labelled with the callback name and carries no value for the
            // caller.
            return new WDVoid("fWD_decodageCodeBarres");
        }
    }

    /**
     * Action bar for the window, with only the left button enabled.
     */
    class GWDACTB_ActionBar extends WDActionBar {
        GWDACTB_ActionBar() {
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFFEN_ScanQR.this.getWDFenetreThis());
            setNom("ACTB_ActionBar");
            setNote("", "");
            setParamBoutonGauche(true, 1, "", "");
            setParamBoutonDroit(false, 0, "", "");
            setStyleActionBar(16777215, 2799734, true);
            setImageFond("");
            setStyleBarreNavigation(-16777215, 8421504);
            terminerInitialisation();
        }
    }
}
