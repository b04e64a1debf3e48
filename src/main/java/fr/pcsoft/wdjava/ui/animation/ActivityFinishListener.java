/*
 * Applies a window's closing animation when its activity finishes.
 * ActivityTransitions.applyActivityAnimation registers one instance per call, passing the closing
 * animation kind. onFinish resolves the enter and exit resources for that kind and overrides the
 * activity's pending transition. It then unregisters itself from the window, so each registration
 * runs at most once.
 */
package fr.pcsoft.wdjava.ui.animation;

import android.app.Activity;
import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.activite.ActiviteFenetre;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;

final class ActivityFinishListener extends WDActivityListener {

	final int nAnimationEnFermeture;
	final ActiviteFenetre activite;

	@Override
	public void onFinish(Activity activity) {
		try {

			Resources ressources = activity.getResources();
			int hAnim = 0;
			int aAnim = 0;
			// -1 skips the lookup, so both ids stay 0 and overridePendingTransition(0, 0) is
			// called, which Android treats as no animation.
			if (nAnimationEnFermeture != -1) {
				aAnim = ActivityTransitions.getAnimationResourceId(ressources,nAnimationEnFermeture,true);
				hAnim = ActivityTransitions.getAnimationResourceId(ressources,nAnimationEnFermeture,false);
			}
			if ((aAnim >= 0) && (hAnim >= 0)) {
				activity.overridePendingTransition(aAnim, hAnim);
			}
		} finally {
			// Unregistering sits in finally, so the listener is removed even if the resource
			// lookup or override throws.
			if (activite!=null && activite.getFenetre()!= null) {
				activite.getFenetre().supprimerEcouteurActivite(this);
			}
		}
	}

	ActivityFinishListener(int nAnimationEnFermeture,ActiviteFenetre activite) {
		this.nAnimationEnFermeture=nAnimationEnFermeture;
		this.activite=activite;
	}
}
