/*
 * Takes one zip archive through its whole use with FileManager, addressed by an alias: create it,
 * add a filtered directory, find, measure, rename, write and remove entries, close it, then reopen
 * it under another alias and extract it. A second test checks that opening a file that is not an
 * archive throws and leaves no alias open.
 */
package fr.pcsoft.wdjava.fileops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileManagerTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Creates any missing parent directories first, so nested files such as sous/b.txt can be
	 * written. The text is stored as UTF-8.
	 */
	private File ecrire(File fichier, String strTexte) throws Exception
	{
		fichier.getParentFile().mkdirs();
		FileOutputStream sortie = new FileOutputStream(fichier);
		sortie.write(strTexte.getBytes(StandardCharsets.UTF_8));
		sortie.close();
		return fichier;
	}

	@Test
	public void archiveCreeeRempliePuisExtraite() throws Exception
	{
		File source = dossier.newFolder("source");
		ecrire(new File(source, "a.txt"), "premier");
		ecrire(new File(source, "sous/b.txt"), "deuxième fichier");
		ecrire(new File(source, "c.log"), "journal");
		String strArchive = new File(dossier.getRoot(), "essai.zip").getPath();

		FileManager.open("essai", strArchive, 3, false);
		// The alias is looked up without regard to case.
		assertTrue(FileManager.isOpen("ESSAI"));
		assertEquals(0, FileManager.getCount("essai"));
		// Only *.txt files are added, the one in the subdirectory included, so c.log is left out
		// and the count is 2.
		FileManager.addDirectory("essai", source.getPath(), "*.txt", false);
		assertEquals(2, FileManager.getCount("essai"));
		// The search ignores case and matches the file name without its directory. A found entry
		// has a number above 0.
		int nB = FileManager.findEntry("essai", "B.TXT", false, 0);
		assertTrue(nB > 0);
		// The entry keeps its path relative to the added directory.
		assertEquals("sous/b.txt", FileManager.readContent("essai", nB, 0));
		assertEquals("deuxième fichier".getBytes(StandardCharsets.UTF_8).length, FileManager.queryLong("essai", nB, "", false));
		// The 7 bytes of "premier" plus the 17 bytes of "deuxième fichier" (è takes two bytes in
		// UTF-8).
		assertEquals(7 + 17, FileManager.getSize("essai", false));

		// Passing a new name renames the entry, so the old name is no longer found (-1).
		FileManager.writeData("essai", nB, "b2.txt");
		assertEquals(-1, FileManager.findEntry("essai", "b.txt", false, 0));
		// Here the entry is given by its name, with -1 in place of a number.
		FileManager.writeValue("essai", -1, "b2.txt", "renommé");
		assertEquals("renommé", FileManager.readField("essai", -1, "b2.txt"));
		// Removal by name leaves one entry.
		FileManager.removeEntries("essai", "a.txt");
		assertEquals(1, FileManager.getCount("essai"));
		FileManager.close("essai");
		assertFalse(FileManager.isOpen("essai"));

		// The archive is reopened under another alias. Its renamed entry is extracted to the root
		// of the destination folder.
		FileManager.open("relue", strArchive, 1, false);
		File destination = new File(dossier.getRoot(), "extrait");
		FileManager.findEntries("relue", true, destination.getPath());
		assertEquals("deuxième fichier", new String(Files.readAllBytes(new File(destination, "b2.txt").toPath()), StandardCharsets.UTF_8));
		FileManager.close("relue");
	}

	@Test
	public void unFichierQuiNEstPasUneArchiveNeResteOuvert() throws Exception
	{
		// The file has a .zip name but holds plain text.
		File texte = ecrire(new File(dossier.getRoot(), "texte.zip"), "pas une archive");
		try
		{
			FileManager.open("texte", texte.getPath(), 1, false);
			fail();
		}
		catch (FileException e)
		{
			// open is expected to throw FileException and leave no alias registered.
			assertFalse(FileManager.isOpen("texte"));
		}
	}
}
