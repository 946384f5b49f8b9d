/*
 * Turns UI actions into one-shot Event<Unit> signals on LiveData streams. refresh posts to
 * refreshEvent, and selectSkin posts to whichever stream matches the chosen ZodiacWidgetType.
 */
package app.selbelor.stastnedatum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.zodiac.ZodiacWidgetType

class SkinPickerViewModel : ViewModel() {

    val refreshEvent = MutableLiveData<Event<Unit>>()
    val astronomicalClockEvent = MutableLiveData<Event<Unit>>()
    val zodiacEvent = MutableLiveData<Event<Unit>>()

    fun refresh() {
        // Setting value must happen on the main thread, and each call wraps a fresh Event.
        refreshEvent.value = Event(Unit)
    }

    fun selectSkin(skin: ZodiacWidgetType) {
        when (skin) {
            ZodiacWidgetType.ZODIAC -> zodiacEvent.value = Event(Unit)
            ZodiacWidgetType.ASTRONOMICAL_CLOCK -> astronomicalClockEvent.value = Event(Unit)
        }
    }
}
