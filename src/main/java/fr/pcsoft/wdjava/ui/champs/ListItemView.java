package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

/**
 * Vue d'un élément de liste.
 */
public interface ListItemView
{
	/**
	 * Indice de l'élément affiché.
	 */
	void setIndex(int index);

	TextView getTextView();
}
