/*
 * Robolectric tests for callbacks held in static fields of b_2 and c_2. Each field is used through
 * the interface it is called on: JSON parsers, context extractors, cursor operations, timeout
 * exception factories, a push-token log callback or an interpolator. Each assertion fixes the
 * output expected for one input.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import errors.StoreAccessException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import model.BinaryImage;
import model.ReportFile;
import model.ThreadData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parsing.ReportJsonParser;
import priority.Priorities;
import store.EventStore;
import com.google.android.gms.tasks.Tasks;
import timber.log.Timber;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbacksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Object parse(ReportJsonParser.ObjectParser<?> parser, String json) throws IOException {
        // Swapping single quotes for double ones lets the test JSON be written without escapes. It
        // also means no test value can contain a single quote.
        return parser.parse(new JsonReader(new StringReader(json.replace('\'', '"'))));
    }

    private static void assertMissing(ReportJsonParser.ObjectParser<?> parser, String json, String missing) {
        // A missing field is expected to throw IllegalStateException. The message lists each
        // missing name after a space, in a fixed order, for example name, importance, frames.
        assertEquals("Missing required properties:" + missing, assertThrows(IllegalStateException.class, () -> parse(parser, json)).getMessage());
    }

    @Test
    public void threadFileAndBinaryImageParsers() throws IOException {
        // Unknown keys such as extra, even with nested values, are expected to be skipped, and
        // frame keys can come in any order.
        ThreadData thread = (ThreadData) parse(b_2.x, "{'name':'main','extra':{'a':[1]},'importance':4,"
                + "'frames':[{'pc':16,'symbol':'run','file':'A.java'},{'symbol':'s','pc':1}]}");
        assertEquals("main 4 2 run A.java", thread.name + " " + thread.importance + " " + thread.frames.size() + " "
                + thread.frames.get(0).symbol + " " + thread.frames.get(0).file);
        assertMissing(b_2.x, "{}", " name importance frames");
        // Only importance is reported, so an empty frames list still counts as present.
        assertMissing(b_2.x, "{'name':'x','frames':[]}", " importance");

        // The base64 contents come back as raw bytes, and the unknown key is ignored.
        ReportFile file = (ReportFile) parse(c_2.y, "{'other':1,'filename':'log.txt','contents':'aGk='}");
        assertEquals("log.txt", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        assertMissing(c_2.y, "{'x':[]}", " filename contents");
        assertMissing(c_2.y, "{'filename':'a'}", " contents");

        BinaryImage image = (BinaryImage) parse(c_2.z, "{'baseAddress':4096,'size':512,'name':'libapp.so','skip':{},'uuid':'MTIzNA=='}");
        assertEquals("4096 512 libapp.so 1234", image.baseAddress + " " + image.size + " " + image.name + " " + image.uuid);
        // uuid is optional and stays null when absent, while base address, size and name are
        // required.
        assertNull(((BinaryImage) parse(c_2.z, "{'baseAddress':1,'size':2,'name':'n'}")).uuid);
        assertMissing(c_2.z, "{'uuid':'MTIzNA=='}", " baseAddress size name");
        assertMissing(c_2.z, "{'baseAddress':1,'name':'n'}", " size");
    }

    @Test
    public void deviceTypeSdkVersionsAndInstaller() {
        // With no device-type feature the result is empty. The loop then turns features on one
        // after another without clearing them. Each newer feature is expected to win, so with
        // embedded and automotive both set the answer is auto.
        assertEquals("", b_2.l.extract(app));
        String[] features = {"embedded", "automotive", "watch", "television"};
        String[] types = {"embedded", "auto", "watch", "tv"};
        for (int i = 0; i < features.length; i++) {
            shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(types[i], b_2.l.extract(app));
        }
        assertEquals("34", b_2.t.extract(app));
        assertEquals("23", c_2.u.extract(app));
        ContextWrapper noInfo = new ContextWrapper(app) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return null;
            }
        };
        // Both version extractors read the application info, since each gives an empty string when
        // getApplicationInfo returns null.
        assertEquals("", b_2.t.extract(noInfo) + c_2.u.extract(noInfo));
        assertEquals("", c_2.l.extract(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store/beta");
        // The slash in the installer name is expected to become an underscore; with no installer
        // the result is empty.
        assertEquals("store_beta", c_2.l.extract(app));
    }

    @Test
    public void eventStoreCursorOperationsAndTimeouts() {
        // Context 1 has two events, context 2 has two events (one with an empty payload), and
        // context 3 has none, so the empty-cursor cases can be tested.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload BLOB)");
        String insertContext = "INSERT INTO transport_contexts VALUES (?, ?, ?, ?)";
        // Only context 1 has extras, stored as base64 text, and the reader is expected to decode
        // them back to bytes.
        db.execSQL(insertContext, new Object[]{1, "cct", 2, Base64.encodeToString("x=1".getBytes(), Base64.DEFAULT)});
        db.execSQL(insertContext, new Object[]{2, "log", 0, null});
        db.execSQL(insertContext, new Object[]{3, "idle", 1, null});
        Object[][] events = {{10, 1, new byte[]{1, 2, 3}}, {11, 1, new byte[]{4, 5, 6, 7, 8}}, {12, 2, new byte[]{9}}, {13, 2, new byte[0]}};
        for (Object[] event : events) {
            db.execSQL("INSERT INTO events VALUES (?, ?, ?)", event);
        }
        String ids = "SELECT _id FROM events WHERE context_id = ? ORDER BY _id";
        String payloads = "SELECT payload FROM events WHERE context_id = ? ORDER BY _id";
        // On the ordered id query, b_2.r gives the first id or null and c_2.q gives the first id
        // or 0. Context 3 shows how each handles no rows.
        assertEquals(10L, run(db, ids, 1, b_2.r));
        assertNull(run(db, ids, 3, b_2.r));
        assertEquals(12L, run(db, ids, 2, c_2.q));
        assertEquals(0L, run(db, ids, 3, c_2.q));
        // Both boolean operations are expected to be true for a context with events and false for
        // the empty context 3.
        assertEquals(List.of(true, false, true, false), List.of(run(db, ids, 2, b_2.s), run(db, ids, 3, b_2.s),
                run(db, ids, 1, c_2.s), run(db, ids, 3, c_2.s)));
        // Payloads are expected to be joined in id order, 3 bytes and then 5 giving 8. No rows
        // give an empty array, not null.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, (byte[]) run(db, payloads, 1, c_2.t));
        assertArrayEquals(new byte[0], (byte[]) run(db, payloads, 3, c_2.t));

        // Copying into an ArrayList allows sorting whatever list comes back. Only two of the three
        // contexts are expected, with stored priorities mapped to Priorities values.
        List<TransportContext> contexts = new ArrayList<>((List<TransportContext>) c_2.p.apply(db));
        contexts.sort(Comparator.comparing(context -> context.backendName));
        assertEquals(2, contexts.size());
        assertEquals("cct HIGH", contexts.get(0).backendName + " " + contexts.get(0).priority);
        assertArrayEquals("x=1".getBytes(), contexts.get(0).extras);
        assertEquals(Priorities.DEFAULT, contexts.get(1).priority);
        assertNull(contexts.get(1).extras);
        db.close();

        Exception cause = new IOException();
        // Both factories are expected to wrap the given cause in StoreAccessException with the
        // same message start and different endings.
        for (Object[] timeout : new Object[][]{{b_2.p, "open db."}, {b_2.q, "acquire the lock."}}) {
            StoreAccessException error = assertThrows(StoreAccessException.class, () -> ((b_2) timeout[0]).apply(cause));
            assertEquals("Timed out while trying to " + timeout[1], error.getMessage());
            assertSame(cause, error.getCause());
        }
    }

    /**
     * Runs the operation on the raw query's cursor for one context id and returns whatever it
     * produces.
     */
    private static Object run(SQLiteDatabase db, String sql, int contextId, EventStore.Operation<Cursor, ?> operation) {
        return EventStore.withCursor(db.rawQuery(sql, new String[]{String.valueOf(contextId)}), operation);
    }

    @Test
    public void pushTokenLogAndInterpolators() {
        List<String> lines = new ArrayList<>();
        // The capturing tree keeps priority, tag, the first message line and any throwable's
        // message. This makes the assertion ignore the stack trace Timber appends to messages that
        // come with a throwable.
        Timber.Tree capture = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                lines.add(priority + " " + tag + " " + message.split("\n")[0] + (t != null ? " " + t.getMessage() : ""));
            }
        };
        Timber.plant(capture);
        try {
            c_2.l.onComplete(Tasks.forResult("token"));
            c_2.l.onComplete(Tasks.forException(new IOException("offline")));
        } finally {
            // Uprooting in finally stops the tree capturing other tests' logs, even if a callback
            // throws.
            Timber.uproot(capture);
        }
        // 4 and 6 are Log.INFO and Log.ERROR, so a token logs at info and a failure logs at error
        // with its message.
        assertEquals(List.of("4 PushService Token received", "6 PushService Error offline"), lines);

        // One input pins each curve. For example, 0.5 gives 0.75 on one and 0.765625 on another,
        // and the last two overshoot above 1 and dip below 0.
        assertEquals(0.25f, b_2.l.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.75f, b_2.m.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.765625f, b_2.n.getInterpolation(0.5f), 1e-6f);
        assertEquals(0.146f, c_2.l.getInterpolation(0.25f), 1e-3f);
        assertEquals(0.25f, c_2.m.getInterpolation(0.5f), 1e-6f);
        assertTrue(c_2.n.getInterpolation(0.8f) > 1f);
        assertTrue(c_2.o_3.getInterpolation(0.3f) < 0f);
    }
}
