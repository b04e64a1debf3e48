/*
 * Holds one int for SOAP exchange: load reads it from a WDObjet, parse reads it from a
 * deserialized SOAP value, and it is handed back as decimal text, a boxed Integer or a WDEntier4,
 * with reset setting it to zero.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public class IntegerValue extends SoapValue
{
	private int	value;
	
	public IntegerValue()
	{
		super();
		value = 0;
	}
	
	@Override
	public void load(WDObjet objet)
	{
		super.load(objet);
		value = objet.getInt();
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
			value = ((Number)obj).intValue();
		}
		
		// A SoapObject with no properties, such as an empty element, gives zero; any other
		// non-null input is read from its toString text, and null gives zero.
		if((obj instanceof SoapObject) && ((SoapObject) obj).getPropertyCount()==0)
		{
			value = 0;
		}
		else
		{
			value = obj!=null?ResourceNames.parseInt(obj.toString()):0;
		}
		
		return true;
	}
	
	@Override
	public WDObjet toWDObjet()
	{
		return new WDEntier4(value);
	}
	
	@Override
	public Object getValue()
	{
		return Integer.valueOf(value);
	}
	
	@Override
	public void reset()
	{
		value = 0;
	}

	@Override
	public Class getValueClass()
	{
		return PropertyInfo.INTEGER_CLASS;
	}

	@Override
	public void release()
	{
	}
}
