/*
 * Backs a dialog for editing a subscription name. It seeds the editable input from the navigation
 * argument and recomputes validity on each input change. On submit it runs a bad-word check before
 * publishing a result and a close event. Screen state moves to loading during the check and
 * returns to content afterwards, on both success and failure.
 */
package subscription3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.state.ContentState
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import solbevio.api.BadWordValidator

class SubscriptionNameViewModel(
    savedStateHandle: SavedStateHandle,
    private val badWordsValidator: BadWordValidator
) : ViewModel() {

    private val args = SubscriptionNameDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val dialogEvents = MutableLiveData<Event<Unit>>()
    val commands = ScreenStateViewModel(ContentState)
    private val name = args.name
    val nameInput = MutableLiveData(name)
    val resultLive = MutableLiveData<Event<SubscriptionNameResult>>()

    val isValid = nameInput.map { isNameValid(it) }

    /**
     * Accepts 1 to 25 characters drawn from ASCII letters, digits, spaces and the listed accented
     * letters; for example "Ab 1" passes, while "Ab_1" fails on the underscore and a 26-character
     * name fails on length.
     */
    private fun isNameValid(it: String) = it.isNotEmpty() && it.matches("""^[A-Za-z0-9ÁČĎÉĚÍŇÓŘŠŤŮÚÝŽáčďéěíňóřšťůúýž ]{1,25}$""".toRegex())

    fun dismiss() {
        dialogEvents.value = Event(Unit)
    }

    // On failure the original name is returned unchanged
    fun submit() {
        viewModelScope.launchSafely(onError = {
            resultLive.value = Event(SubscriptionNameResult(name, false))
            dialogEvents.value = Event(Unit)
            commands.postState(ContentState)
        }) {
            commands.postState(LoadingState)
            badWordsValidator.checkBadWord(nameInput.value)
            commands.postState(ContentState)
            resultLive.value = Event(SubscriptionNameResult(nameInput.value ?: "", true))
            dialogEvents.value = Event(Unit)
        }
    }
}
