// Stands in for the constraint solver's Interpolator: a curve that maps an animation fraction to a
// progress value.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float fraction);
}
