package app.state

import androidx.lifecycle.LiveData

/**
 * A screen exposes loading and error state and takes retry requests through onRetry.
 */
interface LifecycleScreen {

    val loadingState: LiveData<*>

    val errorState: LiveData<*>

    fun onRetry()
}
