package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Variable pas encore allouée (globale avant son initialisation, membre avant le constructeur).
 * Toute lecture ou écriture de sa valeur est une erreur WL.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	private static WDException erreur()
	{
		return new WDException("Variable non allouée");
	}

	@Override
	public boolean isAllloue()
	{
		return false;
	}

	@Override
	public String getString()
	{
		throw erreur();
	}

	@Override
	public long getLong()
	{
		throw erreur();
	}

	@Override
	public double getDouble()
	{
		throw erreur();
	}

	@Override
	public boolean getBoolean()
	{
		throw erreur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		throw erreur();
	}

	/**
	 * Le code généré lit les membres par checkType(classe) : sur une variable non allouée,
	 * c'est une erreur WL plutôt qu'une référence nulle.
	 */
	@Override
	public <T> T checkType(Class<T> classe)
	{
		if (classe.isInstance(this))
		{
			return classe.cast(this);
		}
		throw erreur();
	}

	@Override
	public WDObjet getClone()
	{
		return this;
	}
}
