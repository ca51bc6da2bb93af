// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.components.stepclock.StepClock;

/**
 * The agents of a model and the queue of their events. Events are handled one at a time, first in,
 * first out, so none reaches a behavior in the middle of a transition.
 */
public class World {

	private final List<Agent> agents = new ArrayList<>();

	private final Map<String, RandomNumberGenerator> generators = new HashMap<>();

	private final Queue<Runnable> events = new ArrayDeque<>();

	private StepClock clock;

	public void initializeWorld() {
	}

	public void initializeAgents() {
	}

	public void setClock(StepClock clock) {
		this.clock = clock;
	}

	public Agent createAgent(AgentType agentType) {
		Agent agent = new Agent(this, agentType);
		agents.add(agent);
		return agent;
	}

	public Goods createGoods(GoodsType goodsType, double quantity) {
		return new Goods(goodsType, quantity);
	}

	public RandomNumberGenerator getRandomNumberGenerator(String name) {
		return generators.computeIfAbsent(name, k -> new RandomNumberGenerator());
	}

	public void post(AbstractBehavior receiver, Event event) {
		events.add(() -> receiver.handle(event));
	}

	/** Gives every behavior a TimeEvent, handles the queue until it is empty, then shows the goods. */
	public void step() {
		System.out.println("step " + clock.step());
		for (Agent agent : agents) {
			for (AbstractBehavior behavior : agent.getBehaviors()) {
				post(behavior, new TimeEvent());
			}
		}
		while (!events.isEmpty()) {
			events.poll().run();
		}
		for (Agent agent : agents) {
			System.out.println("  " + agent + " " + agent.getGoods());
		}
	}

	public void terminate() {
		for (Agent agent : agents) {
			for (AbstractBehavior behavior : agent.getBehaviors()) {
				behavior.stop();
			}
		}
	}
}
