/*
 * Implements many callback interfaces in one final class, where the constructor's mode picks the
 * branch each interface method runs. The parse method reads report files and binary images from
 * JSON, and its default branch, reached by c_2.A from b_2's thread parser, reads frames. The apply
 * method runs event-store work: a query in mode 5 passes its cursor to the mode 7 instance r_3,
 * which turns the rows into transport contexts, while other modes reduce cursors to counts, flags,
 * ids or joined blobs, or turn a Report into UTF-8 JSON bytes. The extract, getInterpolation,
 * onComplete and test methods add version and installer lookups, curve choice, token-result
 * logging and field filtering, and the mode is the only state.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import annotations.Marker;

import com.google.android.datatransport.Transformer;

import kotlin.collections.ArraysKt;

import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.events.Event;

import app.state.AnnotatedField;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import model.BinaryImage;
import model.Report;
import model.ReportFile;

import parsing.ReportJsonParser;

import priority.Priorities;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import registry.ComponentRegistry;

import kotlin.jvm.internal.Intrinsics;

import serialization.ReportSerializer;

import store.EventStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import transport.SimpleTransportContext;
import transport.TransportContext;

import values.Holder;

import versions.LibraryVersion;

/**
 * Shared implementation of several callback interfaces; {@link #mode} selects the behaviour of each instance.
 */
public final class c_2 implements Interpolator, EventStore.Operation, LibraryVersion.Extractor, Deferred.DeferredHandler, ReportJsonParser.ObjectParser, Transformer, OnCompleteListener, Function, Predicate {
    /**
     * Each method switches on this value, and any mode a method does not list goes to its default
     * branch.
     */
    public final int mode;

    /**
     * The fields l through G hold modes 0 to 23, but no shared instance uses mode 4 or 18.
     */
    public static final c_2 l = new c_2(0);
    public static final c_2 m = new c_2(1);
    public static final c_2 n = new c_2(2);
    public static final c_2 o_3 = new c_2(3);
    public static final c_2 p = new c_2(5);
    public static final c_2 q = new c_2(6);
    public static final c_2 r_3 = new c_2(7);
    public static final c_2 s = new c_2(8);
    public static final c_2 t = new c_2(9);
    public static final c_2 u = new c_2(10);
    public static final c_2 v = new c_2(11);
    public static final c_2 w = new c_2(12);
    public static final c_2 x = new c_2(13);
    public static final c_2 y = new c_2(14);
    public static final c_2 z = new c_2(15);
    /**
     * b_2 mode 12 uses A (mode 16) to parse each frame; A reaches parseFrame through the default
     * branch of parse.
     */
    public static final c_2 A = new c_2(16);
    public static final c_2 B = new c_2(17);
    public static final c_2 C = new c_2(19);
    public static final c_2 D = new c_2(20);
    public static final c_2 E = new c_2(21);
    public static final c_2 F = new c_2(22);
    public static final c_2 G = new c_2(23);

