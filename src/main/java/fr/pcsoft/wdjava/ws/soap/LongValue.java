/*
 * Holds one long for SOAP exchange: load reads it from a WDObjet, parse reads it from a
 * deserialized SOAP value, and it is handed back as decimal text, a boxed Long or a WDEntier8,
 * with reset setting it to zero.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public class LongValue extends SoapValue
{
	private long value;
	
	public LongValue()
	{
		super();
		value = 0;
	}
	
	@Override
	public void load(WDObjet objet)
	{
		super.load(objet);
		value = objet.getLong();
	}
	
	@Override
	public Class getValueClass()
	{
		return PropertyInfo.LONG_CLASS;
	}
	
	@Override
	public WDObjet toWDObjet()
	{
		return new WDEntier8(value);
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
	
	@Override
	public boolean parse(Object obj)
	{
		super.parse(obj);
		
		if(obj instanceof Number)
		{
			value = ((Number)obj).longValue();
		}
		
		// A SoapObject with no properties, such as an empty element, gives zero; any other
		// non-null input is read from its toString text, and null gives zero.
		if((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount()==0)
		{
			value = 0;
		}
		else
		{
			value = obj!=null?ResourceNames.parseLong(obj.toString()):0;
		}
		
		return true;
	}
	
	@Override
	public void reset()
	{
		value = 0;
	}
	
	@Override
	public Object getValue()
	{
		return Long.valueOf(value);
	}
	
	@Override
	public void release()
	{
	}
}
