package fr.pcsoft.wdjava.intent;

import fr.pcsoft.wdjava.core.CallbackReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.champs.fenetre.ListenableWindow;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowListener;

/**
 * Pairs a registered callback with the window it should respond to. The
 * serial identifies the entry for unregisterListener calls; the entry removes
 * itself from the registry when notified by the window (see {@link #onWindowClosed}).
 */
class WindowListenerEntry implements WindowListener {
   /** Global serial generator so every entry gets a unique id. */
   private static int suivant = 1;

   /** Identifier handed back by registerListener; used by unregisterListener. */
   protected int n = 0;

   /** Name of the window the callback is attached to. */
   protected String w = "";

   /** Normalized prefix the result URI must start with for the callback to fire. */
   protected String filtre = "";

   /** The user callback to invoke when a matching URI is returned. */
   protected WDCallback cb = null;

   WindowListenerEntry( WDFenetre p, String f, CallbackReference uCallback ) {
      super();

      n = suivant++;
      w = p.getName();

      // The prefix is normalized the same way as the URIs compared in
      // dispatchResult.
      filtre = StringFormat.convert( f, 68, 0 );
      cb = WDCallback.create( uCallback, -1, true );

      p.ajouterEcouteurFenetre( this );
   }

   @Override
   public void onWindowActivated( ListenableWindow p ) {
   }

   @Override
   public void onWindowDeactivated( ListenableWindow p ) {
   }

   @Override
   public void onWindowClosed( ListenableWindow p ) {
      if( ActivityPicker.lst != null ) {
         ActivityPicker.lst.remove( this );
         release();
      }

      p.supprimerEcouteurFenetre( this );
   }

   public void release() {
      w = null;
      filtre = null;
      if( cb != null ) {
         cb.release();
         cb = null;
      }
   }
}
