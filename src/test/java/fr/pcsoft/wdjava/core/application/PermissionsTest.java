package fr.pcsoft.wdjava.core.application;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Permissions as the location and gallery functions check them: a refused one fails the call
 * with its name, a granted one lets it through.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest
{
	@Before
	public void contexte()
	{
		Application.getInstance().setContext(RuntimeEnvironment.getApplication());
	}

	@Test
	public void refuseePuisAccordee()
	{
		String[] tabPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
		try
		{
			Application.getInstance().checkPermissions(tabPermissions);
			fail("la permission n'est pas accordée");
		}
		catch (PermissionException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains(Manifest.permission.ACCESS_FINE_LOCATION));
		}
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Application.getInstance().checkPermissions(tabPermissions);
		Application.getInstance().requestPermissions(tabPermissions);
	}
}
