package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialect.AbstractJdbcDialect;

/**
 * Analyseur du code SQL écrit pour un dialecte.
 */
public class SqlParserImpl extends SqlParser
{
	private final AbstractJdbcDialect m_dialecte;

	public SqlParserImpl(AbstractJdbcDialect dialecte)
	{
		m_dialecte = dialecte;
	}
}
