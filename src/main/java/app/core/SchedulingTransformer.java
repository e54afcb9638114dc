package app.core;

import stream.TaskScheduler;
import stream.Stream;
import stream.StreamSource;
import stream.StreamTransformer;

import java.util.Objects;

import streamops.SubscribeOnStream;

public final class SchedulingTransformer implements StreamTransformer {
    public static final SchedulingTransformer INSTANCE = new SchedulingTransformer();

    @Override
    public final StreamSource apply(Stream upstream) {
        TaskScheduler subscribeScheduler = schedulers.AppSchedulers.subscribeScheduler;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        SubscribeOnStream subscribedStream = new SubscribeOnStream(upstream, subscribeScheduler);
        TaskScheduler observeScheduler = schedulers.AppSchedulers.observeScheduler;
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        return new streamops.ObserveOnStream(subscribedStream, observeScheduler);
    }
}
