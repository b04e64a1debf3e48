/*
 * Calls the operations of a WSDL-described web service over SOAP and maps the reply into XSD
 * entities. invoquerMethode looks up the operation, converts each parameter's value tree into
 * ksoap objects with versSoap, sends the request, then fills a response entity from the received
 * body through lire. The address set through setProp is kept and used by every later call.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ws.schema.SchemaNode;
import fr.pcsoft.wdjava.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.ws.soap.SoapDeferredValue;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.ws.soap.SoapTransport;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.soap.StringValue;
import fr.pcsoft.wdjava.ws.soap.XmlComplexValue;
import fr.pcsoft.wdjava.ws.soap.XmlValue;
import fr.pcsoft.wdjava.ws.wsdl.OperationDescription;
import fr.pcsoft.wdjava.ws.wsdl.ServiceDescription;

import org.ksoap2clone.serialization.SoapObject;

/**
 * Client d'un service web décrit par son WSDL : appelle ses opérations en SOAP.
 */
public class WDWSClient extends WDObjet
{
	private ServiceDescription description;
	/**
	 * Null until ..Adresse is set; while null, each call goes to the endpoint location the WSDL
	 * gives for the operation.
	 */
	private String adresse = null;

	/**
	 * Client du service décrit, qui prend le nom donné.
	 */
	public WDWSClient(ServiceDescription description, String strNom)
	{
		this.description = description;
		description.setName(strNom);
	}

	public final ServiceDescription getDescription()
	{
		return description;
	}

	/**
	 * ..Adresse : l'adresse où le service est appelé, à la place de celle du WSDL.
	 */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Any other property goes to the base handling; only the address is kept here.
		if (propriete != EWDPropriete.PROP_ADRESSE)
		{
			super.setProp(propriete, valeur);
			return;
		}
		adresse = valeur.getString();
	}

	/**
	 * Appelle l'opération avec les entités données (éléments du corps de la requête).
	 * Rend le corps de la réponse, ou null après une erreur non fatale.
	 */
	public WDObjet invoquerMethode(String strNom, WDWSEntiteXSD... tabParametres)
	{
		OperationDescription operation = OperationDescription.find(description, strNom);
		if (operation == null)
		{
			// An unknown operation name is thrown as an exception, not reported as a non-fatal
			// error.
			throw new WDException("Opération " + strNom + " absente du service " + description.getName());
		}
		SoapRequest requete = new SoapRequest(operation, null, null);
		SoapObject corps = requete.getBody();
		for (WDWSEntiteXSD parametre : tabParametres)
		{
			XmlValue valeur = parametre.getNode();
			// Each parameter becomes one child of the request body, named after its value, in the
			// order given.
			corps.addProperty(valeur.getName(), versSoap(valeur));
		}
		try
		{
			new SoapTransport(adresse != null ? adresse : operation.getEndpoint().getLocation()).execute(requete);
		}
		catch (WebServiceException e)
		{
			// A failed call is recorded as a non-fatal error on the current call context, and no
			// response entity is built.
			WDAppelContexte.getContexte().setNonFatalError(new WDErreurNonFatale(e.getErrorCode(), e.getMessage()));
			return null;
		}
		// With no schema node, createNode gives the response an empty complex value that acts as a
		// message body, named after the operation.
		WDWSEntiteXSD reponse = new WDWSEntiteXSD(description, (SchemaNode) null);
		reponse.createNode();
		reponse.node.setName(strNom);
		// A body that is not a SoapObject leaves the response entity with no child value, but it
		// is still returned.
		Object bodyIn = requete.getEnvelope().bodyIn;
		if (bodyIn instanceof SoapObject)
		{
			SoapObject corpsReponse = (SoapObject) bodyIn;
			SchemaNode schema = description.resolveBinding(corpsReponse.getName());
			// When the body name resolves to a global schema element, its typed value tree
			// receives the reply; otherwise a schemaless complex value is used.
			XmlValue valeur = schema != null ? schema.resolve().toUiType() : new SoapComplexValue(corpsReponse.getPropertyCount());
			valeur.setName(corpsReponse.getName());
			lire(valeur, corpsReponse);
			((XmlComplexValue) reponse.node).addValue(valeur);
		}
		return reponse;
	}

	/**
	 * La valeur à écrire dans la requête : un SoapObject pour une valeur composée.
	 */
	private static Object versSoap(XmlValue valeur)
	{
		if (valeur instanceof SoapDeferredValue)
		{
			// Deferred values are unwrapped, recursively, before conversion.
			return versSoap(((SoapDeferredValue) valeur).getValeur());
		}
		if (valeur instanceof XmlComplexValue)
		{
			XmlComplexValue composee = (XmlComplexValue) valeur;
			// Only a SoapComplexValue supplies a namespace; any other composite value gets an
			// empty one.
			SoapObject objet = new SoapObject(composee instanceof SoapComplexValue ? ((SoapComplexValue) composee).getNamespace() : "", composee.getName());
			for (int i = 0; i < composee.count(); i++)
			{
				XmlValue fils = composee.getValue(i);
				// Children whose isEmpty is true are not written to the request.
				if (!fils.isEmpty())
				{
					objet.addProperty(fils.getName(), versSoap(fils));
				}
			}
			return objet;
		}
		// Any value that is neither deferred nor composite must be a SoapValue, or this cast
		// throws.
		return ((SoapValue) valeur).getValue();
	}

	/**
	 * Remplit la valeur avec ce qu'a lu la réponse ; un élément répété reçoit une occurrence de plus.
	 */
	private static void lire(XmlValue valeur, Object lu)
	{
		if (valeur instanceof SoapDeferredValue)
		{
			lire(((SoapDeferredValue) valeur).getValeur(), lu);
		}
		else if (valeur instanceof XmlComplexValue && lu instanceof SoapObject)
		{
			XmlComplexValue composee = (XmlComplexValue) valeur;
			SoapObject objet = (SoapObject) lu;
			for (int i = 0; i < objet.getPropertyCount(); i++)
			{
				String strNom = objet.getPropertyName(i);
				XmlValue cible = null;
				int nDernier = -1;
				// Scans the children with this name in order and stops at the first empty one;
				// nDernier keeps the index of the last one seen. Example: two filled children
				// named a and a received a give no target and nDernier 1, so a cleared copy goes
				// in at index 2.
				for (int j = composee.indexOf(strNom, 0, false); j >= 0 && cible == null; j = composee.indexOf(strNom, j + 1, false))
				{
					nDernier = j;
					cible = composee.getValue(j).isEmpty() ? composee.getValue(j) : null;
				}
				if (cible == null)
				{
					if (nDernier >= 0)
					{
						// The copy keeps the structure of the last occurrence with its content
						// cleared, and goes right after it so occurrences stay together.
						cible = composee.getValue(nDernier).copy();
						cible.clearContent();
						composee.insertValue(cible, nDernier + 1);
					}
					else
					{
						// A name the value tree lacks is still kept: a nested SoapObject gets a
						// complex value, anything else a string value.
						cible = objet.getProperty(i) instanceof SoapObject ? new SoapComplexValue(1) : new StringValue();
						cible.setName(strNom);
						composee.addValue(cible);
					}
				}
				lire(cible, objet.getProperty(i));
			}
		}
		else if (valeur instanceof SoapValue)
		{
			((SoapValue) valeur).parse(lu);
		}
	}

	public void release()
	{
		// Only the description reference is dropped; the stored address is left as it is.
		description = null;
	}
}
