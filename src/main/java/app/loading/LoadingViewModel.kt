/*
 * Publishes show and hide requests as Event-wrapped booleans through LiveData. Both methods assign
 * value, so they must run on the main thread.
 */
package app.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class LoadingViewModel : ViewModel() {

	val loadingState = MutableLiveData<Event<Boolean>>()

	fun hideLoading() {
		loadingState.value = Event(false)
	}

	fun showLoading() {
		loadingState.value = Event(true)
	}
}
