/*
 * Builds call-related objects from the application held by the given provider, reading it again on
 * each get. Nothing is cached here; AppComponentImpl wraps each one in DoubleCheck.
 */
package app.inject;

import javax.inject.Provider;

import appmanager.AppManagerImpl;
import calls.CallSettings;
import calls.CallState;
import pl.evronia.absposcall.app.CallApplication;

/** Provides the app manager (0), the call state (1) or the call settings (other types). */
public final class ServiceProvider implements Provider {
	public final int type;

	public final NetworkModule module;

	public final Provider<CallApplication> application;

	public ServiceProvider(NetworkModule module, Provider application, int type) {
		this.type = type;
		this.module = module;
		this.application = application;
	}

	@Override
	public Object get() {
		switch (type) {
			case 0: {
				return (AppManagerImpl) application.get().getAppManager();
			}
			case 1:
				return new CallState(application.get());
			// Any type other than 0 or 1, such as the 2 that AppComponentImpl passes, lands here.
			default:
				return new CallSettings(application.get());
		}
	}
}
