package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.schema.ValueType;

/**
 * Valeur simple d'une entité XSD : lue depuis une réponse SOAP (parse) ou depuis une valeur WL (load).
 */
public abstract class SoapValue extends AbstractXmlValue implements Cloneable
{
	private boolean renseignee = false;

	/**
	 * Valeur vide du type simple donné ; les types sans classe propre sont gardés sous forme de texte.
	 */
	public static SoapValue create(ValueType type)
	{
		switch (type)
		{
			case INTEGER:
				return new IntegerValue();
			case LONG:
				return new LongValue();
			case DATE:
				return new DateValue();
			case TIME:
				return new TimeValue();
			case DATE_TIME:
				return new DateTimeValue();
			default:
				return new StringValue();
		}
	}

	/**
	 * Prend la valeur WL donnée.
	 */
	public void load(WDObjet objet)
	{
		renseignee = true;
	}

	/**
	 * Prend la valeur lue dans la réponse SOAP.
	 */
	public boolean parse(Object obj)
	{
		renseignee = obj != null;
		return true;
	}

	public abstract Object getValue();

	public abstract Class getValueClass();

	public abstract WDObjet toWDObjet();

	public abstract void release();

	@Override
	public WDObjet getObject()
	{
		return toWDObjet();
	}

	@Override
	public void setObject(WDObjet object)
	{
		load(object);
	}

	@Override
	public Object getContent()
	{
		return getValue();
	}

	@Override
	public Class getContentClass()
	{
		return getValueClass();
	}

	@Override
	public String getKey()
	{
		return getName();
	}

	@Override
	public boolean matches(Object autre)
	{
		return autre != null && autre.getClass() == getClass() && toString().equals(autre.toString());
	}

	@Override
	public boolean isEmpty()
	{
		return !renseignee;
	}

	@Override
	public void clearContent()
	{
		reset();
		renseignee = false;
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
}
