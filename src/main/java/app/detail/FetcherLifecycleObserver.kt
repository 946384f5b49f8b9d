package app.detail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle-aware observer that retries on every start after the first and cancels on stop.
 */
class FetcherLifecycleObserver(private val fetcher: DetailCallbacks) : DefaultLifecycleObserver {
    private var started = false
    override fun onStart(owner: LifecycleOwner) {
        // The first start only sets the flag. Each later start follows a stop that called
        // onCancel, so it retries.
        if (started) fetcher.onRetry()
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
        fetcher.onCancel()
    }
}
