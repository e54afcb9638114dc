package pl.evronia.library.app;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behaviour comes from the superclass AppGlideModule.
 */
public final class GlideModule extends AppGlideModule {
}
