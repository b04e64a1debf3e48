package fr.pcsoft.wdjava.transport;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.localization.Messages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class BaseConnection
{
  // Mode du protocole
  protected int mode = 1;
  // Delimiteur
  protected String delimiter = STRINGS[4];
  // Flux d'entree
  protected InputStream input = null;
  // Flux de sortie
  protected OutputStream output = null;

  private static final int BUFFER_SIZE = 4096;
  private static final String[] STRINGS = {unDecrypt( toChars( ""))
  , unDecrypt( toChars( ""))
  , unDecrypt( toChars( ""))
  , unDecrypt( toChars( ""))
  , unDecrypt( toChars( ""))};

  /**
   * Decryptage de la chaine passee en parametre
   * @param pSource Chaine a UnDecrypter
   * @return Chaine decryptee
   */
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
          lCar ^= 0x55;
          break;
        case 1:
          lCar ^= 0x3f;
          break;
        case 2:
          lCar ^= 0x7a;
          break;
        case 3:
          lCar ^= 0x39;
          break;
        default:
          lCar ^= 0x6d;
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
      lChar[0] ^= 0x6d;
    }
    return lChar;
  }

  /**
   * Ne fait rien par defaut.
   *
   * @param pData Donnees
   * @param pForm Chaine associee
   * @param pPort Port
   * @throws java.io.IOException Erreur
   */
  public void onPacket( byte[] pData, String pForm, int pPort) throws IOException
  {
  }
  
  /**
   * Lecture des données en attente sur un stream d'entré
   */
  public byte[] receive( int pTimeOut, int pSize) throws IOException
  {
    // Mise en place du timeout de lecture
    setTimeout( pTimeOut);

    // La connexion est "Close" ?
    if( !isConnected())
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }

    // Suivant le mode de communication...
    switch( mode)
    {
      case 0:
      case 2:
        // Lecture jusqu'au delimiteur
        return readUntilDelimiter( mode == 0);

      case 1:
        // Lecture d'une trame precedee de sa taille
        return readFramed();

      case 3:

        return readBytes( pSize);

      default:
        throw new SocketException( STRINGS[ 1]);
    }

  }
  /**
   * Lecture d'un nombre d'octets déterminé de données.
   *
   * @return Données lues.
   * @throws java.io.IOException Erreur
   */
  private byte[] readBytes( int pSize) throws IOException
  {
    // Pas d'octet à lire
    if( pSize <= 0)
    {
      return null;
    }
    // le stream est "Close" ?
    InputStream lInput = getInputStream();
    if( lInput != null)
    {
      byte lBuffer[] = new byte[pSize];
      int lSize = lInput.read( lBuffer, 0, pSize);
      // La lecture a ramené des données 
      if( lSize >= 0)
      {
        // On a pas tout lu
        if( lSize < pSize)
        {
          // on cré un tableau plus petit pour
          // ramplir avec les données reçues
          byte[] lResult = new byte[lSize];
          System.arraycopy( lBuffer, 0, lResult, 0, lSize);
          return lResult;
        }
        return lBuffer;
      }
    }
    else
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }
    return null;
  }

  /**
   * Lecture jusqu'au délimiteur (le délimiteur n'est pas renvoyé).
   *
   * @param pRemove Lecture via un tampon temporaire, avec trace des données restantes
   * @return Données lues
   * @throws java.io.IOException Erreur
   */
  private byte[] readUntilDelimiter( boolean pRemove) throws IOException
  {
    // Le stream est "Close" ?
    byte[] lResult = null;
    ByteArrayOutputStream lBuffer = null;
    InputStream lInput = getInputStream();
    if( lInput != null)
    {
      try
      {
        BufferedInputStream lStream;
        if( pRemove)
        {
          lStream = new BufferedInputStream( lInput);
        }
        else
        {
          if( lInput instanceof BufferedInputStream)
          {
            lStream = (BufferedInputStream)lInput;
          }
          else
          {
            lStream = new BufferedInputStream( lInput);
            input   = lStream;
          }
        }
        // Creation buffer d'écriture
        lBuffer = new ByteArrayOutputStream();
        // Création buffer de lecture
        byte[] lBufDst = new byte[BUFFER_SIZE];
        // On stock le 1er caractère à rechercher car
        // à chaque caractère lu, il faut le comparer au caractère attendue
        byte[] lDelimiter    = ResourceNames.stringToBytes( delimiter);
        int    lIndexPos     = 0;
        byte   lCarAttendu   = lDelimiter[0];
        byte[] lSrcDelimiter = null;
        // Positionnement du curseur de lecture pour la possibilité d'un "Reset"
        lStream.mark( BUFFER_SIZE);
        boolean lFlagStop = false;
        int     lReadSize = 0;
        int     lIndex    = 0;

        while( (lReadSize = lStream.read( lBufDst, 0, BUFFER_SIZE)) >= 0)
        {
          for( lIndex = 0; (lIndex < lReadSize); lIndex++)
          {
            // A-t-'on trouvé ce qu'on cherchait ?
            if( lBufDst[lIndex] == lCarAttendu)
            {
              // On garde en mémoire notre état actuel
              lIndexPos++;

              if( lIndexPos >= lDelimiter.length)
              {
                // Il reste des données après le délimiteur :
                // on repositionne le flux juste après celui-ci
                if( lIndex < lReadSize - 1)
                {
                  // pour debug
                  if( pRemove)
                  {
                    byte[] lResteBuf = new byte[lReadSize];
                    System.arraycopy( lBufDst, 0, lResteBuf, 0, lReadSize);
                    WDErreurManager.logError( Messages.getString( STRINGS[3]
                        , ResourceNames.bytesToString( lResteBuf)));
                  }
                  lStream.reset();
                  lStream.skip( lIndex + 1);
                }

                lFlagStop = true;
                break;
              }
              else
              {
                lCarAttendu = lDelimiter[lIndexPos];
              }
            }
            else
            {
              // Recherche impossible : on réinjecte le début de délimiteur
              // conservé lors de la lecture précédente
              if( lIndexPos > 0)
              {
                if( lSrcDelimiter != null)
                {
                  lBuffer.write( lSrcDelimiter);
                  lSrcDelimiter = null;
                }
                lIndexPos   = 0;
                lCarAttendu = lDelimiter[lIndexPos];
                // l'octet lu peut commencer le délimiteur
                if( lBufDst[lIndex] == lCarAttendu)
                {
                  lIndexPos++;
                  lCarAttendu = lDelimiter[lIndexPos];
                }
              }
            }
          }

          // On conserve en mémoire la position courante
          lStream.mark( BUFFER_SIZE);

          // On a trouvé la chaine de fin : on écrit les données qui la précèdent
          if( lFlagStop)
          {
            lBuffer.write( lBufDst, 0, Math.max( 0, lIndex - lIndexPos + 1));
            break;
          }

          // On garde en mémoire si on a commencé à réceptionner les caractères de fin
          if( lIndexPos > 0)
          {
            // Copie du début
            lSrcDelimiter = new byte[lIndexPos];
            System.arraycopy( lDelimiter, 0, lSrcDelimiter, 0, lSrcDelimiter.length);
          }
          // On a parcouru tout le buffer sans rien trouver, on conserve le buffer
          // et on demandera la suite
          lBuffer.write( lBufDst, 0, Math.max( 0, lReadSize - lIndexPos));
        }
        // on renvoie la chaîne complète
        lResult = lBuffer.toByteArray();
      }
      finally
      {
        if( lBuffer != null)
        {
          lBuffer.close();
        }
      }
    }
    else
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }
    return lResult;
  }

  /**
   * Envoi des données.
   *
   * @param pData Donnes à envoyer
   * @throws java.io.IOException Erreur
   */
  public void send( byte[] pData) throws IOException
  {
    // Connexion non ouverte
    if( !isConnected())
    {
      throw new SocketException( Messages.getString( STRINGS[ 0 ], new String[0]));
    }
    // Mise en place flux de donnée de sortie
    OutputStream lOutput = getOutputStream();
    if( lOutput != null)
    {
      // Suivant le mode d'échange
      switch( mode)
      {
        case 1:
          // On ajoute la taille des données au début de la trame
          String lSizeStr = Integer.toString( pData.length) + STRINGS[ 0x2 ];
          lOutput.write( ResourceNames.stringToBytes( lSizeStr));
          lOutput.write( pData);
          lOutput.flush();
          break;
        case 0:
        case 2:
          lOutput.write( pData);
          lOutput.write( ResourceNames.stringToBytes( delimiter));
          lOutput.flush();
          break;
        case 3:
          lOutput.write( pData);
          lOutput.flush();
          break;

        default:
          throw new SocketException( STRINGS[ 0x1 ]);
      }
    }
    else
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }
  }

  /**
   * Mise en place du timeout
   * @param pTimeout TimeOut
   * @throws SocketException Erreur
   */
  public abstract void setTimeout( int pTimeout) throws SocketException;

  /**
   * Recuperation du flux de sortie
   * @return OutputStream
   * @throws IOException Erreur
   */
  public abstract OutputStream getOutputStream() throws IOException;
  
  /**
   * Indique si des données peuvent être lues
   */
  public  abstract boolean isReadable( int pTimeOut) throws IOException;

  /**
   * Etat de la socket (Ouverte ou pas)
   * @return Socket ouverte ?
   * @throws IOException Erreur
   */
  public abstract boolean isOpen() throws IOException;

  /**
   * Recuperation du Stream : Lecture
   * @return Stream
   * @throws IOException Erreur
   */
  public abstract InputStream getInputStream() throws IOException;

  /**
   * Recuperation d'une connexion entrante
   * @return La connexion
   * @throws IOException Erreur
   */
  public abstract SocketConnection getServerConnection() throws IOException;

  /**
   * Teste si la socket existe
   * @return Socket connectée ?
   * @throws IOException Erreur
   */
  public abstract boolean isConnected() throws IOException;

  /**
   * Recuperation du port distant
   * @return Port
   */
  public abstract int getPort();

  /**
   * Recuperation de l'adresse distante
   * @return Adresse
   */
  public abstract String getRemoteAddress();

  /**
   * Fermeture de la connection
   */
  public synchronized void close() throws IOException
  {
    // Fermeture des stream sans remontée d'ereur
    if( input != null)
    {
      try
      {
        input.close();
      }
      catch( IOException e)
      {
      }
      input = null;
    }
    if( output != null)
    {
      try
      {
        output.close();
      }
      catch( IOException e)
      {
      }
      output = null;
    }
  }
  /**
   * Lecture en mode taille du buffer
   */
  private byte[] readFramed() throws IOException
  {
    // Mise en place de la lecture
    InputStream lInput = getInputStream();
    if( lInput == null)
    {
      throw new SocketException( Messages.getString( STRINGS[ 0], new String[0]));
    }

    // Utilisation de la classe DataInputStream afin
    // de pouvoir lire une ligne => lecture de la taille des données
    DataInputStream lStreamIn = new DataInputStream( lInput);
    int lSize = 0;

    String lTmp = lStreamIn.readLine();
    if( lTmp != null)
    {
      lSize = ResourceNames.stringToInt( lTmp);
    }

    // On réinitialise le timeOut
    setTimeout( 0);

    if( lSize < 0)
    {
      throw new IOException();
    }

    // Lecture par blocs : la memoire suit les donnees effectivement recues
    byte[] lChunk = new byte[ Math.min( lSize, BUFFER_SIZE)];
    ByteArrayOutputStream lTabChar = new ByteArrayOutputStream( lChunk.length);
    int lRemaining = lSize;
    while( lRemaining > 0)
    {
      int lRead = lStreamIn.read( lChunk, 0, Math.min( lRemaining, lChunk.length));
      if( lRead < 0)
      {
        throw new EOFException();
      }
      lTabChar.write( lChunk, 0, lRead);
      lRemaining -= lRead;
    }

    return lTabChar.toByteArray();
  }
  
  /**
   * Reinitialisation
   */
  public void reset()
  {
    this.delimiter = null;
    this.input = null;
    this.output = null;
  }
  /**
   * Mise en place du delimiteur
   * @param pDelimiteur Delimiteur
   */
  public void setDelimiter( String pDelimiteur)
  {
    this.delimiter = pDelimiteur;
  }
  /**
   * Mise en place du mode de lecture
   * @param pMode Mode
   */
  public void setMode( int pMode)
  {
    this.mode = pMode;
  }

  
}
