// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

import org.boxed_economy.besp.model.fmfw.behavior.Event;

/** Given to every behavior at each step of the clock. */
public class TimeEvent extends Event {
}
