// Stands in for the report model's thread: its name, importance and stack frames.
package model;

public final class ThreadData {
    public final String name;
    public final int importance;
    public final ReadOnlyList<Frame> frames;

    /** The last argument (passed as null by its callers) is not used. */
    public ThreadData(String name, int importance, ReadOnlyList<Frame> frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
