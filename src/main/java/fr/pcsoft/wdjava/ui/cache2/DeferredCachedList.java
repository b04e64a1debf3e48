/*
 * Cached list whose refresher is a RefreshTask, which keeps calling loadMore through the thread
 * handler until stopped. startRefresh stops any running refresher, sets chunkSize and starts it
 * again; runLoop processes pending events while the refresher runs.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.utils.EventLoop;

public class DeferredCachedList extends AbstractCachedList {

	private RefreshTask	refresher = null;
	 
	@Override
	protected void createRefresher() {
		refresher = new RefreshTask(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopRefresh();
		refresher = null;
	}

	@Override
	protected void stopRefresh() {
		if (refresher!=null && refresher.isRunning()) {					 
			refresher.stop();
		}
	}

	@Override
	protected void startRefresh() {
		if (refresher==null) return;
		
		if (refresher.isRunning()) {
			refresher.stop();
		}
		// computeChunk results below 20, such as 5, are raised to 20.
		chunkSize = Math.max(20,computeChunk());
		refresher.start();		
	}
		
	public DeferredCachedList(final ListControl listControl) {
		super(listControl);
	}
	
	@Override
	public void runLoop() {   
		if (refresher==null) return;
		
		while (refresher.isRunning()) {
			try {
				EventLoop.processPendingEvents();
			} catch(Exception e) {
				// Any exception from event processing ends the wait, even if the refresher is
				// still running.
				return;
			}
		}
	}

	@Override
	public void selectItem(int iItem) {
		super.selectItem(iItem);
		listControl.onValueChanged();
	}
}
