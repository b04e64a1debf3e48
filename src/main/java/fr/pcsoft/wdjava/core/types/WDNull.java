package fr.pcsoft.wdjava.core.types;

import org.json.JSONObject;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * La valeur Null : "" en chaîne, 0 en nombre ; elle n'est égale qu'à elle-même.
 */
public final class WDNull extends WDObjet
{
	// Créée à la première demande : WDObjet.NULL la demande pendant l'initialisation de WDObjet,
	// qui peut elle-même venir de celle de WDNull.
	private static WDNull s_instance;

	private WDNull()
	{
	}

	public static synchronized WDNull getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new WDNull();
		}
		return s_instance;
	}

	@Override
	public boolean isValeurNull()
	{
		return true;
	}

	@Override
	public boolean isAllloue()
	{
		return false;
	}

	@Override
	public Object getJSONValue()
	{
		return JSONObject.NULL;
	}

	@Override
	public WDObjet getClone()
	{
		return this;
	}
}
