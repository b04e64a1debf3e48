/*
 * Stores an entity's element values in order, so a repeated element appears once per occurrence.
 * indexOf is the search that lookup, counting and removal build on. The empty state of each child
 * decides isEmpty and, when asked, whether lookups skip that child. copy and setObject give a
 * value its own child list.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;

import java.util.ArrayList;
import java.util.List;

/**
 * Valeur composée d'une entité XSD : la suite ordonnée des valeurs de ses éléments,
 * un élément répété apparaissant une fois par occurrence.
 */
public class XmlComplexValue extends AbstractXmlValue implements Cloneable
{
	private ArrayList<XmlValue> valeurs;

	public XmlComplexValue(int nCapacite)
	{
		super();
		// A capacity of zero or less becomes 1.
		valeurs = new ArrayList<XmlValue>(Math.max(nCapacite, 1));
	}

	public final void addValue(XmlValue valeur)
	{
		valeurs.add(valeur);
	}

	public final void insertValue(XmlValue valeur, int nIndice)
	{
		// An index past the end appends the value.
		valeurs.add(Math.min(nIndice, valeurs.size()), valeur);
	}

	public final XmlValue getValue(int nIndice)
	{
		return valeurs.get(nIndice);
	}

	/**
	 * Position de la première valeur de ce nom à partir de nDebut (-1 sans valeur) ;
	 * bIgnorerVides écarte les valeurs encore vides.
	 */
	public final int indexOf(String strNom, int nDebut, boolean bIgnorerVides)
	{
		// A negative start is read as 0.
		for (int i = Math.max(nDebut, 0); i < valeurs.size(); i++)
		{
			XmlValue v = valeurs.get(i);
			if (strNom.equals(v.getName()) && !(bIgnorerVides && v.isEmpty()))
			{
				return i;
			}
		}
		return -1;
	}

	public final XmlValue findValue(String strNom, boolean bIgnorerVides)
	{
		int i = indexOf(strNom, 0, bIgnorerVides);
		return i >= 0 ? valeurs.get(i) : null;
	}

	public final int countValues(String strNom, boolean bIgnorerVides)
	{
		int n = 0;
		// Walks the matches one after another. For names a, b, a, searching for a finds 0, then 2,
		// then -1, giving a count of 2.
		for (int i = indexOf(strNom, 0, bIgnorerVides); i >= 0; i = indexOf(strNom, i + 1, bIgnorerVides))
		{
			n++;
		}
		return n;
	}

	public final void removeValues(String strNom)
	{
		// Runs backwards so that removals do not shift entries still to be checked.
		for (int i = valeurs.size() - 1; i >= 0; i--)
		{
			if (strNom.equals(valeurs.get(i).getName()))
			{
				valeurs.remove(i);
			}
		}
	}

	public final int count()
	{
		return valeurs.size();
	}

	@Override
	public WDObjet getObject()
	{
		throw new WDException("L'élément " + getName() + " est composé : il n'a pas de valeur simple");
	}

	/**
	 * Reprend le contenu d'une autre entité XSD composée.
	 */
	@Override
	public void setObject(WDObjet object)
	{
		WDWSEntiteXSD entite = object.checkType(WDWSEntiteXSD.class);
		if (entite == null || !(entite.getNode() instanceof XmlComplexValue))
		{
			throw new WDException("Impossible d'affecter une valeur de type " + object.getNomType() + " à l'élément " + getName());
		}
		// Copies the source node, so later edits to either side stay apart.
		valeurs = ((XmlComplexValue) entite.getNode().copy()).valeurs;
	}

	@Override
	public Object getContent()
	{
		// Returns the live list, not a copy.
		return valeurs;
	}

	@Override
	public Class getContentClass()
	{
		return List.class;
	}

	@Override
	public String getKey()
	{
		return getName();
	}

	@Override
	public boolean matches(Object autre)
	{
		// Equal only with the same count and each pair matching in order.
		if (!(autre instanceof XmlComplexValue) || ((XmlComplexValue) autre).valeurs.size() != valeurs.size())
		{
			return false;
		}
		for (int i = 0; i < valeurs.size(); i++)
		{
			if (!valeurs.get(i).matches(((XmlComplexValue) autre).valeurs.get(i)))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEmpty()
	{
		// Also true when there are no values.
		for (XmlValue v : valeurs)
		{
			if (!v.isEmpty())
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void clearContent()
	{
		for (XmlValue v : valeurs)
		{
			v.clearContent();
		}
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public boolean isValid()
	{
		return getName() != null;
	}

	/**
	 * Copie profonde : les valeurs des éléments sont copiées aussi.
	 */
	@Override
	public XmlValue copy()
	{
		XmlComplexValue copie = (XmlComplexValue) super.copy();
		// The copy gets its own list of copied children instead of sharing this one.
		copie.valeurs = new ArrayList<XmlValue>(valeurs.size());
		for (XmlValue v : valeurs)
		{
			copie.valeurs.add(v.copy());
		}
		return copie;
	}
}
