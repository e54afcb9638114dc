// Stands in for the transport library's priorities: the levels stored as numbers with each context.
package priority;

public enum Priorities {
    DEFAULT, LOW, HIGH;

    /** The priority stored as {@code value} (its ordinal). */
    public static Priorities fromValue(int value) {
        return values()[value];
    }
}
