/*
 * Turns cancellation of the fingerprint dialog into a RESULT_CANCELLED report with a localized
 * message, then stops the pending authentication. Cancellation comes from the back key, because
 * the dialog is cancelable, and from the negative button, which calls dialog.cancel().
 */
package fr.pcsoft.wdjava.device;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.localization.Messages;

class FingerprintCancelListener implements DialogInterface.OnCancelListener
{
	final FingerprintAuthenticator authenticator;

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// The report must come first: authenticator.cancel() resets the callback, and a later
		// notifyResult would be dropped.
		authenticator.notifyResult(FingerprintAuthenticator.RESULT_CANCELLED,Messages.formatLegacyMessage(cancelLabel,new String[0]));
		authenticator.cancel();
	}

	FingerprintCancelListener(FingerprintAuthenticator authenticator)
	{
		this.authenticator=authenticator;
	}

	private static final String cancelLabel=decrypt(stringToChars(""));

	/**
	 * XORs each char with one of five values picked by index modulo 5; index 3 uses 98. The result
	 * is interned.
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
					complement=64;
					break;
				case 1:
					complement=41;
					break;
				case 2:
					complement=10;
					break;
				case 3:
					complement=98;
					break;
				default:
					complement=70;
					break;
			}
			chars[i]=(char)(c1^complement);
		}
		return new String(chars).intern();
	}

	/**
	 * A single-char input is XORed once more with the index-4 value before decrypt runs.
	 */
	private static char[] stringToChars(String str)
	{
		final char chars[]=str.toCharArray();
		if(chars.length<2)
			chars[0]^=70;
		return chars;
	}
}
