/*
 * Application listener that closes each session QueryManager holds when closeAll fires.
 */
package fr.pcsoft.wdjava.database.hf.session;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class CleanupHook extends ApplicationListener {
    @Override
    public void closeAll() {
        QueryManager.closeAllSessions();
    }
}
