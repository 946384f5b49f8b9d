package cz.garrimex.loterie.wincheck.ui.outage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import java.time.LocalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import outage.OutageChecker
import outage.OutageTimeInterval

/**
 * Asks the server's clock whether the midnight game break still lasts, every [CHECK_PERIOD_MS]; once it is over
 * (or the clock cannot tell), [navigationEvent] leads the screen away.
 */
class OutageViewModel(private val outageChecker: OutageChecker) : ViewModel() {

    val navigationEvent = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launch {
            while (runCatching { outageChecker.isInOutage(MIDNIGHT_BREAK) }.getOrDefault(false)) {
                delay(CHECK_PERIOD_MS)
            }
            navigationEvent.value = Event(Unit)
        }
    }

    companion object {
        /** The break around midnight in which the games take no bets and check no tickets. */
        val MIDNIGHT_BREAK = OutageTimeInterval(LocalTime.of(23, 57), LocalTime.of(0, 3))
        const val CHECK_PERIOD_MS = 15_000L
    }
}
