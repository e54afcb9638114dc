// Stands in for the crash reporter's utilities: the shared background executor reports run on.
package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ReportUtils() {
    }
}
