package fr.pcsoft.wdjava.ui.champs;

import android.widget.BaseAdapter;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Liste des choix d'une combo ; prepare() la met à jour juste avant l'ouverture de la liste.
 */
public abstract class ChoiceAdapter extends BaseAdapter
{
	public abstract void prepare(WDCombo combo);
}
