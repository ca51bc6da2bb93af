// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.container;

import org.boxed_economy.besp.model.ModelContainer;

public class BESPContainer {

	private final ModelContainer modelContainer = new ModelContainer();

	public ModelContainer getModelContainer() {
		return modelContainer;
	}
}
