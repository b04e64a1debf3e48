/*
 * Default combo spinner listener: it hides the soft keyboard when the popup is about to open and
 * does nothing when focus returns.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.utils.ViewUtils;

class ComboSpinnerHandler
implements ComboSpinnerListener
{
	final WDCombo combo;
	ComboSpinnerHandler(WDCombo combo)
	{
		this.combo = combo;
	}

	@Override
	public void onFocusGained(ComboSpinner comboSpinner)
	{
	}

	@Override
	public void onPopupOpening(ComboSpinner comboSpinner)
	{
		ViewUtils.hideKeyboard(comboSpinner);
	}
}
