/*
 * Handles the one broadcast that carries a media pick result for pickMediaWithCallback, which
 * builds this receiver and has launchChooser register it on the current activity. onReceive turns
 * the intent into a file path through MediaPicker.getPathFromIntent, passes that path to the
 * callback as a WDChaine, and unregisters itself whatever the outcome.
 */
package fr.pcsoft.wdjava.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.StringFormat;

final class PickCallbackReceiver extends BroadcastReceiver
{
	private final static String	strings[]	= new String[1];
	static
	{
		strings[0] = decode(toKeyChars(""));
	}

	private static final String	logTag	= strings[0];

	//************************************************************************************/
	//* ATTRIBUTS
	//************************************************************************************/
	final WDCallback			callback;
	/**
	 * Passed unchanged to getPathFromIntent: if the TYPE_VIDEO bit is set, the video branch runs,
	 * otherwise the image branch does.
	 */
	final int					type;

	//************************************************************************************/
	//* CONSTRUCTEURS
	//************************************************************************************/
	PickCallbackReceiver( int p_type, WDCallback p_callback )
	{
		super();
		this.type = p_type;
		this.callback = p_callback;
	}

	//************************************************************************************/
	//* METHODES HERITEES
	//************************************************************************************/
	@Override
	public void onReceive( Context p_context, Intent p_intent )
	{
		try
		{
			String chemin = MediaPicker.getPathFromIntent( p_intent, this.type );
			// getPathFromIntent returns "" when the result code extra is not -1, so a cancelled
			// pick never calls the callback.
			if( !StringFormat.isEmpty( chemin ) )
			{
				this.callback.execute( new WDObjet[] { new WDChaine( chemin ) } );
			}
		}
		catch( WDException e )
		{
			// WDException is rethrown so errors raised by the callback reach the caller; any other
			// failure, such as an IOException or FileException from copying the media, is only
			// logged.
			throw e;
		}
		catch( Exception e )
		{
			DebugLog.logError( logTag, e );
		}
		finally
		{
			// Runs on success, error and cancel, so each receiver handles a single broadcast;
			// launchChooser registers a new receiver for every pick.
			p_context.unregisterReceiver( this );
		}
	}

	//************************************************************************************/
	//* SECURITE
	//************************************************************************************/
	private static String decode( char[] cs )
	{
		for( int i = 0, max = cs.length; max > i; i++ )
		{
			int k = i % 5;
			cs[i] ^= ( k == 0 ? 50 : k == 1 ? 4 : k == 2 ? 64 : k == 3 ? 54 : 114 );
		}
		return new String( cs ).intern();
	}

	private static char[] toKeyChars( String keyString )
	{
		char[] chars = keyString.toCharArray();
		if( chars.length < 2 )
		{
			chars[0] ^= 114;
		}
		return chars;
	}
}
