// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

import org.boxed_economy.besp.model.fmfw.Agent;
import org.boxed_economy.besp.model.fmfw.BehaviorType;
import org.boxed_economy.besp.model.fmfw.ChannelEvent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.GoodsType;
import org.boxed_economy.besp.model.fmfw.RelationType;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

/**
 * A behavior of an agent, run by the state machine that initializeStateMachine builds. An event
 * fires the first transition out of the current state that takes it; one that fires none is
 * dropped.
 */
public abstract class AbstractBehavior {

	private Agent agent;

	private BehaviorType type;

	private State currentState;

	/** The event being handled, which guards, replies and received goods refer to. */
	private Event event;

	protected abstract void initializeStateMachine();

	protected abstract void initialize();

	protected abstract void terminate();

	/** Builds the state machine, initializes, then leaves the initial state. */
	public void start(Agent agent, BehaviorType type) {
		this.agent = agent;
		this.type = type;
		initializeStateMachine();
		initialize();
		handle(null);
	}

	public void stop() {
		terminate();
	}

	public void handle(Event event) {
		this.event = event;
		for (Transition transition : currentState.transitions) {
			if (transition.isFiredBy(event)) {
				System.out.println("  " + agent + " " + type + ": " + currentState + " -> "
						+ transition.targetState + " " + transition.actions);
				for (Action action : transition.actions) {
					action.doAction();
				}
				currentState = transition.targetState;
				return;
			}
		}
	}

	public Agent getAgent() {
		return agent;
	}

	protected StateMachineFactory getStateMachine() {
		return new StateMachineFactory();
	}

	protected void setInitialState(State state) {
		currentState = state;
	}

	protected void addState(CompositeState state) {
		// States are reached through the transitions that leave them.
	}

	/** Sends to each behavior of that type in each agent that this agent has that relation to. */
	protected void sendInformation(RelationType relationType, BehaviorType behaviorType, MessageInformation information) {
		for (Agent other : agent.getRelatedAgents(relationType)) {
			for (AbstractBehavior behavior : other.getBehaviors()) {
				if (behavior.type == behaviorType) {
					send(behavior, new ChannelEvent(this, information, null));
				}
			}
		}
	}

	/** Answers the sender of the event being handled. */
	protected void sendInformation(MessageInformation information) {
		send(((ChannelEvent) event).getSender(), new ChannelEvent(this, information, null));
	}

	/** Answers the sender of the event being handled; null goods send an event that carries none. */
	protected void sendGoods(Goods goods) {
		send(((ChannelEvent) event).getSender(), new ChannelEvent(this, null, goods));
	}

	protected Goods getReceivedGoods() {
		return ((ChannelEvent) event).getGoods();
	}

	protected boolean receivedGoodsEquals(GoodsType goodsType) {
		Goods goods = getReceivedGoods();
		return goods != null && goods.getType() == goodsType;
	}

	private void send(AbstractBehavior receiver, ChannelEvent channelEvent) {
		System.out.println("  " + agent + " -> " + receiver.agent + ": " + channelEvent);
		agent.getWorld().post(receiver, channelEvent);
	}
}
