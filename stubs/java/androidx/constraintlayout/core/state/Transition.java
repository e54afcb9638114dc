// Stands in for the constraint solver's Transition helpers: the easing curves its interpolators
// evaluate.
package androidx.constraintlayout.core.state;

import androidx.constraintlayout.motion.utils.Easing;

public final class Transition {
    private Transition() {
    }

    /**
     * Evaluates the easing named by {@code easing} ("standard", "accelerate", "decelerate", "linear"
     * or "cubic(x1,y1,x2,y2)") at {@code fraction}, with constraintlayout's served Easing.
     */
    public static float ease(String easing, float fraction) {
        return (float) Easing.getInterpolator(easing).get(fraction);
    }

    /** Accelerates from rest: t squared. */
    public static float accelerate(float t) {
        return t * t;
    }

    /** Decelerates to rest: the mirror of {@link #accelerate}. */
    public static float decelerate(float t) {
        return 1f - (1f - t) * (1f - t);
    }

    /** Speeds up, then slows down: half a cosine wave. */
    public static float accelerateDecelerate(float t) {
        return (float) (Math.cos((t + 1) * Math.PI) / 2.0) + 0.5f;
    }

    /** Moves at a constant rate. */
    public static float linear(float t) {
        return t;
    }

    /** Draws back below 0 first, then moves forward (tension 2). */
    public static float anticipate(float t) {
        return t * t * (3f * t - 2f);
    }

    /** Passes 1, then settles back on it (tension 2). */
    public static float overshoot(float t) {
        float u = t - 1f;
        return u * u * (3f * u + 2f) + 1f;
    }

    /** Lands on 1 with three shrinking bounces (parabolas of one curvature). */
    public static float bounce(float t) {
        float k = 7.5625f, w = 2.75f;
        if (t < 1f / w) {
            return k * t * t;
        } else if (t < 2f / w) {
            t -= 1.5f / w;
            return k * t * t + 0.75f;
        } else if (t < 2.5f / w) {
            t -= 2.25f / w;
            return k * t * t + 0.9375f;
        }
        t -= 2.625f / w;
        return k * t * t + 0.984375f;
    }
}
