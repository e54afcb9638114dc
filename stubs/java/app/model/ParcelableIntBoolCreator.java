// Stand-in for the safe-parcel creator generated beside ParcelableIntBool: reads field 2 (code)
// and field 3 (enabled) of the object block, skipping unknown fields.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class ParcelableIntBoolCreator implements Parcelable.Creator<ParcelableIntBool> {
    @Override
    public ParcelableIntBool createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableIntBool result = new ParcelableIntBool();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    result.code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    result.enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return result;
    }

    @Override
    public ParcelableIntBool[] newArray(int size) {
        return new ParcelableIntBool[size];
    }
}
