package fr.pcsoft.wdjava.database.hf;

/**
 * Découpage du code SQL d'une requête.
 */
public class DecoupageRequete
{
	/**
	 * Les paramètres que le code SQL déclare ({Nom}), dans leur ordre ; null s'il n'en a pas.
	 */
	public static String[] extraireSousRequetes(String strCodeSQL)
	{
		return HFSqlUtils.extractDeclarations(strCodeSQL);
	}
}
