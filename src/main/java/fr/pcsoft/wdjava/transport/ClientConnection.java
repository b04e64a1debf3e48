/*
 * Wraps a TCP client SocketConnection as a ManagedConnection, either opened from port, address and
 * delay, or adopted from accept.
 */
package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Connexion TCP cliente (SocketConnecte) : une SocketConnection.
 */
public class ClientConnection extends ManagedConnection
{
	public ClientConnection(int nPort, String strAdresse, int nDelai) throws IOException
	{
		super(new SocketConnection(nPort, strAdresse, nDelai));
	}

	ClientConnection(SocketConnection connexion)
	{
		super(connexion);
	}
}
