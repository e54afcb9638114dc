// Stands in for the transport library's synchronization guard: the unit of work run under its lock.
package guard;

public interface Guard {
    interface Section {
        Object j();
    }
}
