// Stands in for the class Glide's annotation processor generates from the app's AppGlideModule
// (pl.evronia.library.app.GlideModule): Glide looks it up by this name and runs the app module
// through it; without it the app module is silently ignored.
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import pl.evronia.library.app.GlideModule;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule = new GlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: " + GlideModule.class.getName());
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
