package fr.pcsoft.wdjava.ui.cache2;

import fr.pcsoft.wdjava.ui.champs.ListControl;

/**
 * Les demandes faites pour un champ liste : dirty dit que ses données ont changé depuis que son
 * cache a été rafraîchi.
 */
class RequestQueue
{
	protected final ListControl listControl;
	volatile boolean dirty = false;

	RequestQueue(ListControl listControl) {
		this.listControl = listControl;
	}
}
