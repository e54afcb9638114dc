// Stands in for the component library's provider type: a source of one component.
package providers;

public interface Provider<T> {
}
