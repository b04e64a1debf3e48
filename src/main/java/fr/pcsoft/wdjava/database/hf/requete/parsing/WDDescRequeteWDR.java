package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.ContexteSQL;

/**
 * Requête de l'éditeur de requêtes : son arbre SQL, construit à la première demande par initArbre().
 */
public abstract class WDDescRequeteWDR extends RequeteWDR
{
	private Requete m_arbre = null;

	public abstract int getIdWDR();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public Requete getRacineArbreSQL()
	{
		if (m_arbre == null)
		{
			try
			{
				m_arbre = initArbre();
			}
			catch (WDInvalidSQLException e)
			{
				return null;
			}
		}
		return m_arbre;
	}

	/**
	 * Le code SQL de la requête où chaque paramètre ({Nom}) est remplacé par sa valeur écrite en
	 * SQL ; "" s'il reste un paramètre sans valeur.
	 */
	public String genererCodeSQL(ContexteSQL contexte, Map<String, WDObjet> parametres)
	{
		String strCode = getCodeSQLOriginal();
		if (parametres != null)
		{
			for (Map.Entry<String, WDObjet> parametre : parametres.entrySet())
			{
				WDObjet valeur = parametre.getValue();
				if (valeur != null)
				{
					Object objet = valeur.isNumerique() ? (Object) valeur.getDouble() : valeur.getString();
					if (objet instanceof Double && (Double) objet == Math.rint((Double) objet))
					{
						objet = ((Double) objet).longValue();
					}
					strCode = strCode.replace("{" + parametre.getKey() + "}", contexte.formaterValeur(null, objet, 0));
				}
			}
		}
		return strCode.indexOf('{') >= 0 ? "" : strCode;
	}

	/**
	 * Noeud de l'arbre SQL : ses éléments fils dans l'ordre d'ajout.
	 */
	public static class Noeud
	{
		protected final List<Noeud> m_elements = new ArrayList<Noeud>();
		protected String m_strNom = "";
		protected String m_strAlias = "";
		protected int m_nType = 0;

		public void ajouterElement(Noeud element)
		{
			m_elements.add(element);
		}

		public void setNom(String nom)
		{
			m_strNom = nom;
		}

		public void setAlias(String alias)
		{
			m_strAlias = alias;
		}

		public void setType(int type)
		{
			m_nType = type;
		}
	}

	public static class Requete extends Noeud
	{
		public Requete(int type)
		{
			setType(type);
		}

		public void ajouterClause(Noeud clause)
		{
			ajouterElement(clause);
		}

		public <T extends Noeud> T getClause(Class<T> classe)
		{
			for (Noeud clause : m_elements)
			{
				if (classe.isInstance(clause))
				{
					return classe.cast(clause);
				}
			}
			return null;
		}
	}

	public static class Select extends Noeud
	{
	}

	public static class From extends Noeud
	{
	}

	public static class Fichier extends Noeud
	{
	}

	public static class Rubrique extends Noeud
	{
		private String m_strNomFichier = "";

		public void setNomFichier(String nomFichier)
		{
			m_strNomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
		}
	}

	public static class Limit extends Noeud
	{

		public void setNbEnregs(int nbEnregs)
		{
		}

		public void setOffset(int offset)
		{
		}
	}

	/**
	 * Clause ORDER BY : sa place dans le code SQL.
	 */
	public static class OrderBy extends Noeud
	{
		private int m_nPositionDebut = 0;
		private int m_nPositionFin = 0;

		public int getPositionDebut()
		{
			return m_nPositionDebut;
		}

		public int getPositionFin()
		{
			return m_nPositionFin;
		}

		public int getNbElement()
		{
			return m_elements.size();
		}

		/**
		 * La première rubrique de tri : son alias si elle en a un, sinon son nom.
		 */
		public String getNomOuAliasPremierFichier()
		{
			if (m_elements.isEmpty())
			{
				return "";
			}
			Noeud premier = m_elements.get(0);
			return premier.m_strAlias.isEmpty() ? premier.m_strNom : premier.m_strAlias;
		}
	}
}
