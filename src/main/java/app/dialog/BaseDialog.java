package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses that override onAttachedToWindow must call super to keep the keyboard resize mode.
 */
public class BaseDialog extends AppCompatDialog {
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.getAction();

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window mWindow = this.getWindow();
        if (mWindow != null) {
            // 32 is SOFT_INPUT_ADJUST_RESIZE: the window shrinks when the soft keyboard opens. It
            // is set on attach, when the window exists.
            mWindow.setSoftInputMode(32);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
