/*
 * Draws three concentric rings that grow from the centre and fade, driven by a repeating animator
 * that runs only between attach and detach. The update listener stores the animated fraction in
 * progress and invalidates. onDraw then derives each ring's radius and alpha from that fraction.
 */
package pl.evronia.library.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A loading indicator: RIPPLES circles grow from the centre and fade out, one after another, while
 * the view is attached to a window.
 */
public class MultipleRippleLoader extends View {
    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public MultipleRippleLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        animator.setDuration(1800L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // The listener runs on every animation frame, so each frame stores the new fraction and
        // schedules a redraw.
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling ends the infinite repeat, so no more frames invalidate the view once it has
        // left the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        // Each ripple is a third of a cycle behind the previous one; it grows and fades as it ages.
        for (int i = 0; i < RIPPLES; i++) {
            // With progress 0.5 the ages are 0.5, about 0.83 and about 0.17. The modulo sends a
            // ring back to age 0 once it reaches full size.
            float age = (progress + i / (float) RIPPLES) % 1f;
            // The ring's alpha scales the colour's own alpha, so age 0.5 on an opaque colour gives
            // 127.
            paint.setAlpha((int) (Color.alpha(color) * (1f - age)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * age, paint);
        }
        // Restoring the full colour undoes the last ring's alpha, so the next frame and
        // setCircleColor start from the unfaded value.
        paint.setColor(color);
    }
}
