package fr.pcsoft.wdjava.transport;

import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection extends BaseConnection
{
  private BluetoothSocket socket    = null;

  private final static String[] STRINGS = {unDecrypt( toChars( ""))
                                          ,unDecrypt( toChars( ""))
                                          };

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#receive(int, int)
   */
  @Override
  public byte[] receive( int pTimeOut, int pSize) throws IOException
  {
    if( !isConnected())
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }

    if( pTimeOut > 0)
    {
      // Attente de données disponibles
      InputStream lStream = getInputStream();
      long        lTime   = System.currentTimeMillis();
      boolean     lExpired = false;

      while( lStream.available() == 0 && !(lExpired = (System.currentTimeMillis() - lTime) > pTimeOut))
      {
        try
        {
          Thread.sleep( Math.min( 50, pTimeOut));
        }
        catch( InterruptedException e)
        {
        }
      }

      // Timeout expiré
      if( lExpired)
      {
        throw new IOException( Messages.getString( STRINGS[ 0x1], new String[0]));
      }
    }

    return super.receive( pTimeOut, pSize);

  }

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#getInputStream()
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
   * @see fr.pcsoft.wdjava.transport.BaseConnection#isConnected()
   */
  @Override
  public boolean isConnected() throws IOException
  {
    return socket != null;
  }

  /**
   * Constructeur à partir d'une socket existante
   *
   * @param pSocket Socket
   */
  public BluetoothConnection( BluetoothSocket pSocket)
  {
    socket = pSocket;
  }

  /**
   * Constructeur via l'adresse et le port en interne on passe par le manager
   *
   * @param pHost    Hote
   * @param pPort    port
   * @param pTimeout Timeout
   * @throws fr.pcsoft.wdjava.net.bluetooth.BluetoothException         Erreur
   * @throws IOException Erreur
   */
  public BluetoothConnection( String pHost, String pPort, int pTimeout) throws BluetoothException, IOException
  {
    socket = BluetoothManager.getInstance().openSocket( pHost, pPort);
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
    if( output == null)
    {
      if( socket != null)
      {
        output = socket.getOutputStream();
      }
    }
    return output;
  }

  /**
   * Recupération de l'adresse distant ; dans le cas de Bluetooth il faut son addresse MAC
   *
   * @return Adresse MAC
   */
  @Override
  public String getRemoteAddress()
  {
    if( socket != null)
    {
      return socket.getRemoteDevice().getAddress();
    }
    return "";
  }

  /**
   * Fermeture de la connexion si elle a été ouverte
   *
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
   * Non supporté en Bluetooth
   *
   * @throws IOException Non supporté
   */
  @Override
  public SocketConnection getServerConnection() throws IOException
  {
    throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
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
          lCar ^= 0x77;
          break;
        case 1:
          lCar ^= 0x43;
          break;
        case 2:
          lCar ^= 0x38;
          break;
        case 3:
          lCar ^= 0x50;
          break;
        default:
          lCar ^= 0x6a;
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
      lChar[0] ^= 0x6a;
    }
    return lChar;
  }
  
  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#setTimeout(int)
   */
  @Override
  public void setTimeout( int pTimeout) throws SocketException
  {
  }

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#isOpen()
   */
  @Override
  public boolean isOpen() throws IOException
  {
    return true;
  }

  /**
   * @see fr.pcsoft.wdjava.transport.BaseConnection#getPort()
   */
  @Override
  public int getPort()
  {
    return 0;
  }
}
