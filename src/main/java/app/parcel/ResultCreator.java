/*
 * Rebuilds a ResultData from a Parcel in SafeParcel format. The object header gives the end
 * position, then each field header is read in turn and its id picks which value follows. Fields
 * may come in any order or be absent. Absent ones stay null, except enabled, which defaults to
 * true. Unknown ids are skipped by their encoded size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import entries.DataEntry;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import service.EventContext;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        EventContext eventContext = null;
        byte[] payload = null;
        int[] intValues = null;
        String[] strings = null;
        int[] moreIntValues = null;
        byte[][] byteArrays = null;
        DataEntry[] entries = null;
        boolean enabled = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id, dropping the size half; a header
            // whose low half is 5 reads the strings field whatever its size.
            switch ((char) header) {
                case 2:
                    eventContext = SafeParcelReader.createParcelable(parcel, header, EventContext.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    intValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    moreIntValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 7:
                    byteArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    entries = SafeParcelReader.createTypedArray(parcel, header, DataEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at end, so a field that overran the object is
        // caught.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // enabled goes in before entries here, unlike the field-id order.
        return new ResultData(eventContext, payload, intValues, strings, moreIntValues, byteArrays, enabled, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
