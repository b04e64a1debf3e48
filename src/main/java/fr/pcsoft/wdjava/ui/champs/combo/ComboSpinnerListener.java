package fr.pcsoft.wdjava.ui.champs.combo;

/**
 * Callbacks from ComboSpinner: before the list opens, and when window focus returns.
 */
interface ComboSpinnerListener
{
	void onFocusGained(ComboSpinner comboSpinner);
	void onPopupOpening(ComboSpinner comboSpinner);
}
