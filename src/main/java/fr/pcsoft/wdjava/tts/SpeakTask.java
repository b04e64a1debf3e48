/*
 * Blocking task that queues one utterance. On success it registers itself in
 * TtsManager.pendingTasks under its id, so UtteranceListener can finish it when playback
 * completes. If speak rejects the text, the task finishes at once. Either way the speak return
 * code becomes the task's result.
 */
package fr.pcsoft.wdjava.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.utils.BlockingTask;

import java.util.HashMap;

final class SpeakTask extends BlockingTask {
    final TextToSpeech tts;
    final String text;
    final HashMap params;
    final int id;

    @Override
    protected void doWork() {
        // Queue mode 1 is TextToSpeech.QUEUE_ADD, which appends after any speech already queued.
        int result = this.tts.speak(this.text, 1, this.params);
        if (result != 0) {
            this.finish();
        } else {
            // The key must equal the utterance id passed in params, because the completion
            // callback looks the task up by that id.
            TtsManager.pendingTasks.put(String.valueOf(this.id), this);
        }

        this.setResult(result);
    }

    SpeakTask(TextToSpeech tts, String text, HashMap params, int id) {
        this.tts = tts;
        this.text = text;
        this.params = params;
        this.id = id;
    }
}
