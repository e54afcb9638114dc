/*
 * Binding adapters that push plain values into views: visibility, image tint and background tint,
 * each reachable under more than one name that forwards to a single implementation. Two helpers
 * that touch no view sit alongside: a blank-text test and a wrapper over
 * registerForActivityResult.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Static helpers the bindings call to apply values to views, plus small helpers for text and
 * activity results. Some adapters are called under two names by different bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** True when the text is non-null and holds more than whitespace. */
    public static boolean hasText(String text) {
        // trim drops leading and trailing characters up to a space, so "  " or "\t" gives false
        // and " a " gives true.
        return text != null && text.trim().length() > 0;
    }

    /** Registers an activity result launcher for the contract on the caller (an activity). */
    public static <I, O> ActivityResultLauncher<I> registerLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // The caller must register before it reaches STARTED, or the activity result library
        // throws.
        return caller.registerForActivityResult(contract, callback);
    }

    /** Shows the view when true, removes it from the layout (GONE) when false. */
    public static void setVisible(View view, boolean visible) {
        // GONE frees the view's space in the layout; INVISIBLE would keep it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Same as setVisible. */
    public static void setEnabled(View view, boolean visible) {
        // The flag drives visibility, not the view's enabled state.
        setVisible(view, visible);
    }

    /** Tints the image with one colour. */
    public static void setTint(ImageView view, int color) {
        // color is a colour int, not a resource id; valueOf applies it to every state, pressed and
        // disabled included.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /** Same as setTint. */
    public static void setImageTint(ImageView view, int color) {
        setTint(view, color);
    }

    /** Tints the view's background (a filled button's fill) with one colour. */
    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /** Same as setBackgroundTint. */
    public static void applyButtonColor(View view, int color) {
        setBackgroundTint(view, color);
    }

    /** Same as setBackgroundTint: the filled button takes the colour the other button's text has. */
    public static void setTextColor(View view, int color) {
        setBackgroundTint(view, color);
    }
}
