/*
 * Exposes LiveData's count of active observers, those whose owners are at least started, as a
 * public read.
 */
package androidx.lifecycle;

/**
 * A MutableLiveData that also reports how many of its observers are active. It sits in
 * androidx.lifecycle to read LiveData's package-private active count.
 */
public class ExtendedLiveData<T> extends MutableLiveData<T> {
    public int getActiveObserversCount() {
        return mActiveCount;
    }
}
