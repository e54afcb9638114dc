/*
 * Hands the dispatching injector a fresh SplashActivitySubcomponentBuilder per get, tied to the
 * component's current self reference.
 */
package app.inject;

import javax.inject.Provider;

public class SplashSubcomponentProvider implements Provider<Object> {
  public final AppComponentImpl component;

  @Override
  public Object get() {
    return new AppComponentImpl.SplashActivitySubcomponentBuilder(component.self);
  }

  public SplashSubcomponentProvider(AppComponentImpl component) {
    this.component = component;
  }
}
