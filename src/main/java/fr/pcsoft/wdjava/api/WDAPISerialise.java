package fr.pcsoft.wdjava.api;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.serial.SerialException;
import fr.pcsoft.wdjava.core.serial.SerialFactory;
import fr.pcsoft.wdjava.core.serial.SerialHandler;
import fr.pcsoft.wdjava.json.JsonUtils;

/**
 * Fonctions WL de sérialisation.
 */
public class WDAPISerialise
{
	/**
	 * Désérialise(cible, source, mode) : remplit la structure, le tableau ou le variant cible avec
	 * le contenu sérialisé (JSON pour le mode 1024). Un contenu invalide déclenche une erreur WL.
	 */
	public static void deserialise(WDObjet cible, WDObjet source, int nMode)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		SerialHandler handler = cible.checkType(SerialHandler.class);
		try
		{
			if (handler != null)
			{
				SerialFactory.createReader(nMode).readInto(source, handler);
			}
			else if (nMode == SerialFactory.MODE_JSON)
			{
				// Une valeur simple (ou un variant encore vide) reçoit la valeur JSON lue.
				Object valeur = new JSONTokener(JsonUtils.getJsonText(source)).nextValue();
				if (valeur == JSONObject.NULL)
				{
					cible.razVariable();
				}
				else
				{
					cible.setJSONValue(valeur.toString());
				}
			}
			else
			{
				throw new SerialException("Une variable de type " + cible.getNomType() + " ne peut pas être désérialisée");
			}
		}
		catch (JSONException e)
		{
			throw new WDException("Désérialisation impossible : " + e.getMessage(), e);
		}
		catch (SerialException e)
		{
			throw new WDException(("Désérialisation impossible : " + e.getMessage() + " " + e.getDetail()).trim(), e);
		}
	}
}
