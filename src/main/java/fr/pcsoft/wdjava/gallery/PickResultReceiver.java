/*
 * Blocking counterpart of PickCallbackReceiver: it resolves the picked media path with the type
 * stored in its PickTask, then stores either the path or the exception in that task.
 */
package fr.pcsoft.wdjava.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PickResultReceiver extends BroadcastReceiver
{
	//************************************************************************************/
	//* ATTRIBUTS
	//************************************************************************************/
	/** Référence sur la tache à gérer. */
	final PickTask task;

	//************************************************************************************/
	//* CONSTRUCTEURS
	//************************************************************************************/
	PickResultReceiver( PickTask p_task )
	{
		super();
		this.task = p_task;
	}

	//************************************************************************************/
	//* METHODES HERITEES
	//************************************************************************************/
	@Override
	public void onReceive( Context p_context, Intent p_intent )
	{
		try
		{
			String chemin = MediaPicker.getPathFromIntent( p_intent, this.task.type );
			PickTask.deliverResult( this.task, chemin );
		}
		catch( Exception e )
		{
			PickTask.deliverError( this.task, e );
		}
		finally
		{
			p_context.unregisterReceiver( this );
			// Called last, after deliverResult or deliverError, so the task is finished only once
			// its result or error is set.
			this.task.finish();
		}
	}
}
