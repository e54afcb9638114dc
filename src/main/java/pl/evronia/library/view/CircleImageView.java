/*
 * Draws the image through a circular clip whose diameter is the shorter side of the view. The path
 * is rebuilt on every draw, so it follows size changes.
 */
package pl.evronia.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its image clipped to the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        circle.reset();
        // A 200 by 100 view gets a circle at (100, 50) with radius 50, so the left and right ends
        // are cut off.
        circle.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The save and restore pair keeps this clip from reaching anything drawn on the canvas
        // after this view.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
