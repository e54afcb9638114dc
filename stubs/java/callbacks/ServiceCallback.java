// Stand-in for a service call's result callback: hands the result it is given to its listener.
package callbacks;

import java.util.function.Consumer;

import results.ResultHolder;

public final class ServiceCallback {
    private final Consumer<ResultHolder> listener;

    public ServiceCallback(Consumer<ResultHolder> listener) {
        this.listener = listener;
    }

    public void setResult(ResultHolder result) {
        listener.accept(result);
    }
}
