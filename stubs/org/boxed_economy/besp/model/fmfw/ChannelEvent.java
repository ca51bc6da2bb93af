// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

/** A message or goods sent from one behavior to another. */
public class ChannelEvent extends Event {

	private final AbstractBehavior sender;

	private final MessageInformation information;

	private final Goods goods;

	public ChannelEvent(AbstractBehavior sender, MessageInformation information, Goods goods) {
		this.sender = sender;
		this.information = information;
		this.goods = goods;
	}

	public AbstractBehavior getSender() {
		return sender;
	}

	public Goods getGoods() {
		return goods;
	}

	public String toString() {
		if (information != null) {
			return information.toString();
		}
		return goods != null ? goods.toString() : "no goods";
	}
}
