/*
 * Stand-in for the push notification service: the service that gives the device its push token
 * and delivers to the app the messages that the app's server sends to that token. Main code: the
 * framework (WDAPINotificationPush) asks it for the token and registers the app's receiver; the
 * start harness delivers messages through deliver().
 */
package stubs.push;

import java.util.UUID;

public final class PushStandIn {
	/** What receives a delivered message: its title, its text and its content (the data the server sent). */
	public interface Receiver {
		void onMessage(String title, String message, String content);
	}

	private static String token;
	private static Receiver receiver;

	private PushStandIn() {}

	/** The device's token: made on the first call, the same afterwards. */
	public static synchronized String token() {
		if (token == null) token = "jeton-" + UUID.randomUUID();
		return token;
	}

	/** The app's receiver; a later one replaces it. */
	public static synchronized void setReceiver(Receiver r) { receiver = r; }

	/** Delivers a message as the service does; false if the app registered no receiver. */
	public static boolean deliver(String title, String message, String content) {
		Receiver r;
		synchronized (PushStandIn.class) { r = receiver; }
		if (r == null) return false;
		r.onMessage(title, message, content);
		return true;
	}
}
