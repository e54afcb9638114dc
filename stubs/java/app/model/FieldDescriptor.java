// Stand-in for the protobuf runtime's extension field descriptor: a field number and whether the
// field is repeated; descriptors sort by field number.
package app.model;

public final class FieldDescriptor implements Comparable<FieldDescriptor> {
    private final int number;
    private final boolean repeated;

    public FieldDescriptor(int number, boolean repeated) {
        this.number = number;
        this.repeated = repeated;
    }

    public boolean isRepeated() {
        return repeated;
    }

    @Override
    public int compareTo(FieldDescriptor other) {
        return Integer.compare(number, other.number);
    }
}
