// Stands in for the task library's failure callback: told the exception of a failed task.
package base;

public interface FailureListener {
    void d(Exception exception);
}
