/*
 * Base binding for a toolbar screen: a CoordinatorLayout with an app bar, a toolbar, a background
 * image and a content container. Of these, only the coordinator is kept, as the root field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
   @NonNull
   public final CoordinatorLayout root;

   /**
    * Calls the ViewDataBinding constructor first, then stores the coordinator as root.
    */
   public AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout container, CoordinatorLayout root, Toolbar toolbar, AppCompatImageView toolbarBackground) {
      super(_bindingComponent, _root, _localFieldCount);
      this.root = root;
   }
}
