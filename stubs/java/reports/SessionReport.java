// Stands in for the crash reporter's session report: the session id and the file the report was
// written to.
package reports;

import java.io.File;

public final class SessionReport {
    private final String sessionId;
    private final File reportFile;

    public SessionReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String sessionId() {
        return sessionId;
    }

    public File reportFile() {
        return reportFile;
    }
}
