package fr.pcsoft.wdjava.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.utils.DeviceModel;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.ResultTask;

import java.lang.reflect.Method;
import java.util.ArrayList;

final class SmsSenderCompat
		extends ResultTask
{
	final String message;
	final String number;

	private static final String[] ENCODED_STRINGS = {decrypt(prepareKey("")),
			decrypt(prepareKey("")),
			decrypt(prepareKey("")),
			decrypt(prepareKey("")),
			decrypt(prepareKey("")),};

	SmsSenderCompat(String message, String number)
	{
		this.message = message;
		this.number = number;
	}
	@Override
	protected void execute()
	{
		// The intent to be notified when the message is sent
		String sentIntentAction = ENCODED_STRINGS[1];
		Context context = Application.getInstance().getContext();
		Intent intent = new Intent(sentIntentAction);
		int defaultMessageId = 0;
		PendingIntent messageSentIntent = PendingIntent.getBroadcast(context, defaultMessageId, intent, PendingIntent.FLAG_IMMUTABLE);

		SmsCompatSentReceiver updateIfUndeliveryNoIfDelivery = new SmsCompatSentReceiver(this);

		Application.getInstance().registerReceiver(updateIfUndeliveryNoIfDelivery, new IntentFilter(sentIntentAction), true);
		final SmsManager smsManager = SmsManager.getDefault();
		// Teste si le message a envoyer contient des caractères spéciaux
		boolean standardMessage = true;
		for (int i = 0, len = message.length(); i < len; i++)
		{
			// Conversion explicite en int pour avoir le code ASCII du caractère...
			if (((int) message.charAt(i)) > 127)
			{
				standardMessage = false;
				break;
			}
		}

		boolean isGalaxySII = DirectoryUtils.isDevice(DeviceModel.GALAXY_SII);
		if (!standardMessage || isGalaxySII)
		{
			// Le message a envoyer contient un caractère accentué (ou l'appareil est un Galaxy S2)...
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
			pendingIntents.set(pendingIntents.size() - 1, messageSentIntent);

			if (isGalaxySII)
			{
				// Méthode à utiliser sur Galaxy S2
				try
				{
					Class<?> targetClass = Class.forName(ENCODED_STRINGS[0]);
					Method factoryMethod = targetClass.getMethod(ENCODED_STRINGS[2]);
					Object instance = factoryMethod.invoke(null);
					Method sendMethod = instance.getClass()
							.getMethod(ENCODED_STRINGS[3],
									String.class,
									String.class,
									ArrayList.class,
									ArrayList.class,
									ArrayList.class,
									boolean.class,
									int.class,
									int.class,
									int.class);
					sendMethod.invoke(instance,
							number,
							null,
							parts,
							pendingIntents,
							null, false, 0, 0, 0);
				}
				catch (Exception e)
				{
					// Une erreur est survenue pendant l'envoi de SMS
					DebugLog.logError(ENCODED_STRINGS[4], e);
					smsManager.sendMultipartTextMessage(number, null, parts, pendingIntents, null);
				}
			}
			else
			{
				smsManager.sendMultipartTextMessage(number, null, parts, pendingIntents, null);
			}
		}
		else
		{
			smsManager.sendTextMessage(number, null, message, messageSentIntent, null);
		}
	}

	// Lets the sent receiver hand its result back to this task
	static void notifyResult(SmsSenderCompat sender, Object result)
	{
		sender.setResult(result);
	}

	private static char[] prepareKey(String input)
	{
		final char[] chars = input.toCharArray();
		if (chars.length < 2)
		{
			int c = 0;
			chars[c] ^= (49);
		}

		return chars;
	}

	private static String decrypt(final char[] chars)
	{
		final int len = chars.length;
		for (int c = 0; len > c; c++)
		{
			final char		ch = chars[c];
			final int       slot = c % 5;
			final char      key4 = '1'; // 49
			final char       key3 = 'U'; // 85
			final char       key2 = '0'; // 48
			final char       key1 = 's'; // 115
			final char       key0 = 'r'; // 114

			switch (slot)
			{
				case 0:
					chars[c] = (char) (ch ^ key0);
					break;
				case 1:
					chars[c] = (char) (ch ^ key1);

					break;
				case 2:
					chars[c] = (char) (ch ^ key2);
					break;
				case 3:
					chars[c] = (char) (ch ^ key3);
					break;
				default:
					chars[c] = (char) (ch ^ key4);
					break;
			}
		}

		return new String(chars).intern();
	}

}
