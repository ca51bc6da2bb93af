// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

public class AgentType extends Type {

	public AgentType(String name) {
		super(name);
	}
}
