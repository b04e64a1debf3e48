/*
 * Orders views with non-fixed before fixed, then by ascending slot: unfixed slots 3 and 1 compare
 * as 2, so slot 1 comes first. Every view must carry FenetreInterneLayoutParams, or the cast
 * throws.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.view.View;

import java.util.Comparator;

class LayoutParamsComparator
implements Comparator<View>
{
	@Override
	public int compare(View view1, View view2)
	{
		FenetreInterneLayoutParams params1 = (FenetreInterneLayoutParams)view1.getLayoutParams();
		FenetreInterneLayoutParams params2 = (FenetreInterneLayoutParams)view2.getLayoutParams();
		if (params1.fixed != params2.fixed)
			return params1.fixed ? 1 : -1;
		return params1.slot - params2.slot;
	}
}
