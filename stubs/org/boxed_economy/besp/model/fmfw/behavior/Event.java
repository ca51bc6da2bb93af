// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.behavior;

/** What a behavior receives; a transition fires on the events of its event class. */
public class Event {
}
