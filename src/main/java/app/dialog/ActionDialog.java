/*
 * A dialog whose title, message, colors, icons and two optional buttons are filled in through the
 * nested Builder. The Builder creates the dialog at once and writes to its public fields. create()
 * then inflates the binding, copies those fields into it and sets it as the content view, so every
 * setter must run before create(). A click on the positive or negative button runs that button's
 * callback, if one is set, and then dismisses the dialog. On attach the window background is made
 * transparent, after the base class has set the keyboard pan mode.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.databinding.AbstractItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import pl.evronia.absposcall.R;

import kotlin.Unit;

public final class ActionDialog extends BaseDialog implements View.OnClickListener {
    @ColorInt
    public int titleColor;
    @ColorInt
    public int positiveColor;
    @ColorInt
    public int negativeColor;
    @ColorInt
    public int iconColor;
    @ColorInt
    public int messageColor;
    @ColorInt
    public int buttonTextColor;
    public AbstractItemBinding binding;
    @DrawableRes
    public int headerIconRes;
    @DrawableRes
    public int positiveButtonIconRes;
    @DrawableRes
    public int negativeIconRes;
    /**
     * Set only by Builder.setIcon; create() hands it to binding.setSelected.
     */
    public boolean iconEnabled;
    /**
     * Set true only by setPositiveButton; create() fills the positive text and icon only when this
     * is true, so the default OK label is otherwise never placed in the binding.
     */
    public  boolean positiveEnabled;
    public  boolean negativeEnabled;

    public String title;

    public String message;

    public String positiveText;

    public String negativeText;
    /**
     * May be null: onClick then skips the call but still dismisses.
     */
    public Function1<? super ActionDialog, Unit> positiveCallback;

    public Function1<? super ActionDialog, Unit> negativeCallback;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onClick(View v) {
        // A null view fails here before any id is read.
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();

        // Views with any other id are ignored and the dialog stays open.
        if (id == R.id.positiveButton) {
            Function1<? super ActionDialog, Unit> action = this.positiveCallback;
            if (action != null) {
                action.invoke(this);
            }

            // Dismiss runs after the callback, so the callback still sees a showing dialog;
            // dismissing also fires any listener set through setOnDismiss.
            this.dismiss();
        } else if (id == R.id.negativeButton) {
            Function1<? super ActionDialog, Unit> action =  negativeCallback;
            if (action != null) {
                action.invoke(this);
            }

            this.dismiss();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        if (window != null) {
            // With a transparent window only the inflated layout's own background shows; super
            // runs first so the pan mode from BaseDialog is kept.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    public ActionDialog(Context context) {
        super(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
        // Default colors; setHeaderColor later overwrites only titleColor and iconColor.
        this.titleColor = ContextCompat.getColor(context, R.color.baseColorPrimary);
        this.positiveColor = ContextCompat.getColor(context, R.color.white);
        this.negativeColor = ContextCompat.getColor(context, R.color.white);
        this.iconColor = ContextCompat.getColor(context, R.color.baseColorPrimary);
        this.messageColor = ContextCompat.getColor(context, R.color.messageTextColor);
        this.buttonTextColor =ContextCompat.getColor(context, R.color.white);
        // Empty strings rather than null, so a dialog built without setTitle or setMessage hands
        // blank text to the binding.
        this.message = "";
        this.title = "";

        // Platform OK and Cancel labels are the default button texts; setPositiveButton and
        // setNegativeButton replace them.
        String string = context.getString(android.R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(android.R.string.ok)");
        this.positiveText = string;
        string = context.getString(android.R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(android.R.string.cancel)");
        this.negativeText = string;
    }

    public static final class Builder {
        public final Context context;

        public final ActionDialog dialog;

        public Builder(Context context) {
            super();
            this.context = context;
            // Each Builder owns exactly one dialog, so calling create() twice returns the same
            // instance with a newly inflated binding.
            this.dialog = new ActionDialog(this.context);
        }

        public final void setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.dialog.title = title;
        }

        public final void setOnDismiss(Function1<? super ActionDialog, Unit> action) {
            // Replaces any earlier dismiss listener on the dialog.
            this.dialog.setOnDismissListener(new DismissListener(action, this));
        }

        public final void setMessage(String message) {
            // No null check here; a null message is passed to the binding as given.
            this.dialog.message = message;
        }

        /**
         * An icon of 0 means no drawable: create() then skips setRightDrawable, while a nonzero id
         * is loaded when create() runs.
         */
        public final void setPositiveButton(@StringRes int stringId,@DrawableRes  int icon, Function1<? super ActionDialog, Unit> action) {
            this.dialog.positiveEnabled = true;
            this.dialog.positiveButtonIconRes = icon;
            final ActionDialog target = this.dialog;
            // The label is resolved now with the dialog's context, not later in create().
            final Context context = target.getContext();
            final String string = context.getString(stringId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(text)");
            target.positiveText = string;

            // A null action is allowed; the button still dismisses the dialog.
            this.dialog.positiveCallback = action;
        }


        public final void setNegativeButton(@StringRes int stringId, @DrawableRes int icon, Function1<? super ActionDialog, Unit> action) {
            this.dialog.negativeEnabled = true;
            this.dialog.negativeIconRes = icon;
            final ActionDialog target = this.dialog;
            final Context context = target.getContext();
           final String string = context.getString(stringId);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(text)");
           target.negativeText = string;

            this.dialog.negativeCallback = action;
        }

        /**
         * One resolved color goes to both the title and the icon; button colors are left alone.
         */
        public final void setHeaderColor(@ColorRes int colorId) {
            int color = ContextCompat.getColor(this.context, colorId);
            this.dialog.titleColor = color;
            this.dialog.iconColor = color;
        }

        /**
         * The header icon goes in headerIconRes, which is separate from the button icon in
         * positiveButtonIconRes.
         */
        public final void setIcon(@DrawableRes int iconRes) {
            this.dialog.headerIconRes = iconRes;
            this.dialog.iconEnabled = true;

        }

        /**
         * Values reach the view only in this step, so setter calls made after create() do not
         * change what is shown.
         */
        public final ActionDialog create() {
            final ActionDialog dialog = this.dialog;

                dialog.binding =  AbstractItemBinding.inflate(LayoutInflater.from(dialog.getContext()));
                dialog.binding.setClickListener(dialog);
                dialog.binding.setCardColor(dialog.titleColor);
            dialog.binding.setTitleColor(dialog.positiveColor);
            dialog.binding.setIconColor(dialog.negativeColor);
            dialog.binding.setBackgroundColor(dialog.iconColor);
                dialog.binding.setSelected(dialog.iconEnabled);
                // A resource id of 0 is treated as "no header icon", and the binding's drawable is
                // left unset.
                if (dialog.headerIconRes != 0) {
                    dialog.binding.setIconDrawable(ContextCompat.getDrawable(dialog.getContext(),  dialog.headerIconRes));
                }
                dialog.binding.setMessageColor(dialog.messageColor);
                dialog.binding.setButtonColor(dialog.buttonTextColor);
                dialog.binding.setTitle(dialog.message);
                dialog.binding.setMessage(dialog.title);

                // The positiveEnabled flag is stored in the binding and read back to decide
                // whether to fill the positive text and icon.
                dialog.binding.setChecked(dialog.positiveEnabled);

                    if ( dialog.binding.getChecked()) {
                        if ( dialog.positiveButtonIconRes != 0) {
                            dialog.binding.setRightDrawable(ContextCompat.getDrawable( dialog.getContext(),  dialog.positiveButtonIconRes));
                        }
                        dialog.binding.setPositiveText( dialog.positiveText);
                    }

                // Same pattern for the negative button, using the binding's enabled flag.
                dialog.binding.setEnabled(  dialog.negativeEnabled);

                    if ( dialog.binding.getEnabled()) {
                        if ( dialog.negativeIconRes != 0) {
                            dialog.binding.setLeftDrawable(ContextCompat.getDrawable( dialog.getContext(),  dialog.negativeIconRes));
                        }
                        dialog.binding.setNegativeText( dialog.negativeText);
                    }
                    // The content view is set last, once every binding value is in place.
                    dialog.setContentView(dialog.binding.getRoot());



            // Returns the dialog without showing it; the caller must call show().
            return dialog;
        }
    }
}
