package app.mapping;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ModalityMapper {

    public static final ModalityMapper INSTANCE;

    static {
        INSTANCE = new ModalityMapper();
    }

    // Maps by the serialized enum's declaration order; a missing or unknown value falls back to FINAL.
    public final Modality mapModality(ProtoBuf.Modality modality) {
        // Ordinal 0 and any ordinal above 3 also give FINAL, so reordering the constants of
        // ProtoBuf.Modality changes the result.
        return modality != null ? modality.ordinal() != 1 ? modality.ordinal() != 2 ? modality.ordinal() != 3 ? Modality.FINAL : Modality.SEALED : Modality.ABSTRACT : Modality.OPEN : Modality.FINAL;
    }
}
