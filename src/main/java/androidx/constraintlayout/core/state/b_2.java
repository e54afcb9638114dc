/*
 * Implements several unrelated callback interfaces in one final class, where the integer mode
 * fixed at construction picks the branch that each interface method runs. The parse method reads
 * parts of a JSON report, including an inline thread parser that hands each frame to c_2.A. The
 * extract method reads either the target SDK level or a device form label from a Context. The
 * apply and test methods handle event-store cursors, turn timeouts into StoreAccessException, and
 * wrap or filter reflected fields. The mode is the only state, and each caller must pass the
 * object type that its mode casts to, or a ClassCastException follows.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import annotations.Marker;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.collections.ArraysKt;

import errors.StoreAccessException;

import app.state.AnnotatedField;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import model.ReadOnlyList;
import model.ThreadData;

import parsing.ReportJsonParser;

import kotlin.jvm.internal.Intrinsics;

import store.EventStore;

import values.Holder;

import versions.LibraryVersion;

/**
 * Shared implementation of several callback interfaces; {@link #mode} selects the behaviour of each instance.
 */
public final class b_2 implements Interpolator, OnFailureListener, EventStore.Operation, LibraryVersion.Extractor, ReportJsonParser.ObjectParser, Function, Predicate {
    /**
     * Each method switches on this value, and any mode a method does not list falls to its default
     * branch; for example, mode 3 passed to parse reaches parseFrame.
     */
    public final int mode;

    /**
     * The fields l through D hold modes 0 to 18 in declaration order, and since an instance has no
     * other state they can be shared freely.
     */
    public static final b_2 l = new b_2(0);
    public static final b_2 m = new b_2(1);
    public static final b_2 n = new b_2(2);
    public static final b_2 o_3 = new b_2(3);
    public static final b_2 p = new b_2(4);
    public static final b_2 q = new b_2(5);
    public static final b_2 r = new b_2(6);
    public static final b_2 s = new b_2(7);
    public static final b_2 t = new b_2(8);
    public static final b_2 u = new b_2(9);
    public static final b_2 v = new b_2(10);
    public static final b_2 w = new b_2(11);
    public static final b_2 x = new b_2(12);
    public static final b_2 y = new b_2(13);
    public static final b_2 z = new b_2(14);
    public static final b_2 A = new b_2(15);
    public static final b_2 B = new b_2(16);
    public static final b_2 C = new b_2(17);
    public static final b_2 D = new b_2(18);

    public b_2(int mode) {
        this.mode = mode;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Mode 10 delegates to parseObject, mode 11 to parseRecord, and mode 12 parses a thread
        // inline, while every other mode, the shared ones included, parses a frame.
        switch (mode) {
            case 10:
                return ReportJsonParser.parseObject(jsonReader);
            case 11:
                return ReportJsonParser.parseRecord(jsonReader);
            case 12: {
                Object encoder = ReportJsonParser.ENCODER;
                jsonReader.beginObject();
                String name = null;
                Integer importance = null;
                ReadOnlyList frames = null;
                while (jsonReader.hasNext()) {
                    String next = jsonReader.nextName();
                    // The getClass call works as a null check, so a null key throws
                    // NullPointerException before the switch runs.
                    next.getClass();
                    switch (next) {
                        case "frames":
                            // c_2.A has mode 16, which c_2.parse handles in its default branch, so
                            // each array element is parsed as a frame.
                            frames = ReportJsonParser.parseArray(jsonReader, c_2.A);
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            // The value is boxed so that null can still mean the key never
                            // appeared, which the missing-property check below relies on.
                            importance = jsonReader.nextInt();
                            break;
                        default:
                            // Unknown keys are skipped whole, nested values included, so the
                            // reader stays aligned on the next name.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The names of absent properties are appended in a fixed order; if name and frames
                // are both absent, the message reads "Missing required properties: name frames".
                String missing = "";
                if (name == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = missing + " importance";
                }
                if (frames == null) {
                    missing = missing + " frames";
                }
                if (missing.isEmpty()) {
                    return new ThreadData(name, importance, frames, null);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            default:
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }

    @Override
    public String extract(Object obj) {
        // Mode 8 returns targetSdkVersion as text, or an empty string when ApplicationInfo is
        // null, and every other mode classifies the device form.
        switch (mode) {
            case 8: {
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            default: {
                Context context = (Context)(obj);
                int sdkInt = Build.VERSION.SDK_INT;
                // The checks run in order, so a device that reports both television and watch gets
                // "tv". Automotive is only checked from API 23 and embedded only from API 26, so
                // an automotive device on API 22 falls through to the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                } else {
                    return "";
                }
            }
        }
    }

    @Override
    public float getInterpolation(float value) {
        // Modes 0 and 1 pick their own curve. Every other mode uses Transition.bounce.
        switch (mode) {
            case 0:
                return Transition.linear(value);
            case 1:
                return Transition.decelerate(value);
            default:
                return Transition.bounce(value);
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public Object apply(Object obj) {
        // Modes 17, 14, 6, 7, 5 and 4 have their own branches, and any other mode wraps a
        // reflected Field.
        switch (mode) {
            case 17: {
                List list = (List)(obj);
                // The check throws on null, and otherwise the same list is returned unchanged.
                Intrinsics.checkNotNullParameter(list, "it");
                return list;
            }
            case 14:
                Throwable it = (Throwable)(obj);
                Intrinsics.checkNotNullParameter(it, "it");
                // Any non-null Throwable is mapped to a fresh Object, so the error itself is
                // dropped.
                return new Object();
            case 6: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // The cursor advances by at most one row; the result is column 0 of the first row
                // as a Long, or null when there are no rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 7: {
                Cursor cursor = (Cursor)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // The result is true when the cursor has at least one row.
                return (Boolean)(cursor.moveToNext());
            }
            case 5: {
                Throwable cause = (Throwable)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                // Modes 5 and 4 never return a value; they rethrow the incoming cause wrapped in
                // StoreAccessException, each with its own message.
                throw new StoreAccessException("Timed out while trying to acquire the lock.", cause);
            }
            case 4: {
                Throwable cause = (Throwable)(obj);
                Object encoding = EventStore.DEFAULT_ENCODING;
                throw new StoreAccessException("Timed out while trying to open db.", cause);
            }
            default: {
                Field field = (Field) obj;
                Intrinsics.checkNotNullParameter(field, "field");
                AnnotatedField annotatedField = new AnnotatedField(field);
                Annotation[] annotations = field.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations, "field.annotations");
                // The annotations array is copied before it is turned into a list, so the list
                // does not share the reflection array.
                annotatedField.setAnnotations(ArraysKt.toList(Arrays.copyOf(annotations, annotations.length)));
                return new Holder<>(annotatedField);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // Mode 15 tests a raw Field for Marker, which reflection only sees when the annotation is
        // retained at runtime; every other mode returns the selected flag of an AnnotatedField.
        switch (mode) {
            case 15:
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
