/*
 * Handles the broadcast that ends a CheckTtsDataTask. It reads an integer extra, turns it into a
 * Boolean result, then unregisters itself from the task's activity and finishes the task. The
 * cleanup sits in a finally block, so the waiting caller is released even if reading the extra or
 * delivering the result throws.
 */
package fr.pcsoft.wdjava.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InstallResultReceiver extends BroadcastReceiver {
    private static final String extraKey = decodeString(encodedToChars(""));
    final CheckTtsDataTask task;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra defaults to 0, which becomes FALSE. Only the exact value 1 counts as
            // data present; for example, 2 also gives FALSE.
            int value = intent.getIntExtra(extraKey, 0);
            this.task.deliverResult(1 == value ? Boolean.TRUE : Boolean.FALSE);
        } finally {
            // Each check registers a new receiver, so unregistering here keeps at most one
            // receiver per check.
            this.task.activity.unregisterReceiver(this);
            this.task.finish();
        }

    }

    InstallResultReceiver(CheckTtsDataTask task) {
        this.task = task;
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
                    key = 127;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 21;
            }

            // The position in the five-value key comes from index % 5.
            chars[index] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    private static char[] encodedToChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 21);
        }

        return chars;
    }
}
