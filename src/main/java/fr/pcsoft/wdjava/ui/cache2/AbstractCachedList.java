/*
 * Abstract list cache that fills a list control from a table definition in timed chunks, using a
 * refresher that subclasses create, start and stop. selectItem and reload rebuild the cache and
 * restart the refresher. The refresher calls loadMore, which moves the table just past the last
 * loaded row and calls fillCache to append records until the chunk limit or the end of the data.
 * getRow serves only rows already held in the list model and raises an error for any other index.
 */
package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.core.ResourceNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.localization.Messages;
import fr.pcsoft.wdjava.ui.datasource.file.FileDataSource;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.DisplayableListControl;

public abstract class AbstractCachedList extends BaseListControl
{	
	protected static final boolean LOG_ENABLED = false;
	
	/**
	 * Delay in milliseconds between refresher runs; fillCache also compares each chunk's duration
	 * with half of this value.
	 */
	protected int delayMs = 50;
	
	/**
	 * Taille du bloc de lignes à récupérer en une fois.
	 */
	protected int chunkSize = 0;

	private static char[] toChars(String s) {
                char[] _result = null;

                _result = s.toCharArray();
                if (_result.length == 1) {
                 _result[0] ^= 19;
                 }
                return _result;
  }

	private static String decodeChars(char[] _chars) {
                String _result = null;

		int _len = _chars.length;
		int _rc = 19;
                for (int _i=0;_len>_i;_i++) {
		  if ((_i % 5)==0) {
		    _rc = 0x67;
		  } else if ((_i % 5)==1) {
		    _rc = 0x2A;
		  } else if ((_i % 5)==2) {
		    _rc = 0x21;
		  } else if ((_i % 5)==3) {
		    _rc = 0x45;
		  } else {
		    _rc = 0x13;
		  }
		  _chars[_i] ^= (char) _rc;
		}
                _result = new String(_chars).intern();
                return _result;
	}

	/**
	 * Message keys used by getRow: entries 1 and 0 for the empty-list error, entries 3 and 2 for
	 * the general out-of-range error.
	 */
	private static final String[] aaMessages =
	           new String[] {decodeChars(toChars("")),
	                         decodeChars(toChars("")),
	                         decodeChars(toChars("")),
	                         decodeChars(toChars(""))};

	public AbstractCachedList(final ListControl listControl) {
		super(listControl);
	}

	@Override
	public void selectItem(int iPosition) {
		// Does nothing until both the table and the column definitions are set.
		if (tableDefinition!=null && columnDefinition!=null) {
			listControl.invalidateDrawCache();
			// The refresher is stopped before refreshCache, so no timed loadMore runs during the
			// rebuild.
			stopRefresh();			
			refreshCache();
			if (iPosition>=0) {
				// fillFrom receives the number of model rows after iPosition; for example, 100
				// rows and position 30 give 70. reload then recreates and restarts the refresher.
				fillFrom(listControl.getModelItemCount()-iPosition,false);
				reload();
			}
			// Only positions inside the model are passed on, as iPosition+1.
			if (iPosition>=0 && iPosition<listControl.getModelItemCount()) {
				((DisplayableListControl)listControl).getPosition(iPosition+1);
			}
		}
	}

	@Override
	public void reload() {
		// A fresh refresher is created on every reload and then started.
		createRefresher();
		startRefresh();
	}

	@Override
	public void onRowChanged(int positionInTable, boolean fromDatabase, boolean refeshView) {
		
	}

	@Override
	public boolean applyFilter(String filter) throws WDException {
		// When the base class rejects the filter, the list is refilled from the current model
		// count and false is returned; applySort below follows the same pattern.
		if (!super.applyFilter(filter)) {
			fillFrom(listControl.getModelItemCount(),true);
			return false;
		}
		return true;
	}

	@Override
	public boolean applySort(String sortExpression) {
		if (!super.applySort(sortExpression)) {
			fillFrom(listControl.getModelItemCount(),true);
			return false;
		}
		return true;
	}

	@Override
	protected void fillCache(boolean forceFill, boolean refreshView) {
		// If the table is already out of range, nothing is read and the method goes straight to
		// the stop path below.
		boolean bOut = tableDefinition.isEnDehors();
		if (!bOut) {
			long lStart = System.currentTimeMillis();
			int iRead = 0;
			while (true) {
				// The check runs before each read, with iRead counted from zero, so chunkSize+1
				// records are appended. For example, chunkSize 20 appends 21 records. A chunkSize
				// of -1 reads until the table is out of range.
				if (iRead>chunkSize && chunkSize!=-1) {
					break;
				}
				if (tableDefinition.isEnDehors()) {
					bOut = true;
					break;
				}
				int iRecord = getCurrentRecord();
				// Each record is appended at the end of the model, then the table moves on by one
				// record through litSuivant, which is passed !forward.
				appendRecord(listControl.getModelItemCount(), iRecord);
				iRead++;
				tableDefinition.litSuivant(columnDefinition.getName(), !forward, 1);
			}
			// the next chunk is twice as large when this one took less than half the delay
			long lElapsed = System.currentTimeMillis()-lStart;
			// With delayMs 50, integer division gives 25, so a chunk that takes 10 ms doubles
			// chunkSize from 40 to 80, while a chunk that takes 30 ms leaves it at 40.
			if (lElapsed<delayMs/2) {
				chunkSize *= 2;
			}
		}
		// Reaching the end stops the refresher and runs the onPostFill hook.
		if (bOut) {
			stopRefresh();
			onPostFill();
		}
	}

