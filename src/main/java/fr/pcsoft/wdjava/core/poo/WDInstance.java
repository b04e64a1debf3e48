/*
 * Forwards reads, writes, indexed and named members and properties to a wrapped WDObjet. isAllloue
 * is true only when an object is wrapped. checkType returns the wrapper itself when it already has
 * the requested type; otherwise it asks the wrapped object, so a SerialHandler behind an instance
 * is still found by the binary reader and writer.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable qui référence un objet : lectures, écritures, membres et propriétés vont à l'objet.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet m_objet;

	public WDInstance(WDObjet objet)
	{
		m_objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		// Returns the wrapped object's value, so code that tests getValeur(), such as
		// WDClasse.setValeur, sees the object and not the wrapper.
		return m_objet.getValeur();
	}

	@Override
	public boolean isAllloue()
	{
		return m_objet != null;
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : m_objet.checkType(classe);
	}

	@Override
	public String getString()
	{
		return m_objet.getString();
	}

	@Override
	public long getLong()
	{
		return m_objet.getLong();
	}

	@Override
	public double getDouble()
	{
		return m_objet.getDouble();
	}

	@Override
	public boolean getBoolean()
	{
		return m_objet.getBoolean();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_objet.setValeur(valeur);
	}

	@Override
	public WDObjet get(int nIndice)
	{
		return m_objet.get(nIndice);
	}

	@Override
	public WDObjet get(String strNom)
	{
		return m_objet.get(strNom);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return m_objet.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		m_objet.setProp(propriete, valeur);
	}
}
