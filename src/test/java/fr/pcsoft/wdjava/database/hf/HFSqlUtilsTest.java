/*
 * Checks that HFSqlUtils.extractDeclarations collects the brace-delimited parameter names of a SQL
 * text, or gives null when there are none.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HFSqlUtilsTest
{
	@Test
	public void parametresDeclaresUneFoisDansLOrdre()
	{
		// Each name is expected once, in order of first appearance, with spaces inside the braces
		// trimmed, so the second {pNom} adds nothing.
		assertArrayEquals(new String[] { "pNom", "pId" },
			HFSqlUtils.extractDeclarations("SELECT * FROM DB_Sites WHERE SIT_Nom = { pNom } AND SIT_IDSite > {pId} OR SIT_Nom LIKE {pNom}"));
		// Null is expected when the only braces are an empty pair inside quotes and one that is
		// never closed.
		assertNull(HFSqlUtils.extractDeclarations("SELECT * FROM DB_Sites WHERE SIT_Nom = '{}' AND {pas fini"));
	}
}
