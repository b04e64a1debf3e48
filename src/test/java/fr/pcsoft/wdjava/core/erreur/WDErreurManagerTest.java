/*
 * Checks how WDErreurManager raises errors. Details are joined to the message with newlines,
 * logError returns without throwing, and raiseException rethrows a WDException as the very same
 * object. The reset after each test clears the error state a test leaves behind.
 */
package fr.pcsoft.wdjava.core.erreur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDErreurManagerTest
{
	@After
	public void finErreur()
	{
		WDException.reset();
	}

	@Test
	public void lesDetailsSuiventLeMessage()
	{
		try
		{
			WDErreurManager.throwErrorWithDetails(new String[] { "Erreur", "détail 1", "détail 2" });
			fail();
		}
		catch (WDException e)
		{
			assertEquals("Erreur\ndétail 1\ndétail 2", e.getMessage());
		}
	}

	@Test
	public void uneWDExceptionPasseTelleQuelleEtLogErrorNInterromptPas()
	{
		// Must return normally, otherwise the test fails before reaching raiseException.
		WDErreurManager.logError("reste après le délimiteur");
		WDException origine = new WDException("x");
		try
		{
			WDErreurManager.raiseException(origine);
			fail();
		}
		catch (WDException e)
		{
			assertSame(origine, e);
		}
	}
}
