/*
 * Holds the item list for one lottery tag and runs a tap-driven placement state machine for
 * MelveDorStastneDatumItem entries. loadItems fetches the list once. For STASTNE_DATUM it also
 * observes its own list forever, so every list change recomputes canSubmit against the
 * stop-animations preference. A default item composes a ticket and emits a receipt. For a
 * MelveDorStastneDatumItem, the first tap moves it from IDLE to CONFIRMING and a second tap places
 * the bet. A shared job returns every item to IDLE three seconds after the last step.
 */
package app.hilt.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.bets.model.ProductPage
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.network.GalleVanRepository
import app.placement.PlacementState
import app.placement.TicketAndOrderId
import app.preferences.SettingsStore
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorStastneDatumItem
import lottery.melvedor.MelveDorDefaultItem

class MelveDorViewModel @Inject constructor(
    private val melveDorRepository: GalleVanRepository,
    private val userRepository: UserSyncRepository,
    private val handler: BetSubmitViewModel,
    private val preferencesRepository: SettingsStore
) : ViewModel(), StateSource by handler {

    val melveDorItems = MutableLiveData<List<MelveDor>>()
    val canSubmit = MutableLiveData<Boolean>()

    val errorEvents = MutableLiveData<Event<Unit>>()
    val betReceiptEvents = MutableLiveData<Event<TicketAndFlow>>()
    val navigationEvents = MutableLiveData<Event<LotteryTag>>()
    val placedBetEvents = MutableLiveData<Event<TicketAndOrderId>>()

    /**
     * Pending idle reset. It is cancelled before a new one starts and when a bet begins, so a
     * reset cannot overwrite LOADING during the request.
     */
    private var job: Job? = null

    /**
     * Replaced on every list change, so only the newest list's collector writes canSubmit.
     */
    private var preferencesJob: Job? = null

    /**
     * Must be set before loadItems or selectItem, or access throws.
     */
    lateinit var lotteryTag: LotteryTag

    /**
     * observeForever is not tied to a lifecycle, so it has to be removed here. Removing an
     * observer that was never added does nothing.
     */
    override fun onCleared() {
        super.onCleared()
        melveDorItems.removeObserver(listObserver)
    }

    private fun handleLoadedItems(items: List<MelveDor>) {
        preferencesJob?.cancel()
        preferencesJob = viewModelScope.launchSafely {
            // Example: tag STASTNE_DATUM, no item processing and animations not stopped gives
            // true. A later preference emission of stopped gives false.
            preferencesRepository.getStopAnimationsFlow().collectLatest { areAnimationsStopped ->
                canSubmit.value = items.isSubmitEnabled && !areAnimationsStopped
            }
        }
    }

    private val listObserver: Observer<List<MelveDor>> = Observer { handleLoadedItems(it) }

    private fun handleAction(item: MelveDorDefaultItem) {
        // Emitted before composing, so tracking happens even if composition fails.
        navigationEvents.value = Event(lotteryTag)

        viewModelScope.launchSafely {
            val ticketAndFlow = melveDorRepository.composeMelveDor(item)
            // The betting flow is always overwritten with the QUICK_TIPS value.
            betReceiptEvents.value = Event(
                ticketAndFlow.copy(trackableBettingFlow = ProductPage.QUICK_TIPS.rawValue)
            )
        }
    }

    private fun handleItemState(item: MelveDorStastneDatumItem) {
        when (item.state) {
            // First tap only asks for confirmation. If there is no second tap within three
            // seconds, the item returns to IDLE.
            PlacementState.IDLE -> {
                navigationEvents.value = Event(lotteryTag)
                updateItemState(item.id, PlacementState.CONFIRMING)
                scheduleIdleReset()
            }

            PlacementState.CONFIRMING -> placeBet(item)

            // Taps while a bet is loading or already placed are ignored.
            PlacementState.LOADING -> {}
            PlacementState.PLACED -> {}
        }
    }


    private fun placeBet(item: MelveDorStastneDatumItem) {
        viewModelScope.launchSafely(
            onError = { handleError(it) }
        ) {
            // Only the current login state is taken, not later changes.
            val isLoggedIn = userRepository.observeLoggedIn().first()

            if (!isLoggedIn) {
                errorEvents.value = Event(Unit)
                return@launchSafely
            }

            try {
                job?.cancel()
                updateItemState(item.id, PlacementState.LOADING)
                val ticketAndOrderId = melveDorRepository.createStastneDatumTicket(item)

                placedBetEvents.value = Event(ticketAndOrderId)
                updateItemState(item.id, PlacementState.PLACED)
            } catch (error: Throwable) {
                handleError(error)
                // Going back to CONFIRMING lets the user retry with one tap until the reset fires.
                updateItemState(item.id, PlacementState.CONFIRMING)
            } finally {
                // Runs on both outcomes. For example, PLACED shows for three seconds before
                // everything returns to IDLE.
                scheduleIdleReset()
            }
        }
    }

    suspend fun handleError(throwable: Throwable) {
        handler.handleBetFailure(throwable)
    }

    private val List<MelveDor>.isSubmitEnabled: Boolean
        get() {
            val areItemsNotProcessing = none { item ->
                item is MelveDorStastneDatumItem && item.isProcessing
            }

            // Always false for other tags. Any MelveDorStastneDatumItem reporting isProcessing
            // blocks submission.
            return lotteryTag == LotteryTag.STASTNE_DATUM && areItemsNotProcessing
        }

    private fun scheduleIdleReset() {
        job?.cancel()

        job = viewModelScope.launchSafely {
            delay(3.seconds)
            // -1 matches no item, so every item goes back to IDLE
            updateItemState(-1, PlacementState.IDLE)
        }
    }

    private fun updateItemState(id: Int, state: PlacementState) {
        // Drops every item that is not a MelveDorStastneDatumItem and forces all but the matching
        // id to IDLE, so at most one item is non-idle. Example: ids 1 and 2 with 2 CONFIRMING,
        // updateItemState(1, CONFIRMING) leaves 1 CONFIRMING and 2 IDLE. A null list stays null.
        melveDorItems.value = melveDorItems.value?.filterIsInstance<MelveDorStastneDatumItem>()
            ?.map { if (it.id == id) it.copy(state = state) else it.copy(state = PlacementState.IDLE) }
    }

    fun loadItems() {
        viewModelScope.launchSafely {
            // Loads only when there is no list yet, so a repeated call keeps the current item
            // states.
            if (melveDorItems.value == null) {
                melveDorItems.value = melveDorRepository.loadGalleVanByTag(lotteryTag)
            }
        }

        // For other tags canSubmit is never set.
        if (lotteryTag == LotteryTag.STASTNE_DATUM) {
            melveDorItems.observeForever(listObserver)
        }
    }

    fun selectItem(item: MelveDor) {
        when (item) {
            is MelveDorStastneDatumItem -> {
                handleItemState(item)
            }

            is MelveDorDefaultItem -> {
                handleAction(item)
            }
        }
    }
}
