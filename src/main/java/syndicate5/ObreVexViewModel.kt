/*
 * Drives a syndicate detail screen: each signal on a conflated channel reloads the syndicate from
 * the repository, and the loaded detail, the current screen action, the selected share count and a
 * header toggle are combined into list items posted to sharesLiveData. Reloads are requested by
 * every token the ticket repository emits and by refreshShares. Buying runs in order:
 * checkCanPurchase posts a payload for confirmation, handleResult receives the answer, and
 * purchaseShares submits and then requests a reload. Analytics intents wait in
 * pendingTrackingIntent and are emitted only when the next detail load completes. No list items
 * are produced until startPurchase is called.
 */
package syndicate5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syndicate.cache.SyndicateOfferCache
import app.syndicate.error.SyndicateCallbacks
import syndicate.detail.ObreVexMapper
import lottery.syndicate.convert.toShareDetail
import app.di7.FlowUtils
import cz.garrimex.loterie.cylalix.detail.model.PurchaseSharesPayload
import cz.garrimex.loterie.cylalix.detail.model.SyndicateCombinePayload
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import app.betting.error.IgtException
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import app.common.event.Event
import events.CategoryEventBus
import app.items.BoardsHeaderItem
import app.board.items.ListItem
import app.items.ShareSyndicateItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.properties.Delegates
import kotlin.coroutines.cancellation.CancellationException
import product.TicketCategory
import syndicate.purchase.detail.PurchaseSharesResult
import app.resources3.SyndicateRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import cylalix.SyndicateRequestService
import syndicate.tracking2.SyndicateAction
import syndicate.tracking2.SyndicateTrackingData
import app.user.data.TicketRepository
import app.viewmodel.base.ObservingViewModel
import app.viewmodel.base.PaymentSummaryModel

/**
 * Payment summary members such as mainLive come from the ObservingViewModel delegate, and
 * StateSource members come from errorHandler, which also receives submission failures.
 */
