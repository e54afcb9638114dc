package pl.evronia.library.app;

import d.a_2;

/**
 * Declares no members; all behaviour comes from the superclass a_2.
 */
public final class GlideModule extends a_2 {
}
