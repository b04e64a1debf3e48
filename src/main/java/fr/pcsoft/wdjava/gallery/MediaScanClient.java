package fr.pcsoft.wdjava.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient
{
	//************************************************************************************/
	//* ATTRIBUTS																		*/
	//************************************************************************************/
	/** La connexion avec le media scanner. */
	private MediaScannerConnection connection;
	/** Le chemin en attente. */
	private String pendingPath;

	//************************************************************************************/
	//* CONSTRUCTEURS																	*/
	//************************************************************************************/
	/**
	 * <em>[ Constructeur de la classe MediaScanClient ]</em><br/>
	 * <p>
	 * Crée une instance de la classe MediaScanClient.
	 * </p>
	 * 
	 * @param p_context
	 *            Le contexte Android.
	 */
	public MediaScanClient( Context p_context )
	{
		this.connection = new MediaScannerConnection( p_context, this );
	}

	@Override
	public void onMediaScannerConnected()
	{
		this.connection.scanFile( this.pendingPath, null );
	}

	public final void scanPath( String p_path )
	{
		this.pendingPath = p_path;
		this.connection.connect();
	}

	@Override
	public void onScanCompleted( String p_path, Uri p_uri )
	{
		this.connection.disconnect();
		this.reset();
	}

	public final void reset()
	{
		this.connection = null;
		this.pendingPath = null;
	}
}
