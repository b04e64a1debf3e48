/*
 * A dropdown Spinner that draws its combo's frame and drop-down button itself and tells a listener
 * about the popup. performClick prepares a ChoiceAdapter when the combo has an item handler, sets
 * the wait flag and calls onPopupOpening before opening the list. onWindowFocusChanged then calls
 * onFocusGained once, when the window next regains focus, and clears the flag.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import fr.pcsoft.wdjava.ui.cadre.DrawableFrame;
import fr.pcsoft.wdjava.ui.cadre.FrameWithButton;
import fr.pcsoft.wdjava.ui.champs.ChoiceAdapter;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

final class ComboSpinner extends Spinner
{
	private ComboSpinnerListener listener;
	// Vrai entre l'ouverture de la liste et le retour du focus sur la fenêtre
	private boolean attenteFocus;

	protected void dispatchDraw(Canvas canvas)
	{
		DrawableFrame cadreBouton = combo.buttonFrame;
		boolean bDrawButton = (cadreBouton != null)?true:false;
		// The frame is drawn only when no background drawable is set; a FrameWithButton already
		// contains its button, so the separate button is then skipped.
		if(getBackground() == null && combo.frame != null)
		{
			combo.frame.draw(canvas,this,null);
			if(combo.frame instanceof FrameWithButton)
				bDrawButton=false;
		}
		super.dispatchDraw(canvas);
		if(bDrawButton)
		{
			int taille = WDCombo.buttonWidth;
			int y = 0;
			int hauteur = getHeight();
			int x = getWidth()-taille;
			// The button is inset by the frame border at top, bottom and right: a border of 2 on a
			// 40-high view gives y=2, height 36 and x moved 2 to the left.
			if(combo.frame!=null)
			{
				y += combo.frame.getBorderWidth();
				hauteur -= y*2;
				x -= y;
			}
			combo.buttonFrame.draw(canvas,x,y,taille,hauteur,null);
			// The arrow is centred in the button with the offset rounded up: a button 30 wide and
			// an arrow of 11 give ceil(9.5)=10.
			int x1=(int)(x+Math.ceil((taille-WDCombo.arrowSize)/2d));
			int y1=(int)(y+Math.ceil((hauteur-WDCombo.arrowSize)/2d));
			// The Paint is created on first draw and kept on the combo for later draws.
			if(combo.arrowPaint==null)
				combo.arrowPaint=new Paint();
			DrawUtils.drawArrow(canvas,x1,y1,WDCombo.arrowSize,2,combo.arrowColor,combo.arrowPaint);
		}
	}

	ComboSpinner(WDCombo combo, Context context)
	{
		super(context,MODE_DROPDOWN);
		attenteFocus=false;
		this.combo=combo;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		if(attenteFocus&&hasWindowFocus)
		{
			attenteFocus = false;
			if(listener!=null)
				listener.onFocusGained(this);
		}
	}

	@Override
	public boolean performClick()
	{
		SpinnerAdapter adapter = getAdapter();
		if(combo.itemHandler!=null&&adapter instanceof ChoiceAdapter)
			((ChoiceAdapter)adapter).prepare(combo);
		attenteFocus=true;
		if(listener!=null)
			listener.onPopupOpening(this);
		return super.performClick();
	}

	final void setListener(ComboSpinnerListener listener)
	{
		this.listener=listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		super.onClick(dialog,which);
	}

	final WDCombo combo;
}
