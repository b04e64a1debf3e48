/*
 * Runnable that marks the owning queue dirty, then tells its list control that the data changed.
 */
package fr.pcsoft.wdjava.ui.cache2;

class DataChangeNotifier implements Runnable {

	final RequestQueue owner;

	DataChangeNotifier(RequestQueue queue) {	owner = queue; }
	
	public void run()
	{
		owner.dirty = true;
		owner.listControl.notifyDataSetChanged();
	}
}
