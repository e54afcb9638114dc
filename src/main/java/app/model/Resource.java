/*
 * Carries one status update from the work to the screen: Status says what happened, and a mutable
 * Details says how to show it. The factories cover the common cases, and the getters read Details
 * so callers need not reach into it. getColorRes picks a colour by falling back from Details to
 * the status and then to the app manager.
 */
package app.model;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.base.AppComponentProvider;
import app.core.MessageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.evronia.absposcall.R;

/**
 * A status update for the screen: its status, optional data, the message text and, in details, how
 * it is shown (display type, snackbar duration, icon, colour and actions).
 */
public final class Resource {
    public Status status;
    public Object data;
    public String message;
    public Details details;
    public String label;
    public Object extra;
    /**
     * consumed, visible and attempt start as false, false and 0, and nothing in this class changes
     * them.
     */
    public boolean consumed;
    public boolean visible;
    public int attempt;

    public Resource(Status status, Object data, String message, Details details, String label, Object extra) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.details = details;
        this.label = label;
        this.extra = extra;
    }

    public Resource(Status status, String message, MessageType displayType, Object data) {
        // Wraps the display type in fresh Details, with no icon, colour or actions and the default
        // duration marker.
        this(status, data, message, new Details(displayType), null, null);
    }

    /** A plain message shown as a snackbar. */
    public static Resource fromMessage(String message) {
        return new Resource(Status.MESSAGE, message, MessageType.MESSAGE_SNACK, null);
    }

    /** Work in progress; shown by the screen's own progress, not as a message. */
    public static Resource loading() {
        return new Resource(Status.LOADING, null, MessageType.NONE, null);
    }

    /** Work done; nothing to show. */
    public static Resource success() {
        return new Resource(Status.SUCCESS, null, MessageType.NONE, null);
    }

    /** A failure shown as a snackbar. */
    public static Resource error(String message) {
        return new Resource(Status.FAILED, message, MessageType.MESSAGE_SNACK, null);
    }

    /**
     * These getters need details; a Resource built with null details throws NullPointerException
     * here.
     */
    public MessageType getDisplayType() { return details.displayType; }

    public int getDuration() { return details.duration; }

    public int getIconRes() { return details.iconRes; }

    public Action getAction() { return details.action; }

    public Action getPositiveButton() { return details.positiveButton; }

    public Action getNegativeButton() { return details.negativeButton; }

    /**
     * The colour set in details; otherwise failures use the error colour and everything else the
     * app manager's primary colour (colorPrimary without an AppComponentProvider).
     */
    @ColorRes
    public int getColorRes(Context context) {
        // A non-zero colour in details wins over every status.
        if (details.colorRes != 0) return details.colorRes;
        if (status == Status.FAILED) return R.color.errorColor;
        Context app = context.getApplicationContext();
        // Example: a LOADING resource with colorRes 0, in an app whose Application implements
        // AppComponentProvider, gets the manager's primaryColor; with a plain Application it gets
        // colorPrimary.
        return app instanceof AppComponentProvider ? ((AppComponentProvider) app).getAppManager().getPrimaryColor() : R.color.colorPrimary;
    }

    /** How a resource is shown. A duration of -1000 means the app's default snackbar duration. */
    public static final class Details {
        public MessageType displayType;
        /**
         * Starts at the -1000 marker, while colorRes starts at 0, which getColorRes treats as
         * unset.
         */
        public int duration = -1000;
        @DrawableRes
        public int iconRes;
        @ColorRes
        public int colorRes;
        public Action action;
        public Action positiveButton;
        public Action negativeButton;

        /**
         * displayType is the only field set here; the actions stay null until assigned.
         */
        public Details(MessageType displayType) {
            this.displayType = displayType;
        }
    }

    /** A button of a snackbar, dialog or sheet: its label, icon (0 for none) and what it runs. */
    public static final class Action {
        @StringRes
        public final int textRes;
        @DrawableRes
        public final int iconRes;
        /**
         * May be null; ActionClickListener then does nothing.
         */
        public final Function0<Unit> listener;

        public Action(@StringRes int textRes, @DrawableRes int iconRes, Function0<Unit> listener) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.listener = listener;
        }
    }
}
