package fr.pcsoft.wdjava.persistence;

/**
 * Persistance dans le fichier INI que désigne le chemin donné (type 2 de ChampDescriptor.create).
 */
public class ExpressionChampDescriptor extends FilePersistence
{
	public ExpressionChampDescriptor(String strChemin)
	{
		super(strChemin);
	}
}
