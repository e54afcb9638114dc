/*
 * Declares the view references and bindable state for a list item: four non-null widgets kept from
 * the constructor and eight @Bindable fields. The bindable fields start at Java defaults (null, 0
 * or false). Being abstract, the class has no dirty tracking or executeBindings of its own; a
 * concrete subclass must supply them and push the fields to the widgets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView badge;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;
  /**
   * Plain public fields with an m prefix. Assigning one does not notify observers or schedule a
   * rebind by itself.
   */
  @Bindable
  public String mTitle;
  @Bindable
  public int mTitleColor;
  @Bindable
  public int mLabelBackgroundColor;
  @Bindable
  public int mTintColor;
  @Bindable
  public android.graphics.drawable.Drawable mIcon;
  @Bindable
  public int mStrokeColor;
  @Bindable
  public boolean mSelected;
  @Bindable
  public android.view.View.OnClickListener mClickListener;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.appcompat.widget.AppCompatImageView badge,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.appcompat.widget.AppCompatTextView subtitle) {
    // super receives the binding component, the root and the observable-field count before the
    // widget references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badge = badge;
    this.container = container;
    this.subtitle = subtitle;
  }
}
