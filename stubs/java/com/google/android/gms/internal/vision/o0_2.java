// Stand-in for the vision library's protobuf field-type enum (o0_2): the declared type of a
// message field, in the order of the protobuf field types.
package com.google.android.gms.internal.vision;

public enum o0_2 {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES,
    UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64
}
