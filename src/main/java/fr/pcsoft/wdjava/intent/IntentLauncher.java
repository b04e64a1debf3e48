package fr.pcsoft.wdjava.intent;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.utils.WaitingTask;

/**
 * Task that starts the picker activity. Its result or error is set by
 * {@link IntentResultReceiver} when the result broadcast arrives.
 */
final class IntentLauncher extends WaitingTask {
   private static final String[] chaines = {
         decode( toChars("") ), decode( toChars("") ), decode( toChars("") ), decode( toChars("") )
   };

   /** The prepared pick intent. */
   final Intent intent;
   /** The text passed to the picker as an extra. */
   final String strTexte;
   /** The calling activity, used to launch the picker and receive results. */
   final Activity activiteEnCours;

   IntentLauncher( Intent intent, String texte, Activity activity ) {
      super();

      this.intent = intent;
      strTexte = texte;
      activiteEnCours = activity;
   }

   @Override
   protected void launch() {
      intent.putExtra( chaines[2], chaines[3] );
      intent.putExtra( chaines[1], strTexte );

      // Receiver that turns the result broadcast into this task's result.
      final IntentResultReceiver rcv = new IntentResultReceiver( this );
      // Start the picker; awaiting the eventual result.
      activiteEnCours.startActivityForResult( intent, 4102 );
      activiteEnCours.registerReceiver( rcv, new IntentFilter( chaines[0] ) );
   }

   /** Lets the receiver set the result of this task. */
   void deliverResult( Object value ) {
      setResult( value );
   }

   /** Lets the receiver set the error of this task. */
   void deliverError( Exception e ) {
      setError( e );
   }

   private static String decode( char[] s ) {
      int n = s.length;
      for( int i = 0; n > i; i++ ) {
         char c = s[i];
         int p = i % 5;

         c = (char) ( c ^ ( p != 0 ? ( p != 1 ? ( p != 2 ? ( p != 3 ? 93 : 126 ) : 18 ) : 108 ) : 28 ) );

         s[i] = c;
      }

      return new String( s ).intern();
   }

   private static char[] toChars( String s ) {
      char[] c = s.toCharArray();
      if( c.length < 2 ) c[0] ^= 0x5d;
      return c;
   }
}
