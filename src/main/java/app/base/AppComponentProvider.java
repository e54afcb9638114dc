/*
 * Gives holders of the application its app manager and debug flag.
 */
package app.base;

/** Implemented by the Application: gives access to its app manager and build flags. */
public interface AppComponentProvider {
    BaseAppManager getAppManager();

    boolean isDebug();
}
