package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

/**
 * Vue d'une ligne d'un champ liste : son indice dans la liste et le texte qu'elle affiche.
 */
public interface ListItemView
{
	void setIndex(int index);

	TextView getTextView();
}
