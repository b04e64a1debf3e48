package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Connexion TCP cliente (SocketConnecte) : une SocketConnection.
 */
public class d extends b
{
	public d(int nPort, String strAdresse, int nDelai) throws IOException
	{
		super(new SocketConnection(nPort, strAdresse, nDelai));
	}

	d(SocketConnection connexion)
	{
		super(connexion);
	}
}
