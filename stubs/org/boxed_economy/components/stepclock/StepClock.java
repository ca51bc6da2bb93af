// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.components.stepclock;

/** Counts the steps of a world. */
public class StepClock {

	private int steps;

	/** Counts one step and returns its number, from 1. */
	public int step() {
		return ++steps;
	}
}
