/*
 * Keeps the stake and duration being edited, together with the lottery rule, in two LiveData
 * holders that the amount and duration steppers are built over. The rule is loaded once, in a
 * coroutine started at creation. setStakeAndDuration must supply a starting value first, because
 * until then both update methods return without writing. emitNavigationEvent wraps the current
 * value in an Event for observers.
 */
package app.astro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.vallenex.NumberRangeBetCalculator
import app.vallenex.StakeAndDurationCalculator
import app.common.event.Event

import bet.submit.StastneDatumTicketSubmitter

import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

import kotlinx.coroutines.launch
import lottery.rules.LotteryRule

class StakeViewModel(
    repository: StastneDatumTicketSubmitter
) : ViewModel() {

    private val rule = MutableLiveData<LotteryRule>()

    private val stakeAndDuration = MutableLiveData<StakeAndDuration>()

    /**
     * Both steppers get the same holders, not copies, so a later rule load or edit here reaches
     * them.
     */
    val amountStepper = NumberRangeBetCalculator(rule, stakeAndDuration)
    val durationStepper = StakeAndDurationCalculator(rule, stakeAndDuration)

    val navigationEvent = MutableLiveData<Event<StakeAndDuration>>()

    init {
        viewModelScope.launch {
            // The steppers' ranges stay empty until the game's rules are loaded.
            rule.value = repository.loadRules()
        }
    }

    fun emitNavigationEvent() {
        // With no value set yet, no event is posted.
        val sad = stakeAndDuration.value ?: return
        navigationEvent.value = Event(sad)
    }

    fun updateDuration(newValue: Int) {
        // copy changes only the duration; when the holder is empty, the elvis returns before the
        // assignment, so it stays null.
        stakeAndDuration.value = stakeAndDuration.value?.copy(duration = newValue) ?: return
    }

    fun updateAmount(newValue: Int) {
        stakeAndDuration.value =
            stakeAndDuration.value?.copy(stake = newValue) ?: return
    }

    fun setStakeAndDuration(sad: StakeAndDuration) {
        stakeAndDuration.value = sad
    }
}
