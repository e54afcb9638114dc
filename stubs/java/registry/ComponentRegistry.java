// Stands in for the component library's registry: here only its default deferred-provider handler.
package registry;

import com.google.firebase.inject.Deferred;

public final class ComponentRegistry {
    /** Does nothing with the provider it is given. */
    public static final Deferred.DeferredHandler<Object> DEFAULT_HANDLER = provider -> { };

    private ComponentRegistry() {
    }
}
