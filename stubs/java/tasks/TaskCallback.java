// Stands in for the tasks library's continuation: runs once a task has finished and returns a result.
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCallback {
    Object b(Task<?> task);
}
