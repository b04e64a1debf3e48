package fr.pcsoft.wdjava.mask;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.NameParser;
import fr.pcsoft.wdjava.ui.masque.WDMasqueSaisieWL;

public class MaskProvider {

	// Nom de la collection de procédures du fournisseur de masque
	private static final String maskClassName;
	private static final String projectClassName;
	private final static String[] strings = new String[8];
	static
	{
		maskClassName = decode(toKeyChars(""));
		projectClassName = decode(toKeyChars(""));
		int i = 0;
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
		strings[i++] = decode(toKeyChars(""));
	}

	// instance du module PROJET
	private WDProjet			project				= null;
	private static MaskProvider instance			= null;
	static
	{
		try
		{
			Class<WDProjet> classeProjet = (Class<WDProjet>) Class.forName( projectClassName );
			Application app = Application.getInstance();
			if( app.hasProject( classeProjet ) )
			{
				// On instancie le fournisseur de masque
				instance = new MaskProvider( classeProjet );
			}
		}
		catch( ClassNotFoundException e )
		{
			DebugLog.logError( decode( toKeyChars( "" ) ), e );
		}
	}

	/**
	 * Point d'accès au fournisseur de masque de saisies.
	 * <p>
	 * 
	 * @return L'instance du fournisseur.
	 */
	public static MaskProvider getInstance()
	{
		if( instance == null )
		{
			WDErreurManager.raiseException( new CodedException( Messages.getErrorMessage( strings[5], new String[] {} ) ) );
		}
		return instance;
	}

	/**
	 * Constructeur de la classe MaskProvider
	 * 
	 * @param p_classeProjet
	 *            La classe du Projet de l'application.
	 */
	private MaskProvider( Class<WDProjet> p_classeProjet )
	{
		project = Application.getInstance().getProject( p_classeProjet );
	}

	//******************************************************************************/
	//* METHODES PRIVEES																*/
	//******************************************************************************/
	/**
	 * Méthode privée permettant d'invoquer la fonction PAL du fournisseur de masque de saisies.
	 * 
	 * @param p_masque
	 *            Le nom du masque de saisie.
	 * @param p_methodName
	 *            Le nom de la méthode à invoquer.
	 * @param p_params
	 *            Les paramètres de la fonction PAL.
	 * @return L'objet à retourner si la méthode n'est pas une procédure.
	 * @throws CodedException
	 *             Si le callback n'existe pas.
	 */
	WDObjet invokeCallback( String p_masque, String p_methodName, WDObjet... p_params ) throws CodedException
	{
		// On contruit le nom du procédure callback
		p_methodName = ResourceNames.buildName( p_methodName, strings[1] );
		WDCallback cb = WDCallback.lookup( getCollection( p_masque ), p_methodName, p_params.length );
		if( cb == null )
		{
			throw new CodedException( Messages.getErrorMessage( strings[0], p_methodName ) );
		}
		return cb.execute( p_params );
	}

	/**
	 * Méthode permettant de récupérer la collection qui contient les callback pour le masque de saisie donné.
	 * 
	 * @param p_masque
	 *            Le nom du masque de saisie
	 * @return L'instance de la collection.
	 * @throws CodedException
	 *             Si la collection n'existe pas.
	 */
	private WDCollProc getCollection( String p_masque ) throws CodedException
	{
		// On récupère la collection contenant la procédure
		WDCollProc col = project.getCollectionByName( p_masque );
		if( col != null )
		{
			return col;
		}
		throw new CodedException( Messages.getErrorMessage( strings[6], p_masque ) );
	}

	//******************************************************************************/
	//* METHODES PUBLIQUES															*/
	//******************************************************************************/
	/**
	 * On crée un masque de saisie pour un booléen.
	 * 
	 * @param p_masque
	 *            Le nom du masque de saisie.
	 * @param p_typeMask
	 *            Le type de la saisie.
	 * @return Une instance de masque de saisie.
	 */
	public final WDMasqueSaisieWL createBooleanMask( String p_masque, int p_typeMask )
	{
		// Le type doit être de 0 ou de 1
		if( ! ( ( p_typeMask == 1 ) || ( p_typeMask == 0 ) ) )
		{
			WDErreurManager.raiseError( Messages.getErrorMessage( strings[2], String.valueOf( p_typeMask ) ) );
			return null;
		}
		String[] info = NameParser.split( p_masque );
		if( info != null )
		{
			WDChaine nomMasque = new WDChaine( info[1] );
			WDBooleen typeSaisie = new WDBooleen( p_typeMask == 1 );
			// On doit créer l'instance du masque de saisie et l'initialiser
			WDMasqueSaisieWL masque = new WDMasqueSaisieWL();
			try
			{
				invokeCallback( maskClassName, strings[3], nomMasque, typeSaisie, new WDInstance( masque ) );
				return masque;
			}
			catch( CodedException e )
			{
				WDErreurManager.raiseException( e );
				return null;
			}
		}
		else
		{
			WDErreurManager.raiseError( Messages.getErrorMessage( strings[4], p_masque ) );
			return null;
		}
	}

	/**
	 * On crée un masque de saisie pour un entier.
	 * 
	 * @param p_masque
	 *            Le nom du masque de saisie.
	 * @param p_typeMask
	 *            Le type de la saisie.
	 * @return Une instance de masque de saisie.
	 */
	public final WDMasqueSaisieWL createEntierMask( String p_masque, int p_typeMask )
	{
		// Le type doit être de 0, de 1 ou de 2
		if( ! ( ( p_typeMask == 1 ) || ( p_typeMask == 0 ) || ( p_typeMask == 2 ) ) )
		{
			WDErreurManager.raiseError( Messages.getErrorMessage( strings[2], String.valueOf( p_typeMask ) ) );
			return null;
		}
		String[] info = NameParser.split( p_masque );
		if( info != null )
		{
			WDChaine nomMasque = new WDChaine( info[1] );
			WDEntier4 typeSaisie = new WDEntier4( p_typeMask );
			// On doit créer l'instance du masque de saisie et l'initialiser
			WDMasqueSaisieWL masque = new WDMasqueSaisieWL();
			try
			{
				invokeCallback( maskClassName, strings[7], nomMasque, typeSaisie, new WDInstance( masque ) );
				return masque;
			}
			catch( CodedException e )
			{
				WDErreurManager.raiseException( e );
				return null;
			}
		}
		else
		{
			WDErreurManager.raiseError( Messages.getErrorMessage( strings[4], p_masque ) );
			return null;
		}
	}

	//************************************************************************************/
	//* SECURITE																			*/
	//************************************************************************************/
	private static String decode( char[] cs )
	{
		for( int i = 0, max = cs.length; max > i; i++ )
		{
			int k = i % 5;
			cs[i] ^= ( k == 0 ? 90 : k == 1 ? 82 : k == 2 ? 30 : k == 3 ? 48 : 113 );
		}
		return new String( cs ).intern();
	}

	private static char[] toKeyChars( String keyString )
	{
		char[] chars = keyString.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 113;
		}
		return chars;
	}
}
