/*
 * Chooses its result by constructor: type 0 returns the stored module unchanged, and type 1 builds
 * a fresh ActivityTracker on each get, leaving caching to a wrapping provider.
 */
package app.inject;

import javax.inject.Provider;

import app.core.ActivityTracker;
import appmodule.ApplicationModule;

/** Provides the network module itself or a new {@link ActivityTracker}. */
public final class ModuleProvider implements Provider {
	public final int type;

	public final Object module;

	public ModuleProvider(NetworkModule networkModule) {
		type = 0;
		module = networkModule;
	}

	public ModuleProvider(ApplicationModule applicationModule) {
		type = 1;
		module = applicationModule;
	}

	@Override
	public Object get() {
		switch (type) {
			case 0:
				return module;
			// The stored ApplicationModule is not read; any type other than 0 lands here.
			default:
				return new ActivityTracker();
		}
	}
}
