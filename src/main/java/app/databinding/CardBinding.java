/*
 * Declares the binding for the action-sheet card layout. It holds the seven views that a subclass
 * passes in and the bindable values shown in them, and it declares abstract setters that a
 * subclass implements. Callers can set the raw values through those setters. They can also use the
 * sheet-level accessors at the end, which turn a sheet property such as the positive button or the
 * primary colour into one or two raw setter calls and read back the matching field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.evronia.absposcall.R;

public abstract class CardBinding extends ViewDataBinding {

	/**
	 * Receives the views already looked up from the inflated layout and keeps them in final
	 * fields; the bindable values start at Java defaults (0, false, null) until a setter runs.
	 */
	public CardBinding(Object component, View root, int index, AppCompatImageView image, ConstraintLayout container, MaterialCardView card, AppCompatTextView label, MaterialButton button0, MaterialButton button1, AppCompatTextView textView) {
		super(component, root, index);
		this.image = image;
		this.container = container;
		this.card = card;
		this.label = label;
		this.button0 = button0;
		this.button1 = button1;
		this.textView = textView;
	}


	/**
	 * Each setter is implemented by the subclass; in CardBindingImpl it writes the matching field
	 * below, marks it dirty and asks for a rebind, so the view changes on the next binding pass
	 * rather than at once.
	 */
	public abstract void setLabelText(@Nullable String labelText);

	public abstract void setButtonEnabled0(boolean buttonEnabled0);

	public abstract void setTitle(@Nullable String Title);

	public abstract void setImageDrawable(@Nullable Drawable ImageDrawable);

	public abstract void setButtonText0(@Nullable String buttonText0);

	public abstract void setLabelColor(int labelColor);

	public abstract void setIconButtonText0(@Nullable Drawable iconButtonText0);

	public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

	public abstract void setIconButtonText1(@Nullable Drawable iconButtonText1);

	public abstract void setImageTint(int ImageTint);

	public abstract void setButtonText1(@Nullable String buttonText1);

	public abstract void setImageEnabled(boolean ImageEnabled);

	public abstract void setCardBackgroundColor(int CardBackgroundColor);

	public abstract void setBackgroundColor(int BackgroundColor);

	public abstract void setButtonEnabled1(boolean buttonEnabled1);

	public abstract void setButtonColor(int buttonColor);

	public abstract void setTitleColor(int titleColor);


	/**
	 * Current bound values, read by the subclass when it binds. Change them through the setters:
	 * writing a field directly marks nothing dirty, so the view keeps its old value until another
	 * change or a full invalidation rebinds it.
	 */
	@Bindable
	public int mBackgroundColor;
	@Bindable
	public String mLabelText;
	@Bindable
	public boolean mButtonEnabled0;
	@Bindable
	public String mTitle;
	@Bindable
	public Drawable mImageDrawable;
	@Bindable
	public int mLabelColor;
	@Bindable
	public String mButtonText0;
	@Bindable
	public Drawable mIconButtonText0;
	@Bindable
	public View.OnClickListener mClickListener;
	@Bindable
	public Drawable mIconButtonText1;
	@Bindable
	public int mImageTint;
	@Bindable
	public String mButtonText1;
	@Bindable
	public boolean mImageEnabled;
	@Bindable
	public int mCardBackgroundColor;
	@Bindable
	public boolean mButtonEnabled1;
	@Bindable
	public int mButtonColor;
	@Bindable
	public int mTitleColor;
    /**
     * Views of the inflated layout; button0 and button1 share one click listener through
     * setClickListener.
     */
    @NonNull
	public final AppCompatImageView image;
    @NonNull
	public final ConstraintLayout container;
    @NonNull
	public final MaterialCardView card;
    @NonNull
	public final AppCompatTextView label;
    @NonNull
	public final MaterialButton button0;
    @NonNull
	public final MaterialButton button1;
    @NonNull
	public final AppCompatTextView textView;
    public static final int DEFAULT_VALUE = 0;

	/** Inflates dialog_sheet_action_layout, not attached to a parent. */
	public static CardBinding inflate(@NonNull LayoutInflater inflater) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_action_layout, null, false, null);
	}

	/*
	 * The sheet's properties as BaseActivity.showAppAction sets them, kept in the values above: the
	 * dialog listens to both buttons (button0 negative, button1 positive), the message is textView's
	 * text in textColor, the subtitle is the label, the primary colour tints the icon and the label,
	 * the secondary colour fills the card. The description has no view in this layout; it is kept.
	 */
	public String mDescription;
	public boolean mDescriptionVisible;

	/**
	 * getDialog and setDialog alias the click listener, which both buttons share.
	 */
	public View.OnClickListener getDialog() { return mClickListener; }
	public void setDialog(@Nullable View.OnClickListener dialog) { setClickListener(dialog); }
	public int getButtonColor() { return mButtonColor; }
	public int getSecondaryColor() { return mCardBackgroundColor; }
	public void setSecondaryColor(int color) { setCardBackgroundColor(color); }
	public int getTextColor() { return mTitleColor; }
	public void setTextColor(int color) { setTitleColor(color); }
	public int getPrimaryColor() { return mImageTint; }
	/**
	 * Writes one colour to both the image tint and the label colour but reads back only the tint,
	 * so after separate calls setImageTint(a) and setLabelColor(b), getPrimaryColor returns a.
	 */
	public void setPrimaryColor(int color) { setImageTint(color); setLabelColor(color); }
	public boolean getIconEnabled() { return mImageEnabled; }
	public void setIconEnabled(boolean enabled) { setImageEnabled(enabled); }
	public Drawable getIcon() { return mImageDrawable; }
	public void setIcon(@Nullable Drawable icon) { setImageDrawable(icon); }
	public String getSubtitle() { return mLabelText; }
	public void setSubtitle(@Nullable String subtitle) { setLabelText(subtitle); }
	public String getDescription() { return mDescription; }
	/**
	 * The description setters only store the value: no property change is announced and no rebind
	 * is requested.
	 */
	public void setDescription(@Nullable String description) { mDescription = description; }
	public boolean getDescriptionVisible() { return mDescriptionVisible; }
	public void setDescriptionVisible(boolean visible) { mDescriptionVisible = visible; }
	public String getMessage() { return mTitle; }
	public void setMessage(@Nullable String message) { setTitle(message); }
	/**
	 * Visibility maps to the buttons' enabled flags, positive to button1 and negative to button0;
	 * setPositiveButtonVisible(false) calls setButtonEnabled1(false), which CardBindingImpl passes
	 * to the setEnabled adapter for button1.
	 */
	public boolean getPositiveButtonVisible() { return mButtonEnabled1; }
	public void setPositiveButtonVisible(boolean visible) { setButtonEnabled1(visible); }
	public Drawable getPositiveButtonIcon() { return mIconButtonText1; }
	public void setPositiveButtonIcon(@Nullable Drawable icon) { setIconButtonText1(icon); }
	public String getPositiveButtonText() { return mButtonText1; }
	public void setPositiveButtonText(@Nullable String text) { setButtonText1(text); }
	public boolean getNegativeButtonVisible() { return mButtonEnabled0; }
	public void setNegativeButtonVisible(boolean visible) { setButtonEnabled0(visible); }
	public Drawable getNegativeButtonIcon() { return mIconButtonText0; }
	public void setNegativeButtonIcon(@Nullable Drawable icon) { setIconButtonText0(icon); }
	public String getNegativeButtonText() { return mButtonText0; }
	public void setNegativeButtonText(@Nullable String text) { setButtonText0(text); }
}
