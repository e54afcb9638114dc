// Stands in for the component library's library-version entries: a version value read from the
// app's context.
package versions;

public final class LibraryVersion {
    private LibraryVersion() {
    }

    /** Reads one version value from {@code context}. */
    public interface Extractor<T> {
        String extract(T context);
    }
}
