/*
 * Resolves localized strings from several resource bundles, each cached in a static field that is
 * filled on first use for the current locale; a missing key yields an empty string. loadResources
 * first sets the locale from the Application, then may parse a binary message file whose embedded
 * properties blocks replace argBundle and formatAltBundle. That order matters, because setLocale
 * clears the cached bundles and would discard bundles loaded from the file. getBundleForLocale
 * keeps a separate per-locale cache that setLocale never clears.
 */
package fr.pcsoft.wdjava.core.localization;

import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.Platform;
import fr.pcsoft.wdjava.core.resource.ResourceManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.DirectoryUtils;
import fr.pcsoft.wdjava.core.utils.LocaleUtils;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Messages {

   /**
    * Stays null until setLocale or getCurrentLocale runs; getCurrentLocale falls back to FRENCH.
    */
   private static Locale currentLocale;
   /**
    * Entry types matched in loadMoFile: 5 and 6 are accepted on Android, 3 and 4 elsewhere.
    */
   private static final int BUNDLE_TYPE_5 = 5;
   /**
    * Together with frenchBundle, filled by getBundleForLocale and kept across locale changes.
    */
   private static ResourceBundle englishBundle;
   private static ResourceBundle plainBundle;
   private static ResourceBundle frenchBundle;
   private static final int BUNDLE_TYPE_6 = 6;
   private static ResourceBundle formatBundle;
   private static final int BUNDLE_TYPE_3 = 3;
   private static ResourceBundle formatAltBundle;
   private static final int BUNDLE_TYPE_4 = 4;
   /**
    * Points at frenchBundle or englishBundle; setLocale clears only this reference.
    */
   private static ResourceBundle localizedBundle;
   private static ResourceBundle lookupBundle;
   private static ResourceBundle argBundle;
   
   /**
    * Texts used for the log prefix, error keys, temp-file prefix and suffix, IOException messages
    * and the charset names chosen per platform.
    */
   private static final String[] messageTable = new String[]{
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
      decrypt(toXorChars("")),
   };
   /**
    * Built in the static block by prefixing each bundle suffix with basePath, which differs on
    * Android.
    */
   private static final String formatAltBundleName;
   private static final String localizedBundleName;
   private static final String basePath;
   private static final String argBundleName;
   private static final String formatBundleName;
   private static final String plainBundleName;
   private static final String lookupBundleName;
   
   public static final Locale FRENCH;
   public static final Locale ENGLISH;
   /**
    * Returned by getLocaleForId for ids 7 and 45.
    */
   public static final Locale secondaryLocale;
   /**
    * Set when loadMoFile installs a bundle, so that the next setLocale clears the caches even if
    * the locale is unchanged.
    */
   private static boolean bundlesLoaded = false;

   /**
    * Uses argBundle, which may hold a bundle loaded from the message file; the text is formatted
    * only when arguments are passed.
    */
   public static String formatMessageArgs(String key, String... args) {
      try { 
         if (argBundle == null)
            argBundle = ResourceBundle.getBundle(argBundleName, getCurrentLocale());
         String message = argBundle.getString(normalizeKey(key));
         return args.length > 0 ? StringFormat.format(message, args) : message;
      } 
 
      catch (MissingResourceException e) {
         return "";
      }
   }

   public static void loadResources() {
      Application app = Application.getInstance();
      setLocale(app.getLanguage());
      // An empty name means there is no message file, and the bundles on the classpath stay in
      // use.
      String wdmFile = app.getProject().getFichierWDM();
      try {
         if (StringFormat.isEmpty(wdmFile))
            return;
         loadMoFile(wdmFile);
      } catch (FileException e) {
         // A failure is logged and not rethrown, so bundles that were already installed remain.
         DebugLog.log(messageTable[0] + wdmFile, e);
      }
   }


   /**
    * Compares by reference to FRENCH, so any other Locale object, including secondaryLocale, gets
    * the English bundle.
    */
   private static ResourceBundle getBundleForLocale(Locale locale) {
      if (locale == FRENCH) {
         if (frenchBundle == null) {
            ResourceBundle bundle = ResourceBundle.getBundle(localizedBundleName, FRENCH);
            frenchBundle = bundle;
         }
         return frenchBundle;
      } else {
         if (englishBundle == null) {
            ResourceBundle bundle = ResourceBundle.getBundle(localizedBundleName, ENGLISH);
            englishBundle = bundle;
         }
         return englishBundle;
      }
   }

   public final static void loadMoFile(String moResourceName) throws FileException {
      File moFile = FileUtils.getFile(moResourceName);
      try {
         // If the path does not exist, the named resource stream is copied into a temp file that
         // is deleted on exit.
         if (!moFile.exists()) {
            InputStream is = ResourceManager.openNamedStream(moResourceName);
            if (is != null) {
               File tempMoFile = File.createTempFile(messageTable[3], messageTable[4]);
               tempMoFile.deleteOnExit();
               StreamUtils.copyToFile(is, tempMoFile);
               moFile = tempMoFile;
            } else {
               // Neither a file nor a resource was found, which raises error code 1.
               throw new FileException(1, formatLegacyMessage(messageTable[2], moFile.getPath()));
            }
         }
         LittleEndianFile leFile = new LittleEndianFile(moFile, "");
         // Header checks: signature, format version and minimum version number
         if (leFile.readInt() != 1346589440)
            throw new IOException(messageTable[6]);
         // After the signature comes a 4-byte field that is not checked; the signature itself is
         // read big-endian through the inherited readInt.
         leFile.skipBytes(4);
         if (leFile.readIntLE() != 1048577)
            throw new IOException(messageTable[8]);
         leFile.skipBytes(8);
         if (leFile.readIntLE() < 2301)
            throw new IOException(messageTable[7]);
         // Skips a variable block whose byte length is stored just before it.
         leFile.skipBytes(leFile.readIntLE());
         // Base position for the table offset and for every entry's data offset.
         long originalOffset = leFile.getFilePointer();
         leFile.skipBytes(8);
         // Jump to the entry table, whose offset is relative to the current position
         leFile.seek(originalOffset + leFile.readLongLE());
         leFile.skipBytes(12);
         // The length read here counts its own 4 bytes; a value of 16 skips 12 more bytes.
         leFile.skipBytes(leFile.readIntLE() - 4);

         // Each entry begins with its total length, its type, its data offset relative to
         // originalOffset, and its data size.
         int msgCount = leFile.readIntLE();
         for (int i = 0; i < msgCount; i++) {
            // Saved so that the next entry is found from this entry's length, even after the seek
            // to its data.
            long entryStart = leFile.getFilePointer();
            int messageLength = leFile.readIntLE();
            int msgType = leFile.readIntLE();
            long originalOffsetMsg = leFile.readLongLE();
            long msgLength = leFile.readLongLE();
            ResourceBundle bundle = null;
            // Types 5 and 6 are meant for Android, types 3 and 4 for the other platforms
            if ((DirectoryUtils.getPlatform() == Platform.ANDROID && (msgType == BUNDLE_TYPE_6 || msgType == BUNDLE_TYPE_5)) || (DirectoryUtils.getPlatform() != Platform.ANDROID && (msgType == BUNDLE_TYPE_3 || msgType == BUNDLE_TYPE_4))) {
               leFile.seek(originalOffset + originalOffsetMsg);
               byte[] buffer = new byte[(int) msgLength];
               leFile.read(buffer);
               ByteArrayInputStream stream = new ByteArrayInputStream(buffer);
               // The bytes are decoded with a charset chosen per platform before being parsed as
               // properties text.
               String charset = DirectoryUtils.getPlatform() == Platform.ANDROID ? messageTable[5] : messageTable[9];
               InputStreamReader reader = new InputStreamReader(stream, charset);
               bundle = new PropertyResourceBundle(reader);
               stream.close();
            }
            if (bundle != null) {
               bundlesLoaded = true;
               // Types 3 and 5 fill argBundle, and types 4 and 6 fill formatAltBundle; a later
               // entry of the same type overwrites an earlier one.
               if (msgType == BUNDLE_TYPE_3)
                  argBundle = bundle;
               else if (msgType == BUNDLE_TYPE_4)
                  formatAltBundle = bundle;
               else if (msgType == BUNDLE_TYPE_5)
                  argBundle = bundle;
               else if (msgType == BUNDLE_TYPE_6)
                  formatAltBundle = bundle;
            }
            // No seek is needed after the last entry because the loop ends.
            if (i < msgCount - 1)
               leFile.seek(entryStart + messageLength);
         }
      } catch (IOException e) {
         // Any IOException, including a failed header check, becomes error code 2 with a message
         // from formatLegacyMessage.
         throw new FileException(2, formatLegacyMessage(messageTable[1]));
      }
   }

   /**
    * Uses plainBundle, which is loaded lazily for the current locale.
    */
   public static String getMessage(String key) {
      try {
         if (plainBundle == null)
            plainBundle = ResourceBundle.getBundle(plainBundleName, getCurrentLocale());
         return plainBundle.getString(normalizeKey(key));
      } catch (MissingResourceException e) {
         return "";
      }
   }


   /**
    * Formats only when arguments are given; a missing key gives an empty string that is still
    * formatted.
    */
   public static String getMessage(String key, String... args) {
      String message = getMessage(key);
      return args.length > 0 ? StringFormat.format(message, args) : message;
   }

   /**
    * Alias that reads from argBundle.
    */
   public static String getString(String key, String... args) {
      return formatMessageArgs(key, args);
   }

   /**
    * Alias that reads from formatAltBundle.
    */
   public static String getErrorMessage(String key, String... args) {
      return formatLegacyMessage(key, args);
   }

   /**
    * Alias that reads from formatBundle.
    */
   public static String format(String key, String... args) {
      return formatMessage(key, args);
   }

   /**
    * Strips one leading '#' and then trims, so "#  title " becomes "title" but " #x" becomes "#x",
    * because the '#' is checked before trimming.
    */
   private final static  String normalizeKey(String key) {
   	if (key.length()>0 && key.charAt(0)=='#')
   		key = key.substring(1);
   	return key.trim();
   }
   /**
    * Uses lookupBundle, loaded lazily for the current locale.
    */
   public static   String getLookupMessage(String key) {
      try {
         if (lookupBundle == null)
            lookupBundle = ResourceBundle.getBundle(lookupBundleName, getCurrentLocale());
         return lookupBundle.getString(normalizeKey(key));
      } catch (MissingResourceException e) {
         return "";
      }
   }
   /**
    * On the first call, currentLocale is null, so caches are cleared and the Application language
    * is updated only if bundles were loaded from a file. The per-locale French and English caches
    * are never cleared here.
    */
   public static void setLocale(int localeId) {
      Locale newLocale = getLocaleForId(localeId);
      // Cached bundles are dropped when the language changes or when bundles were loaded from a file
      if ((currentLocale != null && !newLocale.equals(currentLocale)) || bundlesLoaded) {
         lookupBundle = null;
         argBundle = null;
         formatAltBundle = null;
         localizedBundle = null;
         formatBundle = null;
         plainBundle = null;
         bundlesLoaded = false;
         Application.getInstance().setLanguage(localeId);
      }

      currentLocale = newLocale;
   }
  
   /**
    * Goes through getBundleForLocale, so it shares the per-locale cache and falls back to English
    * for any locale other than FRENCH.
    */
   public static String getLocalizedMessage(String key) 
   {
      try {
         if (localizedBundle == null)
               localizedBundle = getBundleForLocale(getCurrentLocale());
         return localizedBundle.getString(normalizeKey(key));
      } 
      catch (MissingResourceException e) {
         return "";
      }
   }

   /**
    * Ids 5 and 9 map to FRENCH, 7 and 45 to secondaryLocale, and every other id to ENGLISH.
    */
   public static  Locale getLocaleForId(int localeId) {
      switch (localeId) {
         case 5:
         case 9:
            return FRENCH;
         case 7:
         case 45:
            return secondaryLocale;
         default:
            return ENGLISH;
      }
   }
   /**
    * formatAltBundle may have been replaced by a bundle from the message file.
    */
   public static  String formatLegacyMessage(String key, String... args) {
      try {
         if (formatAltBundle == null)
            formatAltBundle = ResourceBundle.getBundle(formatAltBundleName, getCurrentLocale());
         String message = formatAltBundle.getString(normalizeKey(key));
         return args.length > 0 ? StringFormat.format(message, args) : message;
      } catch (MissingResourceException e) {
         return "";
      }
   }
   
   public static  Locale getCurrentLocale() {
      if (currentLocale == null)
         currentLocale = FRENCH;
      return currentLocale;
   }
   
   /**
    * Unlike the other lookups, this always passes the text through StringFormat.format, even with
    * no arguments.
    */
   public static  String formatMessage(String key, String... args) {
      try {
         if (formatBundle == null)
            formatBundle = ResourceBundle.getBundle(formatBundleName, getCurrentLocale());
         return StringFormat.format(formatBundle.getString(normalizeKey(key)), args);
      } catch (MissingResourceException e) {
         return "";
      }
   }
 
   /**
    * Ignores the current locale and localizedBundle, and reads the cached French or English bundle
    * directly.
    */
   public static  String getMessageForLocale(String key, Locale locale) {
      try {
         return getBundleForLocale(locale).getString(normalizeKey(key));
      } catch (MissingResourceException e) {
         return "";
      }
   }


   public static final int getCurrentLocaleId() {
      return LocaleUtils.getLanguageId(getCurrentLocale());
   }

   /**
    * XORs each char in place with a key that cycles through five values by position (index 6 uses
    * the index-1 key, 122), then interns the result; the argument array is modified.
    */
   private static String decrypt(final char[] encrypted) {
      final int len = encrypted.length;
      for (int index = 0; len > index; ++index) {
         final char c = encrypted[index];
         int keyIndex = index % 5;
         final char decryptKey;
         switch (keyIndex) {
            case 0:
               decryptKey = 110;
               break;
            case 1:
               decryptKey = 122;
               break;
            case 2:
               decryptKey = 81;
               break;
            case 3:
               decryptKey = 83;
               break;
            default:
               decryptKey = 66;
               break;
         }
         encrypted[index] = (char) (c ^ decryptKey);
      }
      return new String(encrypted).intern();
   }

   /**
    * Only a one-char string has its char pre-XORed with 66; longer strings are returned unchanged
    * as char arrays.
    */
   private static char[] toXorChars(String s) {
      final char[] chars = s.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 66;
      return chars;

   }

   static {
      FRENCH = Locale.FRENCH;
      ENGLISH = Locale.ENGLISH;
      secondaryLocale = new Locale(decrypt(toXorChars("")));
      bundlesLoaded = false;
      // basePath must be assigned before the bundle names below, because each name is built by
      // concatenating onto it.
      basePath = DirectoryUtils.getPlatform() == Platform.ANDROID
         ? decrypt(toXorChars(""))
         : decrypt(toXorChars(""));
      formatAltBundleName = basePath + decrypt(toXorChars(""));
      argBundleName = basePath + decrypt(toXorChars(""));
      localizedBundleName = basePath + decrypt(toXorChars(""));
      lookupBundleName = basePath + decrypt(toXorChars(""));
      formatBundleName = basePath + decrypt(toXorChars(""));
      plainBundleName = basePath + decrypt(toXorChars(""));
   }

}
