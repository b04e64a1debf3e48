package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.utils.BackgroundTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

class FillTask extends BackgroundTask
{
	final CacheListOwner	owner;

	public FillTask(CacheListOwner listOwner, int i) {
		super(i);
		owner = listOwner;
	}

	@Override
	public void execute() {
		try {			
			final int iCount = Math.max(1000, owner.cachedCount);
			long lCount = owner.tableDefinition.getContext().readRows(owner.tableDefinition.getHandle(),owner.columnDefinition.getKeyName(),(long)(iCount*1.5),0);							
			if (lCount<(long)(iCount*1.5)) {
				owner.onEndReached();
			}
			owner.cachedCount+=lCount;
			owner.updateCount(owner.getEstimatedCount());
			if (owner.cachedCount>owner.listControl.getRowCount() && 
					owner.listControl.getModelItemCount()<owner.getLimit(false)) {
				owner.selectItem(owner.getCurrentIndex());
			}
		} catch (WDJNIException e) {
			WDHF_Manager.handleException(e,owner.tableDefinition.getContext());
		}		
	}

}
