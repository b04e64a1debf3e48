package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Variable d'un type énuméré ; elle vaut toujours l'une des valeurs de son type.
 */
public abstract class WDEnumeration extends WDObjet
{
	/**
	 * Une valeur d'un type énuméré.
	 */
	public static class EnumValue<T extends WDEnumeration>
	{
		private final Class<T> m_classe;
		private final int m_nValeur;
		private final String m_strNom;
		private final String m_strLibelle;

		/**
		 * @param classe le type énuméré
		 * @param valeurAssociee valeur associée, ou null
		 * @param nValeur numéro de la valeur (à partir de 1)
		 * @param strNom nom WL de la valeur
		 * @param strLibelle second nom de la valeur
		 */
		public EnumValue(Class<T> classe, WDObjet valeurAssociee, int nValeur, String strNom, String strLibelle)
		{
			m_classe = classe;
			m_nValeur = nValeur;
			m_strNom = strNom;
			m_strLibelle = strLibelle;
		}
	}

	private EnumValue m_valeur;

	protected WDEnumeration(EnumValue valeur)
	{
		m_valeur = valeur;
	}

	@Override
	public String getString()
	{
		return m_valeur.m_strNom;
	}

	@Override
	public long getLong()
	{
		return m_valeur.m_nValeur;
	}

	@Override
	public double getDouble()
	{
		return m_valeur.m_nValeur;
	}

	/**
	 * Reçoit une valeur du même type énuméré.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDEnumeration && ((WDEnumeration) v).m_valeur.m_classe == m_valeur.m_classe)
		{
			m_valeur = ((WDEnumeration) v).m_valeur;
			return;
		}
		throw new WDException("Une valeur de type " + v.getNomType() + " ne peut pas être affectée à une variable de type " + getNomType());
	}
}
