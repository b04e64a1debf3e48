/*
 * Common contract for schema objects that drop their names, lists and maps on reset.
 */
package fr.pcsoft.wdjava.ws.schema;

public interface Resettable {
	void reset();
}
