// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

public class CompositeState extends State {

	CompositeState(String name) {
		super(name);
	}
}
