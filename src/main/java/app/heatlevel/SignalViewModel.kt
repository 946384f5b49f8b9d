/*
 * Each emitSignal call posts a fresh Unit event to signal, for observers to consume once.
 */
package app.heatlevel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class SignalViewModel : ViewModel() {
    val signal = MutableLiveData<Event<Unit>>()

    fun emitSignal() {
        signal.value = Event(Unit)
    }
}
