package fr.pcsoft.wdjava.ui.champs.selecteur;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Radio button: one option chosen among several, a RadioGroup whose RadioButtons are the options
 * (each tagged with the control's name and its number: SEL_X[1]). Its value is the number (from 1)
 * of the chosen option, 0 when none is.
 */
public class WDSelecteur extends WDChamp
{
	protected final List<WDOptionSelecteur> m_listeOptions = new ArrayList<WDOptionSelecteur>();

	public WDSelecteur()
	{
		super();
	}

	/**
	 * Adds an option with its caption, after the others.
	 */
	public void ajouterOption(String strLibelle)
	{
		m_listeOptions.add(new WDOptionSelecteur(m_listeOptions.size() + 1, strLibelle));
	}

	/**
	 * A RadioGroup, one RadioButton an option, the initial option chosen.
	 */
	@Override
	protected View creerVue(Context contexte)
	{
		RadioGroup groupe = new RadioGroup(contexte);
		groupe.setOrientation(RadioGroup.VERTICAL);
		for (WDOptionSelecteur option : m_listeOptions)
		{
			RadioButton bouton = new RadioButton(contexte);
			bouton.setText(option.m_strLibelle);
			bouton.setTag(m_strNom + "[" + option.m_nNumero + "]");
			groupe.addView(bouton);
		}
		if (m_valeurInitiale != null && !m_valeurInitiale.toString().isEmpty())
		{
			cocher(groupe, Integer.parseInt(m_valeurInitiale.toString()));
		}
		return groupe;
	}

	private static void cocher(RadioGroup groupe, int nOption)
	{
		if (nOption < 1 || nOption > groupe.getChildCount())
		{
			groupe.clearCheck();
			return;
		}
		((RadioButton) groupe.getChildAt(nOption - 1)).setChecked(true);
	}

	@Override
	protected WDObjet getValeurVue(View vue)
	{
		if (!(vue instanceof RadioGroup))
		{
			return super.getValeurVue(vue);
		}
		RadioGroup groupe = (RadioGroup) vue;
		for (int i = 0; i < groupe.getChildCount(); i++)
		{
			if (((RadioButton) groupe.getChildAt(i)).isChecked())
			{
				return new WDEntier4(i + 1);
			}
		}
		return new WDEntier4(0);
	}

	@Override
	protected void setValeurVue(View vue, WDObjet valeur)
	{
		if (vue instanceof RadioGroup)
		{
			cocher((RadioGroup) vue, valeur.getInt());
		}
		else
		{
			super.setValeurVue(vue, valeur);
		}
	}

	/**
	 * The option of the given number (from 1): SEL_X[n].
	 */
	@Override
	public WDObjet get(int nIndice)
	{
		if (nIndice < 1 || nIndice > m_listeOptions.size())
		{
			throw new WDException("L'option " + nIndice + " n'existe pas dans " + getNom());
		}
		return m_listeOptions.get(nIndice - 1);
	}

	/**
	 * An option: its caption (..Libellé) is the text of its RadioButton.
	 */
	public class WDOptionSelecteur extends WDObjet
	{
		private final int m_nNumero;
		private String m_strLibelle;

		WDOptionSelecteur(int nNumero, String strLibelle)
		{
			m_nNumero = nNumero;
			m_strLibelle = strLibelle;
		}

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			if (propriete == EWDPropriete.PROP_LIBELLE)
			{
				return new WDChaineA(m_strLibelle);
			}
			return super.getProp(propriete);
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			if (propriete != EWDPropriete.PROP_LIBELLE)
			{
				super.setProp(propriete, valeur);
				return;
			}
			m_strLibelle = valeur.getString();
			if (m_vue instanceof RadioGroup)
			{
				((RadioButton) ((RadioGroup) m_vue).getChildAt(m_nNumero - 1)).setText(m_strLibelle);
			}
		}
	}
}
