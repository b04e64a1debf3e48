package fr.pcsoft.wdjava.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

final class InitTask extends BlockingTask {
    // Lets the init listener report a failure through the protected error setter
    void fail(Exception exception) {
        this.setError(exception);
    }

    @Override
    protected void doWork() {
        TtsManager.engine = new TextToSpeech(ActivityTracker.getContext(), new InitListener(this));
    }
}
