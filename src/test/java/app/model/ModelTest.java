/*
 * Tests model helpers. The switch tables map protobuf enum ordinals to case numbers.
 * ImmutableSortedMap keeps entries in an array plus an overflow part, and makeImmutable wraps list
 * values. UnsupportedMessageInfoFactory rejects every class. ParcelableIntBool survives a Parcel
 * round trip.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.protobuf.WireFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    @Test
    public void switchTablesGiveEachConstantItsCase() {
        // The position in this array fixes each constant's case number: DOUBLE must map to 1,
        // FLOAT to 2 and so on to ENUM at 18, looked up by the constant's ordinal.
        String[] fieldTypes = {"DOUBLE", "FLOAT", "INT64", "UINT64", "INT32", "FIXED64", "FIXED32", "BOOL", "GROUP",
                "MESSAGE", "STRING", "BYTES", "UINT32", "SFIXED32", "SFIXED64", "SINT32", "SINT64", "ENUM"};
        for (int i = 0; i < fieldTypes.length; i++) {
            assertEquals(fieldTypes[i], i + 1, ProtoEnumSwitchMaps.$SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.valueOf(fieldTypes[i]).ordinal()]);
        }
        // The same rule for JavaType: INT maps to 1 and MESSAGE to 9.
        String[] javaTypes = {"INT", "LONG", "FLOAT", "DOUBLE", "BOOLEAN", "STRING", "BYTE_STRING", "ENUM", "MESSAGE"};
        for (int i = 0; i < javaTypes.length; i++) {
            assertEquals(javaTypes[i], i + 1, ProtoEnumSwitchMaps.$SwitchMap$com$google$protobuf$WireFormat$JavaType[WireFormat.JavaType.valueOf(javaTypes[i]).ordinal()]);
        }
    }

    @Test
    public void makeImmutableWrapsRepeatedListsOnceInArrayAndOverflow() {
        // With capacity 2, fields 1 and 2 go in the array and field 3 in the overflow, so
        // makeImmutable is checked on both parts.
        ImmutableSortedMap map = new ImmutableSortedMap(2);
        List<Object> inArray = new ArrayList<>(List.of("a"));
        List<Object> inOverflow = new ArrayList<>(List.of("b"));
        List<Object> single = new ArrayList<>(List.of("c"));
        // The boolean decides wrapping: lists under true descriptors get wrapped, while the list
        // under false is returned as the same object.
        map.put(new FieldDescriptor(1, true), inArray);
        map.put(new FieldDescriptor(2, false), single);
        map.put(new FieldDescriptor(3, true), inOverflow);
        map.makeImmutable();
        List<Object> wrapped = new ArrayList<>();
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            wrapped.add(entry.getValue());
        }
        // Entries come out in ascending field-number order, 1, 2, 3, whatever order they were put
        // in.
        assertEquals(List.of(List.of("a"), List.of("c"), List.of("b")), wrapped);
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) wrapped.get(0)).add("x"));
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) wrapped.get(2)).add("x"));
        assertSame(single, wrapped.get(1));
        inArray.add("a2");
        // The wrapper is a read-only view, not a copy: a later add to the original list shows
        // through it.
        assertEquals(List.of("a", "a2"), wrapped.get(0));
        // A second call leaves the existing wrappers in place instead of wrapping them again, as
        // the identity checks show.
        map.makeImmutable();
        assertSame(wrapped.get(0), map.getArrayEntry(0).getValue());
        assertSame(wrapped.get(2), map.getOverflowEntries().iterator().next().getValue());
    }

    @Test
    public void unsupportedFactoryAndParcelableIntBoolRoundTrip() {
        UnsupportedMessageInfoFactory factory = new UnsupportedMessageInfoFactory();
        // No class is supported; asking for message info anyway throws IllegalStateException.
        assertFalse(factory.isSupported(String.class));
        assertThrows(IllegalStateException.class, () -> factory.createMessageInfo(String.class));

        // Covers a positive code with true and a negative code with false, so both boolean values
        // and signed ints round-trip.
        for (ParcelableIntBool sent : new ParcelableIntBool[]{new ParcelableIntBool(42, true), new ParcelableIntBool(-7, false)}) {
            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
            parcel.setDataPosition(0);
            ParcelableIntBool read = ParcelableIntBool.CREATOR.createFromParcel(parcel);
            assertEquals(sent.code, read.code);
            assertEquals(sent.enabled, read.enabled);
            // After reading, the position equals the data size, so reading used exactly the bytes
            // that were written.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            parcel.recycle();
        }
    }
}
