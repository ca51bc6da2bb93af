// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model;

import org.boxed_economy.besp.model.fmfw.AgentType;
import org.boxed_economy.besp.model.fmfw.BehaviorType;
import org.boxed_economy.besp.model.fmfw.GoodsType;
import org.boxed_economy.besp.model.fmfw.RelationType;

public class ModelContainer {

	public AgentType installAgentType(String name) {
		return new AgentType(name);
	}

	/** The name is the class name of the behavior that Agent.addBehavior creates. */
	public BehaviorType installBehaviorType(String name) {
		return new BehaviorType(name);
	}

	public RelationType installRelationType(String name) {
		return new RelationType(name);
	}

	public GoodsType installGoodsType(String name) {
		return new GoodsType(name);
	}
}
