package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Réglages courants des vues.
 */
public class ViewUtils
{
	public static void hideKeyboard(View vue)
	{
		InputMethodManager clavier=(InputMethodManager)vue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(clavier!=null)
			clavier.hideSoftInputFromWindow(vue.getWindowToken(),0);
	}

	/**
	 * Cadrage du texte dans la vue (0 : gauche ou haut, 1 : centre, 2 : droite ou bas).
	 * @param nCadrageTexte cadrage des lignes du texte entre elles
	 */
	public static void setAlignment(TextView vue,int nCadrageH,int nCadrageV,int nCadrageTexte)
	{
		int nGraviteH=(nCadrageH==1)?Gravity.CENTER_HORIZONTAL:((nCadrageH==2)?Gravity.RIGHT:Gravity.LEFT);
		int nGraviteV=(nCadrageV==1)?Gravity.CENTER_VERTICAL:((nCadrageV==2)?Gravity.BOTTOM:Gravity.TOP);
		vue.setGravity(nGraviteH|nGraviteV);
		vue.setTextAlignment((nCadrageTexte==1)?View.TEXT_ALIGNMENT_CENTER:((nCadrageTexte==2)?View.TEXT_ALIGNMENT_VIEW_END:View.TEXT_ALIGNMENT_VIEW_START));
	}

	/**
	 * Nombre de lignes affichées au plus ; une seule ligne est coupée par des points de suspension.
	 */
	public static void setLineCount(TextView vue,int nLignes)
	{
		vue.setSingleLine(nLignes==1);
		vue.setMaxLines(nLignes);
		vue.setEllipsize(nLignes==1?TextUtils.TruncateAt.END:null);
	}
}
