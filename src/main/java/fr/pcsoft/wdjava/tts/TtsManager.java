/*
 * Static facade over one shared Android TextToSpeech engine, created lazily. getEngine runs a
 * blocking voice-data check, then a blocking InitTask that assigns the engine, then applies the
 * stored rate and language and installs the shutdown hook and the completion listener. speak and
 * speakFile queue text under an increasing utterance id and record each id in pendingTasks.
 * UtteranceListener removes entries as utterances finish and shuts the engine down when none
 * remain, so the next call rebuilds it. applySettings keeps the rate and locale in static fields,
 * which lets a rebuilt engine get them back.
 */
package fr.pcsoft.wdjava.tts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.ExecutionContext;
import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.LanguageUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.file.TextEncoding;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.dialogue.DialogManager;

import java.util.HashMap;
import java.util.Locale;

public class TtsManager {
    private static final int ERR_CODE_LANGUAGE = 2;
    private static final int ERR_CODE_DATA = 3;
    private static final int QUEUE_ADD_MODE = 1;
    private static final String[] strings;
    /**
     * Assigned by InitTask and cleared by ShutdownTask and UtteranceListener. Null means the next
     * getEngine builds a new engine.
     */
    static TextToSpeech engine;
    /**
     * The engine's language read right after init; findAvailableLocale uses it as the last
     * fallback.
     */
    private static Locale previousLanguage;
    /**
     * Null until applySettings picks a locale; getEngine reapplies it to every rebuilt engine.
     */
    private static Locale currentLocale;
    private static float speechRate;
    /**
     * Pre-incremented before use, so the first utterance id is 1.
     */
    private static int utteranceCounter;
    /**
     * Maps an utterance id string to the synchronous task to finish, or to null for asynchronous
     * speech.
     */
    static HashMap<String, BlockingTask> pendingTasks;

    // Tries the application language, then the device default, then UK English, then the engine's initial language
    private static final Locale findAvailableLocale(TextToSpeech speech) throws MediaException {
        Locale locale = LanguageUtils.getLocale(LanguageUtils.getLanguageId(Application.getInstance().getLanguage()), 0);
        // isLanguageAvailable returns a negative code when the language is missing or not
        // supported.
        if (speech.isLanguageAvailable(locale) < 0) {
            locale = Locale.getDefault();
            if (speech.isLanguageAvailable(locale) < 0) {
                locale = Locale.UK;
                if (speech.isLanguageAvailable(locale) < 0) {
                    locale = previousLanguage;
                    // A null previousLanguage leaves no fallback, so the method fails with
                    // language error code 2.
                    if (locale == null) {
                        throw new MediaException(Messages.formatLegacyMessage(strings[7]), 2);
                    }
                }
            }
        }

        return locale;
    }

    private static final TextToSpeech getEngine() throws MediaException {
        if (engine == null) {
            // The data check runs first; when it throws, no engine is created.
            checkTtsData();
            BlockingTask initTask = new InitTask();

            try {
                initTask.executeAndWait();
                if (engine != null) {
                    try {
                        // This is read before setLanguage so it captures the engine's initial
                        // language.
                        previousLanguage = engine.getLanguage();
                        engine.setSpeechRate(speechRate);
                        // A locale already chosen through applySettings takes priority over the
                        // fallback search.
                        engine.setLanguage(currentLocale != null ? currentLocale : findAvailableLocale(engine));
                    } catch (Exception e) {
                        throw e;
                    }

                    // Each newly built engine adds one more release listener.
                    Application.getInstance().addReleaseListener(new ShutdownTask());
                    engine.setOnUtteranceCompletedListener(new UtteranceListener());
                }
            } catch (Exception e) {
                // Every failure, including a MediaException from the data check, is rewrapped into
                // a new MediaException that carries only the original message.
                throw new MediaException(Messages.formatLegacyMessage(strings[8]), e.getMessage());
            }
        }

        return engine;
    }

