/*
 * Builds two lookup tables that turn protobuf wire field types and Java value types into fixed
 * small numbers, indexed by each enum constant's ordinal. A switch on these numbers stays correct
 * even if the library's enum orders its constants differently. Both tables are filled once in the
 * static initializer and are only read after that. Each array is sized to its enum's constant
 * count, so every ordinal has a slot.
 */
package app.model;

import com.google.protobuf.WireFormat;

public final class ProtoEnumSwitchMaps {
    /**
     * The slot at a FieldType ordinal holds that type's case number from 1 to 18. For example, the
     * slot at FLOAT's ordinal holds 2, and a slot that is never assigned stays 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];
    /**
     * Has no initializer; it is assigned in the static block after the FieldType table is filled,
     * so it is ready once class initialization ends.
     */
    public static final int[] $SwitchMap$com$google$protobuf$WireFormat$JavaType;

    static {
        // Each assignment sits in its own try block. If the enum present at run time lacks a
        // constant, NoSuchFieldError skips only that slot, which stays 0, and the remaining
        // entries are still filled.
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // ENUM gets the last number, 18, so the FieldType table uses the numbers 1 through 18
            // with none repeated.
            $SwitchMap$com$google$protobuf$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // The fixed indices 0 to 5 below assume that INT, LONG, FLOAT, DOUBLE, BOOLEAN and STRING
        // are the first six constants, in that order.
        $SwitchMap$com$google$protobuf$WireFormat$JavaType = new int[WireFormat.JavaType.values().length];
        // The first six constants are only touched; their slots are fixed indices.
        try {
            WireFormat.JavaType type = WireFormat.JavaType.INT;
            // Writes INT's number 1 at index 0 without reading its ordinal. The read of the
            // constant just above still raises NoSuchFieldError if the constant is missing, and
            // then the slot is skipped like any other.
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.LONG;
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.FLOAT;
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.DOUBLE;
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.BOOLEAN;
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            WireFormat.JavaType type = WireFormat.JavaType.STRING;
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            // From BYTE_STRING on, slots are found through ordinal() again, giving BYTE_STRING 7,
            // ENUM 8 and MESSAGE 9.
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[WireFormat.JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[WireFormat.JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$WireFormat$JavaType[WireFormat.JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
