/*
 * Opens the calendar's event editor for a WDRendezVous and waits for a broadcast telling how it
 * ended. runTask fills an intent with the appointment's extra value, dates, location, notes and
 * participant emails. It then reserves the next appointment id, starts the activity for a result
 * and registers an ActivityResultReceiver on the same activity. That receiver later calls
 * notifyResult, which hands the id to process; the receiver also reads this task's activity field
 * to unregister itself.
 */
package fr.pcsoft.wdjava.rendezvous;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;

import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.core.utils.WDTask;

/**
 * Tâche lançant l'activité du calendrier pour le rendez-vous
 */
class CalendarIntentTask
  extends WDTask
{
  /**
   * The intent action, every extra key and the broadcast filter action come from this table,
   * decoded at class load.
   */
  private static final String[] strings = new String[] {
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars(""))
      };
  
  final WDRendezVous     rendezVous;
  final Activity activity;

  CalendarIntentTask(WDRendezVous pRendezVous,Activity pActivity){
    rendezVous = pRendezVous;
    activity = pActivity;
  }
  
  @Override
  protected void runTask()
  {
    Intent send = new Intent(strings[6]);
    send.setData(CalendarContract.Events.CONTENT_URI);
    // The extra value is attached only when it is set.
    if (rendezVous.extraValue != null)
    {
      send.putExtra(strings[2], rendezVous.extraValue);
    }
    EventReminder evm = rendezVous.event;
    // Date extras are the timestamps of the EventReminder dates; without an event, no date,
    // location or notes extras are sent.
    if (evm != null){
      send.putExtra(strings[5], EventReminder.getStartDate(evm).getTimestamp())
          .putExtra(strings[1], EventReminder.getEndDate(evm).getTimestamp())
          .putExtra(strings[0], EventReminder.getLocation(evm))
          .putExtra(strings[4], EventReminder.getNotes(evm));      
    }
    
    if (!StringFormat.isEmpty(rendezVous.participants))
    {
      ContentValues[] values = rendezVous.getParticipantValues(-1L);
      if (values != null && values.length > 0)
      {
        String email;
        String emails = null;
        // Each participant gives the value under strings[3], or under strings[7] when that is
        // empty. The extra is rewritten after each one with the growing comma-separated list, so
        // two addresses a and b end as "a,b".
        for (int i=0;i<values.length;i++){
          email = values[i].getAsString(strings[3]);
          if (StringFormat.isEmpty(email)){
            email = values[i].getAsString(strings[7]);
          }
          if (!StringFormat.isEmpty(email)){
            emails = emails == null ? email : emails + "," + email;
            send.putExtra(strings[9], emails);            
          }
        }
      }
    }

    // The id is reserved before the editor opens so the receiver can later ask
    // WDRendezVous.hasEvent whether an event with that id now exists.
    long id = WDRendezVous.getNextId();
    ActivityResultReceiver result = new ActivityResultReceiver(this,id);
    
    this.activity.startActivityForResult(send,4106);
    this.activity.registerReceiver(result,new IntentFilter(strings[8]));
  }

  /**
   * Transmet le résultat à la tâche depuis le récepteur.
   */
  static void notifyResult(CalendarIntentTask pTask, Object pValue)
  {
    // The receiver passes the reserved id, boxed as a Long, to WDTask.process.
    pTask.process(pValue);
  }
  
  private static String decodeString(char[] pPassword)
  {
    int i = 0,j = pPassword.length;
    for (;j>i;i++)
    {
      // Uses the same five-position XOR scheme as the other decoders, with its own key.
      pPassword[i] = (char) (pPassword[i] ^ ((i%5)==0?0x4D:(i%5)==1?0x2E:(i%5)==2?0x62:(i%5)==3?0x20:0x2D));
    }
    return new String(pPassword).intern();
  }

  private static char[] toXorChars(String pPassword){
    char[] xorPassword = pPassword.toCharArray();
    if (xorPassword.length<2){
      xorPassword[0] ^= 0x2d;
    }
    return xorPassword;
  }

}
