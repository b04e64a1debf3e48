package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.toast.ToastHelper;

/**
 * Fonctions WL des toasts.
 */
public class WDAPIToast
{
	/**
	 * ToastAffiche(message, durée, cadrage vertical, cadrage horizontal) : durée 1 longue, sinon
	 * courte ; cadrages 0 haut/gauche, 1 centre, 2 bas/droite.
	 */
	public static void toastAffiche(String strMessage, int nDuree, int nCadrageVertical, int nCadrageHorizontal)
	{
		ToastHelper.show(strMessage, nDuree, nCadrageVertical, nCadrageHorizontal);
	}
}
