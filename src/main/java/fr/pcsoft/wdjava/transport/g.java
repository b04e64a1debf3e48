package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Socket UDP (SocketCrééUDP).
 */
class g extends b
{
	g(int nPort, String strAdresse) throws IOException
	{
		throw new UnsupportedOperationException();
	}
}
