/*
 * Holds the state and one-shot events for a single lottery's detail screen, keyed by a lottery tag
 * read from the navigation arguments. On creation it resolves the tag, starts the countdown
 * observation and homepage-item load, and fetches cached metadata, banners and controls once each.
 * The views read the LiveData fields, and their clicks come back through the handle and start
 * methods, which turn into Event values for the screen to act on. The countdown job is the only
 * coroutine kept in a field, so cancelling and restarting it goes through onCancel and
 * observeLottery.
 */
package app.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bets.model.ProductPage
import app.betting.selection.TableOfResultsInfo
import app.board.NormalBoard
import app.board.R6Board
import app.board.SystemBoard
import app.common.event.Event
import app.di7.FlowUtils
import app.draw.Draw
import app.draw3.DrawOlderResultsItem
import app.draw3.DrawStatisticsItem
import app.draw3.DrawTableOfResultsItem
import app.draw3.ExpandableSectionTitleItem
import app.draw3.Slot
import app.drawinfo.LotteryTagAndDrawId
import app.drawinfo2.DrawInfoInteractor
import app.ids.UserSyncRepository
import app.lottery.banner.BannerItem
import app.lottery.guide.ControlState
import app.lottery.guide.DrawVideo
import app.lottery.guide.HowToPlay
import app.lottery.metadata.LocalLotteryMetadata
import app.lottery.metadata.RemainingTime
import app.lottery.metadata.RemoteLotteryMetadata
import app.lottery.results2.BaseResultsViewModel
import app.lottery.results2.ResultsViewModelFactory
import app.lottery.util2.getTagForKey
import app.lottery2.LotteryItemController
import app.lottery2.LotteryViewModel
import app.ticket.model2.TicketAndFlow
import banners.repository.LotteryBannersRepository
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lotteries.calvoto.model.FlowPayload
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import drawvideo.DrawVideoLinks
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class ContentViewModel(
    private val lotteriesRepository: DrawInfoInteractor,
    private val lotteryBannersRepository: LotteryBannersRepository,

    private val userRepository: UserSyncRepository,
    private val drawVideoComposer: DrawVideoLinks,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LotteryItemController, DetailCallbacks {

    private val args = MelleDorFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Supplies unitEvents and lotteryEvents and opens result tables, so this class and that helper
     * post to the same event streams.
     */
    private val uiEvents = LotteryViewModel()

    /**
     * Holds only the countdown observation, so onCancel stops that coroutine and no other.
     */
    private var job: Job? = null

    var lotteryTag: LotteryTag = LotteryTag.UNKNOWN
        private set

    val lotteryData = MutableLiveData<RemoteLotteryMetadata>()
    val videoSelection = MutableLiveData<RemainingTime>()

    val controlsData = MutableLiveData<List<ControlState>>()
    val drawList = MutableLiveData<List<BannerItem>>()

    val navigator = PartsCompletionLiveData()

    val refreshing = MutableLiveData<Boolean>()

    val unknownLotteryEvent = MutableLiveData<Event<Unit>>()

    val ticketFlowEvent = MutableLiveData<Event<TicketAndFlow>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val dateEvent = MutableLiveData<Event<Unit>>()
    val ticketEvent = MutableLiveData<Event<LotteryTag>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val drawDetailEvent = MutableLiveData<Event<LotteryTagAndDrawId>>()

    val payloadEvent = MutableLiveData<Event<FlowPayload>>()

    val infoEvent = MutableLiveData<Event<LotteryTag>>()
    val controlEvent = MutableLiveData<Event<LotteryTag>>()
    val secondaryControlEvent = MutableLiveData<Event<String>>()
    val rentaEvent = MutableLiveData<Event<Unit>>()

    override val unitEvents
        get() = uiEvents.unitEvents
    val errorEvent = MutableLiveData<Event<Throwable>>()

    val loginEvent = MutableLiveData<Event<Unit>>()

    val bannerEvent = MutableLiveData<Event<String>>()
    val bannerDetailEvent = MutableLiveData<Event<BannerItem.RemoteBanner>>()
    val swipeEvent = MutableLiveData<Event<LotteryTag>>()
    override val lotteryEvents
        get() = uiEvents.lotteryEvents

    val ticketStartEvent = MutableLiveData<Event<LotteryTag>>()

    val lotteryState = MutableLiveData<LocalLotteryMetadata?>(null)

    /**
     * Each flag maps the nullable metadata through the extension properties below, which treat
     * null as false, so every flag reads false until loadDetails stores a value.
     */
    val premiumLiveFlag = lotteryState.map {
        it.isDrawn
    }
    val bannerFlag = lotteryState.map {
        it.isNotDrawn
    }

    val completedFlag = lotteryState.map {
        it.isCompleted
    }

    val premiumFlag = lotteryState.map {
        it.isPremium
    }

    val detailsFlag = lotteryState.map {
        it.isLotteryFavorite()
    }

    val controlsFlag = lotteryState.map {
        it.isTicketAvailable
    }

    val lotteryTicketFlag = lotteryState.map {
        it.isReady
    }

    /**
     * Built on first access, which happens in onRetry during init after lotteryTag has been set,
     * so the factory receives the resolved tag; being lazy, it is never rebuilt for a later tag.
     */
    val videoManager: BaseResultsViewModel by lazy {
        createVideoManager()
    }

    /**
     * For an unknown deep link only the event is posted; lotteryTag stays UNKNOWN and the loads
     * below still run with that tag.
     */
    init {
        val tag = args.lotteryDeepLink.getTagForKey()

        when (tag) {
            LotteryTag.UNKNOWN -> unknownLotteryEvent.value = Event(Unit)
            else -> lotteryTag = tag
        }

        onRetry()
        loadAll()
    }

    private fun LocalLotteryMetadata?.isLotteryFavorite(): Boolean {
        return this?.hasCylalix ?: false
    }

    private fun loadAll() {
        loadDetails()
        loadDrawList()
        loadControls()
    }

    // Each of the loaders below runs only while its data has not been loaded yet
    private fun loadDrawList() {
        // takeIf yields the tag only while no banners are stored, so later calls do nothing once a
        // result has arrived.
        lotteryTag.takeIf { drawList.value == null }?.let { tag ->
            FlowUtils.launchSafely(viewModelScope) {
                val banners = lotteryBannersRepository.getBannersForTag(tag)
                drawList.value = banners
            }
        }
    }

    private fun loadControls() {
        lotteryTag.takeIf { controlsData.value == null }?.let { tag ->
            FlowUtils.launchSafely(viewModelScope) {
                val controlsData = lotteriesRepository.getLocalPrizeTiers(tag)
                // The section is reported to navigator only after its data is stored, so a failed
                // load never marks it as done.
                this@ContentViewModel.controlsData.value = controlsData
                navigator.addPart(ContentSection.CONTROLS)
            }
        }
    }

    private fun loadDetails() {
        lotteryTag.takeIf { lotteryState.value == null }?.let { tag ->
            FlowUtils.launchSafely(viewModelScope) {
                val metadata = lotteriesRepository.getLocalLotteryInfo(tag)
                lotteryState.value = metadata
                navigator.addPart(ContentSection.LOCAL_METADATA)
            }
        }
    }

    // Starts observing only when no active observation is running
    private fun observeLottery() {
        // Proceeds when there is no job or the last one was cancelled; onCancel also sets the job
        // to null, so reloadAll can always restart it.
        lotteryTag.takeIf { job?.isCancelled ?: true }?.let { tag ->
            job = FlowUtils.launchSafely(viewModelScope, onError = { error ->
                if (error !is CancellationException) {
                    errorEvent.value = Event(error)
                }
            }) {
                // collectLatest writes each countdown value as it arrives, so videoSelection
                // always holds the newest one.
                lotteriesRepository.observeCountdown(tag).collectLatest {
                    videoSelection.value = it
                }
            }
        }
    }

    private fun loadLotteryInfo(forceReload: Boolean = false) {
        // forceReload bypasses the null check, so reloadAll fetches again even when data is
        // already present.
        lotteryTag.takeIf { lotteryData.value == null || forceReload }?.let { tag ->
            FlowUtils.launchSafely(viewModelScope, onError = { error ->
                errorEvent.value = Event(error)
            }) {
                lotteryData.value = lotteriesRepository.loadHomepageItem(tag)
                // Cleared only on success; on failure the error event is posted and refreshing
                // keeps its current value.
                refreshing.value = false
            }
        }
    }

    private val LocalLotteryMetadata?.isDrawn: Boolean
        get() = this?.onlineBettingEnabled ?: false

    /**
     * Null metadata gives false here too, so before loading both this and isDrawn are false;
     * onlineBettingEnabled true gives isDrawn true and this false.
     */
    private val LocalLotteryMetadata?.isNotDrawn: Boolean
        get() = this?.onlineBettingEnabled?.not() ?: false

    private val LocalLotteryMetadata?.isCompleted: Boolean
        get() {
            return this?.hasMelveDorAvailable ?: false
        }

    private val LocalLotteryMetadata?.isReady: Boolean
        get() {
            // Both flags must be true; metadata with systemBettingEnabled true but
            // favouriteTicketBettingEnabled false gives false.
            return this?.systemBettingEnabled == true && this?.favouriteTicketBettingEnabled == true
        }

    private val LocalLotteryMetadata?.isPremium: Boolean
        get() = this?.systemBettingEnabled ?: false

    private val LocalLotteryMetadata?.isTicketAvailable: Boolean
        get() {
            return this?.favouriteTicketBettingEnabled ?: false
        }

    private fun expandSection(item: ExpandableSectionTitleItem) {
        FlowUtils.launchSafely(viewModelScope) {
            // Saves the section's expanded state under its draw id.
            lotteriesRepository.setExpandedSelvoVik(item.drawId, item.isExpanded)
        }
    }

    fun handleItem(item: DrawTableOfResultsItem, lotteryTag: LotteryTag) {
        uiEvents.openLottery(item, lotteryTag)
    }

    fun handleBanner(lotteryBanner: BannerItem) {
        // Only remote banners have a deeplink; other banner kinds are ignored.
        if (lotteryBanner is BannerItem.RemoteBanner) {
            bannerEvent.value = Event(lotteryBanner.deeplink)
            bannerDetailEvent.value = Event(lotteryBanner)
        }
    }

    fun startTicketFlow() {
        // Posted for every tag before the tag-specific event below.
        ticketStartEvent.value = Event(lotteryTag)
        when (lotteryTag) {
            LotteryTag.STASTNE_DATUM -> {
                dateEvent.value = Event(Unit)
            }

            LotteryTag.EXTRA_RENTA -> {
                rentaEvent.value = Event(Unit)
            }

            LotteryTag.KASICKA -> {
                // filterIsInstance keeps only the elements of the local draws that are BoardType
                // values.
                payloadEvent.value = Event(FlowPayload(lotteryTag, boardTypes = lotteriesRepository.getLocalDraws(lotteryTag).filterIsInstance<BoardType>()))
            }

            else -> {
                val flow = TicketFlow(
                    lotteryTag = lotteryTag,
                    boardType = when (lotteryTag) {
                        // Rychla 6 uses its own board; every other tag reaching this branch uses
                        // NormalBoard.
                        LotteryTag.RYCHLA_6 -> R6Board()
                        else -> NormalBoard
                    }
                )
                ticketFlowEvent.value = Event(
                    TicketAndFlow(
                        flow = flow,
                        trackableBettingFlow = ProductPage.MAIN_PRODUCT_PAGE.rawValue
                    )
                )
            }
        }
    }

    fun closeScreen() {
        closeEvent.value = Event(Unit)
    }

    fun handleControl(lotteryControl: ControlState) {
        // Only HowToPlay and DrawVideo are handled; any other ControlState throws
        // NoWhenBranchMatchedException.
        when (lotteryControl) {
            is HowToPlay -> {
                controlEvent.value = Event(lotteryTag)
            }

            is DrawVideo -> {
                secondaryControlEvent.value = Event(drawVideoComposer.getDrawVideoUrl(lotteryTag))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onDrawClicked(data: List<DrawPreview>, position: Int) {
        // position must be a valid index into data, or the list access throws.
        val drawId = data[position].drawId
        videoManager.refresh(drawId)
    }

    fun handleDrawItem(drawItem: Slot) {
        // Slot kinds other than these four are ignored.
        when (drawItem) {
            is ExpandableSectionTitleItem -> {
                expandSection(drawItem)
            }

            is DrawTableOfResultsItem -> {
                handleItem(drawItem, lotteryTag)
            }

            is DrawOlderResultsItem -> {
                drawDetailEvent.value = Event(LotteryTagAndDrawId(lotteryTag, drawItem.drawId))
            }

            is DrawStatisticsItem -> {
                swipeEvent.value = Event(lotteryTag)
            }
        }
    }

    fun checkTicketLogin() {
        FlowUtils.launchSafely(viewModelScope) {
            // first() reads the current logged-in state once and stops collecting, so later login
            // changes do not post another event.
            val isLoggedIn = userRepository.observeLoggedIn().first()
            if (isLoggedIn) {
                ticketEvent.value = Event(lotteryTag)
            } else {
                loginEvent.value = Event(Unit)
            }
        }
    }

    fun requestRefresh() {
        refreshEvent.value = Event(Unit)
    }

    fun startTicketFlowNew() {
        // Uses SystemBoard and leaves trackableBettingFlow at the TicketAndFlow default, unlike
        // the generic branch of startTicketFlow.
        ticketFlowEvent.value = Event(
            TicketAndFlow(
                flow = TicketFlow(
                    lotteryTag = lotteryTag,
                    boardType = SystemBoard()
                )
            )
        )
    }

    fun showDraw(draw: Draw) {
        // Posts through the shared lotteryEvents stream from uiEvents, the same stream
        // handleItem's openLottery uses.
        lotteryEvents.value = Event(
            TableOfResultsInfo(
                drawId = draw.drawId,
                lotteryTag = lotteryTag
            )
        )
    }

    fun fetchDraw(drawId: Long? = null) {
        // With no argument, a null draw id is passed straight to the video manager's refresh.
        videoManager.refresh(drawId)
    }

    fun reloadAll() {
        // Cancelling first clears the job so observeLottery passes its guard and starts a fresh
        // observation; metadata, banners and controls are not reloaded here.
        onCancel()
        observeLottery()
        fetchDraw()
        loadLotteryInfo(true)
    }

    override fun onRetry() {
        // Called from init and again on each retry; loadLotteryInfo is not forced, so a stored
        // homepage item is not fetched again.
        observeLottery()
        loadLotteryInfo()
        videoManager.load()
    }

    override fun onCancel() {
        job?.cancel()
        job = null
    }

    private fun createVideoManager(): BaseResultsViewModel {
        return ResultsViewModelFactory.create(lotteryTag, lotteriesRepository, viewModelScope)
    }
}
