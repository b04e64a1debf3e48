/*
 * Opens a server socket on loopback and accepts on a background thread while the client connects,
 * because accept blocks until a client arrives. The two ends then exchange bytes in two
 * transmission modes. The finally block closes every socket, and the test then checks that the
 * server is gone from the registry.
 */
package fr.pcsoft.wdjava.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class SocketServeurTest
{
	/**
	 * Une socket serveur du registre accepte le client que SocketConnecte ouvre, et les deux
	 * échangent des octets.
	 */
	@Test
	public void serveurAccepteUnClientEtEchange() throws Exception
	{
		// Binding to port 0 gets a free port number. The socket is then closed so the manager can
		// bind that port.
		ServerSocket libre = new ServerSocket(0);
		final int nPort = libre.getLocalPort();
		libre.close();
		// Registers the server socket under the name "serveur".
		assertTrue(SocketManager.create("serveur", "127.0.0.1", nPort, false));
		// Info number 2 is expected to give the port as a string.
		assertEquals(String.valueOf(nPort), SocketManager.getInfo("serveur", 2));
		ExecutorService attente = Executors.newSingleThreadExecutor();
		String strClient = null;
		try
		{
			// accept returns the name under which the new connection is registered, and the server
			// side uses that name from here on.
			Future<String> accepte = attente.submit(new Callable<String>()
			{
				@Override
				public String call() throws Exception
				{
					return SocketManager.accept("serveur");
				}
			});
			assertTrue(WDAPISocket.socketConnecte("client", nPort, "127.0.0.1", new WDEntier4(2000)).getBoolean());
			// Waits up to 5 seconds for the accepted connection's name.
			strClient = accepte.get(5, TimeUnit.SECONDS);
			// mode 3, celui de l'application : les octets tels quels
			WDAPISocket.socketChangeModeTransmission("client", 3);
			// Both ends use the same mode; the server end is addressed by the accepted name.
			SocketManager.setMode(strClient, 3, "");

			assertTrue(WDAPISocket.socketEcrit("client", new WDChaineA("bonjour")).getBoolean());
			// ISO-8859-1 maps each byte to one char, so the bytes compare as text.
			assertEquals("bonjour", new String(SocketManager.read(strClient, false, 2000, 1024), "ISO-8859-1"));
			SocketManager.write(strClient, "salut".getBytes("ISO-8859-1"));
			assertEquals("salut", WDAPISocket.socketLit("client", false, new WDEntier4(200)).getString());
			// mode 2 : lu jusqu'au délimiteur, même quand son premier octet le précède
			SocketManager.setMode(strClient, 2, "\r\n");
			assertTrue(WDAPISocket.socketEcrit("client", new WDChaineA("ab\r\r\ncd\r\n")).getBoolean());
			// The first "\r\n" in "ab\r\r\ncd\r\n" starts at index 3, so the read returns the
			// three bytes before it.
			assertEquals("ab\r", new String(SocketManager.read(strClient, false, 2000, 1024), "ISO-8859-1"));
		}
		finally
		{
			// Stops the accept thread even when an assertion failed before accept returned.
			attente.shutdownNow();
			if (strClient != null)
			{
				WDAPISocket.socketFerme(strClient);
			}
			WDAPISocket.socketFerme("client");
			WDAPISocket.socketFerme("serveur");
		}
		// Closing the server is expected to remove it from the registry.
		assertFalse(SocketManager.exists("serveur"));
	}
}
