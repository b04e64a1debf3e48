/*
 * Sends a text to a number as a ResultTask. execute registers a receiver for a sent-broadcast
 * action, picks the SMS manager, and sends the text as one message or as several parts. The
 * receiver gets this task, and notifyResult sets the task's result. The action string is built
 * once at class load by prepareKey and then decrypt.
 */
package fr.pcsoft.wdjava.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.ResultTask;

import java.util.ArrayList;

final class SmsSender
		extends ResultTask<Integer>
{
	final String message;
	final String number;

	private static final String SMS_SENT_ACTION = decrypt(prepareKey(""));

	SmsSender(String message, String number)
	{
		this.message = message;
		this.number = number;
	}
	@Override
	protected void execute()
	{
		// The intent to be notified when the message is sent
		String sentIntentAction = SMS_SENT_ACTION;
		Context context = Application.getInstance().getContext();
		Intent intent = new Intent(sentIntentAction);
		int defaultMessageId = 0;
		PendingIntent messageSentIntent = PendingIntent.getBroadcast(context, defaultMessageId, intent, PendingIntent.FLAG_IMMUTABLE);

		SmsSentReceiver updateIfUndeliveryNoIfDelivery = new SmsSentReceiver(this);

		final SmsManager smsManager;
		// From Lollipop MR1 on, the manager for the default SMS subscription is used; older
		// versions fall back to getDefault().
		if (DirectoryUtils.isSdkAtLeast(AndroidVersion.LOLLIPOP_MR1))
		{
			smsManager = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
		}
		else
		{
			smsManager = SmsManager.getDefault();
		}

		// The receiver is registered before any send call, so the sent broadcast cannot arrive
		// before something is listening for it.
		Application.getInstance().registerReceiver(updateIfUndeliveryNoIfDelivery, new IntentFilter(sentIntentAction), true);
		if (smsManager.divideMessage(message).size() > 1)
		{
			// Le message a envoyer dépasse la taille d'un SMS...
			// Découpe le message en plusieurs sous messages
			final ArrayList<String> parts;
			parts = smsManager.divideMessage(message);
			// Construit la liste des intents pour l'envoi
			ArrayList<PendingIntent> pendingIntents = new ArrayList<>(parts.size());
			// Ajoute l'intent uniquement au dernier message (pour ne recevoir qu'un message)
			for (int i = 0; i < parts.size(); i++)
			{
				pendingIntents.add(null);
			}
			// For three parts the list ends up as [null, null, intent]. Because this branch needs
			// more than one part, size() - 1 is always a valid index.
			pendingIntents.set(pendingIntents.size() - 1, messageSentIntent);
			smsManager.sendMultipartTextMessage(number, null, parts, pendingIntents, null);
		}
		else
		{
			smsManager.sendTextMessage(number, null, message, messageSentIntent, null);
		}
	}

	// Lets the sent receiver hand its result back to this task
	static void notifyResult(SmsSender sender, Object result)
	{
		sender.setResult(result);
	}

	/**
	 * Input shorter than two chars has its first char XORed with 97; longer input comes back as
	 * its char array unchanged.
	 */
	private static char[] prepareKey(String input)
	{
		final char[] chars = input.toCharArray();
		if (chars.length < 2)
		{
			int c = 0;
			chars[c] ^= (97);
		}

		return chars;
	}

	/**
	 * Each char is XORed in place with a key picked by its index mod 5 (0: '0', 1: 'J', 2: 'H', 3:
	 * 21, 4: 'a'), so index 7 uses 'H'. The result is interned.
	 */
	private static String decrypt(final char[] chars)
	{
		final int len = chars.length;
		for (int c = 0; len > c; c++)
		{
			final char		ch = chars[c];
			final int       slot = c % 5;
			final char      key4 = 'a'; // 97
			final char       key1 = 'J'; // 74
			final char       key0 = '0'; // 48

			switch (slot)
			{
				case 0:
					chars[c] = (char) (ch ^ key0);
					break;
				case 1:
					chars[c] = (char) (ch ^ key1);

					break;
				case 2:
					chars[c] = (char) (ch ^ 'H');
					break;
				case 3:
					chars[c] = (char) (ch ^ 21);
					break;
				default:
					chars[c] = (char) (ch ^ key4);
					break;
			}
		}

		return new String(chars).intern();
	}

}
