package fr.pcsoft.wdjava.gallery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.utils.FormatDetector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * MediaPicker permet de sélectionner un média (image ou vidéo) via une activité externe.
 */
public class MediaPicker
{
	private final static String[]	strings						= new String[17];
	static 
	{
		    int i=0;
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
			strings[i++] = decode(toKeyChars(""));
	}
	
	/** Type de média indiquant qu'aucun n'est spécifié */
	public static final int					TYPE_UNSET					= -0x80000000;
	/** Type de média indiquant que l'on souhaite récupérer une image. */
	public static final int					TYPE_IMAGE					= 0x01;
	/** Type de média indiquant que l'on souhaite récupérer une vidéo. */
	public static final int					TYPE_VIDEO					= 0x02;

	//************************************************************************************/
	//* METHODES PRIVEES
	//************************************************************************************/
	/**
	 * Copie le fichier média dans un fichier temporaire pour convertir un chemin "content://" en chemin de fichier.
	 * 
	 * @param p_uri
	 *            L'URI du fichier média à convertir.
	 * @return Le chemin du fichier temporaire.
	 * @throws IOException
	 *             Si une erreur est survenue lors de la manipulation du fichier.
	 * @throws FileException
	 *             Si une erreur survient lors de la gestion des fichiers.
	 */
	private final static String copyToCache( Uri p_uri ) throws IOException, FileException
	{
		BufferedInputStream	uriStream = null;
		try
		{
			uriStream = new BufferedInputStream( Application.getInstance().getContentResolver().openInputStream( p_uri ), 8192 );
			File tempFile = FileUtils.createTempFile( buildTempName(), "", null );
			StreamUtils.copyToFile( uriStream, tempFile );
			return tempFile.getPath();
		}
		finally
		{
			if( uriStream != null )
			{
				try
				{
					uriStream.close();
				}
				catch( IOException ignore )
				{}
			}
		}
	}

