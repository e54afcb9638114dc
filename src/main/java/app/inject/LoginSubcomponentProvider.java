/*
 * Returns a new LoginActivitySubcomponentBuilder per get for the dispatching injector, bound to
 * the component's self reference.
 */
package app.inject;

import javax.inject.Provider;

public class LoginSubcomponentProvider implements Provider<Object> {
  public final AppComponentImpl component;

  @Override
  public Object get() {
    return new AppComponentImpl.LoginActivitySubcomponentBuilder(component.self);
  }

  public LoginSubcomponentProvider(AppComponentImpl component) {
    this.component = component;
  }
}
