package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.utils.BackgroundTask;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

class CountTask extends BackgroundTask
{
	final CacheListOwner	owner;

	public CountTask(CacheListOwner listOwner, int i) {
		super(i);
		owner = listOwner;
	}

	@Override
	public void execute() {
		try {
			long lResult = owner.tableDefinition.getContext().getRecordCount(owner.tableDefinition.getHandle());
			if (lResult>=0) {						
				lResult = owner.tableDefinition.countRecords(1, "", null, true);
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
		} catch (WDJNIException e) {
			WDHF_Manager.handleException(e,owner.tableDefinition.getContext());
		}		
	}

}
