/*
 * Release hook that TtsManager.getEngine registers. It shuts down the shared engine and clears the
 * field, so a later call builds a fresh engine; it does nothing when no engine exists.
 */
package fr.pcsoft.wdjava.tts;

import fr.pcsoft.wdjava.core.application.ReleaseListener;

final class ShutdownTask extends ReleaseListener {
    @Override
    public void onRelease() {
        if (TtsManager.engine != null) {
            TtsManager.engine.shutdown();
            TtsManager.engine = null;
        }

    }
}
