// Stands in for the task library's Task: a finished task, holding its result or the exception it failed with.
package tasks;

public class Task<T> {
    public final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
