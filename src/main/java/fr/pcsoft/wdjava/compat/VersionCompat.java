/*
 * Base of a chain of version-specific helpers: getInstance reads the SDK level once and creates
 * the most derived subclass whose minimum version that level meets, and each subclass overrides
 * only the calls its release supports. The base methods are the fallbacks for the oldest releases.
 * Many do nothing or return a neutral value, some throw SourcedException naming the version they
 * need, and a few reach platform members by name through reflection using lookupNames. The
 * constructor is protected, so code outside the package and its subclasses obtains the helper
 * through getInstance.
 */
package fr.pcsoft.wdjava.compat;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.AbsSeekBar;
import android.widget.SeekBar;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.SourcedException;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.io.File;
import java.lang.reflect.Field;

public class VersionCompat
{
	/**
	 * Eight names built once at class load by decrypt and toKeyChars. Entries 3, 5 and 7 are
	 * reflection targets, 1 is a system service name, 0 is a setting key, and 2, 4 and 6 are log
	 * tags.
	 */
	private static final String[] lookupNames = {
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars("")),
					decrypt(toKeyChars(""))
	};

	/**
	 * Cached helper, set on the first getInstance call and returned unchanged afterwards.
	 */
	private static VersionCompat			instance	= null;

	public static final VersionCompat getInstance()
	{
		if (instance == null)
		{
			final int NIVEAU_VERSION_ANDROID = DirectoryUtils.getSdkVersion();
			// Levels are checked from newest to oldest, so the first match is the highest level
			// reached; for example a level between LOLLIPOP and NOUGAT gives LollipopCompat.
			// Levels below ECLAIR get this base class.
			if (NIVEAU_VERSION_ANDROID >= AndroidVersion.NOUGAT.getNumero())
				instance = new NougatCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.LOLLIPOP.getNumero())
				instance = new LollipopCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.JELLY_BEAN_MR1.getNumero())
				instance = new JellyBeanMr1Compat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.JELLY_BEAN.getNumero())
				instance = new JellyBeanCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.ICE_CREAM_SANDWICH.getNumero())
				instance = new IceCreamSandwichCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.HONEYCOMB.getNumero())
				instance = new HoneycombCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.GINGERBREAD.getNumero())
				instance = new GingerbreadCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.FROYO.getNumero())
				instance = new FroyoCompat();
			else if (NIVEAU_VERSION_ANDROID >= AndroidVersion.ECLAIR.getNumero())
				instance = new EclairCompat();
			else
				instance = new VersionCompat();
		}
		return instance;
	}

	/**
	 * passage en premier plan
	 */
	public void startForeground(Service pService, int pId, Notification pNotification)
	{
		try
		{
			try
			{
				// Calls a one-boolean Service method by name with true; if it cannot be found or
				// fails, the error is logged and no notification is posted.
				Service.class.getMethod(lookupNames[3], Boolean.TYPE).invoke(pService, Boolean.TRUE);
			}
			catch (Exception e)
			{
				DebugLog.logException(lookupNames[2], e);
				return;
			}

			final NotificationManager NM =
																	(NotificationManager) Application.getInstance()
																																												.getSystemService(lookupNames[1]);
			if (NM != null)
			{
				// FLAG_NO_CLEAR stops the notification from being removed by the user's clear-all
				// action while the service runs in the foreground.
				pNotification.flags |= Notification.FLAG_NO_CLEAR;
				// Posting under pId lets stopForeground cancel this same notification later.
				NM.notify(pId, pNotification);
			}
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public void stopForeground(Service pService, int pId)
	{
		try
		{
			try
			{
				// Same reflective call with false; on failure the notification is left in place.
				Service.class.getMethod(lookupNames[3], Boolean.TYPE).invoke(pService, Boolean.FALSE);
			}
			catch (Exception e)
			{
				DebugLog.logException(lookupNames[2], e);
				return;
			}

			// on vire la notification de la zone de notifications
			final NotificationManager NM =
																	(NotificationManager) Application.getInstance()
																																												.getSystemService(lookupNames[1]);
			// cancel uses the id given here, so startForeground and stopForeground must be called
			// with the same pId.
			if (NM != null)
				NM.cancel(pId);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public int getPointerCount(MotionEvent pEvent)
	{
		// Without multi-touch support, every event is treated as a single pointer.
		return 1;
	}

	public void removeElevation(Activity pActivity)
	{
		// Rien à faire avant la version lolipop, cette fonction est sensé supprimé l'ombre des elements avec ou sans
		// coin arrondie
	}

	public void setFinishOnTouchOutside(Activity pActivity, boolean pFinish)
	{
		// Rien à faire avant la version honeycomb
	}

	public void enableSoftwareLayer(View pView)
	{
		// Rien à faire avant la version honeycomb
	}

	public void enableLayoutTransition(ViewGroup pView)
	{
		// Rien à faire avant la version honeycomb
	}

	public void setStatusBarColor(Window pWindow, int pColor)
	{
		// Rien à faire avant la version lollipop
	}

	public File getCacheDir(Context pView)
	{
		// Null means no cache directory is available, so callers must handle it.
		return null;
	}

	protected VersionCompat()
	{
		super();
	}

	public void enableHardwareLayer(View pView)
	{
		// Rien à faire avant la version honeycomb

	}

	public boolean canScrollHorizontally(View pView, int pDirection)
	{
		// Rien à faire avant la version IceCreamSandwich
		return false;
	}

	public boolean canScrollVertically(View pView, int pDirection)
	{
		// Rien à faire avant la version IceCreamSandwich
		return false;
	}

	public boolean isAccessibilityEnabled()
	{
		// Enabled when the secure setting, read as a string, is non-empty; a null or missing value
		// gives false.
		return !TextUtils.isEmpty(Settings.Secure.getString(Application.getInstance().getContentResolver(),
																												lookupNames[0]));
	}

	public Point getScreenSize(boolean pWithNavbar)
	{
		Point oReturn = new Point();
		// With no current activity the point stays (0, 0).
		Activity activity = ActivityTracker.getCurrentActivity();
		if (activity != null)
		{
			DisplayMetrics dm = new DisplayMetrics();
			// pWithNavbar is ignored here: the size always comes from the default display's
			// metrics, and subclasses handle the navigation bar.
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			oReturn.x = dm.widthPixels;
			oReturn.y = dm.heightPixels;
		}
		return oReturn;
	}

	public void disableLayoutTransition(ViewGroup view)
	{
		// Rien à faire avant la version Honeycomb

	}

	public boolean isFloatingActivity(Activity pActivity)
	{
		// Rien à faire avant la version nougat
		return false;
	}

	/**
	 * pLowQuality is ignored. Only the default output format and encoders are set, and the format
	 * comes first because MediaRecorder requires it before the encoders.
	 */
	public void configureRecorder(MediaRecorder pRecorder, boolean pLowQuality)
	{
		// 0=OutputFormat.DEFAULT
		pRecorder.setOutputFormat(0);

		// 0=AudioEncoder.DEFAULT
		pRecorder.setAudioEncoder(0);

		// 0=VideoEncoder.DEFAULT
		pRecorder.setVideoEncoder(0);

	}

	public Drawable getSeekBarThumb(SeekBar pSeekBar)
	{
		Drawable drawable = null;
		try
		{
			// Reads a non-public field declared on AbsSeekBar, named by lookupNames[7], which is
			// why setAccessible is needed. Any failure is logged and null is returned.
			final Field fieldDrawable = AbsSeekBar.class.getDeclaredField(lookupNames[7]);
			fieldDrawable.setAccessible(true);
			drawable = (Drawable) fieldDrawable.get(pSeekBar);
		}
		catch (Exception ae)
		{
			DebugLog.logException(lookupNames[6], ae);
		}
		return drawable;
	}

	/**
	 * Always throws SourcedException naming HONEYCOMB; HoneycombCompat sets
	 * BitmapFactory.Options.inMutable instead.
	 */
	public void setInMutable(BitmapFactory.Options pOptions, boolean pInMutable)
											throws SourcedException
	{
		// Cette option n'existe pas avant la version Honeycomb
		throw new SourcedException(AndroidVersion.HONEYCOMB);
	}

	/**
	 * Empty here, so calls have no effect unless a subclass overrides them.
	 */
	public void setTransitionFlags(LayoutTransition pLayoutTransition, int pAnimationsCur)
	{
	}

	public void clearTransitionFlags(LayoutTransition pLayoutTransition, int pAnimationsCur)
	{
	}

	public void setPluginState(WebSettings pSettings, boolean pEnable)
	{
		try
		{
			// Invokes a boolean WebSettings method by name; failures are only logged and leave the
			// settings unchanged.
			WebSettings.class.getMethod(lookupNames[5], Boolean.TYPE).invoke(pSettings, pEnable);
		}
		catch (Exception e)
		{
			DebugLog.logException(lookupNames[4], e);
		}
	}

	@SuppressWarnings("rawtypes")
	public < T > void executeTask(AsyncTask pTask, T... pParams)
	{
		// Uses plain execute, leaving the choice of executor to the platform; HoneycombCompat
		// switches to the thread pool.
		pTask.execute(pParams);

	}

	public void setLayerType(View pView, int pType, Paint pPaint)
											throws SourcedException
	{
		// Ne doit pas être utilisé avant la version Honeycomb
		throw new SourcedException(AndroidVersion.HONEYCOMB);

	}

	public int getLayerType(View pView)
											throws SourcedException
	{
		// Ne doit pas être utilisé avant la version Honeycomb
		throw new SourcedException(AndroidVersion.HONEYCOMB);

	}

	public Drawable newDrawable(Drawable.ConstantState pConstantState, Resources pResources)
	{
		// pResources is ignored and the drawable is built without them; EclairCompat passes them
		// on.
		return pConstantState.newDrawable();
	}

	/**
	 * Always throws SourcedException naming GINGERBREAD; GingerbreadCompat returns the directory
	 * instead.
	 */
	public String getNativeLibraryDir()
											throws SourcedException
	{
		// Cette fonction est sensé retourné dans quel répertoire sont sauvegardé les librairies native
		throw new SourcedException(AndroidVersion.GINGERBREAD);
	}

	private static String decrypt(char[] pValues)
	{
		// Each char is XORed in place with a key picked by index mod 5 (14, 101, 113, 97, 32); for
		// example index 6 gives 6 % 5 = 1 and key 101. Running the pass twice restores the chars.
		for (int n = 0, nLen = pValues.length; nLen > n; ++n)
		{
			switch (n % 5)
			{
				case 0:
					pValues[n] ^= 14;
					break;
				case 1:
					pValues[n] ^= 101;
					break;
				case 2:
					pValues[n] ^= 113;
					break;
				case 3:
					pValues[n] ^= 97;
					break;
				default:
					pValues[n] ^= 32;
			}
		}
		// intern returns the pooled canonical instance, so equal names share one String.
		return new String(pValues).intern();

	}

	private static char[] toKeyChars(String pChars)
	{
		char[] oChars = pChars.toCharArray();
		// Arrays shorter than two chars get an extra XOR with 32 on their first char before
		// decrypt applies its own keys.
		if (oChars.length < 2)
			oChars[0] ^= 32;
		return oChars;
	}

}
