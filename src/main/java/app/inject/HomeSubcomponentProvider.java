/*
 * Gives the dispatching injector a fresh HomeActivitySubcomponentBuilder on every get, tied to the
 * component's self field.
 */
package app.inject;

import javax.inject.Provider;

public class HomeSubcomponentProvider implements Provider<Object> {
  public final AppComponentImpl component;

  @Override
  public Object get() {
    return new AppComponentImpl.HomeActivitySubcomponentBuilder(component.self);
  }

  public HomeSubcomponentProvider(AppComponentImpl component) {
    this.component = component;
  }
}
