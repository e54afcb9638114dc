// Stands in for the transport library's priorities: the levels stored as numbers with each context.
package priority;

public enum Priorities {
    DEFAULT, LOW, HIGH;

    /** The priority stored as {@code value} (its ordinal). */
    public static Priorities fromValue(int value) {
        Priorities[] all = values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown priority: " + value);
        }
        return all[value];
    }
}
