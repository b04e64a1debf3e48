/*
 * Turns the pick result broadcast into the outcome of the waiting IntentLauncher. On success it
 * collects the result URIs, passes them to ActivityPicker.dispatchResult for window listeners,
 * then sets the joined URIs as the launcher's result. A cancel gives an empty string, and statuses
 * 1 to 5 give MediaException errors. Whatever the status, the finally block unregisters the
 * receiver from the launcher's activity and releases the launcher.
 */
package fr.pcsoft.wdjava.intent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.media.MediaException;

import java.util.ArrayList;

/**
 * BroadcastReceiver that turns the pick result broadcast into the launcher's
 * result or error, and unregisters itself once the handling completes.
 */
class IntentResultReceiver extends BroadcastReceiver {
   private static final String[] chaines = {
         decode( toChars("") ), decode( toChars("") ), decode( toChars("") ), decode( toChars("") ), decode( toChars("") )
   };

   /**
    * Receives the result or error, and supplies the activity the receiver is unregistered from.
    */
   private final IntentLauncher mLauncher;

   IntentResultReceiver( IntentLauncher launcher ) {
      super();

      mLauncher = launcher;
   }

   @Override
   public void onReceive( Context context, Intent intent ) {
      try {
         // A missing status extra reads as 0, which equals Activity.RESULT_CANCELED, so it is
         // handled as a cancel.
         final int statut = intent.getIntExtra( chaines[4], 0 );
         switch( statut ) {
            case Activity.RESULT_OK: {
               final String[] uris;
               final ArrayList<String> uriTmp = intent.getStringArrayListExtra( chaines[2] );
               // An absent or empty list becomes null, so dispatchResult returns without calling
               // any listener.
               if( uriTmp != null && !uriTmp.isEmpty() ) {
                  uris = new String[uriTmp.size()];
                  uriTmp.toArray( uris );
               }
               else {
                  uris = null;
               }

               // Pass the result URIs to the listeners registered on the
               // current window.
               ActivityPicker.dispatchResult( uris );

               mLauncher.deliverResult( StringFormat.join( uris, chaines[1] ) );
            }
               break;
            case Activity.RESULT_CANCELED:
               // The operation was cancelled: assign an empty string.
               mLauncher.deliverResult( "" );
               break;
            case 1:
               mLauncher.deliverError( new MediaException( Messages.formatLegacyMessage( chaines[0], new String[]{} ) ) );
               break;
            case 2:
            case 3:
            case 4:
            case 5:
               // The status is also passed to the exception, so statuses 2 to 5 stay
               // distinguishable.
               mLauncher.deliverError( new MediaException( Messages.formatLegacyMessage( chaines[3], String.valueOf( statut ) ), statut ) );
               break;
         }
      } finally {
         // Unregister this receiver.
         mLauncher.activiteEnCours.unregisterReceiver( this );
         // Release the launcher.
         mLauncher.release();
      }
   }

   private static String decode( char[] s ) {
      int n = s.length;
      for( int i = 0; n > i; i++ ) {
         char c = s[i];
         int p = i % 5;

         // Each char is XORed with a key that cycles every five positions; index 7 gives p = 2, so
         // key 40.
         c = (char) ( c ^ ( p != 0 ? ( p != 1 ? ( p != 2 ? ( p != 3 ? 3 : 65 ) : 40 ) : 61 ) : 115 ) );

         s[i] = c;
      }

      return new String( s ).intern();
   }

   private static char[] toChars( String s ) {
      char[] c = s.toCharArray();
      // A one-char input is XORed here with 3 before decode XORs index 0 again with 115.
      if( c.length < 2 ) c[0] ^= 3;
      return c;
   }
}
