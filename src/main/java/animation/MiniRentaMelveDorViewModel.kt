/*
 * Drives a lottery quick-bet screen that has two modes: a generator bar and a set of prebuilt
 * tiles. One collection job follows generatorType and sends either a combined generator state or
 * the loaded tile list into galleVanResult, which is then mapped to impression events. Adapter
 * callbacks edit a shared list of per-tile button states. Confirming a selected tile checks login,
 * builds a ticket, splits it into orders and publishes the first order. The tile then reverts to
 * its default state after a pause, and each result reaches the UI as a one-shot Event in LiveData.
 */
package animation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bet2.BetConfiguration
import app.bet2.TicketBuilder
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.bets.model.ProductPage
import app.di7.launchSafely
import app.common.event.Event
import app.defaults.toDecimal
import app.ids.UserSyncRepository
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.network.GalleVanRepository
import app.placement.TicketAndOrderId
import app.rules.RulesRepository
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds
import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorDefaultItem
import personalization.PersonalizationDataStore

/**
 * StateSource members are delegated to errorHandler, the same object that handleError forwards
 * failures to.
 */
class MiniRentaMelveDorViewModel(
    private val melveDorRepository: GalleVanRepository,
    private val rulesRepository: RulesRepository,
    private val errorHandler: BetSubmitViewModel,
    private val userRepository: UserSyncRepository,
    private val betGenerator: TicketBuilder,
    private val singleBetSubmitter: TicketSplitBetPurchaser,
    private val personalizationDataStore: PersonalizationDataStore,
) : ViewModel(), MiniRentaAdapter.Listener, StateSource by errorHandler {

    companion object {
        /**
         * This is how long a tile stays in SelectedState after a successful purchase before
         * waitAndMarkTile resets it.
         */
        private val REFRESH_INTERVAL = 3.seconds
    }

    /**
     * Each generated ticket is wrapped in an Event, so an observer handles it once even after it
     * re-subscribes.
     */
    val generateEvents = MutableLiveData<Event<TicketAndFlow>>()

    val barEvents = MutableLiveData<Event<MiniRentaMelveDorEventProvider>>()

    val tilesEvents = MutableLiveData<Event<MiniRentaMelveDorEventProvider>>()

    val snackbarEvents = MutableLiveData<Event<Unit>>()

    val messageEvents = MutableLiveData<Event<TicketAndOrderId>>()

    /**
     * Holds the item from whichever mode is active, or null after cancelLoading.
     */
    val galleVanResult = MutableLiveData<DiffItem?>()

    /**
     * Each item becomes an impression provider, and distinctUntilChanged stops an equal provider
     * from being emitted twice in a row.
     */
    val galleVanState = galleVanResult.map(::composeTrackableState).distinctUntilChanged()

    private val generatorType = MutableStateFlow(BetEntryMode.GENERATOR)

    private val galleVan = MutableStateFlow<MiniRentaGalleVan?>(null)

    private val columnCount = MutableStateFlow(1)

    /**
     * Holds one state per tile by position. Two tiles start out in the default state, and every
     * update replaces the whole list so the StateFlow emits.
     */
    private val tileStates = MutableStateFlow<List<ButtonState>>(
        listOf(DefaultButtonState.INSTANCE, DefaultButtonState.INSTANCE)
    )

    /**
     * Starts as true and feeds into each MiniRentaGenerator. onCancel sets it to false, and
     * reloadGalleVan sets it back to true.
     */
    private val loading = MutableStateFlow(true)

    /**
     * This handle lets cancelLoading stop the mode collection and lets startGalleVanLoading decide
     * whether to relaunch it.
     */
    private var collectJob: Job? = null

    init {
        // Collection starts before the quick bets load, so galleVan is still null at first.
        startGalleVanLoading()

        viewModelScope.launchSafely {
            // Once this assignment lands, a collector already in QUICK_BETS mode receives the
            // list, because galleVan is one of the flows it emits.
            val melveDorList = melveDorRepository.loadGalleVanByTag(LotteryTag.MINI_RENTA)
            galleVan.value = MiniRentaGalleVan(melveDorList)
        }
    }

    override fun onMelveDorSelected(item: MelveDor) {
        if (item is MelveDorDefaultItem) {
            // If the quick bets have not loaded yet, galleVan is null and the tap is ignored. The
            // tracking label is one-based, so index 0 is sent as "1".
            galleVan.value?.items?.indexOf(item)?.let { index ->
                tilesEvents.value = Event(
                    MiniRentaMelveDorEventProvider(
                        action = "click",
                        label = "tiles",
                        properties = mapOf("2" to (index + 1).toString()),
                        totalPrice = item.totalPrice
                    )
                )
                viewModelScope.launchSafely {
                    // The composed ticket is tagged with the tile's position before it is
                    // published.
                    val ticketAndFlow = melveDorRepository.composeMelveDor(item)
                    generateEvents.value = Event(
                        ticketAndFlow
                            .withTileType(index)
                    )
                }
            }
        }
    }

    /**
     * Positions 0 to 2 map to TILE_1 to TILE_3. Any other position gives a null
     * trackableBettingFlow; for example, index 1 yields TILE_2.rawValue.
     */
    private fun TicketAndFlow.withTileType(itemIndex: Int): TicketAndFlow =
        copy(
            trackableBettingFlow = when (itemIndex) {
                0 -> ProductPage.TILE_1
                1 -> ProductPage.TILE_2
                2 -> ProductPage.TILE_3
                else -> null
            }?.rawValue
        )

    override fun onEndValueSelected(numberOfColumns: Int) {
        // Changing the column count clears any selected tile, because its price and columns no
        // longer match.
        columnCount.value = numberOfColumns
        refreshTileStates()
    }

    override fun onCancel() {
        loading.value = false
    }

    fun cancelLoading() {
        // A null result also clears galleVanState, since null maps to no impression.
        galleVanResult.value = null
        collectJob?.cancel()
    }

    /**
     * Suspends until errorHandler has handled the failure.
     */
    suspend fun handleError(throwable: Throwable) = errorHandler.handleBetFailure(throwable)

    fun setGeneratorType(type: BetEntryMode?) {
        // A null type is ignored, so the current mode is kept.
        if (type != null) {
            generatorType.value = type
        }
    }

    fun reloadGalleVan() {
        // Resets to one column and clears selections before loading is switched back on. The
        // collection is relaunched only if cancelLoading cancelled it.
        onEndValueSelected(1)
        loading.value = true
        startGalleVanLoading()
    }

    /**
     * Rules are fetched once each time generator mode is entered. After that, changes to columns,
     * loading, tile states or the variator build a new MiniRentaGenerator with the same base
     * price. combine emits only after every source has emitted once.
     */
    private suspend fun loadGeneratedBets() = combine(
        flowOf(
            rulesRepository.fetchRules(LotteryTag.MINI_RENTA)
        )
            .map {
                it.basePrice.toDecimal()
            },
        columnCount,
        loading,
        tileStates,
        personalizationDataStore.observeMiniRentaVariator(),
        ::MiniRentaGenerator
    )

    override fun onButtonSelected(buttonState: ButtonState) {
        // Taps on default or loading tiles are ignored. Only a selected tile can be purchased.
        if (buttonState is SelectedButtonState) {
            viewModelScope.launchSafely {
                // The login state is read once at the moment of the tap. A logged-out user gets
                // only a snackbar.
                val isLoggedIn = userRepository.observeLoggedIn().first()
                if (isLoggedIn) {
                    generateTile(buttonState)
                } else {
                    snackbarEvents.value = Event(Unit)
                }
            }
        }
    }

    private fun generateTile(buttonState: SelectedButtonState) {
        // The tile shows as loading while the ticket is built and split. The failure handler puts
        // it back to default before reporting the error.
        setTileState(buttonState, LoadingButtonState.INSTANCE)
        viewModelScope.launchSafely(onError = { throwable ->
            setTileState(buttonState, DefaultButtonState.INSTANCE)
            handleError(throwable)
        }) {
            val generatedTicket = betGenerator.buildTicket(
                BetConfiguration(
                    lotteryTag = LotteryTag.MINI_RENTA,
                    numberOfColumns = buttonState.numberOfColumns,
                    duration = buttonState.duration
                )
            )
            val orders = singleBetSubmitter.splitTicket(generatedTicket)
            // Only the first split order is published, and first() throws if the list is empty.
            val orderId = orders.first()
            messageEvents.value = Event(TicketAndOrderId(generatedTicket, orderId))
            setTileState(buttonState, SelectedState)
            waitAndMarkTile(buttonState)
        }
    }

    private fun refreshTileStates() {
        // Loading and SelectedState tiles are kept, so a purchase in flight still shows its
        // progress.
        tileStates.value = tileStates.value.map {
            if (it is SelectedButtonState) {
                DefaultButtonState.INSTANCE
            } else {
                it
            }
        }
    }

    // Resets the tile back to its default state after a short pause.
    private fun waitAndMarkTile(buttonState: SelectedButtonState) {
        viewModelScope.launchSafely {
            delay(REFRESH_INTERVAL)
            setTileState(buttonState, DefaultButtonState.INSTANCE)
        }
    }

    override fun onPlaceBet(newState: SelectedButtonState) {
        barEvents.value = Event(
            MiniRentaMelveDorEventProvider(
                action = "click",
                label = "bar",
                properties = mapOf("2" to (newState.index + 1).toString()),
                totalPrice = newState.price
            )
        )
        // Puts newState at its position and resets any other selected tile, so that tile is the
        // only one selected. For example, [Selected(0), Default] with newState at index 1 becomes
        // [Default, Selected(1)].
        tileStates.value = tileStates.value.mapIndexed { index: Int,
                                                         buttonState: ButtonState ->
            if (newState.index == index) {
                newState
            } else {
                if (buttonState is SelectedButtonState) {
                    DefaultButtonState.INSTANCE
                } else {
                    buttonState
                }
            }
        }
    }

    // Starts collecting only when no collection is running yet.
    private fun startGalleVanLoading() {
        // A missing job and a cancelled one both start a new collection, so reloadGalleVan can
        // restart it after cancelLoading has cancelled the old one.
        if (collectJob?.isCancelled != false) {
            // A running job is left alone, so repeated calls do not stack collectors.
            collectJob = viewModelScope.launchSafely {
                // transformLatest drops the previous mode's inner flow whenever the generator type
                // changes, so only the current mode's items reach galleVanResult.
                generatorType
                    .transformLatest { betEntryMode ->
                        emitAll(
                            when (betEntryMode) {
                                BetEntryMode.GENERATOR -> loadGeneratedBets()
                                BetEntryMode.QUICK_BETS -> galleVan
                            }
                        )
                    }.collectLatest {
                        // collectLatest drops an update if a newer one arrives before it is
                        // assigned.
                        galleVanResult.value = it
                    }
            }
        }
    }

    private fun setTileState(buttonState: SelectedButtonState, newState: ButtonState) {
        // Only the position matching buttonState.index is replaced, and the other states are kept
        // as they are.
        tileStates.value = tileStates.value.mapIndexed { index: Int, state: ButtonState ->
            if (buttonState.index == index) newState else state
        }
    }

    private fun composeTrackableState(diffItem: DiffItem?): MiniRentaMelveDorEventProvider? {
        return diffItem?.let {
            // Generator items are tracked as "bar" and tile lists as "tiles", each keyed by the
            // item's key. A null item produces no provider.
            MiniRentaMelveDorEventProvider(
                action = "impress",
                label = when (diffItem) {
                    is MiniRentaGenerator -> "bar"
                    is MiniRentaGalleVan -> "tiles"
                },
                properties = mapOf("1" to diffItem.key),
                totalPrice = null
            )
        }
    }
}
