package fr.pcsoft.wdjava.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Socket UDP (SocketCrééUDP) : chaque lecture rend un datagramme, chaque envoi vers une adresse et
 * un port en est un.
 */
class UdpConnection extends ManagedConnection
{
	UdpConnection(int nPort, String strAdresse) throws IOException
	{
		super(new ConnexionUDP(nPort, strAdresse));
	}

	/**
	 * Une DatagramSocket liée au port (et à l'adresse locale si elle est donnée) ; l'adresse et le
	 * port distants sont ceux de l'expéditeur du dernier datagramme reçu.
	 */
	private static class ConnexionUDP extends BaseConnection
	{
		private DatagramSocket m_socket = null;
		private InetAddress m_adresseDistante = null;
		private int m_nPortDistant = -1;

		ConnexionUDP(int nPort, String strAdresse) throws IOException
		{
			m_socket = strAdresse.equals("") ? new DatagramSocket(nPort) : new DatagramSocket(new InetSocketAddress(strAdresse, nPort));
		}

		/**
		 * Le datagramme suivant, au plus nTailleMax octets ; le délai (millisecondes, 0 : sans limite)
		 * passé, SocketTimeoutException.
		 */
		@Override
		public byte[] receive(int nDelai, int nTailleMax) throws IOException
		{
			if (!isConnected())
			{
				throw new SocketException();
			}
			setTimeout(nDelai);
			DatagramPacket paquet = new DatagramPacket(new byte[nTailleMax], nTailleMax);
			m_socket.receive(paquet);
			m_adresseDistante = paquet.getAddress();
			m_nPortDistant = paquet.getPort();
			byte[] tabDonnees = new byte[paquet.getLength()];
			System.arraycopy(paquet.getData(), paquet.getOffset(), tabDonnees, 0, tabDonnees.length);
			return tabDonnees;
		}

		/**
		 * Envoi d'un datagramme vers cette adresse et ce port.
		 */
		@Override
		public void onPacket(byte[] tabDonnees, String strAdresse, int nPort) throws IOException
		{
			if (!isConnected())
			{
				throw new SocketException();
			}
			m_socket.send(new DatagramPacket(tabDonnees, tabDonnees.length, InetAddress.getByName(strAdresse), nPort));
		}

		@Override
		public void setTimeout(int nDelai) throws SocketException
		{
			m_socket.setSoTimeout(nDelai);
		}

		@Override
		public OutputStream getOutputStream() throws IOException
		{
			return null;
		}

		@Override
		public InputStream getInputStream() throws IOException
		{
			return null;
		}

		@Override
		public SocketConnection getServerConnection() throws IOException
		{
			throw new SocketException();
		}

		@Override
		public boolean isReadable(int nDelai) throws IOException
		{
			throw new SocketException();
		}

		@Override
		public boolean isOpen() throws IOException
		{
			return m_socket != null && !m_socket.isClosed();
		}

		@Override
		public boolean isConnected() throws IOException
		{
			return m_socket != null;
		}

		@Override
		public int getPort()
		{
			return m_nPortDistant;
		}

		@Override
		public String getRemoteAddress()
		{
			return (m_adresseDistante != null) ? m_adresseDistante.getHostAddress() : "";
		}

		@Override
		public synchronized void close() throws IOException
		{
			super.close();
			if (m_socket != null)
			{
				m_socket.close();
			}
		}

		@Override
		public void reset()
		{
			super.reset();
			m_socket = null;
		}
	}
}
