package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.select.SQLiteAccess;

/**
 * Connexion à une base : elle exécute son code SQL dans la base de l'application.
 */
public class WDHF_Connexion
{
	private long m_nId = 0;
	private SQLiteAccess m_executeur = null;

	public long getId()
	{
		return m_nId;
	}

	/**
	 * L'accès à la base qui exécute le code SQL de la connexion.
	 */
	public SQLiteAccess getExecuteur()
	{
		if (m_executeur == null)
		{
			m_executeur = new SQLiteAccess(WDFichierHF.getBase());
		}
		return m_executeur;
	}
}
