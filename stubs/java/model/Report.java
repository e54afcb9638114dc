// Stands in for the report model's crash report: its named entries, in order.
package model;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Report {
    /** The charset of a report's text. */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Map<String, Object> entries;

    public Report(Map<String, Object> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }
}
