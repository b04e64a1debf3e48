/*
 * Receives the absolute viewport index of a cell whose image has finished loading.
 */
package fr.pcsoft.wdjava.ui.imagecache;

public interface IndexCallback
{
  void onIndexReady(int index);
}
