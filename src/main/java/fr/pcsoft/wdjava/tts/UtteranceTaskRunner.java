/*
 * Runnable that UtteranceListener posts to finish one synchronous speak task, releasing the caller
 * blocked in executeAndWait.
 */
package fr.pcsoft.wdjava.tts;

import fr.pcsoft.wdjava.core.utils.BlockingTask;

class UtteranceTaskRunner implements Runnable {
    final UtteranceListener listener;
    final BlockingTask task;

    @Override
    public void run() {
        this.task.finish();
    }

    UtteranceTaskRunner(UtteranceListener listener, BlockingTask task) {
        this.listener = listener;
        this.task = task;
    }
}
