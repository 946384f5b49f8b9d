/*
 * Holds a URL and a refresh signal as LiveData, handing out the mutable holders so observers and
 * writers share the same instances.
 */
package app.lottery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class UrlViewModel : ViewModel() {
    private val url: MutableLiveData<String> = MutableLiveData()
    private val refreshTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()

    fun getRefreshTrigger(): MutableLiveData<Event<Unit>> = refreshTrigger

    fun getUrl(): MutableLiveData<String> = url

    fun triggerRefresh() {
        refreshTrigger.postValue(Event(Unit))
    }

    fun setUrl(updatedUrl: String) {
        // This direct value assignment must run on the main thread, unlike the postValue used by
        // triggerRefresh.
        this.url.value = updatedUrl
    }
}
