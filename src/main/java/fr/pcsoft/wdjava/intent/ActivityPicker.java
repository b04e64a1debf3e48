package fr.pcsoft.wdjava.intent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import fr.pcsoft.wdjava.core.CallbackReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityPicker {
   private static final String[] chaines = {
         decode( toChars("") ), decode( toChars("") ), decode( toChars("") ), decode( toChars("") )
   };

   /** Liste des écouteurs ajoutés via registerListener. */
   static ArrayList<WindowListenerEntry> lst = null;

   /**
    * Dispatches the URIs of a successful pick result to the first matching
    * listener registered on the current window.
    * @param uris The picked URIs.
    */
   static void dispatchResult( final String[] uris ) {
      if( uris == null || lst == null || lst.isEmpty() ) return;
      WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

      if( fenetreCourante == null ) return;
      final String nomFenetre = fenetreCourante.getName();
      Iterator<WindowListenerEntry> it = lst.iterator();
      WindowListenerEntry entree;
      while( it.hasNext() ) {
         entree = it.next();
         if( !entree.w.equals( nomFenetre ) ) continue;
         // Look for the first URI matching the prefix of the entry.
         for( int i = 0; i < uris.length; i++ ) {
            if( StringFormat.convert( uris[i], 68, 0 ).startsWith( entree.filtre ) || entree.filtre.equals( "" ) ) {
               // The URI is passed as first parameter if the callback accepts one.
               final WDObjet[] param = new WDObjet[entree.cb.getParameterCount()];

               if( param.length > 0 ) {
                  param[0] = WDCallback.wrapParameter( uris[i] );
               }

               // Only the first matching callback is executed.
               entree.cb.execute( param );
               return;
            }
         }
      }
   }

   /**
    * Register a listener on the current window that will be called when a result is returned from an external app.
    * @param prefix Constraint on the URI of the result. If the result has the specified prefix, the callback will be activated.
    *               Leave blank to receive the result whatever the URI.
    * @param callback The callback.
    * @return A unique identifier to use in {@link #unregisterListener(int)} to unregister this callback.
    */
   public static final int registerListener( final String prefix, final CallbackReference callback ) throws MediaException {
      final WDFenetre fenetreCourante = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
      if( fenetreCourante != null ) {
         final WindowListenerEntry entree = new WindowListenerEntry( fenetreCourante, prefix, callback );
         if( lst == null ) {
            lst = new ArrayList<>( 5 );
         }
         lst.add( entree );
         return entree.n;
      }
      throw new MediaException( Messages.formatLegacyMessage( chaines[1], new String[]{} ) );
   }

   /**
    * Unregister the callback defined by id.
    * @param id The identifier of the callback to remove.
    * @see ActivityPicker#registerListener(String, CallbackReference)
    */
   public static final void unregisterListener( final int id ) throws MediaException {
      if( lst != null && !lst.isEmpty() ) {
         for( WindowListenerEntry entree : lst ) {
            if( entree.n == id ) {
               entree.release();
               lst.remove( entree );
               return;
            }
         }
      }
      throw new MediaException( Messages.formatLegacyMessage( chaines[0], String.valueOf( id ) ) );
   }

   /**
    * Launch an external picker activity and wait for its result.
    * @param content Text passed to the picker as an extra.
    * @return The result of the picker, as a string.
    */
   public static final String pickContent( final String content ) throws MediaException {
      // Current activity, used to launch the picker.
      final Activity act = ActivityTracker.getCurrentActivity();
      final Intent intent;
      // Create intent to perform the request.
      intent = new Intent( chaines[2] );

      // Check that an application is registered to support the pick.
      final List<ResolveInfo> list = act.getPackageManager().queryIntentActivities( intent, 0 );
      if( list.isEmpty() ) {
         // If not, raise an exception.
         throw new MediaException( Messages.formatLegacyMessage( chaines[3], new String[]{} ) );
      }

      // Prepare the handler in charge of launching the intent and recovering its result.
      final IntentLauncher entree = new IntentLauncher( intent, content, act );
      try {
         entree.runAndWait();
      } catch( Exception e ) {
         // Rethrow media exceptions as they are, wrap the others.
         if( e instanceof MediaException ) {
            throw (MediaException) e;
         }
         throw new MediaException( e.getMessage() );
      }
      // Return the result.
      return entree.getResult().toString();
   }

   private static String decode( char[] s ) {
      int n = s.length;
      for( int i = 0; n > i; i++ ) {
         char c = s[i];
         int p = i % 5;

         c = (char) ( c ^ ( p != 0 ? ( p != 1 ? ( p != 2 ? ( p != 3 ? 96 : 68 ) : 31 ) : 75 ) : 117 ) );

         s[i] = c;
      }

      return new String( s ).intern();
   }

   private static char[] toChars( String s ) {
      char[] c = s.toCharArray();
      if( c.length < 2 ) c[0] ^= 0x60;
      return c;
   }
}
