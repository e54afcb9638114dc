// Stand-in for the measurement service's experiment flags: named boolean switches with defaults,
// read through MeasurementCore.Config.isEnabled.
package measurement;

public final class ExperimentFlags {
    public static final Flag TRACK_ENGAGEMENT = new Flag("track_engagement", true);

    private ExperimentFlags() {
    }

    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
