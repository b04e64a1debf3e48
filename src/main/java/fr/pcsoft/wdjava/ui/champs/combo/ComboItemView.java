/*
 * A single-line text row for a combo list. The constructor sets side padding, a transparent
 * background and a one-line limit. setup applies alignment, font, markup text, a fixed row height
 * and a fill colour. onMeasure and onDraw then use the stored height and colour.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ListItemView;
import fr.pcsoft.wdjava.ui.font.WDPolice;
import fr.pcsoft.wdjava.ui.richtext.RichText;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

class ComboItemView extends TextView
implements ListItemView
{
	/**
	 * Row height used until setup supplies one; onMeasure keeps the measured width but replaces
	 * the height with this value.
	 */
	private int height=48;
	private int couleurFond=-1;
	protected int index;

	public void setup(final String libelle, int x, int y, int couleur, final WDPolice font, int hauteur)
	{
		ViewUtils.setAlignment(this,x,y,x);
		font.applyTo(this);
		height=hauteur;
		RichText.setMarkupText(this, libelle);
		couleurFond=couleur;
	}

	protected void onDraw(Canvas canvas)
	{
		// The fill colour is skipped while the row is selected or pressed, so the view's own state
		// highlight stays visible.
		if(!this.isSelected()&&!this.isPressed())
			canvas.drawColor(couleurFond);
		super.onDraw(canvas);
	}

	public ComboItemView(WDCombo combo, Context context)
	{
		super(context);
		index=-1;
		this.combo=combo;
		setPadding(DisplayUtils.itemPaddingLeft,0,DisplayUtils.itemPaddingRight,0);
		setBackgroundColor(0);
		ViewUtils.setLineCount(this,1);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(),height);
	}

	@Override
	public final void setIndex(int index)
	{
		this.index=index;
	}

	@Override
	public TextView getTextView()
	{
		return this;
	}

	final WDCombo combo;
}
