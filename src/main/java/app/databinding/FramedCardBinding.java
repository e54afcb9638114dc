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

/**
 * Holds six views of the framed card and their bindable state. No setters are declared here.
 */
public abstract class FramedCardBinding extends ViewDataBinding {

	public FramedCardBinding(Object component, View root, int index, FrameLayout frameLayout, AppCompatImageView image, ConstraintLayout container, MaterialCardView card, MaterialButton button0, MaterialButton button1, AppCompatTextView label) {
		super(component, root, index);
		this.image = image;
		this.container = container;
		this.card = card;
		this.button0 = button0;
		this.button1 = button1;
		this.label = label;
	}

	/**
	 * These are plain fields. Assigning one marks nothing dirty and requests no rebind, so the
	 * views do not change from the write alone.
	 */
	@Bindable
	public int mBackgroundColor;
	@Bindable
	public int mImageTint;
	@Bindable
	public Drawable mImageDrawable;
	@Bindable
	public int mCardBackgroundColor;
	@Bindable
	public boolean mImageEnabled;
	@Bindable
	public View.OnClickListener mClickListener;
	@Bindable
	public int mButtonColor;
	@Bindable
	public boolean mButtonEnabled0;
	@Bindable
	public boolean mButtonEnabled1;
	@Bindable
	public Drawable mIconButtonText0;
	@Bindable
	public Drawable mIconButtonText1;
	@Bindable
	public String mButtonText1;
	@Bindable
	public String mButtonText0;
	@Bindable
	public String mTitle;
	@Bindable
	public int mTitleColor;
    /**
     * Never null. Each is assigned once in the constructor.
     */
    @NonNull
	public final AppCompatImageView image;
    @NonNull
	public final ConstraintLayout container;
    @NonNull
	public final MaterialCardView card;
    @NonNull
	public final MaterialButton button0;
    @NonNull
	public final MaterialButton button1;
    @NonNull
	public final AppCompatTextView label;
}
