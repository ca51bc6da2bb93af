// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

public class GoodsType extends Type {

	public GoodsType(String name) {
		super(name);
	}
}
