// Stands in for the transport library's upload target (transport context): events are grouped and
// scheduled by it; equal names are the same target.
package targets;

public final class Target {
    public final String name;

    public Target(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Target && name.equals(((Target) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
