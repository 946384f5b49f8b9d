/*
 * Holds a draw result taken from the dialog's saved navigation arguments and exposes its total
 * winning amount through drawTotal, plus one-shot events to close the summary or open the full
 * results. On creation, a coroutine in viewModelScope fires the close event after three seconds,
 * and close() can fire the same event sooner. showResults() emits only when a result has been
 * loaded.
 */
package drawsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cz.garrimex.loterie.weltator.model.BetDrawResults
import app.common.event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DrawSummaryViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    companion object Companion {
        private val loadingDelay: Duration = 3.toDuration(DurationUnit.SECONDS)

        private fun extractTotal(results: BetDrawResults): BigDecimal {
            return results.drawTotalWinningAmount
        }
    }

    val closeEvent = MutableLiveData<Event<Unit>>()
    val resultsEvent = MutableLiveData<Event<BetDrawResults>>()
    private val results = MutableLiveData<BetDrawResults>()
    val drawTotal: LiveData<BigDecimal> = results.map { DrawSummaryViewModel.extractTotal(it) }

    init {
        // Emits the close event once the delay has passed.
        viewModelScope.launch {
            delay(loadingDelay)
            closeEvent.value = Event(Unit)
        }
        // Throws if the argument is missing or null, so the view model cannot be built without a
        // result.
        results.value = WeltaTorDrawSummaryDialogArgs.fromSavedState(savedStateHandle).result
    }

    fun close() {
        closeEvent.value = Event(Unit)
    }

    fun showResults() {
        results.value?.let { resultsEvent.value = Event(it) }
    }
}
