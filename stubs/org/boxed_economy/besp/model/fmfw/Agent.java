// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;

/** An agent of a world: its behaviors, the goods it holds and its relations to other agents. */
public class Agent {

	private final World world;

	private final AgentType type;

	private final List<AbstractBehavior> behaviors = new ArrayList<>();

	private final Map<GoodsType, Double> goods = new LinkedHashMap<>();

	private final Map<RelationType, List<Agent>> relations = new HashMap<>();

	Agent(World world, AgentType type) {
		this.world = world;
		this.type = type;
	}

	public World getWorld() {
		return world;
	}

	public List<AbstractBehavior> getBehaviors() {
		return behaviors;
	}

	public Map<GoodsType, Double> getGoods() {
		return goods;
	}

	public List<Agent> getRelatedAgents(RelationType relationType) {
		return relations.getOrDefault(relationType, List.of());
	}

	/** Creates the behavior class that the type names and starts its state machine. */
	public void addBehavior(BehaviorType behaviorType) {
		try {
			AbstractBehavior behavior = (AbstractBehavior) Class.forName(behaviorType.getName())
					.getDeclaredConstructor().newInstance();
			behaviors.add(behavior);
			behavior.start(this, behaviorType);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(behaviorType.getName(), e);
		}
	}

	public void addGoods(Goods g) {
		goods.merge(g.getType(), g.getQuantity(), Double::sum);
	}

	/** Takes the quantity away and returns it, or returns null when less than that is held. */
	public Goods removeGoods(GoodsType goodsType, double quantity) {
		double held = goods.getOrDefault(goodsType, 0.0);
		if (held < quantity) {
			return null;
		}
		goods.put(goodsType, held - quantity);
		return new Goods(goodsType, quantity);
	}

	public void addRelation(RelationType relationType, Agent other) {
		relations.computeIfAbsent(relationType, k -> new ArrayList<>()).add(other);
	}

	public String toString() {
		return type.getName();
	}
}
