// Stand-in for the safe-parcelable value that TimedFlagsCreator builds: a flag and two times.
package app.parcel;

public final class TimedFlags {
    public final boolean flag;
    public final long firstTime;
    public final long secondTime;

    public TimedFlags(boolean flag, long firstTime, long secondTime) {
        this.flag = flag;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }
}
