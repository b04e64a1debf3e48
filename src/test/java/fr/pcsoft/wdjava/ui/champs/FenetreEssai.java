package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * What the test windows share, as the generated windows give it: a maximised window with a title
 * and an action bar, default template, no night or system-bar options.
 */
abstract class FenetreEssai extends WDFenetre
{
	public boolean isGabaritSombre() { return false; }
	public String getNomGabarit() { return ""; }
	public boolean isAvecBarreDeTitre() { return true; }
	public boolean isAvecAscenseurAuto() { return false; }
	public int getModeActionBar() { return 1; }
	public boolean isIgnoreModeNuit() { return false; }
	public int getModeBarreSysteme() { return 1; }
	public int getModeContexteHF() { return 1; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
	public boolean isMaximisee() { return true; }
	public boolean isUniteAffichageLogique() { return false; }
}
