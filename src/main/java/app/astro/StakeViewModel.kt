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

class StakeViewModel(
    repository: StastneDatumTicketSubmitter
) : ViewModel() {

    private val initialStake = MutableLiveData<StakeAndDuration>()

    private val stakeAndDuration = MutableLiveData<StakeAndDuration>()

    val amountStepper = StakeAndDurationCalculator(initialStake, stakeAndDuration)
    val durationStepper = NumberRangeBetCalculator(initialStake, stakeAndDuration)

    val navigationEvent = MutableLiveData<Event>()

    init {
        viewModelScope.launch {
            // initialStake stays empty until submitAndList returns inside this coroutine.
            initialStake.value = repository.submitAndList()
        }
    }

    fun emitNavigationEvent() {
        // Until a stake has been set there is nothing to pass on, so no event is sent.
        val sad = stakeAndDuration.value ?: return
        navigationEvent.value = Event(sad)
    }

    fun updateDuration(newValue: Int) {
        // Before setStakeAndDuration runs the value is null; the early return leaves it unset
        // instead of writing null.
        stakeAndDuration.value = stakeAndDuration.value?.copy(duration = newValue) ?: return
    }

    fun updateAmount(newValue: Int) {
        stakeAndDuration.value =
            stakeAndDuration.value?.copy(amount = newValue) ?: return
    }

    fun setStakeAndDuration(sad: StakeAndDuration) {
        stakeAndDuration.value = sad
    }
}
