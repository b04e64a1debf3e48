package com.quabenia.netglobal_mobile;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * README's start command: starts the stand-ins, launches the app under Robolectric and plays the
 * script named by -Dscript (one action a line, see Harnais), printing the screen after each step.
 * Its name is not a test's, so `mvn test` does not run it; `-Dtest=Demarrage` does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage
{
	@Test
	public void demarrer() throws Exception
	{
		String script = System.getProperty("script", "");
		List<String> lignes = script.isEmpty() ? new ArrayList<String>() : Files.readAllLines(Paths.get(script));
		try (Banc banc = new Banc())
		{
			Harnais h = banc.harnais(System.out);
			h.lancer();
			System.out.println(h.ecran());
			h.jouer(lignes);
			System.out.println("HTTP stand-in: receiveToken.php " + banc.http.tokens() + ", acknowledgeNotif.php " + banc.http.acknowledgements());
		}
	}
}
