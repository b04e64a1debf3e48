package fr.pcsoft.wdjava.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Socket serveur TCP (SocketCrée) : accept() attend une connexion entrante et la rend comme une
 * connexion cliente.
 */
class ServerConnection extends ManagedConnection
{
	ServerConnection(int nPort, String strAdresse) throws IOException
	{
		super(new ConnexionServeur(nPort, strAdresse));
	}

	/**
	 * Une ServerSocket liée au port (et à l'adresse locale si elle est donnée) ; elle n'a pas de
	 * flux : on n'y lit ni n'y écrit.
	 */
	private static class ConnexionServeur extends BaseConnection
	{
		private ServerSocket m_serveur = null;

		ConnexionServeur(int nPort, String strAdresse) throws IOException
		{
			m_serveur = new ServerSocket();
			try
			{
				m_serveur.setReuseAddress(SocketOptions.reuseAddress);
				m_serveur.bind(strAdresse.equals("") ? new InetSocketAddress(nPort) : new InetSocketAddress(strAdresse, nPort));
			}
			catch (IOException ex)
			{
				m_serveur.close();
				throw ex;
			}
		}

		/**
		 * Attend la connexion entrante suivante.
		 */
		@Override
		public SocketConnection getServerConnection() throws IOException
		{
			Socket socket = m_serveur.accept();
			socket.setTcpNoDelay(SocketOptions.tcpNoDelay);
			return new SocketConnection(socket);
		}

		@Override
		public void setTimeout(int nDelai) throws SocketException
		{
			m_serveur.setSoTimeout(nDelai);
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
		public boolean isReadable(int nDelai) throws IOException
		{
			throw new SocketException();
		}

		@Override
		public boolean isOpen() throws IOException
		{
			return m_serveur != null && !m_serveur.isClosed();
		}

		@Override
		public boolean isConnected() throws IOException
		{
			return m_serveur != null;
		}

		/**
		 * Le port d'écoute.
		 */
		@Override
		public int getPort()
		{
			return (m_serveur != null) ? m_serveur.getLocalPort() : -1;
		}

		/**
		 * L'adresse d'écoute.
		 */
		@Override
		public String getRemoteAddress()
		{
			return (m_serveur != null) ? m_serveur.getInetAddress().getHostAddress() : "";
		}

		@Override
		public synchronized void close() throws IOException
		{
			super.close();
			if (m_serveur != null)
			{
				m_serveur.close();
			}
		}

		@Override
		public void reset()
		{
			super.reset();
			m_serveur = null;
		}
	}
}
