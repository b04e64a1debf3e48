package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Connexion du registre a_2 : chaque membre, sous le nom court que a_2 appelle, renvoie à la
 * BaseConnection qu'elle enveloppe.
 */
public class b
{
	protected BaseConnection m_connexion = null;

	protected b()
	{
	}

	protected b(BaseConnection connexion)
	{
		m_connexion = connexion;
	}

	/**
	 * L'adresse distante.
	 */
	public String b()
	{
		return m_connexion.getRemoteAddress();
	}

	/**
	 * Le port distant.
	 */
	public int i()
	{
		return m_connexion.getPort();
	}

	/**
	 * Le mode de transmission (0 à 3).
	 */
	public void b(int nMode)
	{
		m_connexion.setMode(nMode);
	}

	/**
	 * Le marqueur de fin des modes 0 et 2.
	 */
	public void a(String strMarqueur)
	{
		m_connexion.setDelimiter(strMarqueur);
	}

	/**
	 * Fermeture.
	 */
	public void h() throws IOException
	{
		m_connexion.close();
	}

	/**
	 * Réinitialisation, une fois la connexion retirée du registre.
	 */
	public void g()
	{
		m_connexion.reset();
	}

	/**
	 * Envoi.
	 */
	public void a(byte[] tabDonnees) throws IOException
	{
		m_connexion.send(tabDonnees);
	}

	/**
	 * Lecture avec un délai (millisecondes) et une taille maximale.
	 */
	public byte[] a(int nDelai, int nTailleMax) throws IOException
	{
		return m_connexion.receive(nDelai, nTailleMax);
	}

	/**
	 * Connexion entrante d'une socket serveur, null s'il n'y en a pas.
	 */
	public d j() throws IOException
	{
		SocketConnection connexion = m_connexion.getServerConnection();
		return (connexion != null) ? new d(connexion) : null;
	}

	/**
	 * Envoi vers une adresse et un port.
	 */
	public void a(byte[] tabDonnees, String strAdresse, int nPort) throws IOException
	{
		m_connexion.onPacket(tabDonnees, strAdresse, nPort);
	}

	/**
	 * Vrai si des données peuvent être lues dans le délai.
	 */
	public boolean c(int nDelai) throws IOException
	{
		return m_connexion.isReadable(nDelai);
	}

	/**
	 * Vrai si la connexion est établie.
	 */
	public boolean e() throws IOException
	{
		return m_connexion.isConnected();
	}
}
