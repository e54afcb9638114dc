package app.model;

import com.google.android.gms.internal.vision.o0_2;
import com.google.android.gms.internal.vision.p0_2;

/**
 * Tables mapping enum ordinals to small case numbers. A slot left at 0 matches no case.
 */
public final class ProtoEnumSwitchMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$o0_2 = new int[o0_2.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$p0_2;

    static {
        // If a constant is absent at run time, its slot keeps 0 and the remaining entries are
        // still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$o0_2[o0_2.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        // Built after the first table inside the same static block. Its length follows the current
        // constant count.
        $SwitchMap$com$google$android$gms$internal$vision$p0_2 = new int[p0_2.values().length];
        // The first six constants are only touched; their slots are fixed indices.
        try {
            // Fixed indices 0 to 5 are correct only while INT through STRING keep ordinals 0 to 5.
            // Reordering that enum would silently mismatch these entries.
            p0_2 type = p0_2.INT;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            p0_2 type = p0_2.LONG;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            p0_2 type = p0_2.FLOAT;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            p0_2 type = p0_2.DOUBLE;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            p0_2 type = p0_2.BOOLEAN;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            p0_2 type = p0_2.STRING;
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        // From here on, slots come from ordinal(), so these entries follow any reordering.
        try {
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[p0_2.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[p0_2.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$vision$p0_2[p0_2.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
