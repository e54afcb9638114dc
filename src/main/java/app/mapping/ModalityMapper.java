package app.mapping;

import metadata.SerializedModality;
import model.Modality;

public final class ModalityMapper {

    public static final ModalityMapper INSTANCE;

    static {
        ModalityMapper modalitymapper = new ModalityMapper();
        INSTANCE = modalitymapper;
    }

    // Maps by the serialized enum's declaration order; a missing or unknown value falls back to FINAL.
    public final Modality mapModality(SerializedModality updatedmodality) {
        // Ordinal 0 and any ordinal above 3 also give FINAL, so reordering the constants of
        // SerializedModality changes the result.
        return updatedmodality != null ? updatedmodality.ordinal() != 1 ? updatedmodality.ordinal() != 2 ? updatedmodality.ordinal() != 3 ? Modality.FINAL : Modality.SEALED : Modality.ABSTRACT : Modality.OPEN : Modality.FINAL;
    }
}
