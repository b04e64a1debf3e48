/*
 * Runnable that calls the owner's loadMore and, while running, reposts itself on the thread
 * handler every delayMs.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.thread.ThreadUtils;

class RefreshTask implements Runnable {
	
	final DeferredCachedList	owner;
 
	protected boolean running;

	public void start() {
		// Pending posts are removed first so that a restart does not leave two chains; the first
		// run happens at once, on the caller's thread.
		ThreadUtils.getHandler().removeCallbacks(this);
		running = true;
		run();
	}
	
	@Override
	public void run() {
		owner.loadMore();
		if (running) {
			ThreadUtils.getHandler().postDelayed(this,owner.delayMs);
		}
	}

	RefreshTask(DeferredCachedList list) {
		owner = list;
		running = false;
	}
	
	public void stop() {
		ThreadUtils.getHandler().removeCallbacks(this);
		running = false;
	}
	
	public final boolean isRunning() {
		return running;
	}
}
