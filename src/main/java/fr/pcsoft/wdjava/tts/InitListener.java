/*
 * Receives the engine's init callback for an InitTask. A nonzero status records an error on the
 * task, and the task is finished in every case so its waiting caller resumes.
 */
package fr.pcsoft.wdjava.tts;

import android.speech.tts.TextToSpeech;

class InitListener implements TextToSpeech.OnInitListener {
    final InitTask task;

    @Override
    public void onInit(int status) {
        if (0 != status) {
            try {
                this.task.fail(new RuntimeException());
            } catch (RuntimeException e) {
                throw e;
            }
        }

        this.task.finish();
    }

    InitListener(InitTask task) {
        this.task = task;
    }
}
