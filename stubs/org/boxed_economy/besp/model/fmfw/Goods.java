// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

/** A quantity of one goods type. */
public class Goods {

	private final GoodsType type;

	private final double quantity;

	Goods(GoodsType type, double quantity) {
		this.type = type;
		this.quantity = quantity;
	}

	public GoodsType getType() {
		return type;
	}

	public double getQuantity() {
		return quantity;
	}

	public String toString() {
		return type + " " + quantity;
	}
}
