/*
 * Common sink for element declarations; ComplexType and Particle each append the child to their
 * own lazily created list.
 */
package fr.pcsoft.wdjava.ws.schema;

public interface ChildConsumer {
	void addChild(ElementDecl child);
}
