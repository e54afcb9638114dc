// Stand-in for the handler of a pending service call: holds the callback its result goes to.
package callbacks;

public final class ServiceCallbackHandler {
    public final ServiceCallback callback;

    public ServiceCallbackHandler(ServiceCallback callback) {
        this.callback = callback;
    }
}
