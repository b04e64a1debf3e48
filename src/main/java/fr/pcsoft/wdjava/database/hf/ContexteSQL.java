package fr.pcsoft.wdjava.database.hf;

/**
 * Ecriture des valeurs dans le code SQL.
 */
public class ContexteSQL
{
	/**
	 * La valeur écrite comme une constante SQL : NULL, un nombre tel quel, sinon un texte entre
	 * apostrophes (une apostrophe du texte est doublée).
	 */
	public String formatValue(ColumnDefinition rubrique, Object valeur, int nOptions)
	{
		if (valeur == null)
		{
			return "NULL";
		}
		if (valeur instanceof Number)
		{
			return valeur.toString();
		}
		return "'" + valeur.toString().replace("'", "''") + "'";
	}

	public String formaterValeur(ColumnDefinition rubrique, Object valeur, int nOptions)
	{
		return formatValue(rubrique, valeur, nOptions);
	}
}
