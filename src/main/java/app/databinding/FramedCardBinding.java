/*
 * Declares an abstract binding for a card layout with an image, a label and two buttons. A
 * subclass passes the views to the constructor and reads the public bindable values when it binds.
 * No setters are declared here, so the values are written as plain fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FramedCardBinding extends ViewDataBinding {

	/**
	 * Keeps the image, container, card, both buttons and the label in final fields; the values
	 * stay at 0, false and null until they are assigned.
	 */
	public FramedCardBinding(Object component, View root, int index, FrameLayout frameLayout, AppCompatImageView image, ConstraintLayout container, MaterialCardView card, MaterialButton firstButton, MaterialButton secondButton, AppCompatTextView label) {
		super(component, root, index);
		this.image = image;
		this.container = container;
		this.card = card;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.label = label;
	}

	/**
	 * Colours are ARGB ints, so an unset colour field reads 0, which is fully transparent.
	 */
	@Bindable
	public int backgroundColor;
	@Bindable
	public int imageTint;
	@Bindable
	public Drawable imageDrawable;
	@Bindable
	public int cardBackgroundColor;
	@Bindable
	public boolean imageEnabled;
	@Bindable
	public View.OnClickListener clickListener;
	@Bindable
	public int textColor;
	@Bindable
	public boolean firstButtonEnabled;
	@Bindable
	public boolean secondButtonEnabled;
	@Bindable
	public Drawable firstButtonIcon;
	@Bindable
	public Drawable secondButtonIcon;
	@Bindable
	public String secondButtonText;
	@Bindable
	public String firstButtonText;
	@Bindable
	public String labelText;
	@Bindable
	public int labelColor;
    @NonNull
	public final AppCompatImageView image;
    @NonNull
	public final ConstraintLayout container;
    @NonNull
	public final MaterialCardView card;
    @NonNull
	public final MaterialButton firstButton;
    @NonNull
	public final MaterialButton secondButton;
    @NonNull
	public final AppCompatTextView label;
}
