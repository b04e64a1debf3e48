/*
 * Declares a UI component with a progress value, its minimum and maximum, and a setter taking a
 * duration in milliseconds and an iteration count.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.UIComponent;

public interface ProgressGauge extends UIComponent {
	public int getProgressValue();
	public void setProgressValue(int progress);
	public void setProgressValue(int progress,int dureeEnMS,int nbIteration);
	public int getMinProgress();
	public void setMinProgress(int min);
	public int getMaxProgress();
	public void setMaxProgress(int max);
}
