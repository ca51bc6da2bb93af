// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.model.fmfw;

import java.util.Random;

public class RandomNumberGenerator {

	private final Random random = new Random();

	/** 0.0 <= result < 1.0 */
	public double generate() {
		return random.nextDouble();
	}

	/** 0 <= result < max */
	public int generate(int max) {
		return random.nextInt(max);
	}
}