	@Override
	public Object getRow(int iIndex) {
		int iModelCount = listControl.getModelItemCount();
		// Only indices already loaded into the model are returned. Any other index raises an
		// error, and null is returned if raiseError comes back.
		if (iIndex>=0 && iIndex<iModelCount) {
			return listControl.getItemAt(iIndex);
		}
		// An empty model first raises its own pair of messages, before the general out-of-range
		// error below.
		if (listControl.getModelItemCount()==0) {
			WDErreurManager.raiseError(Messages.getMessage(aaMessages[1], new String[0]) + "\n"
					+ Messages.getMessage(aaMessages[0], listControl.getName(), String.valueOf(ResourceNames.toDisplayIndex(iIndex))));
		}
		WDErreurManager.raiseError(Messages.getMessage(aaMessages[3], listControl.getName()) + "\n"
				+ Messages.getMessage(aaMessages[2], "" + ResourceNames.toDisplayIndex(iIndex), listControl.getName(), "", String.valueOf(iModelCount)));
		return null;
	}

	/** Called by the refresher: reads the rows following the last loaded one. */
	protected void loadMore() {
		// Does nothing until isReady reports that the list can be read.
		if (!isReady()) {
			return;
		}
		boolean bHasFetcher = !tableDefinition.isEnDehors();
		if (!bHasFetcher) {
			// An out-of-range table is first moved to its first record.
			tableDefinition.litPremier(columnDefinition.getName(), !forward);
		}
		// The current table position is saved so it can be restored after the chunk has been read.
		int iSaved = getPositionManager().savePosition(columnDefinition, 0);
		int iRow;
		// Scans backwards from the last model row for the latest row whose record the position
		// manager can still reach, so reading resumes just after it.
		for (iRow = listControl.getModelItemCount()-1; iRow>=0; iRow--) {
			int iRecord = getRecordAt(iRow);
			if (iRecord>=0 && getPositionManager().goTo(iRecord, 2)) {
				break;
			}
		}
		// If no row is reachable, reading starts over from the first record. litPremier is called
		// here only when it was not already called above.
		if (iRow<0) {
			if (bHasFetcher) {
				tableDefinition.litPremier(columnDefinition.getName(), !forward);
			}
		} else {
			tableDefinition.litSuivant(columnDefinition.getName(), !forward, 1);
		}
		fillCache(true, true);
		// A negative saved value means there is no position to restore.
		if (iSaved>=0) {
			getPositionManager().goTo(iSaved, 0);
		}
	}

	@Override
	public int showSelectedItem(boolean goToIt, boolean firstOccurrence) {
		int _item = -1;
		listControl.invalidateDrawCache();
		// A negative selected index makes the control redisplay through listeAffiche(1); otherwise
		// selectItem rebuilds the cache around that item.
		if ((_item = getSelectedIndex(goToIt))<0) {
			((DisplayableListControl)listControl).listeAffiche(1);
		} else {
			selectItem(_item);
		}
		return _item;
	}

	@Override
	public void onRangeChanged(int firstRow, int count) {
	}

	@Override
	public void reset() {
		// Only stops the refresher and zeroes the cached count; rows already in the model are not
		// touched here.
		stopRefresh();
		cachedCount=0;
	}

	@Override
	public void clearSelection(String what) {
		if (what.equalsIgnoreCase("")) {
			selectItem(getCurrentIndex());
		} else if (what.equalsIgnoreCase("")) {
			showSelectedItem(true,true);
		} else {
			super.clearSelection(what);
		}
	}

	@Override
	protected void onReset() {
	}


	protected abstract void stopRefresh();

	protected abstract void startRefresh();

	protected void onPostFill() {
	}

	protected abstract void createRefresher();

	@Override
	public boolean isIdle() {
		// Always reports idle, whether or not the refresher is running.
		return true;
	}

	@Override
	public void onPause() {
	}

	@Override
	public fr.pcsoft.wdjava.core.cache.CacheType getCacheType() {
		return fr.pcsoft.wdjava.core.cache.CacheType.MEMORY;
	}

	@Override
	public int findRow(FileDataSource _hf, String columnName, int header, int searchType) {
		int _iResult = 0;
		return _iResult;
	}


	@Override
	public boolean acceptsObject(WDObjet source) {
		return false;
	}
}
