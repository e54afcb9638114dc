// Stand-in for the safe-parcelable data entry carried in a result: a key (field 1) and its value
// bytes (field 2).
package entries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DataEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataEntry> CREATOR = new Parcelable.Creator<DataEntry>() {
        @Override
        public DataEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String key = null;
            byte[] value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        key = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        value = SafeParcelReader.createByteArray(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataEntry(key, value);
        }

        @Override
        public DataEntry[] newArray(int size) {
            return new DataEntry[size];
        }
    };

    public final String key;
    public final byte[] value;

    public DataEntry(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, key, false);
        SafeParcelWriter.writeByteArray(parcel, 2, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
