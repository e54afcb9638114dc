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
import entries.DataEntry;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcel.ParcelWriter;
import service.EventContext;
import service.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    private static void field(Parcel parcel, int id, Consumer<Parcel> write) {
        int start = ParcelWriter.beginHeader(parcel, id);
        write.accept(parcel);
        ParcelWriter.endHeader(parcel, start);
    }

    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginHeader(parcel, 20293);
        fields.accept(parcel);
        ParcelWriter.endHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void resultCreatorReadsAllFieldsSkipsUnknownAndKeepsTheLastOfARepeat() {
        ResultData result = (ResultData) new ResultCreator().createFromParcel(object(p -> {
            field(p, 1, q -> q.writeString("ignored"));
            field(p, 2, q -> new EventContext("pl.evronia").writeToParcel(q, 0));
            field(p, 3, q -> q.writeByteArray(new byte[]{1}));
            field(p, 3, q -> q.writeByteArray(new byte[]{2, 3}));
            field(p, 4, q -> q.writeIntArray(new int[]{4, 5}));
            field(p, 40, q -> q.writeLong(99));
            field(p, 5, q -> q.writeStringArray(new String[]{"s"}));
            field(p, 6, q -> q.writeIntArray(new int[]{6}));
            field(p, 7, q -> {
                q.writeInt(2);
                q.writeByteArray(new byte[]{7});
                q.writeByteArray(new byte[]{8});
            });
            field(p, 8, q -> q.writeInt(0));
            field(p, 9, q -> q.writeTypedArray(new DataEntry[]{new DataEntry("k", new byte[]{9})}, 0));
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

        ResultData empty = (ResultData) new ResultCreator().createFromParcel(object(p -> { }));
        assertTrue(empty.enabled);
        assertTrue(empty.eventContext == null && empty.payload == null && empty.intValues == null && empty.strings == null
                && empty.moreIntValues == null && empty.byteArrays == null && empty.entries == null);
    }

    @Test
    public void timedFlagsCreatorWithShortHeadersDefaultsAndRepeats() {
        TimedFlags flags = (TimedFlags) new TimedFlagsCreator().createFromParcel(object(p -> {
            p.writeInt((4 << 16) | 1);
            p.writeInt(1);
            field(p, 2, q -> q.writeLong(20));
            field(p, 7, q -> q.writeString("unknown"));
            p.writeInt((8 << 16) | 3);
            p.writeLong(30);
            field(p, 3, q -> q.writeLong(31));
        }));
        assertEquals("true 31 20", flags.flag + " " + flags.firstTime + " " + flags.secondTime);
        TimedFlags empty = (TimedFlags) new TimedFlagsCreator().createFromParcel(object(p -> field(p, 9, q -> q.writeInt(5))));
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
        GoogleApiClient.OnConnectionFailedListener failed = result -> { };
        ServiceClient client = (ServiceClient) new ClientBuilder().buildClient(context, Looper.getMainLooper(), settings, null, callbacks, failed);
        assertSame(context, client.getContext());
        assertSame(Looper.getMainLooper(), client.getLooper());
        assertSame(settings, client.clientSettings);
        assertSame(callbacks, client.connectionCallbacks);
        assertSame(failed, client.connectionFailedListener);
    }
}
