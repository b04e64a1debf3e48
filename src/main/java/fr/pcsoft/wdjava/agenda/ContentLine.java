/*
 * Holds one parsed line's name, value and parameters; clear() resets all three to null.
 */
package fr.pcsoft.wdjava.agenda;

final class ContentLine {
	public String name=null;
	public String value=null;
	public PropertyParameters parameters=null;
	public final void clear(){name=value=null;parameters=null;}
	ContentLine(){}
}
