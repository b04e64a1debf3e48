/*
 * Shows a fingerprint prompt dialog, runs a system fingerprint authentication and reports the
 * outcome to a stored WDCallback. authenticate builds the dialog, creates a CancellationSignal and
 * starts FingerprintManager.authenticate with this object as the receiver of results. The system
 * callbacks and the two dialog listeners then call notifyResult followed by reset or cancel. A
 * non-null cancelSignal marks a pending request, and reset clears it. notifyResult posts the
 * result to a handler, so it reads the callback before reset nulls it.
 */
package fr.pcsoft.wdjava.device;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.svg.SvgDocument;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback
{
	/**
	 * Base name of the drawable resource for the dialog icon; authenticate appends a suffix that
	 * depends on whether the current window is dark.
	 */
	private static final String imageNamePrefix=decrypt(stringToChars(""));

	/**
	 * Result codes passed to notifyResult: success from the system, cancelled from system errors
	 * or dialog cancel, error when there is no usable reader or enrolled finger, retry from the
	 * neutral button.
	 */
	static final int RESULT_SUCCESS=0;
	static final int RESULT_CANCELLED=1;
	static final int RESULT_ERROR=2;
	static final int RESULT_RETRY=3;

	private WDCallback callback=null;
	/**
	 * Non-null only while an authentication is pending; authenticate returns early in that state,
	 * and reset sets it back to null.
	 */
	private CancellationSignal cancelSignal=null;

	private AlertDialog dialog=null;

	/**
	 * Failed attempts since the last reset; only the first one changes the dialog.
	 */
	private int failureCount=0;

	/**
	 * Synchronized so the pending check and the later assignment of cancelSignal happen under one
	 * lock on the singleton.
	 */
	public final synchronized void authenticate(ProcedureReference call,String prompt,String retry)
	{
		//Si on est déjà en attente de quelque chose on ne réexcèute pas
		if(cancelSignal!=null)
			return;
		// The callback is created before the hardware check so the error path below has something
		// to report to.
		callback=WDCallback.create(call,-1,true);
		FingerprintManager manager=fingerprintManager;
		// With no manager, no hardware or no enrolled fingerprint, RESULT_ERROR is reported and
		// cancelSignal stays null, so a later call can try again.
		if(manager==null||!manager.isHardwareDetected()||!manager.hasEnrolledFingerprints())
		{
			notifyResult(RESULT_ERROR,"");//Pas de reader d'empreinte ou de digit enrolé
			return;
		}
		Application application=Application.getInstance();
		application.getContext();
		Activity activity=ActivityTracker.getCurrentActivity();
		DebugLog.checkNotNull(activity,strings[2]);

		// No dialog can be built without an activity, so the call returns without reporting
		// anything.
		if(activity==null)
			return;
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setOnCancelListener(new FingerprintCancelListener(this));
		String title= application.getTitle();
		builder.setTitle(title==null?application.getName():title);
		String iconName=imageNamePrefix;
		WDFenetre f=(WDFenetre)(WDAppelContexte.getContexte().getCurrentWindow());

		if(f!=null&&f.isDark())
			iconName+=strings[1];
		else
			iconName+=strings[4];

		// getIdentifier returns 0 when the resource is missing, so the icon is only added for a
		// positive id.
		int item_id=application.getResources().getIdentifier(iconName,strings[5],application.getPackageName());
		if(item_id>0)
		{ //Si on a trouvé notre icône
			int densiteEcran=DimensionUtils.toPixels(72f,2);
			Bitmap bitmapRender=SvgDocument.renderBitmap(item_id,densiteEcran,densiteEcran);
			if(bitmapRender!=null)
			{
				ImageView imageview = new ImageView(activity);
				imageview.setImageBitmap(bitmapRender);
				builder.setView(imageview);
			}
		}
		//Ajout des message
		builder.setMessage(prompt);
		// One listener serves both buttons and dispatches on the clicked button.
		FingerprintButtonListener buttonListener=new FingerprintButtonListener(this);
		String messagePassword= Messages.formatMessage(strings[3],new String[0]);
		builder.setNegativeButton(messagePassword,buttonListener);
		builder.setNeutralButton(retry,buttonListener);
		//Création de la boite de dialogue
		dialog=builder.create();
		// The signal is created just before the system request so cancel() can stop that exact
		// request.
		cancelSignal=new CancellationSignal();
		manager.authenticate(null,cancelSignal,0,this,null);
		dialog.show();
		// getButton only returns buttons once the dialog is shown, so hiding the neutral button
		// must follow show(); it reappears on the first failure.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
	}

	/**
	 * Does not cancel the system request; cancel() does that first. Callers notify before calling
	 * reset because notifyResult reads the callback that reset clears.
	 */
	private final void reset()
	{
		callback=null;
		cancelSignal=null;
		failureCount=0;
		if(dialog!=null)
		{
			dialog.dismiss();
			dialog=null;
		}
	}

	private FingerprintAuthenticator()
	{
	}

	private static FingerprintAuthenticator instance=null;
	/**
	 * Looked up once, when the singleton is built; the static strings table is already initialized
	 * by then.
	 */
	private FingerprintManager fingerprintManager=(FingerprintManager)Application.getInstance().getSystemService(strings[0]);

	/**
	 * Lazily creates the single instance on first call.
	 */
	public static final FingerprintAuthenticator getInstance()
	{
		if(instance==null)
			instance=new FingerprintAuthenticator();
		return instance;
	}

	/**
	 * Posts a FingerprintResultTask instead of calling back directly. When the callback is null,
	 * for example after reset, the notification is dropped, so a late system callback after a
	 * cancel reports nothing.
	 */
	final void notifyResult(int result,String resultMsg)
	{
		final WDCallback call=callback; //Sinon le callback est perdu par les bidouillages de reset avant le post 
		if(call!=null)
		{
			ThreadUtils.getHandler().post(new FingerprintResultTask(this,call,result,resultMsg));
		}
	}

	/**
	 * Notify first, then reset: reversing the order would null the callback and lose the success.
	 */
	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
	{
		super.onAuthenticationSucceeded(result);
		notifyResult(RESULT_SUCCESS,"");
		reset();
	}

	/**
	 * A failed match keeps the authentication running. On the first failure the title changes, and
	 * the neutral button is shown only if its label is non-empty.
	 */
	@Override
	public void onAuthenticationFailed()
	{
		super.onAuthenticationFailed();
		//Au premier échec on change le titre et on affiche le bouton neutre s'il a un libellé
		if(++failureCount==1)
		{
			dialog.setTitle(Messages.formatMessage(strings[8],new String[0]));
			Button type=dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
			if(type!=null&&!StringFormat.isEmpty(type.getText().toString()))
				type.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAuthenticationError(int errorCode, CharSequence errString)
	{
		super.onAuthenticationError(errorCode, errString);
		// System errors are reported as RESULT_CANCELLED with a localized message, a separator and
		// the system's error text.
		notifyResult(RESULT_CANCELLED,Messages.formatLegacyMessage(strings[7],new String[0])+strings[6]+errString);
		reset();
	}

	/**
	 * Stops the pending system request before clearing state; both dialog listeners use it.
	 */
	final void cancel()
	{
		if(cancelSignal!=null)
			cancelSignal.cancel();
		reset();
	}

	/**
	 * Indexes used above: 0 system service name, 1 and 4 icon suffixes, 2 null-check message, 3
	 * negative button label, 5 resource type, 6 separator, 7 error message, 8 retry title.
	 */
	private static final String strings[]={
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars("")),
		decrypt(stringToChars(""))
	};

	/**
	 * XORs each char in place with one of five values picked by index modulo 5 and interns the
	 * result; index 7 gives 7%5=2, so that char is XORed with 125.
	 */
	private static String decrypt(char chars[])
	{
		final int len=chars.length;
		char c1;
		int complement;
		for(int i=0;len>i;++i)
		{
			c1=chars[i];
			switch (i%5)
			{
				case 0:
					complement=28;
					break;
				case 1:
					complement=98;
					break;
				case 2:
					complement=125;
					break;
				case 3:
					complement=78;
					break;
				default:
					complement=51;
					break;
			}
			chars[i]=(char)(c1^complement);
		}
		return new String(chars).intern();
	}

	/**
	 * A single-char input gets an extra XOR with the index-4 value, on top of the index-0 value
	 * decrypt then applies.
	 */
	private static char[] stringToChars(String str)
	{
		final char chars[]=str.toCharArray();
		if(chars.length<2)
			chars[0]^=51;
		return chars;
	}
}
