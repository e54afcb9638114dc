// Stand-in for the safe-parcelable context a result is read with: the name of the package the
// event came from (field 1).
package service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventContext> CREATOR = new Parcelable.Creator<EventContext>() {
        @Override
        public EventContext createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    packageName = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
