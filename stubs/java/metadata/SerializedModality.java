// Stand-in for the serialized class-modality enum of the metadata reader, in its serialized order.
package metadata;

public enum SerializedModality {
    FINAL, OPEN, ABSTRACT, SEALED
}
