package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
}
