/*
 * A particle kind for a choice group, adding nothing to the base particle behaviour.
 */
package fr.pcsoft.wdjava.ws.schema;

public class Choice extends Particle {
	public Choice() {
		super();
	}
}
