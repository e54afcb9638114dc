/*
 * Rebuilds a TimedFlags from a SafeParcel-format Parcel. It reads a boolean as field 1 and longs
 * as fields 2 and 3, and skips other ids. Missing fields stay false or zero.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedFlagsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new TimedFlags[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstTime = 0;
        long secondTime = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; the upper half carries its size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                secondTime = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                firstTime = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the field-3 time before the field-2 time.
        return new TimedFlags(flag, firstTime, secondTime);
    }
}
