/*
 * Handles the dialog buttons: neutral reports RESULT_RETRY and then cancels the pending
 * authentication; negative cancels the dialog, which leads to the cancel listener's report.
 */
package fr.pcsoft.wdjava.device;

import android.content.DialogInterface;

class FingerprintButtonListener implements DialogInterface.OnClickListener
{
	 final FingerprintAuthenticator authenticator;

	@Override
	public void onClick(DialogInterface dialog,int which)
	{
		switch(which)
		{
			case DialogInterface.BUTTON_NEUTRAL:
				// Notify before cancel, since cancel's reset clears the callback.
				authenticator.notifyResult(FingerprintAuthenticator.RESULT_RETRY,"");
				authenticator.cancel();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;
		}
	}

	FingerprintButtonListener(FingerprintAuthenticator authenticator)
	{
		this.authenticator=authenticator;
	}
}
