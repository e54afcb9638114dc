/*
 * Checks that the parcel creators decode safe-parcel objects and that ClientBuilder puts its
 * arguments into a ServiceClient. The helper object writes an object header, lets a lambda append
 * fields, closes the header with its length and rewinds the parcel, so each creator reads one
 * whole object from the start. The first two tests feed such parcels to ResultCreator and
 * TimedFlagsCreator. They check the known fields, that unknown ids are skipped, that a repeated id
 * keeps its later value, and the defaults when fields are absent. The third test builds a client
 * on the main looper and checks that it holds the exact objects it was given.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import entries.DataEntry;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.EventContext;
import service.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    /**
     * Field writers called inside the lambda land between beginObjectHeader and
     * finishObjectHeader, which writes the object's total size into the header so a reader knows
     * where the object ends.
     */
    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        fields.accept(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Without the rewind the creator would start reading after the data it is meant to parse.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void resultCreatorReadsAllFieldsSkipsUnknownAndKeepsTheLastOfARepeat() {
        ResultData result = (ResultData) new ResultCreator().createFromParcel(object(p -> {
            // Nothing checks id 1, so the reader has to step over it using the size in its field
            // header.
            SafeParcelWriter.writeString(p, 1, "ignored", false);
            SafeParcelWriter.writeParcelable(p, 2, new EventContext("pl.evronia"), 0, false);
            SafeParcelWriter.writeByteArray(p, 3, new byte[]{1}, false);
            // The same id is written a second time, and the assertion expects {2, 3}, so the later
            // value replaces the earlier one.
            SafeParcelWriter.writeByteArray(p, 3, new byte[]{2, 3}, false);
            SafeParcelWriter.writeIntArray(p, 4, new int[]{4, 5}, false);
            // Id 40 sits between known ids and is never asserted, so reading must carry on past it
            // to ids 5 through 9.
            SafeParcelWriter.writeLong(p, 40, 99);
            SafeParcelWriter.writeStringArray(p, 5, new String[]{"s"}, false);
            SafeParcelWriter.writeIntArray(p, 6, new int[]{6}, false);
            SafeParcelWriter.writeByteArrayArray(p, 7, new byte[][]{{7}, {8}}, false);
            // False is written explicitly because an object without id 8 gives true, as the empty
            // case below shows.
            SafeParcelWriter.writeBoolean(p, 8, false);
            SafeParcelWriter.writeTypedArray(p, 9, new DataEntry[]{new DataEntry("k", new byte[]{9})}, 0, false);
        }));
        assertEquals("pl.evronia", result.eventContext.packageName);
        assertArrayEquals(new byte[]{2, 3}, result.payload);
        assertArrayEquals(new int[]{4, 5}, result.intValues);
        assertArrayEquals(new String[]{"s"}, result.strings);
        assertArrayEquals(new int[]{6}, result.moreIntValues);
        assertArrayEquals(new byte[][]{{7}, {8}}, result.byteArrays);
        assertFalse(result.enabled);
        assertEquals("k", result.entries[0].key);
        assertArrayEquals(new byte[]{9}, result.entries[0].value);

        // An object with no fields gives the defaults: enabled is true and every reference field
        // is null.
        ResultData empty = (ResultData) new ResultCreator().createFromParcel(object(p -> { }));
        assertTrue(empty.enabled);
        assertTrue(empty.eventContext == null && empty.payload == null && empty.intValues == null && empty.strings == null
                && empty.moreIntValues == null && empty.byteArrays == null && empty.entries == null);
    }

    @Test
    public void timedFlagsCreatorWithShortHeadersDefaultsAndRepeats() {
        TimedFlags flags = (TimedFlags) new TimedFlagsCreator().createFromParcel(object(p -> {
            // A safe-parcel field header keeps the id in the low 16 bits and the byte size in the
            // high 16 bits, so (4 << 16) | 1 is field 1 with 4 bytes, followed by the int 1 that
            // makes flag true.
            p.writeInt((4 << 16) | 1);
            p.writeInt(1);
            SafeParcelWriter.writeLong(p, 2, 20);
            // Id 7 is not a TimedFlags field and is skipped.
            SafeParcelWriter.writeString(p, 7, "unknown", false);
            // A hand-written header for field 3 with 8 bytes, holding 30; the later writeLong of
            // 31 to id 3 replaces it, which gives firstTime 31, while field 2 gives secondTime 20.
            p.writeInt((8 << 16) | 3);
            p.writeLong(30);
            SafeParcelWriter.writeLong(p, 3, 31);
        }));
        assertEquals("true 31 20", flags.flag + " " + flags.firstTime + " " + flags.secondTime);
        // An object that holds only the unknown id 9 leaves all three fields at their Java
        // defaults.
        TimedFlags empty = (TimedFlags) new TimedFlagsCreator().createFromParcel(object(p -> SafeParcelWriter.writeInt(p, 9, 5)));
        assertEquals("false 0 0", empty.flag + " " + empty.firstTime + " " + empty.secondTime);
    }

    @Test
    public void clientBuilderBuildsAServiceClientWithWhatItWasGiven() {
        Context context = RuntimeEnvironment.getApplication();
        ClientSettings settings = ClientSettings.createDefault(context);
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(android.os.Bundle hint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        };
        // The listener does nothing; only its identity is checked.
        GoogleApiClient.OnConnectionFailedListener failed = result -> { };
        ServiceClient client = (ServiceClient) new ClientBuilder().buildClient(context, Looper.getMainLooper(), settings, null, callbacks, failed);
        // assertSame proves that the client keeps the very instances passed to buildClient.
        assertSame(context, client.getContext());
        assertSame(Looper.getMainLooper(), client.getLooper());
        assertSame(settings, client.clientSettings);
        assertSame(callbacks, client.connectionCallbacks);
        assertSame(failed, client.connectionFailedListener);
    }
}
