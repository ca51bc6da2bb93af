// Stand-in for the BESP host, not BESP: only what this model and its start use.
package org.boxed_economy.besp.container;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.ServiceLoader;

import org.boxed_economy.besp.model.fmfw.World;

/**
 * Starts a model: "-model <World class>". Each line read from standard input steps the clock once;
 * at the end of input every behavior is terminated.
 */
public class BESP {

	public static void main(String[] args) {
		try {
			String model = args[Arrays.asList(args).indexOf("-model") + 1];
			BESPContainer container = new BESPContainer();
			for (ServiceLoader.Provider<BESPPlugin> plugin : ServiceLoader.load(BESPPlugin.class).stream().toList()) {
				plugin.type().getMethod("initializePlugin", BESPContainer.class).invoke(null, container);
			}
			World world = (World) Class.forName(model).getDeclaredConstructor().newInstance();
			world.initializeWorld();
			world.initializeAgents();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			while (in.readLine() != null) {
				world.step();
			}
			world.terminate();
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
