/*
 * Background task that reads the table's record count into the owner's cachedCount, updates the
 * estimate, and reselects the current item when more records exist than are loaded and the limit
 * allows it.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.utils.BackgroundTask;

class CountTask extends BackgroundTask
{
	final CacheListOwner	owner;

	public CountTask(CacheListOwner listOwner, int i) {
		super(i);
		owner = listOwner;
	}

	@Override
	public void execute() {
			long lResult = owner.tableDefinition.nbEnr();
			// A non-negative count marks the end as reached; a negative count is stored as its
			// absolute value.
			if (lResult>=0) {						
				owner.onEndReached();				
			}
			owner.cachedCount=Math.abs((int) lResult);
				
			owner.updateCount(owner.getEstimatedCount());							
			if (owner.cachedCount>owner.listControl.getModelItemCount() && 
				owner.listControl.getModelItemCount()<owner.getLimit(false)) {
				owner.selectItem(owner.getCurrentIndex());
			} else {
				owner.listControl.notifyDataSetChanged();
			}
	}

}
