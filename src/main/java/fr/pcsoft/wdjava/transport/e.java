package fr.pcsoft.wdjava.transport;

import java.io.IOException;

/**
 * Socket serveur TCP (SocketCrée).
 */
class e extends b
{
	e(int nPort, String strAdresse) throws IOException
	{
		throw new UnsupportedOperationException();
	}
}
