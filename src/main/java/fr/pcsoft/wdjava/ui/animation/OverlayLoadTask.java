/*
 * Background task that shows the overlay's drawable in its image view once it completes.
 */
package fr.pcsoft.wdjava.ui.animation;

import fr.pcsoft.wdjava.core.utils.TacheAsynchrone;

class OverlayLoadTask extends TacheAsynchrone<Void> {

	final OverlayView overlayView;

	OverlayLoadTask(OverlayView overlayView) {
		this.overlayView = overlayView;
	}

	@Override
	protected void onPostExecute() {
		// Uses the overlay's drawable field, so that field must be set before the task completes.
		this.overlayView.setImageDrawable(this.overlayView.drawable);
	}
}
