/*
 * Wraps an XmlValue that createValue builds on first use, so a type that refers to itself is not
 * expanded endlessly. A name or namespace given earlier is kept and applied when the value is
 * built. getName, isEmpty, clearContent and reset never build it, while content access, matches
 * and copy do.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur dont le contenu n'est construit qu'au premier accès (type qui se référence lui-même).
 */
public abstract class SoapDeferredValue implements XmlValue
{
	private XmlValue valeur = null;
	private String nom = null;
	private String namespace = null;

	protected abstract XmlValue createValue();

	/**
	 * La valeur construite, avec le nom et le namespace donnés avant sa construction.
	 */
	public final XmlValue getValeur()
	{
		if (valeur == null)
		{
			valeur = createValue();
			if (nom != null)
			{
				valeur.setName(nom);
			}
			// The namespace is passed on only at build time, and only to a SoapComplexValue.
			if (namespace != null && valeur instanceof SoapComplexValue)
			{
				((SoapComplexValue) valeur).setValue(namespace);
			}
		}
		return valeur;
	}

	public final void setValue(String namespace)
	{
		this.namespace = namespace;
	}

	@Override
	public String getName()
	{
		return valeur != null ? valeur.getName() : nom;
	}

	@Override
	public void setName(String name)
	{
		nom = name;
		if (valeur != null)
		{
			valeur.setName(name);
		}
	}

	@Override
	public WDObjet getObject()
	{
		return getValeur().getObject();
	}

	@Override
	public void setObject(WDObjet object)
	{
		getValeur().setObject(object);
	}

	@Override
	public Object getContent()
	{
		return getValeur().getContent();
	}

	@Override
	public Class getContentClass()
	{
		return getValeur().getContentClass();
	}

	@Override
	public String getKey()
	{
		return getName();
	}

	@Override
	public boolean matches(Object autre)
	{
		// A deferred argument is unwrapped so that both sides compare built values.
		return getValeur().matches(autre instanceof SoapDeferredValue ? ((SoapDeferredValue) autre).getValeur() : autre);
	}

	@Override
	public boolean isEmpty()
	{
		// A value that was never built counts as empty.
		return valeur == null || valeur.isEmpty();
	}

	@Override
	public void clearContent()
	{
		if (valeur != null)
		{
			valeur.clearContent();
		}
	}

	@Override
	public void reset()
	{
		// The next access rebuilds the value, still with the stored name and namespace.
		valeur = null;
	}

	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public XmlValue copy()
	{
		// Returns a copy of the built value, not a new deferred wrapper.
		return getValeur().copy();
	}

	@Override
	public boolean isValid()
	{
		return getName() != null;
	}
}
