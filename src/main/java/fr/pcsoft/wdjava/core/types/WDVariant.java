/*
 * A variant is in one of three states: a simple value in m_valeur, an object in m_membres, or an
 * array in m_elements. Every path that creates one container sets the other to null, and m_valeur
 * is reset to Null whenever a container exists. While composite, the scalar getters return "", 0
 * or false. The variant reaches JSON text in three ways: directly through getJSONValue and
 * setJSONValue, through the JsonWriter/JsonReader handlers, and through binary serialization,
 * which stores that JSON text.
 */
package fr.pcsoft.wdjava.core.types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.binary.BinarySource;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;

/**
 * Variant : une copie de la valeur affectée (Null au départ), ou un objet dont les membres se
 * créent à la première écriture (v.nom = ...), ou un tableau qui s'agrandit à la première
 * écriture d'un indice (v[3] = ...). Les membres gardent leur ordre de création.
 */
public class WDVariant extends WDObjet implements SerialHandler, VariableHolder
{
	private WDObjet m_valeur = WDNull.getInstance();
	private LinkedHashMap<String, WDVariant> m_membres = null;
	private List<WDVariant> m_elements = null;

	public WDVariant()
	{
	}

	private boolean isCompose()
	{
		return m_membres != null || m_elements != null;
	}

	/**
	 * Vrai si la valeur portée a ses propres membres ou éléments (structure, tableau...).
	 */
	private boolean isValeurComposee()
	{
		// When the variant holds a value that has its own members, such as a structure or an
		// array, get calls reach that value instead of turning the variant into an object.
		return !isCompose() && !m_valeur.isValeurNull() && m_valeur.checkType(SerialHandler.class) != null;
	}

	@Override
	public WDObjet getValeur()
	{
		// Returning this while composite lets setValeur detect another variant and deep-copy its
		// containers; a simple value is unwrapped so that the value itself is assigned.
		return isCompose() ? this : m_valeur.getValeur();
	}

	@Override
	public String getString()
	{
		return isCompose() ? "" : m_valeur.getString();
	}

	@Override
	public long getLong()
	{
		return isCompose() ? 0 : m_valeur.getLong();
	}

	@Override
	public double getDouble()
	{
		return isCompose() ? 0 : m_valeur.getDouble();
	}

	@Override
	public boolean getBoolean()
	{
		return !isCompose() && m_valeur.getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return m_valeur.getDonneeBinaire();
	}

	@Override
	public boolean isValeurNull()
	{
		return !isCompose() && m_valeur.isValeurNull();
	}

	@Override
	public boolean isNumerique()
	{
		return !isCompose() && m_valeur.isNumerique();
	}

	/**
	 * Le variant lui-même, ou ce qu'il porte ; il ne se sérialise lui-même que s'il a des membres
	 * ou des éléments (une valeur simple s'écrit et se lit comme une valeur).
	 */
	@Override
	public <T> T checkType(Class<T> classe)
	{
		// SerialHandler is claimed only while composite; a simple variant lets the serializer
		// handle the value it holds.
		if (classe.isInstance(this) && (classe != SerialHandler.class || isCompose()))
		{
			return classe.cast(this);
		}
		return m_valeur.checkType(classe);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Without this early return, clearing the containers just below would erase the source
		// before it is copied.
		if (v == this)
		{
			return;
		}
		m_membres = null;
		m_elements = null;
		if (v instanceof WDVariant)
		{
			WDVariant source = (WDVariant) v;
			if (source.m_membres != null)
			{
				m_membres = new LinkedHashMap<String, WDVariant>();
				for (Map.Entry<String, WDVariant> e : source.m_membres.entrySet())
				{
					// Each member is copied through getClone, which calls setValeur again, so
					// nested variants are copied recursively.
					m_membres.put(e.getKey(), (WDVariant) e.getValue().getClone());
				}
			}
			if (source.m_elements != null)
			{
				m_elements = new ArrayList<WDVariant>();
				for (WDVariant e : source.m_elements)
				{
					m_elements.add((WDVariant) e.getClone());
				}
			}
			m_valeur = WDNull.getInstance();
			return;
		}
		m_valeur = v.getClone();
	}

