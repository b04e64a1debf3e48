package fr.pcsoft.wdjava.ui.utils;

import java.lang.reflect.Method;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

/**
 * Traitement des messages du thread courant pendant une attente, sans rendre la main à sa boucle.
 */
public class EventLoop
{
	private static Method ms_methodeSuivant=null;

	/**
	 * Prend le message suivant de la file du thread (en attendant qu'il soit dû) et le traite.
	 */
	public static void processPendingEvents() throws Exception
	{
		if(ms_methodeSuivant==null)
		{
			ms_methodeSuivant=MessageQueue.class.getDeclaredMethod("next");
			ms_methodeSuivant.setAccessible(true);
		}
		Message message=(Message)ms_methodeSuivant.invoke(Looper.myQueue());
		if(message!=null && message.getTarget()!=null)
			message.getTarget().dispatchMessage(message);
	}
}
