// Stands in for the common library's registrar: here only its cleaning of version values.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** A value usable in a "name/version" entry: each '/' becomes '_'. */
    public static String safeValue(String value) {
        // Only '/' is replaced here. The library's safeValue also turns each space into '_'.
        return value.replace('/', '_');
    }
}
