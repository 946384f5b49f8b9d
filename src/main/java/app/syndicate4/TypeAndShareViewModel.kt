/*
 * Backs the syndicate type and share screen. On creation it loads a summary from the repository,
 * moves the screen state from loading to content or error, and spreads the result into live data
 * for the types, the selected type, the share counts and the price. Most share and progress data
 * lives in the delegated baseViewModel and is only re-exposed here. setFlow must run before
 * refresh, which saves the chosen type and share count and then emits the next flow step as a
 * navigation event.
 */
package app.syndicate4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.lifecycle2.LifecycleSource
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.SyndicateFlowStep
import app.viewmodel.base.BaseViewModel
import app.viewmodel.base.PaymentSummaryModel
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import shares.livedata.SharesTotalValueMediator
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import ticketui.syndicate.TypeAndShare
import ticketui.syndicate.SyndicateTypeItem
import ticketui.syndicate.SyndicateTypeViewModel

class TypeAndShareViewModel(
    private val flowController: SyndicateFlowReducer,
    private val repository: SyndicateInfoUseCase,
    private val baseViewModel: BaseViewModel
) : ViewModel(), LifecycleScreen, PaymentSummaryModel by baseViewModel, LifecycleSource {


    /**-------------------------------FIELDS------------------------------------------------*/

    private lateinit var flow: CylalixFlow


    /**
     * Starts in LoadingState before loadData posts any state.
     */
    val stateHolder = ScreenStateViewModel(LoadingState)

    private val lotteryTagLiveData = MutableLiveData<LotteryTag>()

    private val typesLiveData = MutableLiveData<TypeAndShare>()

    /** Gathered all throw repository available types. */
    private val typeListLiveData = typesLiveData.map(::typesOf)

    /**
     * Filled by loadData from the summary and later overwritten by selectType.
     */
    private val selectedTypeLiveData = MutableLiveData<SyndicateType>()

    /** Private live data passed to [getSecondaryData] together with the share count.*/
    private val shareLiveData = MutableLiveData<BigDecimal>()

    /** exposed to view*/
    private val typeAndShareLiveData = SyndicateTypeViewModel(lotteryTagLiveData, typeListLiveData, selectedTypeLiveData)

    /** Represents error with support for [Event]*/
    val errorEvent = MutableLiveData<Event<Throwable>>()

    /** Represents navigation state*/
    val navigationEvent = MutableLiveData<Event<CylalixFlow>>()

    /**-------------------------------METHODS-----------------------------------------------*/

    init {
        // Loading starts on construction, before setFlow has been called.
        loadData()
    }


    fun getTypeAndShareData(): SyndicateTypeViewModel = typeAndShareLiveData

    
    fun getSyndicateTypes(): LiveData<Boolean> = baseViewModel.largeCountLive

    fun getTypeState(): LiveData<Int> = baseViewModel.mergedLive

    /**
     * A retry repeats the whole load, including the LoadingState step.
     */
    override fun onRetry() = loadData()

    
    fun getProgress() = baseViewModel.secondaryCallback

    override val errorVisible: LiveData<Boolean> get() = stateHolder.isError

    fun incrementProgress(increment: Int) = baseViewModel.requestPage(increment)

    
    /**
     * Builds a new mediator on each call, pairing the share count with the price per share.
     */
    override fun getSecondaryData(): SharesTotalValueMediator = SharesTotalValueMediator(getShareCount(), shareLiveData)

    fun getShareCount(): MutableLiveData<Int> = baseViewModel.mainLive

    fun decrementProgress(decrement: Int) = baseViewModel.requestPrevPage(decrement)

    
    fun getTotalShares(): MutableLiveData<Int> = baseViewModel.sideLive

    override fun getPrimaryData(): LiveData<Boolean> = stateHolder.isReady

    fun getRemainingShares(): MutableLiveData<Int> = baseViewModel.tertiaryLive

    fun getMessageState(): LiveData<Boolean> = baseViewModel.combinedLive

    fun getNavigationState() = baseViewModel.primaryCallback

    override val errorState: LiveData<Throwable?> get() = stateHolder.error

    override fun refresh() {
        val type = selectedTypeLiveData.value
        val shareCount = getShareCount().value
        // Nothing is saved until both values exist, for example while loadData is still running.
        if (type == null || shareCount == null) {
            return
        }
        // Failures go to errorEvent, not stateHolder, so the screen stays in its current state.
        viewModelScope.launchSafely(onError = { errorEvent.value = Event(it) }) {
            repository.updateSyndicateShares(type, shareCount)
            // The current flow is advanced by the TYPE_AND_SHARE_DONE step, and the result is
            // emitted for navigation only after the shares are saved.
            flowController.reduce(flow, SyndicateFlowStep.TYPE_AND_SHARE_DONE).also {
                navigationEvent.value = Event(it)
            }
        }
    }


    /**
     * This must precede refresh, because reading the lateinit flow before it is set throws
     * UninitializedPropertyAccessException.
     */
    fun setFlow(syndicateFlow: CylalixFlow) {
        flow = syndicateFlow
        lotteryTagLiveData.value = syndicateFlow.lotteryTag
    }

    fun selectType(syndicateType: SyndicateTypeItem) {
        selectedTypeLiveData.value = syndicateType.syndicateType
    }


    /**-------------------------------PRIVATE METHODS---------------------------------------*/

    private fun loadData() {
        // Any failure during the load posts ErrorState with the thrown error.
        viewModelScope.launchSafely(onError = { stateHolder.postState(ErrorState(it)) }) {
            stateHolder.postState(LoadingState)
            val allTypeAndShare = repository.loadSyndicateSummary()
            // ContentState is posted before the live data below is filled.
            stateHolder.postState(ContentState)
            typesLiveData.value = allTypeAndShare
            selectedTypeLiveData.value = allTypeAndShare.selectedType
            getShareCount().value = allTypeAndShare.currentShares
            getTotalShares().value = allTypeAndShare.totalShares
            // Remaining shares are the total minus one, so a total of 10 gives 9.
            getRemainingShares().value = allTypeAndShare.totalShares - 1
            shareLiveData.value = allTypeAndShare.pricePerShare
        }
    }

    /**
     * Mapping for typeListLiveData, which exposes only the possible types of each loaded summary.
     */
    private fun typesOf(allTypeAndShare: TypeAndShare) = allTypeAndShare.possibleTypes
}
