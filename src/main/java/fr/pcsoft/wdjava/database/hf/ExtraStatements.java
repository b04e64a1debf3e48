package fr.pcsoft.wdjava.database.hf;

/**
 * Les ordres SQL qui accompagnent la création d'un fichier : l'index d'une rubrique clé.
 */
public class ExtraStatements
{
	/**
	 * L'index de la rubrique (unique pour une clé unique), ou null si elle n'en demande pas.
	 */
	public static String build(TableDefinition fichier, ColumnDefinition rubrique)
	{
		if (!rubrique.hasExtraStatement())
		{
			return null;
		}
		return "CREATE " + (rubrique.getKeyType() == 1 ? "UNIQUE " : "") + "INDEX IF NOT EXISTS "
			+ fichier.getName() + "_" + rubrique.getName() + " ON " + fichier.getName() + " (" + rubrique.getName() + ")";
	}
}
