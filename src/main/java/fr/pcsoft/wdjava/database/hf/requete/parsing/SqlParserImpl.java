package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialect.AbstractJdbcDialect;

/**
 * Analyseur du code SQL écrit pour un dialecte.
 */
public class SqlParserImpl extends SqlParser
{

	public SqlParserImpl(AbstractJdbcDialect dialecte)
	{
	}
}
