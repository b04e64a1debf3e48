/*
 * Base of generated WL class and structure instances. Copy, reset, clone and both serializations
 * rely on getMembres, which calls getMembreByIndex with 0, 1, 2 and so on until it returns false.
 * Copy matches members by WL name and skips static members. A clone is built through the
 * no-argument constructor and then filled by copy. JSON and binary serialization visit the
 * serializable members in index order, so the writer and the reader must see the same members.
 */
package fr.pcsoft.wdjava.core.poo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.binary.BinarySource;
import fr.pcsoft.wdjava.core.serial.binary.BinaryWriter;
import fr.pcsoft.wdjava.core.serial.json.JsonReader;
import fr.pcsoft.wdjava.core.serial.json.JsonWriter;
import fr.pcsoft.wdjava.core.types.VariableHolder;

/**
 * Instance d'une classe ou d'une structure WL. Le code généré décrit les membres :
 * getMembreByName reçoit le nom WL en minuscules et sans accents, getMembreByIndex numérote
 * les membres à partir de 0 (ceux de la classe de base ensuite) et renvoie faux après le dernier.
 */
public abstract class WDClasse extends WDObjet implements SerialHandler, VariableHolder
{
	/**
	 * Description d'un membre, remplie par getMembreByIndex.
	 */
	public static class Membre
	{
		/**
		 * Variable that holds the member's value; copy, reset and serialization act on it.
		 */
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		/**
		 * Static members are skipped by copy and reset.
		 */
		public boolean m_bStatique;
		/**
		 * Name used to find the matching member in a copy source.
		 */
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		/**
		 * When not null, it replaces the WL name as the JSON field name.
		 */
		public String m_strNomSerialisation;
		public String m_strMapping;
		public int m_nOptCopie;
		public int m_nOptCopieEltTableau;
	}

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected WDObjet getMembreByName(String strNom)
	{
		return null;
	}

	/**
	 * The default reports no members, so getMembres returns an empty list and copy, reset and
	 * serialization do nothing.
	 */
	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String strNom)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return null;
	}

	public int getModeContexteHF()
	{
		return 0;
	}

	private List<Membre> getMembres()
	{
		List<Membre> membres = new ArrayList<Membre>();
		// A fresh Membre for each index keeps entries from sharing fields; the loop ends only when
		// getMembreByIndex returns false.
		for (int i = 0; ; i++)
		{
			Membre membre = new Membre();
			if (!getMembreByIndex(i, membre))
			{
				return membres;
			}
			membres.add(membre);
		}
	}

	private static String getNomJSON(Membre membre)
	{
		// For example, serialization name "id" and WL name "nId" give the JSON field "id"; with a
		// null serialization name the field is "nId".
		return (membre.m_strNomSerialisation != null) ? membre.m_strNomSerialisation : membre.m_strNomMembreWL;
	}

	/**
	 * Le membre de nom WL donné, sans casse ni accents ; erreur WL s'il n'existe pas.
	 */
	@Override
	public WDObjet get(String strNom)
	{
		// The name is normalized before lookup, because getMembreByName expects the lower-case,
		// accent-free form.
		WDObjet membre = getMembreByName(normaliserNom(strNom));
		if (membre == null)
		{
			throw new WDException("Le membre " + strNom + " n'existe pas dans " + getNomType());
		}
		return membre;
	}

	/**
	 * Copie membre à membre : chaque membre reçoit le membre de même nom WL de la source.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Values that are not class instances go to the WDObjet assignment.
		if (!(v instanceof WDClasse))
		{
			super.setValeur(valeur);
			return;
		}
		// Assigning an instance to itself stops here instead of copying each member onto itself.
		if (v == this)
		{
			return;
		}
		WDClasse source = (WDClasse) v;
		for (Membre membre : getMembres())
		{
			if (!membre.m_bStatique)
			{
				// A member with no match in the source keeps its value, so instances with
				// different or extra members copy only the names they share.
				WDObjet membreSource = source.getMembreByName(normaliserNom(membre.m_strNomMembreWL));
				if (membreSource != null)
				{
					membre.m_refMembre.setValeur(membreSource);
				}
			}
		}
	}

	@Override
	public WDObjet getClone()
	{
		WDClasse copie;
		try
		{
			// Needs a no-argument constructor; setAccessible also allows a private one. Any
			// reflection failure becomes a WDException carrying the cause.
			Constructor<? extends WDClasse> constructeur = getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			copie = constructeur.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new WDException("Copie impossible d'une instance de " + getNomType(), e);
		}
		copie.setValeur(this);
		return copie;
	}

	@Override
	public void razVariable()
	{
		for (Membre membre : getMembres())
		{
			if (!membre.m_bStatique)
			{
				membre.m_refMembre.razVariable();
			}
		}
	}

	@Override
	public void serialize(JsonWriter writer) throws SerialException
	{
		writer.beginObject();
		for (Membre membre : getMembres())
		{
			if (membre.m_bSerialisable)
			{
				writer.writeField(getNomJSON(membre), membre.m_refMembre);
			}
		}
		writer.endObject();
	}

	@Override
	public void deserialize(JsonReader reader) throws SerialException
	{
		for (Membre membre : getMembres())
		{
			if (membre.m_bSerialisable)
			{
				reader.readField(getNomJSON(membre), membre.m_refMembre);
			}
		}
	}

	@Override
	public void serialize(BinaryWriter writer) throws IOException
	{
		for (Membre membre : getMembres())
		{
			if (membre.m_bSerialisable)
			{
				// Binary output has no names or count, only values in index order, so
				// deserialize(BinarySource) must visit the same members in the same order.
				writer.writeValue(membre.m_refMembre);
			}
		}
	}

	@Override
	public void deserialize(BinarySource reader) throws SerialException
	{
		for (Membre membre : getMembres())
		{
			if (membre.m_bSerialisable)
			{
				reader.readValue(membre.m_refMembre);
			}
		}
	}
}
