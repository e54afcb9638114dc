// Stands in for the tasks library's finished task: its result, or the exception it failed with.
package tasks;

public final class Job {
    private final Object result;
    private final Exception error;

    public Job(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean succeeded() {
        return error == null;
    }

    public Object result() {
        if (error != null) {
            throw new IllegalStateException("The job failed", error);
        }
        return result;
    }

    public Exception error() {
        return error;
    }
}
