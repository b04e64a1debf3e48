/*
 * Keeps one static, process-wide table of open FileHandle objects keyed by the lower-cased name,
 * and offers static operations that look a handle up and pass reading, writing, entry and field
 * work to it. open registers a handle and close removes and releases it, so every handle-based
 * operation needs an earlier open under the same name, compared without regard to case. Nonzero
 * result codes from the handle are usually turned into a FileException whose message comes from
 * getErrorMessage. Unknown names and failed write-permission checks are reported through
 * WDErreurManager.signalError rather than thrown.
 */
package fr.pcsoft.wdjava.fileops;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class FileManager
{

	/**
	 * Message templates for Messages.formatLegacyMessage; each call site picks its message by
	 * index, and getErrorMessage maps result codes onto indices.
	 */
	private static final String[] encodedStrings = new String[] {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),
			decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};

	/**
	 * Raw map from lower-cased name to FileHandle; reads and writes to it go through the
	 * synchronized methods open, getFile and close, which all lock on the class.
	 */
	private static HashMap openFiles = new HashMap();

	public static final synchronized int open(String path, String accessMode,
			int accessRights, boolean forceReset) throws FileException
	{
		// Lower-casing the key makes names that differ only in case share one entry, e.g. "Data"
		// and "DATA".
		final String key = path.toLowerCase();
		if (openFiles.containsKey(key))
		{
			// A name that is already in the table is signalled as an error before any handle is
			// built.
			WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[2], new String[0]));
		}

		// 0 means success, 1 an IOException, 2 a SecurityException and 3 an invalid handle; any
		// nonzero value goes through the cleanup below.
		int result = 0;
		FileHandle handle = null;
		try
		{
			handle = new FileHandle(FileUtils.resolvePath(accessMode));
			// bit 2 : the file may be created when it does not exist
			boolean isWriteMode = (accessRights & 2) == 2;
			// An existing regular file is kept as it is, possibly after being made read-only; a
			// missing path or a directory takes the else branch.
			if (handle.getFile().exists() && !handle.getFile().isDirectory())
			{
				// bit 1 clear : an existing file is set read-only
				if ((accessRights & 1) != 1)
				{
					handle.getFile().setReadOnly();
				}
			}
			else
			{
				if (isWriteMode)
				{
					// With bit 2 set, e.g. accessRights 2 or 3, a missing file is created through
					// the handle.
					handle.create();
				}
				else
				{
					// Without bit 2, e.g. accessRights 1, the handle is closed before error 1 is
					// thrown, and nothing has been put in the table yet.
					handle.close();
					throw new FileException(getErrorMessage(1), 1);
				}
			}
			if (!handle.isValid())
			{
				// An invalid handle is not rejected here; result 3 sends it to the cleanup below
				// after it has been registered.
				result = 3;
			}

			if (forceReset)
			{
				// Level 0 is the lowest value that setLevel accepts.
				handle.setLevel(0);
			}
			// The handle is registered even when result is 3, and the cleanup removes it again.
			openFiles.put(key, handle);
		}
		catch (IOException e)
		{
			result = 1;
		}
		catch (SecurityException e)
		{
			result = 2;
		}
		if (result != 0)
		{
			// Cleanup undoes the registration and closes the handle so a failed open leaves no
			// entry behind; a normal return is therefore always 0.
			openFiles.remove(key);
			if (handle != null)
			{
				handle.close();
			}
			throw new FileException(getErrorMessage(result), result);
		}
		return result;
	}

	public static final String readContent(String accessMode, int howMuch,
			int accessRights) throws FileException
	{
		// Returns an empty string for an unknown name, after signalError, and for an invalid
		// handle; an IOException becomes error 2.
		FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			int result = 0;
			try
			{
				if (!handle.isValid())
				{
					return "";
				}
				return handle.read(howMuch, accessRights);
			}
			catch (IOException e)
			{
				result = 2;
			}
			throw new FileException(getErrorMessage(result), result);
		}
		return "";
	}

	/**
	 * Updates the entry at offset with data through updateEntry, after checking write permission
	 * on the file behind the handle.
	 */
	public static final int writeData(String accessMode, int offset, String data)
			throws FileException
	{
		FileHandle handle = getFile(accessMode, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				// result is preset to 2 so that an IOException, swallowed by the empty catch,
				// still ends as error 2 below.
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				// A nonzero code from updateEntry is thrown below, so this method returns 0
				// whenever it returns at all.
				result = handle.updateEntry(offset, data, false);

			}
			catch (IOException e)
			{
			}

			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return result;
	}

	/**
	 * Passes -5182 and message entry 1 to addEntry, the same pair getSize gives queryLong; it
	 * returns 0 whenever no exception is thrown.
	 */
	public static final int findEntries(String path, boolean convertData, String pattern)
			throws FileException
	{
		FileHandle handle = getFile(path, true);
		if (handle != null)
		{
			int result = 0;
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				result = handle.addEntry(-5182,
						encodedStrings[1], convertData, pattern);
			}
			catch (IOException e)
			{
			}
			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return 0;
	}

	public static final String getErrorMessage(int code)
	{
		// Codes 1 to 8 and 13 each map to a message template; any other code, 0 included, gives an
		// empty string.
		switch (code)
		{
			case 1:
				return Messages.formatLegacyMessage(encodedStrings[5], new String[0]);
			case 2:
				return Messages.formatLegacyMessage(encodedStrings[9], new String[0]);
			case 3:
				return Messages.formatLegacyMessage(encodedStrings[3], new String[0]);
			case 4:
				return Messages.formatLegacyMessage(encodedStrings[8], new String[0]);
			case 5:
				return Messages.formatLegacyMessage(encodedStrings[6], new String[0]);
			case 6:
				return Messages.formatLegacyMessage(encodedStrings[4], new String[0]);
			case 7:
				return Messages.formatLegacyMessage(encodedStrings[10], new String[0]);
			case 8:
				return Messages.formatLegacyMessage(encodedStrings[7], new String[0]);
			case 13:
				return Messages.formatLegacyMessage(encodedStrings[11], new String[0]);
		}
		return "";
	}

	/**
	 * Empties the open file by deleting it on disk and calling create on the same handle, which
	 * stays registered; an IOException becomes error 2.
	 */
	public static final int delete(String accessMode) throws FileException
	{
		FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			int result = 0;
			try
			{
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				// Only a regular file is deleted; when a directory sits at the path, create is
				// still called.
				if (file.exists())
				{
					if (!file.isDirectory())
					{
						file.delete();
					}
				}

				handle.create();
			}
			catch (IOException e)
			{
				result = 2;
			}
			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return 0;
	}

	/**
	 * Wraps the single directory in a one-element array for addEntries; the result preset to 2
	 * covers a swallowed IOException.
	 */
	public static final int addDirectory(String path, String directory, String pattern,
			boolean convertData) throws FileException
	{
		FileHandle handle = getFile(path, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				result = handle.addEntries(new String[] { directory }, convertData, pattern, false);
			}
			catch (IOException e)
			{
			}

			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return result;
	}

	/**
	 * Deletes an existing regular file and then calls open with rights 3, so bit 2 lets open
	 * create the file again and bit 1 keeps it writable.
	 */
	public static final int replaceFile(String accessMode, String path, int accessRights)
			throws FileException
	{
		File file = new File(path);
		if (file.exists())
		{
			if (!file.isDirectory())
			{
				file.delete();
			}
		}
		// Bit 1 of accessRights becomes the forceReset flag, e.g. 1 or 3 gives true and 2 gives
		// false.
		return FileManager.open(accessMode, path,
				3,
				(accessRights & 1) == 1);
	}

	/**
	 * Splits listeDirectories with StringFormat.splitList and adds each item through addEntry with
	 * -1; an empty list returns 0.
	 */
	public static final int appendFiles(String path, String listeDirectories,
			String filters, boolean convertData) throws FileException
	{
		FileHandle handle = getFile(path, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				String[] directories = StringFormat.splitList(listeDirectories);
				for (int i = 0; i < directories.length; i++)
				{
					result = handle.addEntry(-1,
							directories[i], convertData, filters);
					if (result != 0)
					{
						// Stopping at the first nonzero code keeps it in result, and that code is
						// thrown below.
						break;
					}
				}

			}
			catch (IOException e)
			{
				result = 2;
			}

			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return result;
	}

	/**
	 * Returns 0 for an unknown name, an invalid handle or an IOException, so such a 0 looks the
	 * same as a real zero from the handle.
	 */
	public static final long queryLong(String path, int key, String value,
			boolean convertData)
	{
		FileHandle handle = getFile(path, true);
		long result = 0;
		if (handle != null)
		{
			try
			{

				if (!handle.isValid())
				{
					return 0;
				}

				result = handle.queryLong(key, value, convertData);

			}
			catch (IOException e)
			{
			}

		}
		return result;
	}

	/**
	 * Adds all split file names in one addEntries call, with convertData true and an empty
	 * pattern.
	 */
	public static final int addFileList(String path, String listeFiles)
			throws FileException
	{
		FileHandle handle = getFile(path, true);
		int result = 0;
		if (handle != null)
		{
			try
			{

				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				result = handle.addEntries(StringFormat.splitList(listeFiles), true, "", false);

			}
			catch (IOException e)
			{
			}

			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}

		return result;
	}

	public static int setLevel(String path, int level)
	{
		FileHandle handle = getFile(path, true);
		if (handle != null)
		{
			// Levels 0 to 9 are accepted, e.g. -1 or 10 is signalled as an error; the method
			// returns 0 in every case.
			if (level < 0 || level > 9)
			{
				WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[12], new String[0]));
			}
			handle.setLevel(level);
		}
		return 0;
	}

	/**
	 * Lists a directory with FileUtils.listFiles and adds every name found in one addEntries call;
	 * a missing path or a non-directory gives error 1.
	 */
	public static final int findIndex(String path, String listeDirectories,
			boolean convertData, String filters) throws FileException
	{
		FileHandle handle = getFile(path, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;
					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				// From here file is the directory to scan, no longer the handle's own file.
				file = FileUtils.toFile(listeDirectories);
				if (file.exists() && file.isDirectory())
				{
					ArrayList directories = new ArrayList();
					FileUtils.listFiles(file, directories, convertData);
					if (directories.size() == 0)
					{
						// An empty listing returns 0 without calling the handle.
						return 0;
					}
					String[] directoryList = new String[directories.size()];
					directories.toArray(directoryList);
					result = handle.addEntries(directoryList, true, filters, false);
				}
				else
				{
					throw new FileException(getErrorMessage(1), 1);
				}
			}
			catch (IOException ex)
			{
			}
			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return result;
	}

	/**
	 * Passes separator, value, freeze and pattern to addEntry; a nonzero code is thrown, otherwise
	 * 0 is returned.
	 */
	public static final int writeFields(String accessMode, int separator,
			String value, boolean freeze, String pattern) throws FileException
	{
		FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			int result = 0;
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				result = handle.addEntry(separator, value, freeze, pattern);
			}
			catch (IOException e)
			{
			}
			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return 0;
	}

	/**
	 * Writes value into field fieldIndex through the handle's writeValue, after the
	 * write-permission check.
	 */
	public static final int writeValue(String accessMode, int fieldIndex,
			String value, String pattern) throws FileException
	{
		FileHandle handle = getFile(accessMode, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				result = handle.writeValue(fieldIndex, value, pattern);
			}
			catch (IOException e)
			{
			}

			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return result;
	}

	/**
	 * Calls updateEntry with offset -1 and true as the last argument, where writeData passes its
	 * own offset and false.
	 */
	public static final int removeEntries(String accessMode, String separator)
			throws FileException
	{
		FileHandle handle = getFile(accessMode, true);
		int result = 0;
		if (handle != null)
		{
			try
			{
				result = 2;
				if (!handle.isValid())
				{
					result = 3;

					throw new FileException(getErrorMessage(result), result);
				}
				File file = handle.getFile();
				if (!file.canWrite())
				{
					WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[0], new String[0]));
				}
				result = handle.updateEntry(-1, separator, true);
			}
			catch (IOException e)
			{
			}
			if (result != 0)
			{
				throw new FileException(getErrorMessage(result), result);
			}
		}
		return 0;
	}

	/**
	 * When the name is absent it returns null, signalling an error first only when throwException
	 * is set; isOpen passes false to test quietly.
	 */
	private static final synchronized FileHandle getFile(String path, boolean throwException)
	{
		final String key = path.toLowerCase();
		if (openFiles.containsKey(key))
		{
			return (FileHandle) openFiles.get(key);
		}
		else if (throwException)
		{
			WDErreurManager.signalError(Messages.formatLegacyMessage(encodedStrings[13], new String[0]));
		}
		return null;
	}

	public static final String getPath(String accessMode)
	{
		// Gives an empty string when the name is not open.
		final FileHandle handle = getFile(accessMode, true);
		return handle != null ? handle.getPath() : "";
	}

	/**
	 * Returns -1 for an unknown name, an invalid handle or an IOException, otherwise whatever the
	 * handle's findEntry returns.
	 */
	public static final int findEntry(String accessMode, String path, boolean convertData,
			int option)
	{
		final FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			int result = -1;
			try
			{
				if (!handle.isValid())
				{
					return -1;
				}

				result = handle.findEntry(path, convertData, option);

			}
			catch (IOException e)
			{
			}
			return result;

		}
		return -1;
	}

	/**
	 * An unknown name is signalled and then raises error 4; otherwise the handle is closed,
	 * dropped from the table and released, in that order.
	 */
	public static final synchronized int close(String accessMode) throws FileException
	{
		final FileHandle handle = getFile(accessMode, true);
		if (handle == null)
		{
			throw new FileException(getErrorMessage(4), 4);
		}
		handle.close();
		// Removing by the lower-cased name matches the key open stored, e.g. closing "DATA"
		// removes an entry opened as "data".
		openFiles.remove(accessMode.toLowerCase());
		handle.release();
		return 0;
	}

	public static final boolean isOpen(String accessMode)
	{
		return getFile(accessMode, false) != null;
	}

	/**
	 * Queries the handle with the same -5182 and message pair that findEntries uses; 0 for an
	 * unknown name, an invalid handle or an IOException.
	 */
	public static final long getSize(String accessMode, boolean convertData)
	{
		final FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			long taille = 0;

			try
			{
				if (!handle.isValid())
				{
					return 0;
				}

				taille = handle.queryLong(-5182,
						encodedStrings[1], convertData);

			}
			catch (IOException e)
			{
			}
			return taille;

		}
		return 0;
	}

	/**
	 * Returns an empty string for an unknown name, an invalid handle or an IOException, otherwise
	 * the field at index split by separator.
	 */
	public static final String readField(String accessMode, int index, String separator)
	{
		final FileHandle handle = getFile(accessMode, true);
		if (handle != null)
		{
			try
			{
				if (!handle.isValid())
				{
					return "";
				}
				return handle.readField(index, separator);
			}
			catch (IOException e)
			{
			}
		}
		return "";
	}

	public static final int getCount(String accessMode)
	{
		final FileHandle handle = getFile(accessMode, true);
		// Gives 0 when the name is not open.
		return handle != null ? handle.getEntryCount() : 0;

	}

	public static final String getDescription(String accessMode)
	{
		final FileHandle handle = getFile(accessMode, true);
		// Gives an empty string when the name is not open.
		return handle != null ? handle.getDescription() : "";

	}

	// ########################################
	// Gestion des chaînes cryptées
	// ########################################
	private static String decode(char[] chars)
	{
		// Changes the array in place, XOR-ing each character with one of five constants picked by
		// i % 5, e.g. index 7 uses the third.
		int size = chars.length;
		for (int i = 0; size > i; i++)
		{
			char c = chars[i];
			switch (i % 5)
			{
				case 0:
					c = (char) (c ^ 59);
					break;
				case 1:
					c = (char) (c ^ 124);
					break;
				case 2:
					c = (char) (c ^ 76);
					break;
				case 3:
					c = (char) (c ^ 1);
					break;
				default:
					c = (char) (c ^ 21);
			}
			chars[i] = c;
		}
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

	/**
	 * Returns the string's characters; a one-character input also gets an XOR with 21 before
	 * decode sees it.
	 */
	private static char[] toChars(String chaine)
	{
		char[] chars = chaine.toCharArray();
		if (chars.length == 1)
		{
			chars[0] = (char) (chars[0] ^ 21);
		}
		return chars;
	}
}
