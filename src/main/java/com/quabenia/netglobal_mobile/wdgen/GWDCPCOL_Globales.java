package com.quabenia.netglobal_mobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Collection de Procèdures.
 */
public class GWDCPCOL_Globales extends WDCollProcAndroid
{
	/**
	 * Instance de la collection.
	 */
	private static final GWDCPCOL_Globales msCollProc = new GWDCPCOL_Globales();
	
	/**
	 * Retourne le nom de la collection.
	 *
	 * @return Le nom.
	 */
	protected String getNomCollection()
	{
		return "COL_Globales";
	}
	
	/**
	 * Retourne l'ensemble contenant cette collection de procèdures.
	 *
	 * @return L'ensemble contenant cette collection de procèdures.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	/**
	 * Retourne le projet contenant cette collection de procèdures.
	 *
	 * @return Le projet contenant cette collection de procèdures.
	 */
	public WDProjet getProjet()
	{
		return GWDPNetGlobal_Mobile.getInstance();
	}
	
	/**
	 * Retourne l'instance de la collection.
	 *
	 * @return L'instance de la collection.
	 */
	public static final GWDCPCOL_Globales getInstance()
	{
		return msCollProc;
	}
	
	/**
	 * Initialise la collection
	 */
	public static void init()
	{
		msCollProc.initDeclarationCollection();
		finDeclarationCollection();
	}
	
	/**
	 * Termine la collection.
	 */
	public static void term()
	{
		msCollProc.initTerminaisonCollection();
		finTerminaisonCollection();
	}

    /**
     * Procèdure globale prG_DonneDateVersion
     */
    public static WDObjet fWD_prG_DonneDateVersion(WDObjet pbEnChaine)
    {
        // Each call opens a procedure context that the finally block closes. Every return path,
        // including an exception, must reach finExecProcGlobale, so keep new exits inside the try.
        msCollProc.initExecProcGlobale("prG_DonneDateVersion");
        try
        {
            WDObjet vWD_mWD_result = new WDChaineA();
            WDObjet vWD_mWD_sPathXML = new WDChaineA();
            // The caller's flag is wrapped as parameter 1 and read through p[0]. pbEnChaine itself
            // is not read directly after this.
            WDObjet[] p = new WDObjet[]{WDParametre.traiterParametre(pbEnChaine, 1, false, 1)};
            // completeRep adds a trailing separator to the parent of the current directory.
            // Without it, "shared_prefs/" would be glued onto the last folder name.
            vWD_mWD_sPathXML.setValeur(((WDObjet) WDAPIChaine.completeRep(
                    WDAPIFichier.fRepParent(WDAPIFichier.fRepEnCours().getString()).getString()))
                    .opPlus(
                            "shared_prefs/"
                                    + "com.google.android.gms.appid.xml"));
            // If the file is absent, the result stays an empty string rather than a date.
            if (vWD_mWD_sPathXML.opDiff("") && WDAPIFichier.fFichierExiste(vWD_mWD_sPathXML.getString()).getBoolean())
            {
                vWD_mWD_result.setValeur(WDAPIFichier.fDate(vWD_mWD_sPathXML.getString()));
            }
            // Conversion only happens when a date was found and the flag is true. Otherwise the
            // raw date value, or an empty string, is returned unchanged.
            if (vWD_mWD_result.opDiff("") && p[0].getBoolean())
            {
                vWD_mWD_result.setValeur(WDAPIDate.dateVersChaine(vWD_mWD_result));
            }

            return vWD_mWD_result;
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Procèdure globale prG_DonneDateVersion (surcharge)
     */
    public static WDObjet fWD_prG_DonneDateVersion()
    {
        // Passing false means this overload always returns the unconverted file date, or an empty
        // string.
        return fWD_prG_DonneDateVersion(new WDBooleen(false));
    }
}