    public c_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler<Object> handler = ComponentRegistry.DEFAULT_HANDLER;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // The variable is declared outside the switch but is only assigned and read in mode 15.
        Long baseAddress = null;
        // Mode 13 delegates to parseObject, 14 parses a report file, 15 parses a binary image, and
        // every other mode parses a frame.
        switch (mode) {
            case 13:
                return ReportJsonParser.parseObject(jsonReader);
            case 14: {
                Object encoder = ReportJsonParser.ENCODER;
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String next = jsonReader.nextName();
                    next.getClass();
                    if (!next.equals("filename")) {
                        if (!next.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Android's Base64.NO_WRAP, and malformed Base64 makes
                            // decode throw IllegalArgumentException.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Both properties are required; if only contents is absent, the message reads
                // "Missing required properties: contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (missing.isEmpty()) {
                    return new ReportFile(filename, contents, null);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            case 15: {
                Object encoder = ReportJsonParser.ENCODER;
                jsonReader.beginObject();
                Long size = null;
                String name = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String next = jsonReader.nextName();
                    next.getClass();
                    switch (next) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded and is decoded into text with
                            // Report.UTF_8. It is optional and stays null when absent, because the
                            // check below does not list it.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), Report.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String missing = "";
                // Only baseAddress, size and name are required, so an object holding just "name"
                // fails with "Missing required properties: baseAddress size".
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = missing + " size";
                }
                if (name == null) {
                    missing = missing + " name";
                }
                if (missing.isEmpty()) {
                    // Both values were checked for null above, so unboxing them here cannot throw.
                    return new BinaryImage(baseAddress.longValue(), size.longValue(), name, uuid, null);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            default:
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }

    @Override
    public String extract(Object obj) {
        String fallback = "";
        switch (mode) {
            case 10: {
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                // ApplicationInfo.minSdkVersion only exists from API 24, so older devices and a
                // null ApplicationInfo both give an empty string.
                return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? fallback : String.valueOf(applicationInfo.minSdkVersion);
            }
            default: {
                Context context = (Context)(obj);
                // Any mode other than 10 asks the package manager which package installed this
                // app; a null answer becomes an empty string, and other answers pass through
                // FirebaseCommonRegistrar.safeValue.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : fallback;
            }
        }
    }

    @Override
    public float getInterpolation(float value) {
        // Modes 0, 1 and 2 pick their own curve. Every other mode uses Transition.anticipate.
        switch (mode) {
            case 0:
                return Transition.accelerateDecelerate(value);
            case 1:
                return Transition.accelerate(value);
            case 2:
                return Transition.overshoot(value);
            default:
                return Transition.anticipate(value);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Every mode runs the same logic; Timber's tag applies only to the next log call, which is
        // why it is set again before each message.
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Timber.Forest tree = Timber.Forest;
            tree.tag("PushService");
            tree.i("Token received");
        } else {
            Timber.Forest tree = Timber.Forest;
            tree.tag("PushService");
            tree.e(task.getException(), "Error");
        }
    }

    @Override
    public Object apply(Object obj) {
        // Modes 19, 20, 8, 17, 9, 7, 6 and 5 have their own branches, and any other mode wraps a
        // reflected Field.
        switch (mode) {
            case 19:
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                return new Object();
            case 20: {
                List list = (List)(obj);
                Intrinsics.checkNotNullParameter(list, "fields1");
                return list;
            }
            case 8: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // The row count is read without moving the cursor; the result is true when there
                // is at least one row.
                if (cursor.getCount() <= 0) {
                    return false;
                }
                return true;
            }
            case 17:
                // Mode 17 turns the Report into a JSON string and returns its UTF-8 bytes.
                return ReportSerializer.JSON.encode((Report)(obj)).getBytes(Charset.forName("UTF-8"));
            case 9: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // Column 0 must be non-null on every row. The first pass collects the blobs and
                // sums their lengths so the result array is allocated exactly once; blobs of 3 and
                // 5 bytes give an 8-byte array with the second copied at offset 3, and no rows
                // give an empty array.
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] data = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, data, offset, chunk.length);
                    offset += chunk.length;
                }
                return data;
            }
            case 7: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                // Columns 1 to 3 hold the backend name, the priority number and optional Base64
                // extras, which are decoded with flag 0, the default; column 0 is never read. The
                // cast assumes TransportContext.builder returns a SimpleTransportContext.Builder.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    SimpleTransportContext.Builder simpleBuilder = (SimpleTransportContext.Builder) builder;
                    simpleBuilder.extras = extras;
                    arrayList.add(simpleBuilder.build());
                }
                return arrayList;
            }
            case 6: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // This matches b_2's mode 6, except that an empty cursor gives 0L instead of null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Object encoding = EventStore.DEFAULT_ENCODING;
                // The distinct query lists each transport context that has at least one event,
                // with columns ordered to match the indexes that r_3 reads. EventStore.withCursor
                // hands the cursor to r_3 (mode 7), which builds the list.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), r_3);
            }
            default: {
                Field field = (Field) obj;
                Intrinsics.checkNotNullParameter(field, "field");
                AnnotatedField annotatedField = new AnnotatedField(field);
                Annotation[] annotations = field.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations, "field.annotations");
                // The annotations are copied before conversion, so the list does not share the
                // reflection array.
                annotatedField.setAnnotations(ArraysKt.toList(Arrays.copyOf(annotations, annotations.length)));
                return new Holder<>(annotatedField);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (mode) {
            // Mode 22 tests a raw Field for a runtime-retained Marker, and every other mode
            // returns the selected flag of an AnnotatedField.
            case 22:
                Field field = (Field) obj;
                Intrinsics.checkNotNullParameter(field, "field");
                return field.isAnnotationPresent(Marker.class);
            default:
                AnnotatedField annotatedField = (AnnotatedField) obj;
                Intrinsics.checkNotNullParameter(annotatedField, "it");
                return annotatedField.selected;
        }
    }
}
