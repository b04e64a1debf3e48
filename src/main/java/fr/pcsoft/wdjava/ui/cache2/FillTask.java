/*
 * Background task that advances the table by 1.5 times the larger of 1000 and cachedCount, adds
 * the records covered to cachedCount, and updates the estimate. For example, a cachedCount of 2000
 * gives a step of 3000.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.utils.BackgroundTask;

class FillTask extends BackgroundTask
{
	final CacheListOwner	owner;

	public FillTask(CacheListOwner listOwner, int i) {
		super(i);
		owner = listOwner;
	}

	@Override
	public void execute() {
			final int iCount = Math.max(1000, owner.cachedCount);
			// If the full step fails, the count is taken as the total records minus cachedCount;
			// any count below the full step marks the end as reached.
			long lCount = owner.tableDefinition.litSuivant(owner.columnDefinition.getName(),!owner.forward,(int)(iCount*1.5)) ? (long)(iCount*1.5) : owner.tableDefinition.nbEnr()-owner.cachedCount;							
			if (lCount<(long)(iCount*1.5)) {
				owner.onEndReached();
			}
			owner.cachedCount+=lCount;
			owner.updateCount(owner.getEstimatedCount());
			if (owner.cachedCount>owner.listControl.getModelItemCount() && 
					owner.listControl.getModelItemCount()<owner.getLimit(false)) {
				owner.selectItem(owner.getCurrentIndex());
			}
	}

}
