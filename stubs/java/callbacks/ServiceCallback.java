// Stand-in for a service call's result callback: hands the first result it is given to its
// listener; later results are dropped.
package callbacks;

import java.util.function.Consumer;

import results.ResultHolder;

public final class ServiceCallback {
    private final Consumer<ResultHolder> listener;
    private boolean delivered;

    public ServiceCallback(Consumer<ResultHolder> listener) {
        this.listener = listener;
    }

    public void setResult(ResultHolder result) {
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        listener.accept(result);
    }
}
