package fr.pcsoft.wdjava.api;

import org.json.JSONObject;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.core.serial.json.JsonWriterImpl;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * Fonctions WL sur les variants.
 */
public class WDAPIVariant
{
	/**
	 * VariantVersJSON(v) : le texte JSON du variant (objet, tableau ou valeur simple), membres
	 * dans leur ordre de création.
	 */
	public static WDObjet variantVersJSON(WDObjet variant)
	{
		SerialHandler handler = variant.checkType(SerialHandler.class);
		try
		{
			if (handler != null)
			{
				JsonWriterImpl writer = new JsonWriterImpl();
				handler.serialize(writer);
				return new WDChaineA(writer.toString());
			}
			Object valeur = variant.getJSONValue();
			return new WDChaineA((valeur instanceof String) ? JSONObject.quote((String) valeur) : JSONObject.wrap(valeur).toString());
		}
		catch (SerialException e)
		{
			throw new WDException(("Conversion en JSON impossible : " + e.getMessage() + " " + e.getDetail()).trim(), e);
		}
	}
}
