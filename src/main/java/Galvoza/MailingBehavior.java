/*
 * Gives the mailing behavior empty initialize and terminate hooks.
 */
package Galvoza;

public class MailingBehavior extends AbstractMailingBehavior {

	@Override
	protected void initialize() {
	}

	@Override
	protected void terminate() {
	}

}
