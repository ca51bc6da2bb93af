// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

/** A state and the transitions that leave it, in the order their source was set. */
public class State {

	private final String name;

	final List<Transition> transitions = new ArrayList<>();

	State(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
