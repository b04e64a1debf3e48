package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Description d'une requête : son nom, son code SQL et les fichiers qu'elle interroge.
 */
public abstract class DescriptionRequete
{
	public abstract String getNomLogique();

	public abstract String getNomFichierWDR();

	public abstract String getCodeSQLOriginal();

	public abstract String getNomFichier(int nIndice);

	public abstract String getAliasFichier(int nIndice);
}
