/*
 * Holds the screen state for picking bets to repeat and submitting them. Bets load once from the
 * repository at creation. The chosen positions are kept in a separate set and merged with the
 * loaded list into betItems, which drives the shown list, the summed total and the action mode.
 * Selections counted from properties.betsFlow share a limit of three with this screen's own picks.
 * Submitting sets a shared loading flag, places the selected items and then fires events; failures
 * go to the delegated error handler.
 */
package app.callefen.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.callbacks.ResultCallback
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.common.event.Event
import app.lottery.JalveDorState
import app.lottery.WeltaTorBets
import app.callefen.CalleFenInfoItem
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.ScreenStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import lottery.bet.BetRequest
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

class JalveDorViewModel(
    private val repository: WeltaTorBets,
    private val properties: JalveDorState,
    private val submitBetErrorHandlerImpl: BetSubmitViewModel,
) : ViewModel(), ResultCallback, StateSource by submitBetErrorHandlerImpl {

    private val bets = MutableStateFlow<List<CalleFenInfoItem>>(emptyList())
    private val selectedIds = MutableStateFlow<Set<Int>>(emptySet())
    val events = MutableLiveData<Event<Unit>>()
    /**
     * Written only by the betsFlow collector and read inside the betItems transform and onResult.
     */
    private var selectionCount = 0

    private val betItems: StateFlow<List<CalleFenInfoItem>> =
        bets.combine(selectedIds) { list, ids ->
            list.map { item ->
                val selected = ids.contains(item.position)
                // Selected items stay enabled so they can always be deselected. For example, with
                // selectionCount 1 and one id chosen, 1 + 1 < 3 keeps others enabled; a second
                // choice makes 2 + 1 = 3, disabling every unselected item.
                item.copy(isSelected = selected, isEnabled = selected || isUnderSelectionLimit(ids.size))
            }
        }.stateInWithTimeout(emptyList())

    val betItemsLiveData = betItems.asLiveData()

    /**
     * Sums betAmount × amountOfDraws over the selected items only; for example, 2.50 with 4 draws
     * adds 10.00. It is zero when nothing is selected.
     */
    val totalOddsLiveData = betItems.map { list ->
        list.filter { it.isSelected }.fold(BigDecimal.ZERO) { acc, item ->
            acc + (item.betAmount * BigDecimal.valueOf(item.amountOfDraws.toLong()))
        }
    }.asLiveData()

    val submitting = MutableLiveData(false)

    val resultStore = ScreenStateViewModel(LoadingState)

    private val confirmAccepted = MutableStateFlow(false)
    /**
     * Checks run in priority order: not ready gives NONE even if confirmed, a confirmation
     * outranks selection, and only then does any selection decide between NORMAL and DISABLED.
     */
    val actionState: StateFlow<CalleFenMode> =
        combine(
            betItems.map { items -> items.any { it.isSelected } },
            confirmAccepted,
            resultStore.isReady.asFlow()
        ) { anySelected, confirmed, ready ->
            if (!ready) CalleFenMode.NONE else if (confirmed) CalleFenMode.CONFIRMATION else if (anySelected) CalleFenMode.NORMAL else CalleFenMode.DISABLED
        }.stateInWithTimeout(CalleFenMode.DISABLED)

    /**
     * False only in NONE and CONFIRMATION.
     */
    val enabledState: StateFlow<Boolean> =
        actionState.map { it == CalleFenMode.NORMAL || it == CalleFenMode.DISABLED }
            .stateInWithTimeout(true)

    private val selectionInProgress = AtomicBoolean(false)

    init {
        loadBets()
        observeSelectionCount()
    }

    // New selections plus the bets already counted must stay below three.
    private fun isUnderSelectionLimit(currentSelectionsCount: Int) =
        currentSelectionsCount + selectionCount < 3

    private fun loadBets() {
        viewModelScope.launchSafely(
            onError = { e ->
                resultStore.setState(ErrorState(e))
            }
        ) {
            val list = repository.loadRepeatBetsIfPresent()
            resultStore.setState(if (list.isEmpty()) EmptyState else ContentState)
            bets.value = list
        }
    }

    private fun observeSelectionCount() {
        viewModelScope.launchSafely {
            properties.betsFlow.map { it.size }.collectLatest { count ->
                selectionCount = count
            }
        }
    }

    suspend fun handleSubmitError(throwable: Throwable) =
        submitBetErrorHandlerImpl.handleBetFailure(throwable)

    fun emitConfirmation() {
        events.value = Event(Unit)
    }

    fun submitSelection() {
        viewModelScope.launchSafely(onError = { e -> handleSubmitError(e) }) {
            // Acts only when the shared loading flag is clear, so a repeated call during placement
            // does nothing. placeRandomBets clears the flag on both success and failure.
            if (!properties.getLoadingFlag().value) {
                properties.getLoadingFlag().value = true
                placeRandomBets()
            }
        }
    }

    fun acceptConfirmation() {
        confirmAccepted.value = true
    }

    private fun placeRandomBets() {
        // Clears both flags before delegating the error, so a failed placement does not leave the
        // flag set and block later submits.
        viewModelScope.launchSafely(onError = { e ->
            properties.getLoadingFlag().value = false
            submitting.value = false
            handleSubmitError(e)
        }) {
            submitting.value = true
            // Takes a snapshot of the merged list, so each item carries the selection state at
            // submit time.
            val selected = betItems.value.filter { it.isSelected }
            repository.placeRepeatBets(selected, BetRequest.RANDOM)
            properties.getLoadingFlag().value = false
            submitting.value = false
            // Uses the same events channel as emitConfirmation.
            events.postValue(Event(Unit))
        }
    }

    override fun onResult(isSelected: Boolean, item: CalleFenInfoItem) {
        // A call that arrives while another is in progress is dropped, not queued.
        if (selectionInProgress.compareAndSet(false, true)) {
            // Deselecting is always allowed, while selecting needs room under the limit. A refused
            // selection leaves the set unchanged, but the guard is still released below.
            if (!isSelected || isUnderSelectionLimit(selectedIds.value.size)) {
                selectedIds.value = if (isSelected) {
                    selectedIds.value + item.position
                } else {
                    selectedIds.value - item.position
                }
            }

            selectionInProgress.set(false)
        }
    }
}
