/*
 * Holds an xsd:dateTime as a WL date-time and writes it back as ISO 8601 text. parse and load each
 * replace the WL value built by creerValeurWL, and toString reformats that value's digit string
 * through versISO. Subclasses override only these two hooks to handle dates or times.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Valeur xsd:dateTime, gardée comme une valeur WL et écrite au format ISO 8601.
 */
public class DateTimeValue extends SoapValue
{
	protected WDObjet valeur;

	public DateTimeValue()
	{
		super();
		// reset runs from this constructor, so an override of creerValeurWL must not rely on
		// subclass fields.
		reset();
	}

	/**
	 * Valeur WL vide du type.
	 */
	protected WDObjet creerValeurWL()
	{
		return new WDDateHeure();
	}

	/**
	 * Texte ISO 8601 de la valeur WL.
	 */
	protected String versISO(String strWL)
	{
		// Expects at least 17 digits in the form YYYYMMDDHHMMSSmmm and yields
		// YYYY-MM-DDTHH:MM:SS.mmm.
		return strWL.substring(0, 4) + '-' + strWL.substring(4, 6) + '-' + strWL.substring(6, 8) + 'T' + strWL.substring(8, 10) + ':'
				+ strWL.substring(10, 12) + ':' + strWL.substring(12, 14) + '.' + strWL.substring(14, 17);
	}

	@Override
	public void load(WDObjet objet)
	{
		super.load(objet);
		valeur = creerValeurWL();
		valeur.setValeur(objet);
	}

	@Override
	public boolean parse(Object obj)
	{
		super.parse(obj);
		valeur = creerValeurWL();
		if (obj instanceof Date)
		{
			// A java.util.Date is first turned into the same 17-digit WL form.
			valeur.setValeur(new WDDateHeure(new SimpleDateFormat("yyyyMMddHHmmssSSS").format((Date) obj)));
		}
		else if (obj != null && !obj.toString().trim().isEmpty())
		{
			// Null or blank input leaves the fresh empty value, but super.parse has already marked
			// any non-null input as filled.
			valeur.setValeur(obj.toString().trim());
		}
		return true;
	}

	@Override
	public String toString()
	{
		return versISO(valeur.getString());
	}

	@Override
	public WDObjet toWDObjet()
	{
		// Returns a clone, so callers cannot change the stored value.
		return valeur.getClone();
	}

	@Override
	public Object getValue()
	{
		return this;
	}

	@Override
	public Class getValueClass()
	{
		return getClass();
	}

	@Override
	public void reset()
	{
		valeur = creerValeurWL();
	}

	@Override
	public void release()
	{
		valeur = null;
	}
}