    public static final int speak(String text, boolean synchronous) throws MediaException {
        TextToSpeech speech = getEngine();
        int utteranceId = ++utteranceCounter;
        HashMap params = new HashMap();
        params.put(strings[11], String.valueOf(3));
        // The id is sent as a parameter value; the same string is the pendingTasks key that
        // UtteranceListener looks up.
        params.put(strings[9], String.valueOf(utteranceId));
        int result;
        if (synchronous) {
            BlockingTask speakTask = new SpeakTask(speech, text, params, utteranceId);

            try {
                speakTask.setMode(1);
                speakTask.executeAndWait();
            } catch (Exception e) {
                // Errors go to the error manager instead of being thrown, and the result is read
                // afterwards.
                WDErreurManager.handleError(e);
            }

            result = (Integer)speakTask.getResult();
        } else {
            result = speech.speak(text, 1, params);
            if (result == 0) {
                try {
                    // A null value marks a pending asynchronous utterance. There is no task to
                    // finish, but the entry keeps the map non-empty so UtteranceListener does not
                    // shut the engine down while this speech is still queued.
                    pendingTasks.put(String.valueOf(utteranceId), (BlockingTask)null);
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        // 0 is TextToSpeech.SUCCESS; the id is returned so the caller can match the later
        // completion.
        if (result == 0) {
            return utteranceId;
        } else {
            throw new MediaException(Messages.formatLegacyMessage(strings[10]));
        }
    }

    public static final void applySettings(int languageId, int rate) throws MediaException {
        // A language id of 0 means the application's current language.
        if (0 == languageId) {
            languageId = LanguageUtils.getLanguageId(Application.getInstance().getLanguage());
        }

        TextToSpeech speech = getEngine();
        // Maps the 0..10 rate scale to the engine's 0.1..2.0 range
        speechRate = Math.max(0.1F, Math.min(2.0F, (float)rate * 2.0F / 10.0F));
        // The rate clamps to 0.1..2.0: for example, rate 5 gives 1.0, rate 0 clamps to 0.1 and
        // rate 15 clamps to 2.0.
        speech.setSpeechRate(speechRate);
        Locale locale = LanguageUtils.getLocale(languageId, 0);
        // availability stays 0 when the locale is unchanged, so no error is raised in that case.
        int availability = 0;

        try {
            if (currentLocale == null || !locale.equals(currentLocale)) {
                currentLocale = locale;
                availability = speech.isLanguageAvailable(currentLocale);
                if (availability < 0) {
                    // The fallback is applied so the engine still speaks in some language, while
                    // the check below still reports the requested one as unavailable.
                    currentLocale = findAvailableLocale(speech);
                }

                speech.setLanguage(currentLocale);
            }
        } catch (MediaException e) {
            throw e;
        }

        // Thrown only after the fallback locale is set, with error code 1.
        if (availability < 0) {
            throw new MediaException(Messages.formatLegacyMessage(strings[0], LanguageUtils.getLanguageName(languageId, 0)), 1);
        }
    }

    // Checks that voice data is installed and offers to install it otherwise
    private static final void checkTtsData() throws MediaException {
        Activity activity = ActivityTracker.getCurrentActivity();
        // The task needs the activity to register its receiver and start the check.
        BlockingTask checkTask = new CheckTtsDataTask(activity);

        try {
            checkTask.executeAndWait();
        } catch (Exception e) {
            // A MediaException (no activity for the check) propagates; other errors are only
            // reported, and the result is still read.
            if (e instanceof MediaException) {
                throw (MediaException)e;
            }

            WDErreurManager.reportError(e);
        }

        // A FALSE result means voice data is missing.
        if (!(Boolean)checkTask.getResult()) {
            String message = Messages.formatMessage(strings[4]);
            String[] buttons = new String[]{Messages.formatMessage(strings[1]), Messages.formatMessage(strings[3])};
            int[] buttonValues = new int[]{1, 0};
            DialogManager dialogManager = DialogManager.getInstance();
            // The first button carries the value 1 and the second carries 0.
            int choice = dialogManager.showDialog(message, null, buttons, buttonValues, 0, 1, 1, "", 0, 0);
            // Choosing the first button launches the installer; if no activity handles it, the
            // failure is only logged.
            if (choice == 1) {
                Intent installIntent = new Intent(strings[6]);

                try {
                    activity.startActivity(installIntent);
                } catch (ActivityNotFoundException e) {
                    DebugLog.logError(strings[2], e);
                }
            }

            // This throws even when the user starts the install, so this call fails and the next
            // call repeats the check.
            throw new MediaException(Messages.formatLegacyMessage(strings[5]), 3);
        }
    }

    public static final int speakFile(String path, boolean synchronous) throws MediaException {
        try {
            ExecutionContext<TextEncoding> encodingHolder = new ExecutionContext<>();
            // readFile fills encodingHolder when it detects the file's encoding.
            byte[] content = FileUtils.readFile(path, encodingHolder);

            String charset;
            try {
                // When no encoding was detected, the default charset from LanguageUtils is used.
                charset = encodingHolder.getValue() != null ? encodingHolder.getValue().getCharsetName() : LanguageUtils.getCharset(0);
            } catch (Exception e) {
                throw e;
            }

            String text = ResourceNames.decodeText(content, charset);
            return speak(text, synchronous);
        } catch (Exception e) {
            if (e instanceof MediaException) {
                throw (MediaException)e;
            } else {
                // Other exceptions are wrapped, keeping only their message.
                throw new MediaException(e.getMessage());
            }
        }
    }

    public static final void stopSpeaking() {
        try {
            if (engine != null) {
                // stop halts playback but leaves the engine in place for reuse.
                engine.stop();
            }

        } catch (ActivityNotFoundException e) {
            throw e;
        }
    }

    public static final boolean isSpeaking() {
        try {
            // Returns false when no engine exists.
            return engine != null && engine.isSpeaking();
        } catch (ActivityNotFoundException e) {
            throw e;
        }
    }

    static {
        strings = new String[]{decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars(""))};
        engine = null;
        previousLanguage = null;
        currentLocale = null;
        speechRate = 1.0F;
        utteranceCounter = 0;
        pendingTasks = new HashMap();
    }

    // XOR with a five-value repeating key
    private static String decodeString(char[] chars) {
        char keyLength = 5;
        int length = chars.length;

        int index;
        char current;
        for(index = 0; length > index; ++index) {
            current = chars[index];
            byte key;
            switch(index % keyLength) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 62;
            }

            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    private static char[] encodedToChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 62);
        }

        return chars;
    }
}
