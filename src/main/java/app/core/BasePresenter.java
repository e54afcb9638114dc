/*
 * Base for presenters that keep the app object they are built with and hand it to attachApp.
 */
package app.core;

import app.base.AppComponentProvider;
import component.PresenterComponent;
import app.inject.Injectable;
import state.PresenterState;

public abstract class BasePresenter<APP extends AppComponentProvider, C extends Injectable<APP>, A, S extends PresenterState> {
    public final APP app;
    public PresenterComponent component;
    public Object target;

    public BasePresenter(APP app) {
        this.app = app;
        // This runs inside the base constructor, before subclass fields are initialized, so
        // overrides must not rely on them.
        attachApp(app);
    }

    public abstract void attachApp(APP app);
}
