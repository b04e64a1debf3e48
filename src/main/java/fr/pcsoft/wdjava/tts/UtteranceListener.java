/*
 * Completion callback set on each new engine. For every finished utterance it looks the id up in
 * TtsManager.pendingTasks and posts a runner to finish any waiting synchronous task. It then
 * removes the entry and shuts the engine down once the map is empty.
 */
package fr.pcsoft.wdjava.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.thread.ThreadUtils;

final class UtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {
    @Override
    public void onUtteranceCompleted(String utteranceId) {
        if (TtsManager.pendingTasks != null) {
            BlockingTask task = (BlockingTask)TtsManager.pendingTasks.get(utteranceId);
            // The value is null for asynchronous entries and for unknown ids, so there is no task
            // to finish.
            if (task != null) {
                // Finishing is posted through ThreadUtils rather than done on the callback thread.
                ThreadUtils.post(new UtteranceTaskRunner(this, task));
            }

            // Null-valued entries are removed too, so asynchronous utterances also count toward
            // emptying the map.
            TtsManager.pendingTasks.remove(utteranceId);
            // Releases the engine once no utterance is pending
            if (TtsManager.pendingTasks.isEmpty() && TtsManager.engine != null) {
                TtsManager.engine.shutdown();
                TtsManager.engine = null;
            }
        }

    }
}
