/*
 * Holds a single update event stream for the settings screen; observers are notified either
 * directly or after the how-to preference is marked as shown.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import howto.prefs.HowToPreferences

class PrefsViewModel(private val sharedPrefs: HowToPreferences) : ViewModel() {

    private val eventLive = MutableLiveData<Event<Unit>>()
    val updates: MutableLiveData<Event<Unit>> get() = eventLive

    /**
     * Notify UI that state may have changed.
     */
    fun notifyUpdated() {
        eventLive.value = Event(Unit)
    }

    /**
     * Explicit mark-as-seen and notify.
     */
    fun saveAndNotify() {
        // The preference is written before the event is posted, so any observer reacting to it
        // runs after this call has returned.
        sharedPrefs.markHowToShown()
        eventLive.value = Event(Unit)
    }
}
