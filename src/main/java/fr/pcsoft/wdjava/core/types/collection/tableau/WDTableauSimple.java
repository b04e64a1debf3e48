package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.binary.BinarySource;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;
import fr.pcsoft.wdjava.core.types.VariableHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Tableau WL à une dimension, indicé à partir de 1. Les éléments sont créés par l'allocateur
 * (structures, classes) ou selon le type WL des éléments.
 */
public class WDTableauSimple extends WDObjet implements SerialHandler, VariableHolder
{
	private List<WDObjet> m_elements;
	private IWDAllocateur m_allocateur;
	private int m_nTypeElement;

	/**
	 * @param nDimension nombre de dimensions (1)
	 * @param tabTailles nombre d'éléments de chaque dimension
	 * @param nOption options de déclaration
	 * @param nTypeElement type WL des éléments
	 */
	public WDTableauSimple(int nDimension, int[] tabTailles, int nOption, int nTypeElement)
	{
		allouer(tabTailles, null, nTypeElement);
	}

	public WDTableauSimple(int nDimension, int[] tabTailles, int nOption, IWDAllocateur allocateur)
	{
		allouer(tabTailles, allocateur, allocateur.getTypeWL());
	}

	/**
	 * Tableau pas encore alloué (tableau dynamique).
	 */
	protected WDTableauSimple()
	{
		m_elements = null;
	}

	protected final void allouer(int[] tabTailles, IWDAllocateur allocateur, int nTypeElement)
	{
		m_allocateur = allocateur;
		m_nTypeElement = nTypeElement;
		int nTaille = 1;
		for (int n : tabTailles)
		{
			nTaille *= n;
		}
		m_elements = new ArrayList<WDObjet>(nTaille);
		for (int i = 0; i < nTaille; i++)
		{
			m_elements.add(creerElement());
		}
	}

	@Override
	public boolean isAllloue()
	{
		return m_elements != null;
	}

	private List<WDObjet> getElements()
	{
		if (m_elements == null)
		{
			throw new WDException("Le tableau n'est pas alloué");
		}
		return m_elements;
	}

	private WDObjet creerElement()
	{
		return (m_allocateur != null) ? m_allocateur.creerInstance() : creerValeur(m_nTypeElement);
	}

	/**
	 * Nombre d'éléments (0 pour un tableau pas encore alloué).
	 */
	public int getNbElementTotal()
	{
		return (m_elements == null) ? 0 : m_elements.size();
	}

	@Override
	public WDObjet get(int nIndice)
	{
		List<WDObjet> elements = getElements();
		if (nIndice < 1 || nIndice > elements.size())
		{
			throw new WDException("Indice " + nIndice + " hors du tableau (" + elements.size() + " éléments)");
		}
		return elements.get(nIndice - 1);
	}

	/**
	 * L'élément à l'indice donné par une valeur (une chaîne est lue comme un nombre).
	 */
	@Override
	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	/**
	 * Remplace l'élément d'indice donné (à partir de 1) par l'objet donné.
	 */
	public void setElement(int nIndice, WDObjet element)
	{
		get(nIndice);
		m_elements.set(nIndice - 1, element);
	}

	/**
	 * Ajoute à la fin une copie de la valeur ; renvoie l'indice du nouvel élément.
	 */
	public int ajouter(WDObjet valeur)
	{
		WDObjet element = creerElement();
		element.setValeur(valeur);
		getElements().add(element);
		return m_elements.size();
	}

	public void supprimerTout()
	{
		getElements().clear();
	}

	/**
	 * Trie selon des critères séparés par ";" : "+membre" croissant, "-membre" décroissant ;
	 * un critère sans nom de membre ("+", "-") trie sur la valeur des éléments. Le tri est stable.
	 */
	public void trier(String strCriteres)
	{
		final List<String> noms = new ArrayList<String>();
		final List<Integer> sens = new ArrayList<Integer>();
		for (String strCritere : strCriteres.split(";"))
		{
			String s = strCritere.trim();
			int nSens = 1;
			if (s.startsWith("-"))
			{
				nSens = -1;
				s = s.substring(1);
			}
			else if (s.startsWith("+"))
			{
				s = s.substring(1);
			}
			noms.add(s.trim());
			sens.add(nSens);
		}
		Collections.sort(getElements(), new Comparator<WDObjet>()
		{
			@Override
			public int compare(WDObjet a, WDObjet b)
			{
				for (int i = 0; i < noms.size(); i++)
				{
					String strNom = noms.get(i);
					WDObjet va = strNom.isEmpty() ? a : a.get(strNom);
					WDObjet vb = strNom.isEmpty() ? b : b.get(strNom);
					int n = comparer(va, vb, 0);
					if (n != 0)
					{
						return sens.get(i) * n;
					}
				}
				return 0;
			}
		});
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE)
		{
			return new WDEntier4(getNbElementTotal());
		}
		return super.getProp(propriete);
	}

	/**
	 * Copie d'un tableau : une copie de chacun de ses éléments.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (!(v instanceof WDTableauSimple))
		{
			super.setValeur(valeur);
			return;
		}
		if (v == this)
		{
			return;
		}
		WDTableauSimple source = (WDTableauSimple) v;
		if (m_elements == null)
		{
			m_allocateur = source.m_allocateur;
			m_nTypeElement = source.m_nTypeElement;
			m_elements = new ArrayList<WDObjet>();
		}
		m_elements.clear();
		for (int i = 1; i <= source.getNbElementTotal(); i++)
		{
			ajouter(source.get(i));
		}
	}

	@Override
	public WDObjet getClone()
	{
		WDTableauSimple copie = (WDTableauSimple) super.getClone();
		copie.m_elements = null;
		copie.setValeur(this);
		return copie;
	}

	/**
	 * Un tableau remis à vide n'a plus d'éléments.
	 */
	@Override
	public void razVariable()
	{
		if (m_elements != null)
		{
			m_elements.clear();
		}
	}

	@Override
	public void serialize(JsonWriter writer) throws SerialException
	{
		writer.beginArray();
		for (WDObjet element : getElements())
		{
			writer.writeValue(element);
		}
		writer.endArray();
	}

	/**
	 * Le tableau prend les éléments du tableau JSON, autant qu'il en a.
	 */
	@Override
	public void deserialize(JsonReader reader) throws SerialException
	{
		int n = reader.size();
		List<WDObjet> elements = new ArrayList<WDObjet>(n);
		for (int i = 0; i < n; i++)
		{
			WDObjet element = creerElement();
			reader.readIndex(i, element);
			elements.add(element);
		}
		m_elements = elements;
	}

	@Override
	public void serialize(BinaryWriter writer) throws IOException
	{
		writer.writeInt(getNbElementTotal());
		for (WDObjet element : getElements())
		{
			writer.writeValue(element);
		}
	}

	@Override
	public void deserialize(BinarySource reader) throws SerialException
	{
		int n = reader.readInt();
		List<WDObjet> elements = new ArrayList<WDObjet>();
		for (int i = 0; i < n; i++)
		{
			WDObjet element = creerElement();
			reader.readValue(element);
			elements.add(element);
		}
		m_elements = elements;
	}
}
