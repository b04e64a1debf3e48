/*
 * Frame layout holding an internal window's content. It keeps the window's memorised width and
 * height in step with its own size and, when the size changes, chooses a new layout and reapplies
 * anchoring. Inside a ScrollView or HorizontalScrollView it reports the window's own width and
 * height as its measured size.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

class FenetreInterneLayout
extends FrameLayout
{
	final WDFenetreInterne fenetre;

	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		boolean bLargeurModifiee = w != oldw;
		boolean bHauteurModifiee = oldh != h;
		// Unanchored dimensions are memorised before a layout is chosen; anchored ones are
		// memorised only after.
		if(!fenetre.ancrageLargeur)
			fenetre.largeurMemorisee = w;
		if(!fenetre.ancrageHauteur)
			fenetre.hauteurMemorisee = h;
		boolean bModifierAgencement = false;
		if((bLargeurModifiee || bHauteurModifiee) && fenetre.isAvecAgencements())
		{
			// Pendant un changement d'agencement en cours, l'agencement est considéré comme modifié
			bModifierAgencement = true;
			// Outside a layout change already in progress, a layout is chosen for the new size; if
			// it matches the previous one, no relayout is applied.
			if(!fenetre.isChangementAgencementEnCours())
			{
				int agencement = fenetre.getAgencementCourant();
				fenetre.choisirAgencement();
				if(agencement == fenetre.getAgencementCourant())
					bModifierAgencement = false;
			}
		}
		if(fenetre.ancrageLargeur)
			fenetre.largeurMemorisee = w;
		if(fenetre.ancrageHauteur)
			fenetre.hauteurMemorisee = h;
		super.onSizeChanged(w, h, oldw, oldh);
		if (bModifierAgencement || (fenetre.ancrageLargeur && bLargeurModifiee) || (fenetre.ancrageHauteur && bHauteurModifiee))
		{
			// The reference size is the old size, or the requested size when the old one is 0 or
			// the layout changed: with width anchored, oldw 0, requested 300 and w 360, dw is 60.
			int w1 = oldw;
			if (w1 == 0 || bModifierAgencement)
				w1 = fenetre.getRequestedWidth();
			int h1 = oldh;
			if (h1 == 0 || bModifierAgencement)
				h1 = fenetre.getRequestedHeight();
			int dw = fenetre.ancrageLargeur || bModifierAgencement ? w - w1 : 0;
			int dh = fenetre.ancrageHauteur || bModifierAgencement ? h - h1 : 0;
			fenetre.appliquerAncrage(dw, dh, 0, 0, 0);
			// Children are remeasured with zero specs after the anchoring shift.
			measureChildren(0, 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
	{
		// A released window skips the window size lookups and measures by default.
		if(fenetre.isReleased())
		{
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
			return;
		}
		final ViewParent parent=getParent();
		if(parent==null||!(parent instanceof ScrollView||parent instanceof HorizontalScrollView))
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		else
		{
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
			setMeasuredDimension(fenetre._getLargeur(),
					fenetre._getHauteur());
		}
	}

	FenetreInterneLayout(WDFenetreInterne cf, final Context context)
	{
		super(context);
		this.fenetre=cf;
	}
}
