/*
 * Yields a new ScannerActivitySubcomponentBuilder to the dispatching injector on each get, bound
 * to the component's self reference.
 */
package app.inject;

import javax.inject.Provider;

public class ScannerSubcomponentProvider implements Provider<Object> {
  public final AppComponentImpl component;

  @Override
  public Object get() {
    return new AppComponentImpl.ScannerActivitySubcomponentBuilder(component.self);
  }

  public ScannerSubcomponentProvider(AppComponentImpl component) {
    this.component = component;
  }
}
