package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Réglages courants des vues.
 */
public class ViewUtils
{
	/**
	 * Cadrage du texte d'une vue.
	 * @param nHorizontal 0 à gauche, 1 centré, 2 à droite
	 * @param nVertical 0 en haut, 1 centré, 2 en bas
	 * @param nLignes cadrage des lignes entre elles : 0 à gauche, 1 centré, 2 à droite
	 */
	public static void setAlignment(TextView vue,int nHorizontal,int nVertical,int nLignes)
	{
		int nGravite=nHorizontal==0?Gravity.LEFT:nHorizontal==2?Gravity.RIGHT:Gravity.CENTER_HORIZONTAL;
		nGravite|=nVertical==0?Gravity.TOP:nVertical==2?Gravity.BOTTOM:Gravity.CENTER_VERTICAL;
		vue.setGravity(nGravite);
		vue.setTextAlignment(nLignes==0?View.TEXT_ALIGNMENT_VIEW_START:nLignes==2?View.TEXT_ALIGNMENT_VIEW_END:View.TEXT_ALIGNMENT_CENTER);
	}

	/**
	 * Nombre de lignes du texte ; une seule ligne n'est pas coupée.
	 */
	public static void setLineCount(TextView vue,int nLignes)
	{
		vue.setSingleLine(nLignes==1);
		vue.setMaxLines(nLignes);
	}

	public static void hideKeyboard(View vue)
	{
		InputMethodManager clavier=(InputMethodManager)vue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(clavier!=null)
			clavier.hideSoftInputFromWindow(vue.getWindowToken(),0);
	}
}