	@Override
	public WDObjet getClone()
	{
		WDVariant copie = new WDVariant();
		// Because the copy differs from this, the self-assignment check in setValeur does not skip
		// the copy.
		copie.setValeur(this);
		return copie;
	}

	@Override
	public void razVariable()
	{
		m_membres = null;
		m_elements = null;
		m_valeur = WDNull.getInstance();
	}

	/**
	 * Le membre de ce nom (sans casse ni accents), créé s'il n'existe pas.
	 */
	@Override
	public WDObjet get(String strNom)
	{
		if (isValeurComposee())
		{
			return m_valeur.get(strNom);
		}
		// The first named access discards any simple value or elements: after v = 5, reading v.a
		// leaves v an object with a single Null member.
		if (m_membres == null)
		{
			m_elements = null;
			m_valeur = WDNull.getInstance();
			m_membres = new LinkedHashMap<String, WDVariant>();
		}
		// Lookup is a linear scan; a new member keeps the spelling of its first access, and that
		// spelling appears in the JSON output.
		String strCle = normaliserNom(strNom);
		for (Map.Entry<String, WDVariant> e : m_membres.entrySet())
		{
			if (normaliserNom(e.getKey()).equals(strCle))
			{
				return e.getValue();
			}
		}
		WDVariant membre = new WDVariant();
		m_membres.put(strNom, membre);
		return membre;
	}

	/**
	 * L'élément de cet indice (à partir de 1) ; le tableau s'agrandit jusqu'à lui.
	 */
	@Override
	public WDObjet get(int nIndice)
	{
		if (isValeurComposee())
		{
			return m_valeur.get(nIndice);
		}
		// Rejected before any change, so an invalid index leaves the variant's state intact.
		if (nIndice < 1)
		{
			throw new WDException("Indice " + nIndice + " invalide");
		}
		if (m_elements == null)
		{
			m_membres = null;
			m_valeur = WDNull.getInstance();
			m_elements = new ArrayList<WDVariant>();
		}
		// get(3) on an empty array creates three elements, and the first two stay Null.
		while (m_elements.size() < nIndice)
		{
			m_elements.add(new WDVariant());
		}
		return m_elements.get(nIndice - 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_OCCURRENCE && isCompose())
		{
			// ..Occurrence counts elements or members; other properties, and ..Occurrence on a
			// simple value, go to m_valeur.
			return new WDEntier4(m_elements != null ? m_elements.size() : m_membres.size());
		}
		return m_valeur.getProp(propriete);
	}

	@Override
	public Object getJSONValue()
	{
		try
		{
			if (m_membres != null)
			{
				JSONObject objet = new JSONObject();
				for (Map.Entry<String, WDVariant> e : m_membres.entrySet())
				{
					objet.put(e.getKey(), e.getValue().getJSONValue());
				}
				return objet;
			}
			if (m_elements != null)
			{
				JSONArray tableau = new JSONArray();
				for (WDVariant e : m_elements)
				{
					tableau.put(e.getJSONValue());
				}
				return tableau;
			}
		}
		catch (JSONException e)
		{
			throw new WDException(e.getMessage(), e);
		}
		// A simple value gives its own JSON form, so a DateHeure appears as ISO text.
		return m_valeur.getJSONValue();
	}

