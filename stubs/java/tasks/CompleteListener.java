// Stands in for the task library's completion callback: told the task once it has finished.
package tasks;

import com.google.android.gms.tasks.Task;

public interface CompleteListener<T> {
    void d(Task<T> task);
}
