package app.base.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.base.BaseViewModel;
import app.viewmodel.base.SavedStateViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.Status;

import app.model.Resource;

/**
 * Activity bound to one view model. The model is created in initInternal, and its action and
 * status streams are observed from there.
 */
public abstract class BaseStatusViewModelActivity<V extends BaseViewModel<?, ?, ?>, VDB extends ViewDataBinding> extends BaseActivity<VDB> implements SwipeRefreshLayout.OnRefreshListener {
    public ViewModelProvider modelProvider;
    public V viewModel;

    public abstract Class<V> getModelClass();

    public void initInternal(Bundle savedInstanceState) {
        if (this.modelProvider == null) {
            // View models extending SavedStateViewModel need the saved-state factory so they get a
            // SavedStateHandle. All others use the default provider.
            if (SavedStateViewModel.class.isAssignableFrom(getModelClass())) {
                ViewModelStore viewModelStore = getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                this.modelProvider = new ViewModelProvider(viewModelStore, new SavedStateViewModelFactory(getApplication(), this));
            } else {
                this.modelProvider = new ViewModelProvider(this);
            }
        }
        if (this.viewModel == null) {
            ViewModelProvider viewModelProvider = this.modelProvider;
            if (viewModelProvider != null) {
                V model = viewModelProvider.get(getModelClass());
                Intrinsics.checkNotNullParameter(model, "<set-?>");
                this.viewModel = model;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("modelProvider");
                throw null;
            }
        }
        // getModel throws until the model above is set, so nothing may call it before this method
        // runs.
        super.initInternal(savedInstanceState);
        getModel().activityActions.observe(this, new StatusObserver(this, 0));
        getModel().uiState.observe(this, new StatusObserver(this, 1));
    }

    /**
     * Only MESSAGE and FAILED count as terminal. Overriding this changes which updates
     * StatusObserver passes to showAppAction.
     */
    public boolean isTerminalStatus(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "status");
        Status status = resource.status;
        return status == Status.MESSAGE || status == Status.FAILED;
    }

    public void onRefresh() {
        getModel();
    }

    public final V getModel() {
        V model = this.viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
