// Stand-in for a pending remote call's completion: fail(...) completes it with the error unless it
// has completed already, and says whether it did.
package async;

import java.util.concurrent.CompletableFuture;

public final class FailureCallback {
    public final CompletableFuture<Object> result = new CompletableFuture<>();

    public boolean fail(Exception error) {
        return result.completeExceptionally(error);
    }
}
