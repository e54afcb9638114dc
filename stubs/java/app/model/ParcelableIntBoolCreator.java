// Stand-in for the safe-parcel creator generated beside ParcelableIntBool: reads field 2 (code)
// and field 3 (enabled) of the object block, skipping unknown fields.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableIntBoolCreator implements Parcelable.Creator<ParcelableIntBool> {
    @Override
    public ParcelableIntBool createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableIntBool result = new ParcelableIntBool();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    result.code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    result.enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return result;
    }

    @Override
    public ParcelableIntBool[] newArray(int size) {
        return new ParcelableIntBool[size];
    }
}
