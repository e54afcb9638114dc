package app.base.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.Status;

import app.model.Resource;

/**
 * One observer class serves two LiveData streams, and kind picks the handler, so the kind passed
 * in must match the stream it is attached to.
 */
public final class StatusObserver implements Observer {
    // 0: runs posted activity actions, otherwise: handles status updates
    public final int kind;
    public final BaseStatusViewModelActivity owner;

    public StatusObserver(BaseStatusViewModelActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                BaseStatusViewModelActivity activity = this.owner;
                Function1 action = (Function1) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (action != null) {
                    action.invoke(activity);
                    return;
                }
                return;
            default:
                BaseStatusViewModelActivity statusActivity = this.owner;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(statusActivity, "this$0");
                if (resource != null) {
                    Status status = resource.status;
                    // MESSAGE and FAILED go on to the copy below. Other statuses are shown only if
                    // isTerminalStatus says so, and uiState is left unchanged.
                    if (status != Status.MESSAGE) {
                        if (status != Status.FAILED) {
                            if (statusActivity.isTerminalStatus(resource)) {
                                statusActivity.showAppAction(resource);
                                return;
                            }
                            return;
                        }
                    }
                    Resource copy = new Resource(resource.status, resource.data, resource.message, resource.details, resource.label, resource.extra);
                    copy.consumed = resource.consumed;
                    copy.visible = resource.visible;
                    copy.attempt = resource.attempt;
                    if (statusActivity.isTerminalStatus(copy)) {
                        statusActivity.showAppAction(copy);
                    }
                    // Clearing uiState stops the same message or failure from being shown again.
                    // The null this posts comes back here and is ignored by the null check.
                    statusActivity.getModel().uiState.setValue(null);
                    return;
                }
                return;
        }
    }
}
