// Stands in for the report model's attached file: its name and bytes.
package model;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    /** The last argument (passed as null by its callers) is not used. */
    public ReportFile(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
