/*
 * Runs as a blocking task that launches the voice-data check activity and waits for a broadcast
 * saying whether data is present. doWork registers an InstallResultReceiver on the host activity,
 * then starts the check for a result. The receiver hands back a Boolean through deliverResult and
 * finishes the task. If no activity handles the check intent, doWork records an error and finishes
 * the task itself. The activity field is shared with the receiver so it can unregister itself from
 * the same activity.
 */
package fr.pcsoft.wdjava.tts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.media.MediaException;

final class CheckTtsDataTask extends BlockingTask {
    private static final String[] strings;
    final Activity activity;

    @Override
    protected void doWork() {
        Intent checkIntent = new Intent(strings[2]);
        InstallResultReceiver receiver = new InstallResultReceiver(this);
        // The receiver is registered before the check activity starts, so a broadcast sent as soon
        // as the check ends still reaches it.
        this.activity.registerReceiver(receiver, new IntentFilter(strings[0]));

        try {
            this.activity.startActivityForResult(checkIntent, 4103);
        } catch (ActivityNotFoundException e) {
            // Error code 3 is the same value TtsManager uses for its data errors.
            this.setError(new MediaException(Messages.formatLegacyMessage(strings[1]), 3));
            // No broadcast will arrive in this case, so finishing here is what releases the caller
            // waiting in executeAndWait.
            this.finish();
        }

    }

    // Lets the receiver pass its result through the protected result setter
    void deliverResult(Object result) {
        this.setResult(result);
    }

    CheckTtsDataTask(Activity activity) {
        this.activity = activity;
    }

    static {
        strings = new String[]{decodeString(encodedToChars("")), decodeString(encodedToChars("")), decodeString(encodedToChars(""))};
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
                    key = 23;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 108;
            }

            // XOR is its own inverse, so applying the same key position by position twice gives
            // back the input.
            chars[index] = (char)(current ^ key);
        }

        // Interning makes equal decoded strings share one instance.
        return (new String(chars)).intern();
    }

    private static char[] encodedToChars(String value) {
        char[] chars = value.toCharArray();
        // A single-character input gets an extra XOR with 108 before decodeString applies its own
        // key.
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 108);
        }

        return chars;
    }
}
