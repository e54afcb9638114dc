/*
 * Hands the dispatching injector a new CallServiceSubcomponentBuilder on each get, bound to the
 * component's self reference at that moment.
 */
package app.inject;

import javax.inject.Provider;

public class CallServiceSubcomponentProvider implements Provider<Object> {
  public final AppComponentImpl component;

  @Override
  public Object get() {
    return new AppComponentImpl.CallServiceSubcomponentBuilder(component.self);
  }

  public CallServiceSubcomponentProvider(AppComponentImpl component) {
    this.component = component;
  }
}
