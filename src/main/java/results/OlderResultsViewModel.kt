/*
 * Backs the older-results screen. It observes draw results for the lottery tag and drawId taken
 * from navigation arguments. Each OlderResults emission feeds both item lists and switches the
 * screen state to content. Nothing loads until loadDraws or onRetry is called. After that, each
 * paging change from onTick restarts the repository observation. Clicks become one-shot Event
 * navigation values or calls into the repository or LotteryViewModel.
 */
package results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.betting.selection.TableOfResultsInfo
import app.common.event.Event
import app.di7.launchSafely
import app.drawinfo.DrawInfoInteractor
import app.draw.paging.SpecialPrizesPagingState
import app.draw3.DrawTableOfResultsItem
import app.draw3.ExpandableSectionTitleItem
import app.draw3.Slot
import app.listeners3.TimeListener
import app.lottery2.LotteryItemController
import app.lottery2.LotteryViewModel
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import results2.MoreResultsItem
import results2.OlderResults

class OlderResultsViewModel(
    private val drawsRepository: DrawInfoInteractor,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen , LotteryItemController,TimeListener {

    companion object {}

    private val lotteryViewModel = LotteryViewModel()
    /**
     * Arguments are parsed during construction, so a missing or null lotteryTag makes creating
     * this ViewModel throw.
     */
    private val args = OlderResultsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts in LoadingState. loadDraws then posts LoadingState, ContentState or ErrorState.
     */
    val uiStateHolder = ScreenStateViewModel(LoadingState)
    private val primaryItemsSource = MutableLiveData<OlderResults>()
    /**
     * Both exposed lists are derived from the same source, so each repository emission updates
     * both together.
     */
    val primaryItems =  primaryItemsSource.map { extractPrimaryItems(it) }
    val secondaryItems =  primaryItemsSource.map { extractSecondaryItems(it) }
    val drawDateEvents = MutableLiveData<Event<DrawDatePayload>>()
    val allResultsEvents = MutableLiveData<Event<LotteryTag>>()
    /**
     * Holds the current special-prize paging. Every new value replaces the running repository flow
     * in loadDraws.
     */
    private val pagingState = MutableStateFlow(SpecialPrizesPagingState())

    override val errorVisible = uiStateHolder.isError
    override val errorState = uiStateHolder.error
    /**
     * Forwarded from lotteryViewModel, so events raised by handleItemClick reach observers of this
     * ViewModel.
     */
    override val lotteryEvents: MutableLiveData<Event<TableOfResultsInfo>>
        get() = lotteryViewModel.lotteryEvents
    override val unitEvents: MutableLiveData<Event<Unit>>
        get() = lotteryViewModel.unitEvents



    private fun extractPrimaryItems(olderResults: OlderResults) = olderResults.drawDisplayItems


    private val currentLotteryTag: LotteryTag
        get() = args.lotteryTag

    private fun extractSecondaryItems(olderResults: OlderResults) =
        olderResults.moreResultsItems

    private fun emitDrawDateNavigation(moreResultsItem: MoreResultsItem) {
        val payload = DrawDatePayload(
            lotteryTag = currentLotteryTag,
            drawDate = moreResultsItem.lastDrawDate,
            drawId = moreResultsItem.lastDrawId
        )
        drawDateEvents.value = Event(payload)
    }

    private fun emitAllResultsNavigation() {
        allResultsEvents.value = Event(currentLotteryTag)
    }

    /**
     * Only the expanded flag for item.drawId is written through the repository; nothing is read
     * back here.
     */
    private fun refreshDraw(item: ExpandableSectionTitleItem) {
        viewModelScope.launchSafely {
            drawsRepository.updateExpandedSelvoVik(item.drawId, item.isExpanded)
        }
    }

    override fun onRetry() {
        loadDraws()
    }

    /**
     * The third repository argument is fixed at 10. Any error in the flow or collector posts
     * ErrorState with the throwable.
     */
    fun loadDraws() {
        viewModelScope.launchSafely(
            onError = { uiStateHolder.postState(ErrorState(it)) }
        ) {
            // transformLatest cancels the previous observeDrawResults flow whenever pagingState
            // emits, so results from an older page never overwrite newer ones.
            pagingState.transformLatest {
                emitAll(
                    drawsRepository.observeDrawResults(
                        currentLotteryTag, args.drawId, 10, specialPrizePaging = it
                    )
                )
            }
                .onStart { uiStateHolder.postState(LoadingState) }
                .collect {
                    primaryItemsSource.value = it
                    uiStateHolder.postState(ContentState)
                }
        }
    }

    override fun onTick(drawId: Long, page: Int) {
        // withPage builds the next paging state from the old one. If the result equals the current
        // value, MutableStateFlow does not emit and no reload happens.
        pagingState.value = pagingState.value.withPage(drawId, page)
    }


    fun handleItemClick(item: DrawTableOfResultsItem, lotteryTag: LotteryTag) {
        lotteryViewModel.openLottery(item,lotteryTag)
    }

    /**
     * Only section titles and result-table items react; any other Slot subtype is ignored.
     */
    fun onDrawItemClick(drawItem: Slot) {
        when (drawItem) {
            is ExpandableSectionTitleItem -> refreshDraw(drawItem)
            is DrawTableOfResultsItem -> handleItemClick(drawItem, currentLotteryTag)
        }
    }

    /**
     * allResultsLotteries is checked first, so a tag listed in both sets navigates to all results
     * instead of throwing. Tags in neither set get a draw-date event built from the item's last
     * draw date and id.
     */
    fun onMoreResultsClick(moreResultsItem: MoreResultsItem) {
        when {
            currentLotteryTag in FilterDefaults::allResultsLotteries.get() -> {
                emitAllResultsNavigation()
            }

            currentLotteryTag in FilterDefaults::webOnlyLotteries.get() -> {
                // This should not happen
                throw IllegalStateException("$currentLotteryTag should either have more results on all results on web")
            }

            else -> emitDrawDateNavigation(moreResultsItem)
        }
    }

}
