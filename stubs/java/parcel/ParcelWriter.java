// Stand-in for the safe-parcel writer: a block is a header int (field id in the low 16 bits,
// 0xFFFF in the high ones) followed by its byte size, which endHeader fills in afterwards.
package parcel;

import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens a block with the given id; returns the position where its contents start. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the block opened at {@code start} and moves back to its end. */
    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
