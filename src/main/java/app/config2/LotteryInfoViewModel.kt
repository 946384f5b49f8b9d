/*
 * Holds the lottery tag for the help dialog and exposes navigationEvent, which triggerNavigation
 * fills with a new Event to ask for the dialog to close.
 */
package app.config2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryInfoViewModel : ViewModel() {

    lateinit var tag: LotteryTag

    val navigationEvent = MutableLiveData<Event<Unit>>()

    fun triggerNavigation() {
        navigationEvent.value = Event(Unit)
    }
}
