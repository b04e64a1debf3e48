package fr.pcsoft.wdjava.core.utils;

/**
 * Appareils qui demandent un traitement particulier, reconnus au début de leur Build.MODEL.
 */
public enum DeviceModel
{
	GALAXY_SII("GT-I9100");

	private final String m_strPrefixeModele;

	DeviceModel(String strPrefixeModele)
	{
		m_strPrefixeModele = strPrefixeModele;
	}

	public boolean estModele(String strModele)
	{
		return strModele != null && strModele.toUpperCase().startsWith(m_strPrefixeModele);
	}
}