	/**
	 * Obtient le chemin d'un média Android en fonction de son URI.
	 * 
	 * @param p_uri
	 *            L'URI du fichier à déterminer.
	 * @param p_type
	 *            Le type de fichier recherché.
	 * @return Le chemin du fichier.
	 */
	private final static String queryMediaPath( Uri p_uri, int p_type )
	{
		Cursor cursor = null;
		String filename = null;
		String path = null;
		try
		{
			// On commence par récupérer le nom du fichier dans le uri.
			String[]	MEDIA_DETAILS = null;
			MEDIA_DETAILS = new String[] { p_type == TYPE_VIDEO ? strings[16] : strings[16] };
			Application app = Application.getInstance();
			cursor = app.getContentResolver().query( p_uri, null, null, null, null );
			if( cursor != null && cursor.moveToFirst() )
			{
				String value = cursor.getString( 0 );
				int pos = value != null ? value.lastIndexOf( "" ) : - 1;
				if( pos >= 0 )
				{
					// On s'assure de ne pas garder le chemin du fichier
					filename = value.substring( pos + 1 );
				}
			}
			// On s'assurer de fermer le curseur.
			if( cursor != null && !cursor.isClosed() )
			{
				cursor.close();
			}
			if( !StringFormat.isEmpty( filename ) )
			{
				// On commence par rechercher le fichier dans le stockage externe
				Uri tableUri = p_type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				cursor = app.getContentResolver().query( tableUri, MEDIA_DETAILS, strings[15], new String[] { filename }, null );
				if( cursor.moveToFirst() )
				{
					path = cursor.getString( cursor.getColumnIndex( MEDIA_DETAILS[0] ) );
				}
				// On s'assurer de fermer le curseur.
				if( cursor != null && !cursor.isClosed() )
				{
					cursor.close();
				}
				// Sinon il reste le stockage interne à verifier.
				if( path == null )
				{
					tableUri = p_type == TYPE_VIDEO ? MediaStore.Video.Media.INTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
					cursor = app.getContentResolver().query( tableUri, MEDIA_DETAILS, strings[15], new String[] { filename }, null );
					if( cursor.moveToFirst() )
					{
						path = cursor.getString( cursor.getColumnIndex( MEDIA_DETAILS[0] ) );
					}
					// On s'assurer de fermer le curseur.
					if( cursor != null && !cursor.isClosed() )
					{
						cursor.close();
					}
				}
			}
			// Sinon, on interroge directement l'URI.
			if( path == null )
			{
				cursor = app.getContentResolver().query( p_uri, MEDIA_DETAILS, null, null, null );
				if( cursor != null && cursor.moveToFirst() )
				{
					path = cursor.getString( cursor.getColumnIndex( MEDIA_DETAILS[0] ) );
				}
				// On s'assurer de fermer le curseur.
				if( cursor != null && !cursor.isClosed() )
				{
					cursor.close();
				}
			}
		}
		finally
		{
			// On s'assurer de fermer le curseur.
			if( cursor != null && !cursor.isClosed() )
			{
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * Récupère le chemin du média à partir de l'intent de retour.
	 * 
	 * @param p_intent
	 *            l'intent de retour.
	 * @param p_type
	 *            Type demandé.
	 * @return Le chemin du fichier choisi.
	 * @throws IOException
	 *             Si une erreur est survenue lors de la gestion des fichiers.
	 * @throws FileException
	 *             Si une erreur survient lors de la gestion des fichiers.
	 */
	final static String getPathFromIntent( Intent p_intent, int p_type ) throws FileException, IOException
	{
		if( p_intent.getIntExtra( strings[8], 0 ) == - 1 )
		{
			// On détecte le Uri dans le retour
			Uri uri = p_intent.getParcelableExtra( strings[9] );
			if( (p_type & TYPE_VIDEO) != 0 )
			{
				// Pour une vidéo, on renvoie directement le chemin du média s'il est connu.
				String path = queryMediaPath( uri, TYPE_VIDEO );
				if( StringFormat.isEmpty( path ) )
				{
					// Si on ne trouve pas le chemin du fichier, on copie le média depuis l'URI.
					path = copyToCache( uri );
				}
				return path;
			}
			// Pour une image, on copie le média vers le fichier trouvé ou vers un nouveau fichier.
			String path = queryMediaPath( uri, TYPE_IMAGE );
			return copyUriToFile( uri, path );
		}
		else
		{
			// Aucun média n'a été choisi
			return "";
		}
	}

	/**
	 * Permet d'ouvrir l'activité de sélection du fichier à utiliser pour le média.
	 * <p>
	 * La méthode renvoie le chemin du fichier à utiliser dans le contexte de l'application.
	 * </p>
	 * 
	 * @param p_type
	 *            Le type de média demandé.
	 * @return Le chemin du fichier choisi.
	 * @throws MediaException
	 *             Si la sélection échoue.
	 */
	public final static String pickMedia( int p_type ) throws MediaException
	{
		if( DirectoryUtils.isSdkAtLeast( AndroidVersion.MARSHMALLOW ) )
		{
			// Sous Android 6, on doit demander les droits d'accès.
			Application app = Application.getInstance();
			try
			{
				app.requestPermissions( new String[] { strings[11], strings[12] } );
			}
			catch( PermissionException e )
			{
				throw new MediaException( e.getMessage(), 101794 );
			}
		}
		PickTask task = new PickTask( p_type );
		try
		{
			task.executeAndWait();
		}
		catch( Exception e )
		{
			throw new MediaException( Messages.getErrorMessage( strings[13], new String[] {} ), e.getMessage() );
		}
		return task.getResult().toString();
	}

	/**
	 * Permet d'ouvrir l'activité de sélection du fichier à utiliser pour le média.
	 * <p>
	 * Après y avoir eu accès, la méthode renvoie au callback donné le chemin du média à utiliser dans le contexte de l'application.
	 * </p>
	 * 
	 * @param p_type
	 *            Le type de média demandé.
	 * @param p_callback
	 *            Le callback à invoquer avec le chemin du média choisi.
	 * @throws MediaException
	 *             Si la sélection échoue.
	 */
	public final static void pickMediaWithCallback( int p_type, ProcedureReference p_callback ) throws MediaException
	{
		WDCallback callback = WDCallback.create( p_callback, - 1, true );
		if( DirectoryUtils.isSdkAtLeast( AndroidVersion.MARSHMALLOW ) )
		{
			// Sous Android 6, on doit demander les droits d'accès.
			Application app = Application.getInstance();
			try
			{
				app.requestPermissions( new String[] { strings[11], strings[12] } );
			}
			catch( PermissionException e )
			{
				throw new MediaException( e.getMessage(), 101794 );
			}
		}
		PickCallbackReceiver receiver = new PickCallbackReceiver( p_type, callback );
		try
		{
			launchChooser( p_type, receiver );
		}
		catch( MediaException e )
		{
			throw new MediaException( Messages.getErrorMessage( strings[13], new String[] {} ), e.getMessage() );
		}
	}

	static void launchChooser( int p_type, BroadcastReceiver p_receiver ) throws MediaException
	{
		final Intent intent = new Intent( strings[0] );
		boolean isVideo = ( p_type & TYPE_VIDEO ) != 0;
		intent.setType( isVideo ? strings[3] : strings[2] );
		// On vérifie qu'une activité peut traiter la demande
		List<ResolveInfo> ac = Application.getInstance().getPackageManager().queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );
		if( ac == null || ac.isEmpty() )
		{
			throw new MediaException( Messages.getErrorMessage( strings[6], new String[] {} ) );
		}
		Activity activite = ActivityTracker.getCurrentActivity();
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
		{
			activite.registerReceiver( p_receiver, new IntentFilter( strings[1] ), Context.RECEIVER_NOT_EXPORTED );
		}
		else
		{
			activite.registerReceiver( p_receiver, new IntentFilter( strings[1] ) );
		}
		String titre = Application.getInstance().getChooserTitle();
		if( titre == null )
		{
			titre = Messages.getString( isVideo ? strings[4] : strings[5], new String[] {} );
		}
		// On lance le sélecteur
		activite.startActivityForResult( Intent.createChooser( intent, titre ), 4104 );
	}

	/**
	 * Méthode privée permettant d'enregistrer le fichier de l'URI dans un chemin donné.
	 * 
	 * @param p_uri
	 *            L'URI du média.
	 * @param p_path
	 *            Le chemin du fichier. Si vide, un nouveau nom de fichier est construit.
	 * @return Le chemin du fichier enregistré.
	 * @throws IOException
	 *             Si une erreur survient lors de l'enregistrement du média.
	 * @throws FileException
	 *             Si une erreur survient lors de la gestion des fichiers.
	 */
	private final static String copyUriToFile( Uri p_uri, String p_path ) throws IOException, FileException
	{
		BufferedInputStream	iStream = null;
		try
		{
			iStream = new BufferedInputStream( Application.getInstance().getContentResolver().openInputStream( p_uri ), 8192 );
			File tempFile = null;
			if( !StringFormat.isEmpty( p_path ) )
			{
				// On crée le fichier
				tempFile = FileUtils.toFile( FileUtils.resolvePath( FileUtils.extractPathPart( p_path, 12 ) ) );
				// On prépare le fichier
				FileUtils.createFile( tempFile.getPath(), false );
			}
			else
			{
				// On sauvegarde la position du flux
				iStream.mark( Integer.MAX_VALUE );
				// On détermine l'extension à partir du contenu du flux
				String ext = FormatDetector.detectExtension( iStream, 1 );
				if( StringFormat.isEmpty( ext ) )
				{
					throw new IOException( Messages.getErrorMessage( strings[7], new String[] {} ) );
				}
				// On re-initialise le flux.
				iStream.reset();
				// On crée le fichier.
				tempFile = FileUtils.createFile( buildFileName( ext ), false );
			}
			// On copie le flux dans le fichier.
			StreamUtils.copyToFile( iStream, tempFile );
			// On renvoie le chemin du nouveau fichier
			return tempFile.getPath();
		}
		finally
		{
			if( iStream != null )
			{
				try
				{
					iStream.close();
				}
				catch( IOException ignore )
				{}
			}
		}
	}

	/**
	 * Méthode permettant de builder le nom du fichier à utiliser pour le média.
	 * 
	 * @param p_extension
	 *            Extension du fichier.
	 * @return Le nom du fichier à retourner.
	 */
	protected static final String buildFileName( String p_extension )
	{
		return StringFormat.format( strings[10], new String[] { String.valueOf( System.currentTimeMillis() ), p_extension.toLowerCase() } );
	}

	/**
	 * Méthode permettant de builder le nom d'un fichier temporaire pour stocker le média.
	 * 
	 * @return Le nom du fichier à utiliser.
	 */
	protected static final String buildTempName()
	{
		return StringFormat.format( strings[14], new String[] { String.valueOf( System.currentTimeMillis() ) } );
	}
	
	//************************************************************************************/
	//* SECURITE
	//************************************************************************************/
	private static String decode( char[] cs )
	{
		for(int i=0, max = cs.length; max > i; i++ )
		{
			int k = i % 5;
			cs[i] ^= ( k == 0 ? 85 : k == 1 ? 101 : k == 2 ? 25 : k == 3 ? 56 : 84 );
		}
		return new String( cs ).intern();
	}

	private static char[] toKeyChars( String keyString )
	{
		char[] chars = keyString.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 84;
		}
		return chars;
	}
}
