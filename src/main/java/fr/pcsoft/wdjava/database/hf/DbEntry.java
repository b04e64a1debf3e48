package fr.pcsoft.wdjava.database.hf;

/**
 * Description d'une colonne du résultat d'une requête : son nom, son fichier et sa rubrique
 * d'origine s'ils sont connus, son type HF et son rang.
 */
public class DbEntry
{
	private final String m_strNom;
	private final String m_strNomFichier;
	private final String m_strNomRubrique;
	private final int m_nType;
	private final long m_nIdentifiant;

	public DbEntry(String strNom, String strNomFichier, String strNomRubrique, int nType, long nIdentifiant)
	{
		m_strNom = strNom;
		m_strNomFichier = strNomFichier;
		m_strNomRubrique = strNomRubrique;
		m_nType = nType;
		m_nIdentifiant = nIdentifiant;
	}

	public String getNom()
	{
		return m_strNom;
	}

	public String getNomFichier()
	{
		return m_strNomFichier;
	}

	public String getNomRubrique()
	{
		return m_strNomRubrique;
	}

	public int getType()
	{
		return m_nType;
	}

	public long getIdentifiant()
	{
		return m_nIdentifiant;
	}
}
