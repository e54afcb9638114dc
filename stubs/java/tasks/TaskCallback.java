// Stands in for the tasks library's continuation: runs once a job has finished and returns a result.
package tasks;

public interface TaskCallback {
    Object b(Job job);
}
