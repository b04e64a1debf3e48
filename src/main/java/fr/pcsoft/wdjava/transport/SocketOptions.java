package fr.pcsoft.wdjava.transport;

/**
 * Options des sockets TCP que crée SocketConnection.
 */
class SocketOptions
{
	static boolean reuseAddress = false;
	static boolean tcpNoDelay = false;
}
