package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Connexion du registre SocketManager : chaque membre renvoie à la BaseConnection qu'elle
 * enveloppe.
 */
public class ManagedConnection
{
	protected BaseConnection m_connexion = null;

	protected ManagedConnection()
	{
	}

	protected ManagedConnection(BaseConnection connexion)
	{
		m_connexion = connexion;
	}

	/**
	 * L'adresse distante.
	 */
	public String getRemoteAddress()
	{
		return m_connexion.getRemoteAddress();
	}

	/**
	 * Le port distant.
	 */
	public int getPort()
	{
		return m_connexion.getPort();
	}

	/**
	 * Le mode de transmission (0 à 3).
	 */
	public void setMode(int nMode)
	{
		m_connexion.setMode(nMode);
	}

	/**
	 * Le marqueur de fin des modes 0 et 2.
	 */
	public void setDelimiter(String strMarqueur)
	{
		m_connexion.setDelimiter(strMarqueur);
	}

	/**
	 * Fermeture.
	 */
	public void close() throws IOException
	{
		m_connexion.close();
	}

	/**
	 * Réinitialisation, une fois la connexion retirée du registre.
	 */
	public void reset()
	{
		m_connexion.reset();
	}

	/**
	 * Envoi.
	 */
	public void send(byte[] tabDonnees) throws IOException
	{
		m_connexion.send(tabDonnees);
	}

	/**
	 * Lecture avec un délai (millisecondes) et une taille maximale.
	 */
	public byte[] receive(int nDelai, int nTailleMax) throws IOException
	{
		return m_connexion.receive(nDelai, nTailleMax);
	}

	/**
	 * Connexion entrante d'une socket serveur, null s'il n'y en a pas.
	 */
	public ClientConnection accept() throws IOException
	{
		SocketConnection connexion = m_connexion.getServerConnection();
		return (connexion != null) ? new ClientConnection(connexion) : null;
	}

	/**
	 * Envoi vers une adresse et un port.
	 */
	public void sendTo(byte[] tabDonnees, String strAdresse, int nPort) throws IOException
	{
		m_connexion.onPacket(tabDonnees, strAdresse, nPort);
	}

	/**
	 * Vrai si des données peuvent être lues dans le délai.
	 */
	public boolean isReadable(int nDelai) throws IOException
	{
		return m_connexion.isReadable(nDelai);
	}

	/**
	 * Vrai si la connexion est établie.
	 */
	public boolean isConnected() throws IOException
	{
		return m_connexion.isConnected();
	}
}
