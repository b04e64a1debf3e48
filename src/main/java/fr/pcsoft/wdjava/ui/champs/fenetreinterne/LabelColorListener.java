/*
 * Visitor that asks each visited control to update its label text colour; windows are left as they
 * are, and both visits return true.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;

class LabelColorListener
implements ChampVisitor
{
	@Override
	public boolean visit(WDChamp control)
	{
		control.updateLabelTextColor();
		return true;
	}

	@Override
	public boolean visit(WDFenetre window)
	{
		return true;
	}

	LabelColorListener(FenetreInterneContainer parent)
	{
		super();
		owner = parent;
	}

	final FenetreInterneContainer owner;
}
