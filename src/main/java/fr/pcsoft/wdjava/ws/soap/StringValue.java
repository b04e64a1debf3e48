/*
 * Holds one String for SOAP exchange, filled by load from a WDObjet or by parse from a
 * deserialized SOAP value, returned as is by toString and getValue, or wrapped in a WDChaine.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public class StringValue extends SoapValue
{
	private String	value;
	
	public StringValue()
	{
		super();
		value = "";
	}
	
	@Override
	public String toString()
	{
		return value;
	}
	
	@Override
	public void load(WDObjet objet)
	{
		super.load(objet);
		value = objet.getString();
	}
	
	@Override
	public Class getValueClass()
	{
		return PropertyInfo.STRING_CLASS;
	}
	
	@Override
	public boolean parse(Object obj)
	{
		super.parse(obj);
		
		// A SoapObject with no properties, such as an empty element, and null both give an empty
		// string.
		if((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount()==0)
		{
			value = "";
		}
		else
		{
			value = obj!=null?obj.toString():"";
		}
		
		return true;
	}
	
	@Override
	public void reset()
	{
		value = "";
	}
	
	@Override
	public void release()
	{
		// Unlike reset, which leaves an empty string, release leaves value null, so toString and
		// getValue then return null.
		value = null;
	}
	
	@Override
	public Object getValue()
	{
		return value;
	}
	
	@Override
	public WDObjet toWDObjet()
	{
		return new WDChaine(value);
	}
	
}
