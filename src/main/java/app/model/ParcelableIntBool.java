package app.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntBool extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableIntBool> CREATOR = new ParcelableIntBoolCreator();

    public int code;
    public boolean enabled;

    public ParcelableIntBool(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader, which closes the block
        // using the returned position.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 2, four bytes.
        parcel.writeInt(262146);
        parcel.writeInt(this.code);
        // Field 3, four bytes.
        parcel.writeInt(262147);
        // The boolean travels as an int, 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves code 0 and enabled false until set.
     */
    public ParcelableIntBool() {
    }

}
