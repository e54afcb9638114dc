/*
 * A hand-written ObservableSource that emits its value once and then completes.
 */
package values

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Holds one value and hands it on as a one-item source, so a flat-mapping step can wrap what it
 * produced.
 */
class Holder<T : Any>(val value: T) : ObservableSource<T> {
    override fun subscribe(observer: Observer<in T>) {
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        // The observer first gets a new empty disposable. If it disposes that inside onSubscribe,
        // it receives neither onNext nor onComplete.
        if (disposable.isDisposed) return
        observer.onNext(value)
        observer.onComplete()
    }
}
