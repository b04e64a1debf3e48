package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.HashMap;
import java.util.Map;

import android.view.View;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Row of a looper: zr.get(row) gives it, zr.get(row).get("ATT_x" or "LIB_x") gives one of its cells.
 * The row keeps the value of each attribute and the properties changed on its controls; what it does
 * not keep is read on the template control.
 */
public class WDLigneZR extends WDObjet
{
	protected WDZoneRepetee m_zr = null;
	protected Map<String, WDObjet> m_mapValeurs = new HashMap<String, WDObjet>();
	protected View m_vue = null;

	public WDLigneZR(WDZoneRepetee zr)
	{
		m_zr = zr;
	}

	/**
	 * The view of the row in the looper's view (null when the looper has none).
	 */
	public View getVue()
	{
		return m_vue;
	}

	public void setVue(View vue)
	{
		m_vue = vue;
	}

	/**
	 * The view of that control of the template in this row.
	 */
	private View getVueChamp(WDChamp champ)
	{
		return (m_vue != null && champ != null) ? m_vue.findViewWithTag(champ.getNom()) : null;
	}

	@Override
	public WDObjet get(String strNom)
	{
		WDAttributZR attribut = m_zr.getAttribut(strNom);
		if (attribut != null)
		{
			WDChamp champ = attribut.getChampAssocie();
			EWDPropriete propriete = attribut.getProprieteAssociee();
			return new Cellule(champ != null ? champ.getNom() : attribut.getNom(), champ, propriete != null ? propriete : EWDPropriete.PROP_VALEUR);
		}
		WDChamp champ = m_zr.getChamp(strNom);
		if (champ != null)
			return new Cellule(champ.getNom(), champ, EWDPropriete.PROP_VALEUR);
		throw new WDException("Le champ ou l'attribut " + strNom + " n'existe pas dans " + m_zr.getNom());
	}

	protected WDObjet lire(String strNom, WDChamp champ, EWDPropriete propriete)
	{
		WDObjet valeur = m_mapValeurs.get(cle(strNom, propriete));
		if (valeur != null)
			return valeur;
		View vue = getVueChamp(champ);
		if (vue != null)
			return champ.getPropVue(vue, propriete);
		return (champ != null) ? champ.getProp(propriete) : new WDChaineA("");
	}

	protected void ecrire(String strNom, WDChamp champ, EWDPropriete propriete, WDObjet valeur)
	{
		m_mapValeurs.put(cle(strNom, propriete), valeur.getValeur().getClone());
		View vue = getVueChamp(champ);
		if (vue != null)
			champ.setPropVue(vue, propriete, valeur);
	}

	private static String cle(String strNom, EWDPropriete propriete)
	{
		return normaliserNom(strNom) + "." + propriete.name();
	}

	/**
	 * One cell of the row: an attribute, or a control of the row template.
	 */
	class Cellule extends WDObjet
	{
		private final String m_strNom;
		private final WDChamp m_champ;
		private final EWDPropriete m_propriete;

		Cellule(String strNom, WDChamp champ, EWDPropriete propriete)
		{
			m_strNom = strNom;
			m_champ = champ;
			m_propriete = propriete;
		}

		@Override
		public WDObjet getValeur()
		{
			return lire(m_strNom, m_champ, m_propriete);
		}

		@Override
		public String getString()
		{
			return getValeur().getString();
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			ecrire(m_strNom, m_champ, m_propriete, valeur);
		}

		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			return lire(m_strNom, m_champ, propriete);
		}

		@Override
		public void setProp(EWDPropriete propriete, WDObjet valeur)
		{
			ecrire(m_strNom, m_champ, propriete, valeur);
		}
	}
}
