package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses that override onAttachedToWindow must call super to keep the keyboard pan mode.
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
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        if (window != null) {
            // SOFT_INPUT_ADJUST_PAN: the window pans so the focused field stays visible when the
            // soft keyboard opens. It is set on attach, when the window exists.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
