/*
 * Exposes the built link and the user's actions as LiveData Events. loadLink runs LinkBuilder in
 * viewModelScope through launchSafely and posts the resulting Uri, while retry, share and copy
 * each only emit a Unit event for observers to act on.
 */
package app.link

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely

class LinkViewModel(
    private val linkBuilder: LinkBuilder
) : ViewModel() {

    val linkResult = MutableLiveData<Event<Uri>>()

    val shareEvent = MutableLiveData<Event<Unit>>()

    val retryEvent = MutableLiveData<Event<Unit>>()

    val copyEvent = MutableLiveData<Event<Unit>>()

    fun retry() {
        retryEvent.value = Event(Unit)
    }

    fun loadLink() {
        viewModelScope.launchSafely {
            linkResult.value = Event(linkBuilder())
        }
    }

    fun share() {
        shareEvent.value = Event(Unit)
    }

    fun copy() {
        copyEvent.value = Event(Unit)
    }
}
