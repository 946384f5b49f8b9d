package rx

import android.os.Handler
import android.os.Looper
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

/** Runs the work on a background thread and hands its result to the main thread. */
fun <T> applySchedulers(): SingleTransformer<T, T> = SingleTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
}