internal class ObreVexViewModel(
    private val cylalixRepository: SyndicateRepository,
    private val obreVexComposer: ObreVexMapper,
    private val userDao: TicketRepository,
    private val syndicateSizeCache: SyndicateOfferCache,
    private val syndicateSubmitter: SyndicateRequestService,
    private val errorHandler: BetSubmitViewModel,
    private val myTicketCategoryRefreshController: CategoryEventBus,
    private val syndicateLinkBuilder: ShortLinkResolver,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleScreen,
    PaymentSummaryModel by ObservingViewModel(),
    StateSource by errorHandler,
    LiveDataProvider,
    SyndicateCallbacks {

    /**
     * Read once at construction; they supply the syndicate id used for every fetch and the
     * starting action.
     */
    private val navArgs = ObreVexFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val syndicateId = navArgs.id

    // Every change of the action is mirrored into resultFlow so the item list gets rebuilt.
    private var currentAction: ObreVexAction by Delegates.observable(navArgs.currentAction) { _, _, value ->
        resultFlow.value = value
    }

    val screenState = ScreenStateViewModel(LoadingState)
    private val detailLiveData = MutableLiveData<ObreVex>()
    val detailWrapper = ObreVexScreenLiveData(detailLiveData)
    /**
     * Set to CREATE at start for a new syndicate and to JOIN or INCREASE after a purchase; it is
     * consumed and cleared by the next completed detail load.
     */
    private var pendingTrackingIntent: SyndicateAction? = null
    val sharesLiveData = MutableLiveData<List<ListItem>>()
    val ticketEvent = MutableLiveData<Event<Any>>()
    val purchaseEvent = MutableLiveData<Event<PurchaseSharesPayload>>()
    val errorEvent = MutableLiveData<Event<ErrorCode>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val errorLiveData = MutableLiveData<Event<Throwable>>()
    val detailEvent = MutableLiveData<Event<SyndicateTrackingData>>()
    /**
     * True only while purchaseShares is submitting, and reset to false on both success and
     * failure.
     */
    private val processingFlag = MutableLiveData(false)

    /**
     * Stays null until init assigns currentAction, and startPurchase filters out nulls, so no list
     * is built before that.
     */
    private val resultFlow = MutableStateFlow<ObreVexAction?>(null)

    /**
     * Mirrors every value observed on mainLive; each detail load posts 1 to mainLive, so the
     * selected count returns to 1 after a reload.
     */
    private val sharesCountFlow = MutableStateFlow(0)
    /**
     * Flipped by header taps; each flip emits a new combination and rebuilds the list.
     */
    private val toggleFlow = MutableStateFlow(true)

    /**
     * Holds the single list-building collector so that a later start can cancel the previous one.
     */
    private var purchaseJob: Job? = null

    // Each element sent here triggers a reload of the syndicate detail.
    private val shareChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Latest loaded detail; it stays null until the first load succeeds, which holds back the
     * combined list.
     */
    private val syndicateSizeFlow = MutableStateFlow<ObreVex?>(null)

    init {
        // Delegates.observable does not call its callback for the initial value, so this
        // reassignment is what first pushes the navigation action into resultFlow; it works only
        // because resultFlow is declared above this block.
        currentAction = navArgs.currentAction
        if (navArgs.currentAction == ObreVexAction.CREATE_SYNDICATE) {
            pendingTrackingIntent = SyndicateAction.CREATE
        }

        // Because the channel is conflated, refresh requests sent while a load is running collapse
        // into at most one further load.
        FlowUtils.launchSafely(viewModelScope, block = {
            shareChannel.receiveAsFlow().collect {
                try {
                    syndicateSizeFlow.value = fetchDetailSuspend()
                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation of the scope end the loop instead of being
                    // shown as an error state.
                    throw e
                } catch (e: Exception) {
                    // Any other failure switches the screen to ErrorState but keeps collecting, so
                    // a later refresh can recover.
                    screenState.setState(ErrorState(e))
                }
            }
        })

        // The observer stays registered for the ViewModel's lifetime and feeds sharesCountFlow.
        mainLive.observeForever(Observer<Int> { count ->

            sharesCountFlow.value = count

        })

        observeUserId()
    }

    private fun observeUserId() {
        FlowUtils.launchSafely(viewModelScope, block = {
            userDao.getResultsFlow().map {
                    // A missing result or token becomes an empty string, and every emission then
                    // requests a detail reload.
                    it?.token.orEmpty()
                }.collect {
                refreshShares()
            }
        })
    }

    fun refreshShares() {
        FlowUtils.launchSafely(viewModelScope, block = {
            shareChannel.send(Unit)
        })
    }

    /**
     * alertRequested is passed to the submitter as the notification choice. After a submission
     * that does not throw, the analytics intent is stored, ticket categories are refreshed in a
     * separate coroutine, the action becomes PURCHASE_SHARES and a reload is requested so the
     * stored intent is tracked.
     */
    private fun purchaseShares(alertRequested: Boolean) {
        FlowUtils.launchSafely(viewModelScope, onError = { throwable ->
            processingFlag.value = false
            errorHandler.handleBetFailure(throwable)
        }, block = {
            val obreVexModel = detailLiveData.value ?: return@launchSafely
            val currentShares = sharesCountFlow.value ?: return@launchSafely

            val analyticsEvent = if (obreVexModel.usersShares == 0) {
                // Chosen from the shares held before buying: a user with 0 shares joins, a user
                // with 2 shares increases.
                SyndicateAction.JOIN
            } else {
                SyndicateAction.INCREASE
            }

            processingFlag.value = true
            clearBoxAction()

            val obreVexMapper = obreVexModel.toShareDetail(currentShares)
            syndicateSubmitter.createSyndicateFromTicket(obreVexMapper, alertRequested)
            setTrackingIntent(analyticsEvent)
            FlowUtils.launchSafely(viewModelScope, block = {
                myTicketCategoryRefreshController.emitCategory(TicketCategory.CYLALIX)
                myTicketCategoryRefreshController.emitCategory(TicketCategory.BET)
            })

            currentAction = ObreVexAction.PURCHASE_SHARES

            refreshShares()
            processingFlag.value = false
        })
    }

    /**
     * Any change in the detail, action, share count or toggle rebuilds the list through
     * obreVexComposer, and every rebuilt list also sets ContentState.
     */
    fun startPurchase() {
        // Cancelling first keeps at most one collector, so repeated calls do not post duplicate
        // lists.
        purchaseJob?.cancel()
        purchaseJob = FlowUtils.launchSafely(viewModelScope, onError = { throwable ->
            screenState.setState(ErrorState(throwable))
            purchaseJob?.cancel()
            purchaseJob = null
        }, block = {
            val detailFlow = syndicateSizeFlow.filterNotNull()
            val actionFlow = resultFlow.filterNotNull()
            val flow = combine(
                detailFlow,
                actionFlow,
                sharesCountFlow,
                toggleFlow,
                ::SyndicateCombinePayload
            )
            val combinedFlow = flow.map { obreVexComposer.loadItems(it) }
            combinedFlow.collect { screenState.setState(ContentState); sharesLiveData.postValue(it) }
        })
    }

    /**
     * Restarts only the list collector; it does not request a detail reload itself.
     */
    override fun onRetry() {
        startPurchase()
    }

    /**
     * Header taps flip toggleFlow, share items resolve their wagerId to a short link posted as
     * ticketEvent, and other items are ignored.
     */
    fun handleIntent(item: ListItem) {
        FlowUtils.launchSafely(viewModelScope, block = {
            when (item) {
                is BoardsHeaderItem -> toggleFlag()
                is ShareSyndicateItem -> ticketEvent.postValue(Event(syndicateLinkBuilder.resolveShortLink(item.wagerId)))
                else -> {}
            }
        })
    }

    /**
     * Posts the response's error code for display and moves currentAction to its error follow-up,
     * which rebuilds the list.
     */
    override fun onSuccess(igtApiException: IgtException) {
        errorEvent.postValue(Event(igtApiException.igtErrorResponse.code))
        currentAction = currentAction.nextActionWithError()
    }

    /**
     * Same action transition as onSuccess, without posting an error code.
     */
    override fun onFailure(throwable: Throwable) {
        currentAction = currentAction.nextActionWithError()
    }

    /**
     * Only a confirmed result submits; otherwise clearBoxIfPresent is applied to the current
     * action.
     */
    fun handleResult(result: PurchaseSharesResult) {
        if (result.isConfirmed) {
            purchaseShares(result.subscribeToNotification)
        } else {
            clearBoxAction()
        }
    }

    /**
     * A null result from refreshTickets closes the screen; any non-null value goes on to build the
     * purchase payload.
     */
    fun checkCanPurchase() {
        FlowUtils.launchSafely(viewModelScope, block = {
            val balance = userDao.refreshTickets()

            balance?.let {
                emitPurchasePayload()
            } ?: run {
                closeEvent.postValue(Event(Unit))
            }
        })
    }

    private fun toggleFlag() {
        toggleFlow.value = !toggleFlow.value
    }

    /**
     * Posts nothing when no detail has loaded yet. A generated name is sent as null, the price per
     * share comes from the cached offer for the syndicate size, and failures are posted to
     * errorLiveData.
     */
    private fun emitPurchasePayload() {
        FlowUtils.launchSafely(viewModelScope, onError = { throwable ->
            errorLiveData.postValue(Event(throwable))
        }, block = {
            val detail = detailLiveData.value ?: return@launchSafely
            val shares = sharesCountFlow.value ?: return@launchSafely

            val detail2 = detail
            val shares2 = shares

            val payload = PurchaseSharesPayload(
                name = if (detail2.isNameGenerated) null else detail2.name,
                size = detail2.size,
                type = detail2.type,
                newShares = shares2,
                userPurchasedShares = detail2.usersShares,
                pricePerShare = syndicateSizeCache.getOffer(detail2.size).pricePerShare,
                unsoldShares = detail2.unsoldShares
            )

            purchaseEvent.postValue(Event(payload))
        })
    }

    /**
     * Tracks the pending intent once and clears it so later reloads do not repeat it; a detail
     * with 0 available shares adds FINISH, so a JOIN that buys the last shares yields JOIN then
     * FINISH.
     */
    private fun handleDetailLoaded(detail2: ObreVex) {
        pendingTrackingIntent?.let { action ->
            trackPurchase(action, detail2)
            pendingTrackingIntent = null
            if (detail2.availableShares == 0) {
                trackPurchase(SyndicateAction.FINISH, detail2)
            }
        }
    }

    private fun setTrackingIntent(trackingIntent: SyndicateAction?) {
        this.pendingTrackingIntent = trackingIntent
    }

    /**
     * Both error properties read from screenState, so an ErrorState set anywhere in this class
     * shows through them.
     */
    override val errorVisible: LiveData<*>
        get() = screenState.isError

    override val errorState: LiveData<*>
        get() = screenState.error

    /**
     * The observable delegate forwards the replaced action to resultFlow, which rebuilds the list.
     */
    private fun clearBoxAction() {
        currentAction = currentAction.clearBoxIfPresent()
    }

    /**
     * Exposes processingFlag as the progress flag required by LiveDataProvider.
     */
    override val liveData: MutableLiveData<Boolean>
        get() = processingFlag

    /**
     * Sets LoadingState, fetches by syndicateId, publishes the detail to the LiveData outputs and
     * tracking, then sets ContentState; if the repository throws, the collector in init sets
     * ErrorState instead.
     */
    private suspend fun fetchDetailSuspend(): ObreVex {
        screenState.setState(LoadingState)
        val result = cylalixRepository.getObreVex(syndicateId).also {
            // postValue is asynchronous, so detailLiveData.value can still hold the previous
            // detail briefly after this function returns.
            detailLiveData.postValue(it)

            sideLive.postValue(it.size.totalShares)
            tertiaryLive.postValue(it.availableShares)
            // Through the mainLive observer, this resets the selected share count to 1 after every
            // load.
            mainLive.postValue(1)
            handleDetailLoaded(it)
        }
        screenState.setState(ContentState)
        return result
    }

    /**
     * A null action emits nothing; otherwise detailEvent carries the detail fields with member ids
     * comma-joined, so ids 3 and 7 become "3,7".
     */
    private fun trackPurchase(
        analyticsEvent: SyndicateAction?,
        detail2: ObreVex
    ) {
        if (analyticsEvent != null) {
            // setValue delivers synchronously and must run on the main thread.
            detailEvent.setValue(
                Event(
                    SyndicateTrackingData(
                        ticketType = detail2.type,
                        size = detail2.size,
                        userShares = detail2.usersShares,
                        trackingIntent = analyticsEvent,
                        syndicatePlayerIds = detail2.memberIds.joinToString(","),
                        ticket = detail2.ticket,
                        syndicateId = detail2.id
                    )
                )
            )
        }
    }
}
