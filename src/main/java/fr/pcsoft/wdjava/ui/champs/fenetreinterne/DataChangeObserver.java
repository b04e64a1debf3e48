/*
 * Passes the adapter's data-set notifications to a PageIndicator, asking it to refresh both when
 * the data changes and when it is invalidated.
 */
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.database.DataSetObserver;

class DataChangeObserver extends DataSetObserver {
  final PageIndicator indicator;

  private DataChangeObserver(PageIndicator pIndicator) {
    indicator = pIndicator;
  }

  DataChangeObserver(PageIndicator pIndicator, OrderComparator pComparator) {
    this(pIndicator);
  }

  public void onChanged() {
    indicator.refresh();
  }

  public void onInvalidated() {
    indicator.refresh();
  }
}
