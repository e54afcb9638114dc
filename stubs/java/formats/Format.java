// Stands in for the transport library's payload encoding: the format an event's bytes use (the
// code only reads the store's default one).
package formats;

public final class Format {
}
