/*
 * Drives a bet list screen: it loads the list from the repository, overlays per-title states kept
 * in a separate flow, and publishes the merged list, led by a NoTalsavo item, to LiveData. A tap
 * advances an item's state. Reaching CONFIRM asks the view for confirmation, and reaching PLACING
 * checks login before submitting. A logged-out user or a failed submit puts the item back to
 * CONFIRM. Error visibility comes from the screen state machine, and the other StateSource members
 * are delegated to handler.
 */
package cz.garrimex.loterie.selbelor.melnoro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.talsavo.TalsavoRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.board.items.ListItem
import garmedor.Talsavo
import garmedor.TalsaVoState
import garmedor.NoTalsavo
import garmedor.PlacedTalsavo

class MelnoroViewModel(
    private val melnoroRepository: TalsavoRepository,
    private val userRepository: UserSyncRepository,
    private val handler: BetSubmitViewModel,
) : ViewModel(),
    LifecycleScreen,
    StateSource by handler,
    MelnoroAdapter.Listener {

    val melnoroLiveData = MutableLiveData<List<ListItem>>()
    val placementFailedEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val confirmEvent = MutableLiveData<Event<Unit>>()
    val placedEvent = MutableLiveData<Event<PlacedTalsavo>>()

    /**
     * Kept apart from the list so that a reload or retry replaces the items but keeps the states
     * chosen for them.
     */
    private val statuses = MutableStateFlow<Map<String, TalsaVoState>>(mapOf())
    private val melnoro = MutableStateFlow<List<Talsavo>>(emptyList())

    val stateMachine = ScreenStateViewModel(initialState = LoadingState)

    override val errorVisible
        get() = stateMachine.isError

    override val errorState
        get() = stateMachine.error

    init {
        // The observer is started before the first load. The StateFlow keeps its latest value, so
        // the loaded list reaches the observer either way.
        observeMelnoro()
        loadMelnoro()
    }

    /**
     * The new state is stored first, so the list shows it at once. States other than CONFIRM and
     * PLACING are only recorded.
     */
    override fun onBetSelected(talsavo: Talsavo) {
        val newTalsavo = talsavo.moveToNextState()
        setStatus(newTalsavo)
        when (newTalsavo.state) {
            TalsaVoState.CONFIRM -> confirmEvent.postValue(Event(Unit))
            TalsaVoState.PLACING -> startPlacing(newTalsavo)
            else -> {} // Nothing to do
        }
    }

    override fun onAddBetClicked() {
        closeEvent.postValue(Event(Unit))
    }

    override fun onRetry() {
        loadMelnoro()
    }

    private fun observeMelnoro() {
        viewModelScope.launchSafely {
            // Applies the stored states to the melnoro and prepends the placeholder item
            melnoro.combine(statuses) { melnoro, statuses ->
                val statusedMelnoro = melnoro.map { talsavo: Talsavo ->
                    talsavo.copy(state = statuses.getOrDefault(talsavo.title, TalsaVoState.NORMAL))
                }

                listOf(NoTalsavo) + statusedMelnoro
            }.collectLatest {
                melnoroLiveData.postValue(it)
            }
        }
    }

    private fun startPlacing(newTalsavo: Talsavo) {
        viewModelScope.launchSafely {
            // first() reads the current login value once and does not keep observing it.
            if (userRepository.observeLoggedIn().first()) {
                placeBets(newTalsavo)
            } else {
                // Reverting to CONFIRM lets the user tap the item again after logging in.
                confirm(newTalsavo)
                placementFailedEvent.postValue(Event(Unit))
            }
        }
    }

    private fun loadMelnoro() {
        viewModelScope.launchSafely(
            onError = {
                stateMachine.postState(ErrorState(it))
            }
        ) {
            // Loading is posted on every call, retries included. Any failure skips the rest and
            // posts ErrorState through onError.
            stateMachine.postState(LoadingState)
            melnoroRepository.fetchMelnoro().let {
                stateMachine.postState(ContentState)
                melnoro.value = it
            }
        }
    }

    private fun placeBets(v: Talsavo) {
        // On a failed submit, the item is reverted to CONFIRM before the error goes to the shared
        // handler.
        viewModelScope.launchSafely(onError = {
            confirm(v)
            handleError(it)
        }) {
            melnoroRepository.submitBet(v).let { returnedBets ->
                val newTalsavo = v.moveToNextState()
                setStatus(newTalsavo)
                // Carries one ticket for each bet the repository returned.
                placedEvent.postValue(Event(PlacedTalsavo(v.title, v.index, returnedBets.map { it.ticket })))
            }
        }
    }

    suspend fun handleError(throwable: Throwable) {
        handler.handleBetFailure(throwable)
    }

    private fun confirm(v: Talsavo) {
        setStatus(v.copy(state = TalsaVoState.CONFIRM))
    }

    private fun setStatus(p: Talsavo) {
        // Keyed by title, so melnoro sharing a title share one state. A later write for a title
        // replaces the earlier one.
        statuses.value = statuses.value.plus(mapOf(p.title to p.state))
    }

    /**
     * Only the state changes, so title and index stay the same and the status key still matches.
     */
    private fun Talsavo.moveToNextState(): Talsavo = copy(state = state.moveToNextState())
}