	/**
	 * Lit un texte JSON : objet, tableau ou valeur simple (nombre, booléen, sinon chaîne).
	 */
	@Override
	public void setJSONValue(String strValeur)
	{
		// Checks run in order: container, boolean, integer, decimal. Any other text, including
		// null or a quoted string, is stored untrimmed as a string.
		String s = strValeur.trim();
		if (s.startsWith("{") || s.startsWith("["))
		{
			try
			{
				depuisJSON(new JSONTokener(s).nextValue());
			}
			catch (JSONException e)
			{
				throw new WDException("JSON invalide : " + e.getMessage(), e);
			}
		}
		else if (s.equals("true") || s.equals("false"))
		{
			depuisJSON(Boolean.valueOf(s));
		}
		else if (s.matches("-?\\d+"))
		{
			depuisJSON(WDChaine.lireNombre(s));
		}
		else if (s.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?"))
		{
			// Digits are required before the point, so "-.5" is stored as text.
			depuisJSON(Double.valueOf(s));
		}
		else
		{
			depuisJSON(strValeur);
		}
	}

	private void depuisJSON(Object json)
	{
		// Clearing first guarantees that no earlier members or elements survive the new content.
		razVariable();
		if (json instanceof JSONObject)
		{
			JSONObject objet = (JSONObject) json;
			m_membres = new LinkedHashMap<String, WDVariant>();
			Iterator<String> cles = objet.keys();
			while (cles.hasNext())
			{
				String strCle = cles.next();
				WDVariant membre = new WDVariant();
				// A JSON null arrives as JSONObject.NULL, which matches no branch, so that member
				// stays Null.
				membre.depuisJSON(objet.opt(strCle));
				m_membres.put(strCle, membre);
			}
		}
		else if (json instanceof JSONArray)
		{
			JSONArray tableau = (JSONArray) json;
			m_elements = new ArrayList<WDVariant>();
			for (int i = 0; i < tableau.length(); i++)
			{
				WDVariant element = new WDVariant();
				element.depuisJSON(tableau.opt(i));
				m_elements.add(element);
			}
		}
		else if (json instanceof Boolean)
		{
			m_valeur = new WDBooleen(((Boolean) json).booleanValue());
		}
		else if (json instanceof Integer || json instanceof Long)
		{
			// Only Integer and Long become WDEntier8; any other Number, such as a Double or
			// BigDecimal, becomes a WDReel.
			m_valeur = new WDEntier8(((Number) json).longValue());
		}
		else if (json instanceof Number)
		{
			m_valeur = new WDReel(((Number) json).doubleValue());
		}
		else if (json instanceof String)
		{
			m_valeur = new WDChaineA((String) json);
		}
	}

	@Override
	public void serialize(JsonWriter writer) throws SerialException
	{
		if (m_membres != null)
		{
			writer.beginObject();
			for (Map.Entry<String, WDVariant> e : m_membres.entrySet())
			{
				writer.writeField(e.getKey(), e.getValue());
			}
			writer.endObject();
		}
		else if (m_elements != null)
		{
			writer.beginArray();
			for (WDVariant e : m_elements)
			{
				writer.writeValue(e);
			}
			writer.endArray();
		}
		else
		{
			writer.writeValue(m_valeur);
		}
	}

	/**
	 * Lecture JSON dans un variant qui a déjà des éléments ou des membres : les éléments sont
	 * remplacés par ceux du tableau JSON, les membres existants reçoivent leur clé. Un variant
	 * sans membres reçoit le texte JSON entier (setJSONValue).
	 */
	@Override
	public void deserialize(JsonReader reader) throws SerialException
	{
		// Elements are rebuilt from the reader's count, discarding the old ones; existing members
		// are filled by key, and new keys are not created.
		if (m_elements != null)
		{
			int n = reader.size();
			m_elements = new ArrayList<WDVariant>(n);
			for (int i = 0; i < n; i++)
			{
				WDVariant element = new WDVariant();
				reader.readIndex(i, element);
				m_elements.add(element);
			}
		}
		else if (m_membres != null)
		{
			for (Map.Entry<String, WDVariant> e : m_membres.entrySet())
			{
				reader.readField(e.getKey(), e.getValue());
			}
		}
	}

	@Override
	public void serialize(BinaryWriter writer) throws IOException
	{
		Object json = getJSONValue();
		// Strings are quoted so that JSONTokener reads them back as strings; otherwise the text
		// "12" would come back as a number. A date written here comes back as text.
		writer.writeString(json instanceof String ? JSONObject.quote((String) json) : json.toString());
	}

	@Override
	public void deserialize(BinarySource reader) throws SerialException
	{
		try
		{
			depuisJSON(new JSONTokener(reader.readString()).nextValue());
		}
		catch (JSONException e)
		{
			throw new SerialException(e.getMessage());
		}
	}
}
