// Stand-in for the vision library's protobuf Java-type enum (p0_2): the Java kind a field value
// is held as; INT through STRING come first.
package com.google.android.gms.internal.vision;

public enum p0_2 {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
