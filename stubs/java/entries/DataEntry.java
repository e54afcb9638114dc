// Stand-in for the safe-parcelable data entry carried in a result: a key (field 1) and its value
// bytes (field 2).
package entries;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;
import parcelio.ParcelReader;

public final class DataEntry extends ParcelableBase {
    public static final Parcelable.Creator<DataEntry> CREATOR = new Parcelable.Creator<DataEntry>() {
        @Override
        public DataEntry createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String key = null;
            byte[] value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        key = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        value = ParcelReader.createByteArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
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
        int header = ParcelWriter.beginHeader(parcel, 20293);
        int field = ParcelWriter.beginHeader(parcel, 1);
        parcel.writeString(key);
        ParcelWriter.endHeader(parcel, field);
        field = ParcelWriter.beginHeader(parcel, 2);
        parcel.writeByteArray(value);
        ParcelWriter.endHeader(parcel, field);
        ParcelWriter.endHeader(parcel, header);
    }
}
