/*
 * Visitor that runs the global declarations of each control template it visits. Other controls and
 * windows are passed over, and both visit methods return true.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;
import fr.pcsoft.wdjava.ui.champs.modelechamp.ModeleChampBase;

class GlobalDeclarationListener
implements ChampVisitor
{
	@Override
	public boolean visit(WDChamp control)
	{
		if(control instanceof ModeleChampBase)
			((ModeleChampBase)control).executerDeclarationGlobales();
		return true;
	}

	@Override
	public boolean visit(WDFenetre window)
	{
		return true;
	}

	GlobalDeclarationListener(final FenetreInterneContainer parent)
	{
		super();
		owner = parent;
	}

	final FenetreInterneContainer owner;
}
