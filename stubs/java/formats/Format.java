// Stands in for the transport library's payload encoding: the name of the format an event's bytes use.
package formats;

public final class Format {
    public final String name;

    public Format(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Format{" + name + "}";
    }
}
