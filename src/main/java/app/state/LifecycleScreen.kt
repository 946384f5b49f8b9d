package app.state

import androidx.lifecycle.LiveData

/**
 * A screen exposes its error flag and its error, and takes retry requests through onRetry.
 */
interface LifecycleScreen {

    val errorVisible: LiveData<*>

    val errorState: LiveData<*>

    fun onRetry()
}
