package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.transport.SocketManager;
import fr.pcsoft.wdjava.transport.TransportException;

/**
 * Fonctions WL des sockets : les connexions sont celles du registre transport/SocketManager, par leur nom.
 * Une fonction qui échoue renvoie faux (ou une chaîne vide) et ErreurInfo donne la raison.
 */
public class WDAPISocket
{
	/**
	 * Le plus grand nombre d'octets qu'une lecture rend.
	 */
	private static final int TAILLE_LECTURE_MAX = 65536;

	/**
	 * SocketConnecte(nom, port, adresse, délai) : connexion TCP, délai en millisecondes.
	 */
	public static WDObjet socketConnecte(String strNom, int nPort, String strAdresse, WDObjet delai)
	{
		try
		{
			return new WDBooleen(SocketManager.connect(strNom, nPort, strAdresse, delai.getInt()));
		}
		catch (TransportException e)
		{
			return echec(e);
		}
	}

	/**
	 * SocketChangeModeTransmission(nom, mode) : 3 transmet les octets tels quels, sans marqueur de
	 * fin ni taille.
	 */
	public static WDObjet socketChangeModeTransmission(String strNom, int nMode)
	{
		SocketManager.setMode(strNom, nMode, "");
		return new WDBooleen(true);
	}

	/**
	 * SocketEcrit(nom, message) : écrit les octets ANSI du message.
	 */
	public static WDObjet socketEcrit(String strNom, WDObjet message)
	{
		try
		{
			SocketManager.write(strNom, ResourceNames.stringToBytes(message.getString()));
			return new WDBooleen(true);
		}
		catch (TransportException e)
		{
			return echec(e);
		}
	}

	/**
	 * SocketLit(nom, attente, délai) : ce qui est arrivé (délai en centièmes de seconde) ; "" si rien
	 * n'arrive pendant le délai.
	 */
	public static WDObjet socketLit(String strNom, boolean bUDP, WDObjet delai)
	{
		try
		{
			byte[] tabOctets = SocketManager.read(strNom, bUDP, delai.getInt() * 10, TAILLE_LECTURE_MAX);
			return new WDChaineA((tabOctets != null) ? ResourceNames.bytesToString(tabOctets) : "");
		}
		catch (TransportException e)
		{
			echec(e);
			return new WDChaineA("");
		}
	}

	/**
	 * SocketExiste(nom) : vrai tant que la socket de ce nom n'est pas fermée.
	 */
	public static WDObjet socketExiste(String strNom)
	{
		return new WDBooleen(SocketManager.exists(strNom));
	}

	public static void socketFerme(String strNom)
	{
		try
		{
			SocketManager.close(strNom);
		}
		catch (TransportException e)
		{
			echec(e);
		}
	}

	private static WDObjet echec(TransportException e)
	{
		WDAPIVM.setErreur(e.getMessage());
		return new WDBooleen(false);
	}
}
