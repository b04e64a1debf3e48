package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.source.ErrorSource;

/**
 * Versions d'Android et leur niveau d'API ; une version est la source de l'erreur
 * d'une fonctionnalité qui l'exige.
 */
public enum AndroidVersion implements ErrorSource
{
	ECLAIR(5),
	FROYO(8),
	GINGERBREAD(9),
	HONEYCOMB(11),
	ICE_CREAM_SANDWICH(14),
	JELLY_BEAN(16),
	JELLY_BEAN_MR1(17),
	LOLLIPOP(21),
	LOLLIPOP_MR1(22),
	MARSHMALLOW(23),
	NOUGAT(24);

	private final int m_nNumero;

	AndroidVersion(int nNumero)
	{
		m_nNumero = nNumero;
	}

	/**
	 * Niveau d'API (Build.VERSION.SDK_INT) de la version.
	 */
	public int getNumero()
	{
		return m_nNumero;
	}
}
