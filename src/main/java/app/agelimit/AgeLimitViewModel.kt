/*
 * Turns the age-limit choice into one-shot events. Confirming first disables the age-limit dialog
 * in preferences and then emits confirmEvent. Rejecting only emits rejectEvent and stores nothing.
 */
package app.agelimit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.preferences.AgeLimitPreferences

class AgeLimitViewModel(
    ageLimitSharedPrefs: AgeLimitPreferences
) : ViewModel() {

    private val ageLimitPrefs = ageLimitSharedPrefs

    val rejectEvent = MutableLiveData<Event<Unit>>()
    val confirmEvent = MutableLiveData<Event<Unit>>()

    fun confirm() {
        ageLimitPrefs.disableAgeLimitDialog()
        confirmEvent.value = Event(Unit)
    }

    fun reject() {
        rejectEvent.value = Event(Unit)
    }

}
