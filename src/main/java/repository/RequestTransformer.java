/*
 * One stateless INSTANCE serves every caller through compose. The order matters: subscribeOn
 * chooses where the upstream work runs, and observeOn moves only the later steps onto the main
 * thread.
 */
package repository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request on the io scheduler and delivers its result on the main thread. */
public final class RequestTransformer implements SingleTransformer {
    public static final RequestTransformer INSTANCE = new RequestTransformer();

    @Override
    public SingleSource apply(Single upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
