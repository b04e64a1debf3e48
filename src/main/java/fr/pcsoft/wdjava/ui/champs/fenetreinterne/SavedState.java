package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Etat sauvegardé d'une vue de fenêtre interne (l'état de sa vue parente).
 */
class SavedState extends AbsSavedState
{
	SavedState(Parcel in,ClassLoader loader)
	{
		super(in,loader);
	}
}
