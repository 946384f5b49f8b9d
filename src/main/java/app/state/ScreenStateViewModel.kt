/*
 * Holds one screen load state and derives a boolean LiveData for each state kind, plus the error
 * of an ErrorState. Each derived value only emits when it changes.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

class ScreenStateViewModel(initialState: ScreenLoadState? = null) {

    private val stateSource = MutableLiveData<ScreenLoadState>()

    val state: LiveData<ScreenLoadState> = stateSource.distinctUntilChanged()
    /**
     * The JvmName makes the Java getter getReady instead of isReady; loading and empty below do
     * the same.
     */
    @get:JvmName("getReady")
    val isReady = stateSource.map { it is ContentState }.distinctUntilChanged()
    @get:JvmName("getLoading")
    val isLoading = stateSource.map { it is LoadingState }.distinctUntilChanged()
    val isError = stateSource.map { it is ErrorState }.distinctUntilChanged()
    /**
     * Any state other than ErrorState maps to a null error.
     */
    val error = stateSource.map { (it as? ErrorState)?.error }.distinctUntilChanged()
    @get:JvmName("getEmpty")
    val isEmpty = stateSource.map { it is EmptyState }.distinctUntilChanged()
    val isRetry = stateSource
        .map { it is OutageState }
        .distinctUntilChanged()

    init {
        // The initial state is posted, so observers see it only after the main thread runs the
        // post; a setState call made before then is replaced by it.
        initialState?.let { stateSource.postValue(it) }
    }

    fun setState(value: ScreenLoadState) {
        // setValue must be called on the main thread; postState is the variant for other threads.
        stateSource.value = value
    }

    fun postState(value: ScreenLoadState) {
        stateSource.postValue(value)
    }
}
