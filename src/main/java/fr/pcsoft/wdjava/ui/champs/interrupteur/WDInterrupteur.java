package fr.pcsoft.wdjava.ui.champs.interrupteur;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Check box with one option: a CheckBox whose text is the caption of the control. Its value is
 * True when the box is checked.
 */
public class WDInterrupteur extends WDChamp
{
	public WDInterrupteur()
	{
		super();
	}

	@Override
	protected View creerVue(Context contexte)
	{
		CheckBox caseACocher = new CheckBox(contexte);
		caseACocher.setText(m_strLibelle);
		caseACocher.setChecked("1".equals(String.valueOf(m_valeurInitiale)));
		return caseACocher;
	}

	@Override
	protected WDObjet getValeurVue(View vue)
	{
		return (vue instanceof CheckBox) ? new WDBooleen(((CheckBox) vue).isChecked()) : super.getValeurVue(vue);
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		if (vue instanceof CheckBox)
		{
			((CheckBox) vue).setChecked(valeur.getBoolean());
		}
		else
		{
			super.setValeurVue(vue, valeur);
		}
	}
}
