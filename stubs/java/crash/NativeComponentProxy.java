// Stands in for the crash reporter's proxy to its native component: holds the component once it has
// been handed over (empty until then).
package crash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
