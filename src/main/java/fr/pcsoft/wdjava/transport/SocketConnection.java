package fr.pcsoft.wdjava.transport;

import fr.pcsoft.wdjava.core.localization.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection extends BaseConnection
{
  private Socket socket = null;
  private static final String[] STRINGS = {unDecrypt( toChars( ""))
  , unDecrypt( toChars( ""))
   };

  
 
  /**
   * Reinitialisation
   */
  @Override
  public void reset()
  {
    super.reset();
    this.socket = null;
  }

  public SocketConnection( Socket pSocket)
  {
    this.socket = pSocket;
  }

  /**
   * Retourn le flux de sortie
   *
   * @return Flux de sortie
   * @throws IOException Erreur
   */
  @Override
  public OutputStream getOutputStream() throws IOException
  {
    if( output == null && this.socket != null)
    {
      output = socket.getOutputStream();
    }
    return output;
  }
  
  /**
   * Non supporté
   *
   * @throws IOException Erreur
   */
  @Override
  public SocketConnection getServerConnection() throws IOException
  {
    throw new SocketException( Messages.getString( STRINGS[ 0 ], new String[0]));
  }

  /**
   * Mise en place d'un time out via socket.setSoTimeout
   *
   * @param pTimeOut TimeOut
   * @throws SocketException Erreur
   */
  @Override
  public void setTimeout( int pTimeOut) throws SocketException
  {
    if( this.socket != null)
    {
      this.socket.setSoTimeout( pTimeOut);
    }
  }

  
  public SocketConnection( int pPort, String pAdresse, int pTimeOut) throws IOException
  {
    if( pAdresse.equals("") == true)
    {
      pAdresse = STRINGS[ 0x1 ];
    }
    
    socket = new Socket();
    socket.setReuseAddress( SocketOptions.reuseAddress);
    socket.setTcpNoDelay(   SocketOptions.tcpNoDelay);
    
    InetSocketAddress lSockAdr = new InetSocketAddress( pAdresse, pPort);

    try
    {
      socket.connect( lSockAdr, pTimeOut);
    }
    catch( IOException e)
    {
      socket.close();
      throw e;
    }
  }

  /**
   * Recuperation du Stream d'entrée i.e Lecture
   *
   * @return Stream entrée ouvert
   * @throws IOException Erreur
   */
  @Override
  public InputStream getInputStream() throws IOException
  {
    if( input == null)
    {
      if( socket != null)
      {
        input = socket.getInputStream();
      }
    }
    return input;
  }

  /**
   * Fermeture de la socket si elle a été ouverte
   * @throws java.io.IOException Erreur
   */
  @Override
  public synchronized void close() throws IOException
  {
    super.close();
    if( socket != null)
    {
      socket.close();
    }
  }

  /**
   * Indique si la socket existe
   *
   * @return Socket ouverte ?
   * @throws IOException Erreur
   */
  @Override
  public boolean isConnected() throws IOException
  {
    return socket != null;
  }

    /**
   * Recuperation du port distant
   *
   * @return Port
   */
  @Override
  public int getPort()
  {
    if( socket != null)
    {
      return socket.getPort();
    }
    return -1;
  }

  /**
   * Recuperation de l'adresse distante
   * @return Adresse
   */
  @Override
  public String getRemoteAddress()
  {
    if( socket != null)
    {
      return socket.getInetAddress().getHostAddress();
    }
    return "";
  }

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#isReadable(int)
   */
  @Override
  public boolean isReadable( int pTimeOut) throws IOException
  {
    throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
  }
  
  private static String unDecrypt( char[] pSource)
  {
    char lCar;
    int i, j;
    for( i = 0, j = pSource.length; j > i; i++)
    {
      lCar = pSource[i];
      switch( i % 5)
      {
        case 0:
          lCar ^= 0x22;
          break;
        case 1:
          lCar ^= 0x21;
          break;
        case 2:
          lCar ^= 0x5e;
          break;
        case 3:
          lCar ^= 0x15;
          break;
        default:
          lCar ^= 0x3e;
      }
      pSource[i] = lCar;
    }
    return new String( pSource).intern();
  }
  
  private static char[] toChars( String pValue)
  {
    char[] lChar = pValue.toCharArray();
    if( lChar.length == 1)
    {
      lChar[0] ^= 0x3e;
    }
    return lChar;
  }

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#isOpen()
   */
  @Override
  public boolean isOpen() throws IOException
  {
    return true; 
  }
}
