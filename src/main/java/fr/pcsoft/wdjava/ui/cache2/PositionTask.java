/*
 * Background task that counts table records in steps, storing where each step stopped in
 * pendingPosition so that the next run continues from there. The first run starts at the first
 * record and steps by 1000; later runs step by 1.5 times the larger of 1000 and cachedCount. A
 * step that ends out of range is recounted one record at a time and marks the end as reached.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.utils.BackgroundTask;

class PositionTask extends BackgroundTask
{
	final CacheListOwner	owner;
	int pendingPosition = -1;

	public PositionTask(CacheListOwner listOwner, int i) {
		super(i);
		owner = listOwner;
	}

	@Override
	protected void onDone() {
		super.onDone();
		if (pendingPosition>=0) {
			try {
				owner.releasePosition(pendingPosition);
			} catch (WDException e) {
			}			
		}
	}
	
	@Override
	public void execute() {
		int						iSaved = owner.getCurrentRecord();
		try {
			int iIndex;
			long lCount;
			if (pendingPosition==-1) {
				// An empty table sets the count to zero and ends the run; the finally block still
				// restores the saved record.
				if (!owner.tableDefinition.litPremier(owner.columnDefinition.getName(),false)) {					
					owner.cachedCount=0;
					owner.onEndReached();
					owner.updateCount(0);
					return;
				}
				owner.cachedCount=1;
				iIndex = owner.getCurrentRecord();
				owner.tableDefinition.litSuivant(owner.columnDefinition.getName(),false,1000);				
				lCount = 1000;
			} else {
				owner.goToRecord(pendingPosition,true);				
				iIndex = pendingPosition;
				lCount = (long)(Math.max(1000, owner.cachedCount)*1.5);
				owner.tableDefinition.litSuivant(owner.columnDefinition.getName(),false,(int)lCount);
			}		
			// The step ran past the end, so the table returns to the step's start and counts the
			// remaining records one by one.
			if (owner.tableDefinition.isEnDehors()) {
				owner.goToRecord(iIndex,false);
				int iCount = 0;
				do {
					if (owner.tableDefinition.litSuivant(owner.columnDefinition.getName(),false,1)) {
						iCount++;
					} 
				} while (!owner.tableDefinition.isEnDehors());
				owner.onEndReached();
				owner.cachedCount += iCount;
			} else {			
				owner.cachedCount += lCount; 
				// The previous position is released before the new stopping point is stored;
				// onDone releases the last one.
				owner.releasePosition(pendingPosition);
				pendingPosition = owner.getCurrentRecord();	
			}
			owner.updateCount(owner.getEstimatedCount());
		} finally {
			if (iSaved!=-1) owner.goToRecord(iSaved,false);
		}		
	}
}
