package fr.pcsoft.wdjava.gallery;

import fr.pcsoft.wdjava.core.utils.SyncTask;
import fr.pcsoft.wdjava.media.MediaException;

final class PickTask extends SyncTask
{
	//************************************************************************************/
	//* ATTRIBUTS
	//************************************************************************************/
	/** Le type de média qui est demandé. */
	final int type;

	//************************************************************************************/
	//* CONSTRUCTEURS
	//************************************************************************************/
	PickTask( int p_type )
	{
		super();
		this.type = p_type;
	}

	//************************************************************************************/
	//* METHODES PRIVEES
	//************************************************************************************/
	@Override
	protected void onExecute()
	{
		PickResultReceiver result = new PickResultReceiver( this );
		try
		{
			MediaPicker.launchChooser( this.type, result );
		}
		catch( MediaException e )
		{
			this.setError( e );
		}
	}

	/** Transmet le résultat à la tâche depuis le récepteur. */
	static void deliverResult( PickTask p_task, Object p_result )
	{
		p_task.setResult( p_result );
	}

	/** Transmet l'erreur à la tâche depuis le récepteur. */
	static void deliverError( PickTask p_task, Exception p_error )
	{
		p_task.setError( p_error );
	}
}
