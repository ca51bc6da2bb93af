// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw.informations;

public class MessageInformation {

	private final String text;

	public MessageInformation(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
