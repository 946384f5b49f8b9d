/*
 * Exposes two LiveData streams of one-shot events: a Unit signal and the restrictions link.
 */
package app.restrictions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import kotlinx.coroutines.launch

class UserRestrictionsViewModel(
    private val userRestrictionsLinkBuilder: UserRestrictionsLinkBuilder
) : ViewModel() {
    val signal = MutableLiveData<Event<Unit>>()
    val linkResult = MutableLiveData<Event<String>>()

    fun emitSignal() {
        signal.value = Event(Unit)
    }

    fun loadRestrictionsLink() {
        // Setting value directly relies on viewModelScope's main dispatcher, and clearing the
        // ViewModel cancels a pending build, so no link is posted.
        viewModelScope.launch {
            linkResult.value = Event(userRestrictionsLinkBuilder.buildLink())
        }
    }
}
