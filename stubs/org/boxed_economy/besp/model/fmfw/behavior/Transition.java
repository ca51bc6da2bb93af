// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

import java.util.ArrayList;
import java.util.List;

public class Transition {

	private Class<?> eventClass;

	private GuardCondition guardCondition;

	final List<Action> actions = new ArrayList<>();

	State targetState;

	public void setEvent(Class<?> eventClass) {
		this.eventClass = eventClass;
	}

	public void setGuardCondition(GuardCondition guardCondition) {
		this.guardCondition = guardCondition;
	}

	public void addAction(Action action) {
		actions.add(action);
	}

	public void setSourceState(State sourceState) {
		sourceState.transitions.add(this);
	}

	public void setTargetState(State targetState) {
		this.targetState = targetState;
	}

	/** A transition with no event fires on none (null); the others on an instance of their class. */
	boolean isFiredBy(Event event) {
		return (eventClass == null ? event == null : eventClass.isInstance(event))
				&& (guardCondition == null || guardCondition.isMatched(event));
	}
}
