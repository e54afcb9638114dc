// Stand-in for the HTTP client's obfuscated header block (x7.v_2): headers kept as one array of
// alternating names and values, in which an empty name is allowed (a line that had no name).
package x7;

public final class v_2 {
    public final String[] namesAndValues;

    public v_2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
