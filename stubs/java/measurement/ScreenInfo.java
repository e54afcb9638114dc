// Stand-in for the measurement service's record of a shown screen: its name, class and id.
package measurement;

public final class ScreenInfo {
    public final String name;
    public final String className;
    public final long id;

    public ScreenInfo(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
