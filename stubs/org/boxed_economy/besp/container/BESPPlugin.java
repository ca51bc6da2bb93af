// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.container;

/**
 * A plug-in class listed in META-INF/services/org.boxed_economy.besp.container.BESPPlugin. BESP.main
 * calls its static initializePlugin(BESPContainer).
 */
public interface BESPPlugin {
}
