// Stands in for the event library's event type: something an event stream carries.
package events;

public interface Event {
}
