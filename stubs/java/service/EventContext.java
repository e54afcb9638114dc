// Stand-in for the safe-parcelable context a result is read with: the name of the package the
// event came from (field 1).
package service;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;
import parcelio.ParcelReader;

public final class EventContext extends ParcelableBase {
    public static final Parcelable.Creator<EventContext> CREATOR = new Parcelable.Creator<EventContext>() {
        @Override
        public EventContext createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    packageName = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new EventContext(packageName);
        }

        @Override
        public EventContext[] newArray(int size) {
            return new EventContext[size];
        }
    };

    public final String packageName;

    public EventContext(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        int field = ParcelWriter.beginHeader(parcel, 1);
        parcel.writeString(packageName);
        ParcelWriter.endHeader(parcel, field);
        ParcelWriter.endHeader(parcel, header);
    }
}
