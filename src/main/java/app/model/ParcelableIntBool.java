package app.model;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntBool extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableIntBool> CREATOR = new ParcelableIntBoolCreator();

    public int code;
    public boolean enabled;

    public ParcelableIntBool(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginHeader and endHeader, which closes the block
        // using the returned position.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        int code = this.code;
        // Field 2, four bytes.
        parcel.writeInt(262146);
        parcel.writeInt(code);
        boolean enabled = this.enabled;
        // Field 3, four bytes.
        parcel.writeInt(262147);
        // The boolean travels as an int, 1 or 0.
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.endHeader(parcel, header);
    }

    /**
     * Leaves code 0 and enabled false until set.
     */
    public ParcelableIntBool() {
    }

}
