// Stand-in for the safe-parcelable result that ResultCreator builds: the event context, its
// payload, int, string and byte-array fields, the enabled flag and the data entries, as read.
package app.parcel;

import entries.DataEntry;
import service.EventContext;

public final class ResultData {
    public final EventContext eventContext;
    public final byte[] payload;
    public final int[] intValues;
    public final String[] strings;
    public final int[] moreIntValues;
    public final byte[][] byteArrays;
    public final boolean enabled;
    public final DataEntry[] entries;

    public ResultData(EventContext eventContext, byte[] payload, int[] intValues, String[] strings, int[] moreIntValues, byte[][] byteArrays, boolean enabled, DataEntry[] entries) {
        this.eventContext = eventContext;
        this.payload = payload;
        this.intValues = intValues;
        this.strings = strings;
        this.moreIntValues = moreIntValues;
        this.byteArrays = byteArrays;
        this.enabled = enabled;
        this.entries = entries;
    }
}
