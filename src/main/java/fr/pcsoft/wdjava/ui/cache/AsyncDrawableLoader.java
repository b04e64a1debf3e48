/*
 * Loads a Drawable off the UI thread by running a SubLoader inside an AsyncTask, and can show a
 * progress bar while it works. Calls come in a set order: the constructor stores the loader,
 * startLoad optionally builds the bar and starts the task, onPreExecute places the bar,
 * doInBackground runs the loader and returns its drawable, and onPostExecute or onCancelled calls
 * reset. Subclasses decide where the bar goes through attachView and detachView. The bar and the
 * loader are the only shared state, and reset and hideProgress clear both.
 */
package fr.pcsoft.wdjava.ui.cache;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.compat.VersionCompat;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

/**
 * Classe permettant le chargement asynchrone d'objet de type Drawable
 */
public abstract class AsyncDrawableLoader extends AsyncTask<Object,Void,Drawable>
{
   /**
    * Log tag passed to DebugLog when the loader's drawable cannot be read.
    */
   private static final String logTag=z(z(""));
   /**
    * Built by startLoad only when a bar is requested. hideProgress removes it from its parent and
    * sets it back to null, so each load owns at most one bar.
    */
   private ProgressBar       progressBar=null;
   /**
    * Work to perform. Once reset clears it, getKey returns null and doInBackground returns null
    * without running anything.
    */
   private SubLoader       loader=null;

   /**
    * Accède à la clé d'identification de l'objet en cours de préparation
    * @return la clé du SubLoader si disponible, null sinon.
    */
   public final String getKey()
   {
      return loader!=null?loader.getKey():null;
   }

   /**
    * Notifie la présence de la progressBar
    * @param _progressBar ProgressBar
    */
   protected abstract void attachView(ProgressBar _progressBar);

   /**
    * Appelée lorsque la progressBar n'est rattachée à aucun parent.
    * @param _progressBar ProgressBar
    */
   protected abstract void detachView(ProgressBar _progressBar);

   /**
    * Runs on the UI thread before doInBackground, so the bar is in place before loading begins.
    */
   @Override
   protected void onPreExecute()
   {
      attachProgress();
   }

   /**
    * Lets a caller place the existing bar again through the subclass; it does nothing when no bar
    * was built.
    */
   public final void showProgress()
   {
      if(progressBar!=null)
      {
         attachView(progressBar);
      }
   }

   /**
    * A bar with no parent is first handed to detachView so the subclass can clear its own
    * bookkeeping, then attachView places it. A bar that already has a parent only gets attachView.
    */
   private final void attachProgress()
   {
      if(this.progressBar!=null)
      {
         if (this.progressBar.getParent() == null)
         {
            detachView(this.progressBar);
         }
         attachView(this.progressBar);
      }
   }

   @Override
   protected Drawable doInBackground(Object... _unused)
   {
      // With no loader there is nothing to run, and the task's result is null.
      if(loader!=null)
      {
         loader.run();
         try
         {
            // getDrawable is read only after run has finished on this worker thread. An exception
            // here is logged and turns into a null result.
            return loader.getDrawable();
         }
         catch(Exception e)
         {
            DebugLog.log(logTag,e);
         }
      }
      return null;
   }

   /**
    * Dropping the loader makes getKey return null, and hideProgress takes the bar off screen.
    */
   protected void reset()
   {
      loader=null;
      hideProgress();
   }

   @Override
   protected void onPostExecute(Drawable _omObject)
   {
      reset();
   }


   public AsyncDrawableLoader(SubLoader _loader)
   {
      loader=_loader;
   }

   /**
    * The bar is created once, for the activity that is current at call time, and gets the default
    * padding on all four sides.
    */
   public final void startLoad(boolean _bProgressBar)
   {
      if(_bProgressBar && progressBar==null)
      {
         progressBar=new LoaderProgressBar(this,ActivityTracker.getCurrentActivity(),null,android.R.attr.progressBarStyle);
         int padding=DisplayUtils.defaultPadding;
         progressBar.setPadding(padding,padding,padding,padding);
      }
      try
      {
         // executeTask goes through VersionCompat rather than calling execute directly.
         VersionCompat.getInstance().executeTask(this,new Object[0]);
      }
      catch(java.util.concurrent.RejectedExecutionException e)
      {
         // When the executor rejects the task, the loader runs on the calling thread, and none of
         // the AsyncTask callbacks run.
         loader.run();
      }
   }


   /**
    * After cancellation onPostExecute does not run, so the bar and loader are released here
    * instead.
    */
   @Override
   protected void onCancelled()
   {
      reset();
   }

   public final void hideProgress()
   {
      // Removes the bar from whichever ViewGroup holds it, whether or not attachView put it there.
      if(progressBar!=null && progressBar.getParent()!=null)
      {
         ((ViewGroup)progressBar.getParent()).removeView(progressBar);
      }
      progressBar=null;
   }

   /**
    * Annule le chargement en cours de l'image.
    */
   public final void cancelLoad()
   {
      hideProgress();
      // true lets AsyncTask interrupt the worker thread if the loader is already running.
      cancel(true);
   }

   /**
    * Décode une chaîne de la classe.
    */
   private static String z(char[] _chars)
   {
      // Each char is XORed in place with one of five keys, picked by its index modulo 5, and the
      // resulting string is interned.
      int length=_chars.length;
      for(int i=0;i<length;i++)
      {
         char c=_chars[i];
         int key;
         switch(i%5)
         {
            case 0: key=52;break;
            case 1: key=68;break;
            case 2: key=66;break;
            case 3: key=71;break;
            default: key=73;break;
         }
         _chars[i]=(char)(c^key);
      }
      return new String(_chars).intern();
   }

   private static char[] z(String _string)
   {
      // Turns the string into the char array the other z expects, first adjusting a lone char with
      // one more XOR.
      char[] chars=_string.toCharArray();
      if(chars.length<2)
      {
         chars[0]^=0x49;
      }
      return chars;
   }
}
