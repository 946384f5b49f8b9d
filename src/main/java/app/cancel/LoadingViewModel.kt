/*
 * Publishes show or hide requests as one-shot Event values; hideLoading and stopLoading both post
 * the same false event.
 */
package app.cancel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class LoadingViewModel : ViewModel() {

    val loading = MutableLiveData<Event<Boolean>>()

    fun hideLoading() {
        loading.value = Event(false)
    }

    fun stopLoading() {
        loading.value = Event(false)
    }

    fun showLoading() {
        loading.value = Event(true)
    }

}
