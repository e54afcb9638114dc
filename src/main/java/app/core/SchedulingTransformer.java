/*
 * Makes an Observable do its subscription work on the RxJava IO pool and deliver its items on the
 * Android main thread, meant for use through compose. The single shared INSTANCE holds no state.
 */
package app.core;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public final class SchedulingTransformer implements ObservableTransformer {
    public static final SchedulingTransformer INSTANCE = new SchedulingTransformer();

    @Override
    public final ObservableSource apply(Observable upstream) {
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // Wrapping upstream first means subscribing, and the source's own work, happen on an IO
        // thread.
        ObservableSubscribeOn subscribedStream = new ObservableSubscribeOn(upstream, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        // With delayError false an error is delivered ahead of items still queued; the queue uses
        // the library's default buffer size.
        return new ObservableObserveOn(subscribedStream, observeScheduler, false, Flowable.bufferSize());
    }
}
