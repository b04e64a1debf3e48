/*
 * Exposes the rows of a web-service response as a query result: setResponse takes the collection
 * stored under resultDataKey, and the cursor position then selects the row that getValue reads and
 * setValue writes. execute only registers the query with its connection, and nothing is readable
 * until setResponse has been called, so isReady and isValid stay false before that. Row positions
 * are 0-based, while row and field access in the collections is 1-based.
 */
package fr.pcsoft.wdjava.database.hf.session.state;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.database.hf.session.Query;
import fr.pcsoft.wdjava.database.hf.session.Session;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;

/**
 * Requête exécutée par le webservice d'accès aux bases : ses lignes sont celles de la réponse.
 */
public class WSQuery implements Query
{
	private final String nom;
	private String codeSQL;
	private WSDatabaseConnection session;
	private WDWSEntiteXSD reponse = null;
	private IWDCollection lignes = null;
	private int id = 0;
	private int position = 0;

	public WSQuery(String nom, WSDatabaseConnection session, String codeSQL)
	{
		this.nom = nom;
		this.session = session;
		this.codeSQL = codeSQL;
	}

	final void setResponse(WDWSEntiteXSD reponse)
	{
		this.reponse = reponse;
		WDWSEntiteXSD donnees = reponse.getElement(WSDatabaseConnection.resultDataKey);
		// Any other element type leaves no rows, so isEof is true and hasResult false.
		this.lignes = donnees instanceof IWDCollection ? (IWDCollection) donnees : null;
		this.position = 0;
	}

	private WDObjet getLigne()
	{
		// The collection is 1-based, so position 0 reads element 1.
		return lignes != null && !isEof() ? lignes.getElementByIndice(position + 1) : null;
	}

	public WDObjet getValue(int fieldIndex)
	{
		WDObjet ligne = getLigne();
		if (ligne instanceof IWDCollection && fieldIndex >= 1 && fieldIndex <= ((IWDCollection) ligne).getNbElementTotal())
		{
			return ((IWDCollection) ligne).getElementByIndice(fieldIndex);
		}
		// An out-of-range field or a missing row reads as an empty string rather than failing.
		return new WDChaineA("");
	}

	public String getText(boolean resolved)
	{
		return codeSQL;
	}

	public void setValue(int index, String value)
	{
		WDObjet ligne = getLigne();
		if (ligne instanceof IWDCollection && index >= 1 && index <= ((IWDCollection) ligne).getNbElementTotal())
		{
			((IWDCollection) ligne).getElementByIndice(index).setValeur(value);
		}
	}

	/**
	 * Les paramètres sont déjà remplacés dans le code SQL envoyé (QueryManager).
	 */
	public void bindParams(WDObjet... params)
	{
	}

	public boolean isReady()
	{
		return reponse != null;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public boolean hasResult()
	{
		return lignes != null && lignes.getNbElementTotal() > 0;
	}

	public void execute()
	{
		if (session != null)
		{
			session.registerQuery(this);
		}
	}

	public boolean moveTo(int recordIndex)
	{
		// Example: with 5 rows, indices 0 to 4 are accepted and 5 is refused, leaving the position
		// unchanged.
		if (lignes == null || recordIndex < 0 || recordIndex >= lignes.getNbElementTotal())
		{
			return false;
		}
		position = recordIndex;
		return true;
	}

	public boolean isEof()
	{
		return lignes == null || position >= lignes.getNbElementTotal();
	}

	public Session getSession()
	{
		return session;
	}

	public boolean isOpen()
	{
		return session != null && session.isOpen();
	}

	public boolean isValid()
	{
		return reponse != null && lignes != null;
	}

	public void reset()
	{
		position = 0;
	}

	public int getId()
	{
		return id;
	}

	public String getSqlTextOriginal()
	{
		return codeSQL;
	}

	public String getName()
	{
		return nom;
	}

	/**
	 * Releases the response and drops the session, so isOpen, isReady and isValid then return
	 * false.
	 */
	public void release()
	{
		if (reponse != null)
		{
			reponse.release();
		}
		reponse = null;
		lignes = null;
		session = null;
	}
}
