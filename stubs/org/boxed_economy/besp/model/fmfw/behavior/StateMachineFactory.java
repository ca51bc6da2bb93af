// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

public class StateMachineFactory {

	public State createInitialState() {
		return new State("Initial");
	}

	public CompositeState createCompositeState(String name) {
		return new CompositeState(name);
	}

	public Transition createTransition() {
		return new Transition();
	}
}
