// Stand-in for the measurement service's obfuscated screen helper (f_2): x copies a screen's name,
// class and id into an event's parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import measurement.ScreenInfo;

public final class f_2 {
    private f_2() {
    }

    /** No screen leaves the bundle alone; a bundle that has screen values keeps them unless overwrite. */
    public static void x(ScreenInfo screen, Bundle bundle, boolean overwrite) {
        if (screen == null || (!overwrite && bundle.containsKey("_si"))) {
            return;
        }
        bundle.putString("_sn", screen.name);
        bundle.putString("_sc", screen.className);
        bundle.putLong("_si", screen.id);
    }
}
