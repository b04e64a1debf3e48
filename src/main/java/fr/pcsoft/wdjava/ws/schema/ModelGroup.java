/*
 * Ordered list of the sequence and choice particles of a complex type, created on first add.
 * iterator returns null until a particle exists, so callers must check it; reset resets every
 * particle and then drops the list.
 */
package fr.pcsoft.wdjava.ws.schema;

import java.util.Iterator;
import java.util.LinkedList;

public class ModelGroup implements Resettable {
	private LinkedList<Particle> particles = null;

	@Override
	public void reset() {
		if (null != particles) {
			for (Particle next : particles) {
				next.reset();
			}
			particles.clear();
			particles = null;
		}
	}

	public Sequence newSequence() {
		Sequence result = new Sequence();
		if (null == particles) {
			particles = new LinkedList<Particle>();
		}
		particles.add(result);
		return result;
	}

	public Iterator<Particle> iterator() {
		Iterator<Particle> result = null;
		if (null != particles) {
			result = particles.iterator();
		}
		return result;
	}

	public Choice newChoice() {
		Choice result = new Choice();
		if (null == particles) {
			particles = new LinkedList<Particle>();
		}
		particles.add(result);
		return result;
	}
}
