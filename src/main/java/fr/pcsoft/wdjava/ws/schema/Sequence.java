/*
 * A particle kind for a sequence group, adding nothing to the base particle behaviour.
 */
package fr.pcsoft.wdjava.ws.schema;

public class Sequence extends Particle {
	public Sequence() {
		super();
	}
}
