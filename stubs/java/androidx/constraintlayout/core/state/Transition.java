// Stands in for the constraint solver's Transition helpers: the easing curves its interpolators
// evaluate.
package androidx.constraintlayout.core.state;

public final class Transition {
    private Transition() {
    }

    /**
     * Evaluates the easing named by {@code easing} ("standard", "accelerate", "decelerate",
     * "linear" or "cubic(x1,y1,x2,y2)", a cubic Bezier from (0,0) to (1,1)) at {@code fraction}.
     */
    public static float f(String easing, float fraction) {
        double[] c;
        switch (easing) {
            case "standard": c = new double[]{0.4, 0.0, 0.2, 1.0}; break;
            case "accelerate": c = new double[]{0.4, 0.0, 1.0, 1.0}; break;
            case "decelerate": c = new double[]{0.0, 0.0, 0.2, 1.0}; break;
            case "linear": c = new double[]{0.0, 0.0, 1.0, 1.0}; break;
            default:
                if (!easing.startsWith("cubic(") || !easing.endsWith(")")) {
                    throw new IllegalArgumentException("Unknown easing: " + easing);
                }
                String[] parts = easing.substring(6, easing.length() - 1).split(",");
                if (parts.length != 4) {
                    throw new IllegalArgumentException("A cubic easing takes four values: " + easing);
                }
                c = new double[4];
                for (int i = 0; i < 4; i++) {
                    c[i] = Double.parseDouble(parts[i].trim());
                }
        }
        if (fraction <= 0f) {
            return 0f;
        }
        if (fraction >= 1f) {
            return 1f;
        }
        // x(t) rises monotonically for control x values in [0, 1]: find t by bisection, return y(t)
        double lo = 0.0, hi = 1.0, t = fraction;
        for (int i = 0; i < 40; i++) {
            t = (lo + hi) / 2;
            if (bezier(c[0], c[2], t) < fraction) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return (float) bezier(c[1], c[3], t);
    }

    private static double bezier(double p1, double p2, double t) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    /** Accelerates from rest: t squared. */
    public static float a(float t) {
        return t * t;
    }

    /** Decelerates to rest: the mirror of {@link #a}. */
    public static float b(float t) {
        return 1f - (1f - t) * (1f - t);
    }

    /** Speeds up, then slows down: half a cosine wave. */
    public static float c(float t) {
        return (float) (Math.cos((t + 1) * Math.PI) / 2.0) + 0.5f;
    }

    /** Moves at a constant rate. */
    public static float d(float t) {
        return t;
    }

    /** Draws back below 0 first, then moves forward (tension 2). */
    public static float e(float t) {
        return t * t * (3f * t - 2f);
    }

    /** Passes 1, then settles back on it (tension 2). */
    public static float g(float t) {
        float u = t - 1f;
        return u * u * (3f * u + 2f) + 1f;
    }

    /** Lands on 1 with three shrinking bounces (parabolas of one curvature). */
    public static float h(float t) {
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
