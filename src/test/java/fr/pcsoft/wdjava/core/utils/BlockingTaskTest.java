/*
 * Checks how BlockingTask and WaitableTask waits end under Robolectric. One wait ends with a
 * result set by a message on the main looper, one with an error set from another thread, and one
 * by timeout. attendreDansUnThread runs the wait on its own thread and returns the exception that
 * thread caught.
 */
package fr.pcsoft.wdjava.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.exception.CodedException;

@RunWith(RobolectricTestRunner.class)
public class BlockingTaskTest
{
	private static Exception attendreDansUnThread(final BlockingTask tache) throws InterruptedException
	{
		// A one-slot array hands the thread's exception back. It stays null if the wait succeeded
		// or had not ended when the join gave up.
		final Exception[] vue = new Exception[1];
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (tache instanceof WaitableTask)
					{
						((WaitableTask<?>) tache).waitForResult();
					}
					else
					{
						tache.executeAndWait();
					}
				}
				catch (Exception e)
				{
					vue[0] = e;
				}
			}
		});
		thread.start();
		// Returns after at most 5 s even if the wait is still running.
		thread.join(5000);
		return vue[0];
	}

	@Test
	public void leThreadPrincipalTraiteSesMessagesPendantLAttente() throws Exception
	{
		BlockingTask tache = new BlockingTask()
		{
			@Override
			protected void doWork()
			{
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						// The result is set and the task finished from a main-looper message.
						// executeAndWait on the main thread can only return if it keeps processing
						// messages while it waits.
						setResult(7);
						finish();
					}
				});
			}
		};
		tache.executeAndWait();
		assertEquals(7, tache.getResult());
	}

	@Test
	public void uneErreurVenueDUnAutreThreadTermineLAttente() throws Exception
	{
		final BlockingTask tache = new BlockingTask()
		{
			@Override
			protected void doWork()
			{
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						// Setting the error from another thread ends the wait, and the error is
						// thrown to the waiting thread.
						setError(new IOException("refus"));
					}
				}).start();
			}
		};
		tache.setMode(1);
		assertTrue(attendreDansUnThread(tache) instanceof IOException);
	}

	@Test
	public void leDelaiDepasseDonneLErreur100000() throws Exception
	{
		WaitableTask<String> tache = new WaitableTask<String>()
		{
			@Override
			protected void onStart()
			{
			}
		};
		// onStart does nothing, so the wait can only end by timeout, reported as a CodedException
		// with code 100000.
		tache.setTimeout(5);
		Exception e = attendreDansUnThread(tache);
		assertEquals(100000, ((CodedException) e).getCode());
	}
}
