/*
 * Waits for a single broadcast, then passes the reserved id back to its CalendarIntentTask if
 * WDRendezVous reports an event for that id.
 */
package fr.pcsoft.wdjava.rendezvous;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityResultReceiver
  extends BroadcastReceiver
{
  final CalendarIntentTask calendarIntentTask;
  final long nextId;

  ActivityResultReceiver(CalendarIntentTask pTask,long pNextId){
    calendarIntentTask = pTask;
    nextId = pNextId;
  }
  
  @Override
  public void onReceive(Context pContext,Intent pData) {
    try
    {
      if (WDRendezVous.hasEvent(nextId))
      {
        CalendarIntentTask.notifyResult(calendarIntentTask, nextId);
      } 
    }
    finally 
    {
      // Runs even when notifyResult throws, so the receiver is unregistered and the task released
      // after its first broadcast.
      calendarIntentTask.activity.unregisterReceiver(this);
      calendarIntentTask.release();
    }
  }     
}
