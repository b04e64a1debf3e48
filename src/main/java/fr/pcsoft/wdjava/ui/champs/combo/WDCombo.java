package fr.pcsoft.wdjava.ui.champs.combo;

import android.graphics.Paint;
import android.util.TypedValue;

import fr.pcsoft.wdjava.ui.cadre.DrawableFrame;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

/**
 * Combo : son cadre, le cadre et la flèche de son bouton de déroulement, et ce qui traite ses éléments.
 */
public class WDCombo
{
	static final int buttonWidth=DimensionUtils.convert(30f,TypedValue.COMPLEX_UNIT_DIP);
	static final int arrowSize=DimensionUtils.convert(9f,TypedValue.COMPLEX_UNIT_DIP);

	DrawableFrame frame;
	DrawableFrame buttonFrame;
	int arrowColor;
	Paint arrowPaint;
	ComboSpinnerListener itemHandler;
}
