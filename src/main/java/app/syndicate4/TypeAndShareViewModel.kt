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
import shares.state.ShareStepState
import ticketui.syndicate.AllTypeAndShare
import ticketui.syndicate.SyndicateTypeItem
import ticketui.syndicate.SyndicateTypeViewModel

class TypeAndShareViewModel(
    private val flowController: SyndicateFlowReducer,
    private val repository: TypeAndShareRepository
) : ViewModel(), LifecycleScreen, PaymentSummaryModel, LifecycleSource {


    /**-------------------------------FIELDS------------------------------------------------*/

    private lateinit var flow: CylalixFlow

    private val baseViewModel = BaseViewModel()

    val stateHolder = ScreenStateViewModel(LoadingState)

    private val lotteryTagLiveData = MutableLiveData<LotteryTag>()

    private val typesLiveData = MutableLiveData<AllTypeAndShare>()

    /** Gathered all throw repository available types. */
    private val typeListLiveData = typesLiveData.map(::typesOf)

    private val selectedTypeLiveData = MutableLiveData<SyndicateType>()

    /** Private live data passed to [getSecondaryData] together with the share count.*/
    private val shareLiveData = MutableLiveData<Int>()

    /** exposed to view*/
    private val typeAndShareLiveData = SyndicateTypeViewModel(lotteryTagLiveData, typeListLiveData, selectedTypeLiveData)

    /** Represents error with support for [Event]*/
    val errorEvent = MutableLiveData<Event<Throwable>>()

    /** Represents navigation state*/
    val navigationEvent = MutableLiveData<Event<CylalixFlow>>()

    /**-------------------------------METHODS-----------------------------------------------*/

    init {
        // Loading starts at construction, before setFlow is called, so the repository summary
        // never depends on the flow.
        loadData()
    }


    fun getTypeAndShareData(): SyndicateTypeViewModel = typeAndShareLiveData

    
    override fun getSyndicateTypes(): LiveData<List<SyndicateType>> = baseViewModel.largeCountLive

    override fun getTypeState(): LiveData<Any?> = baseViewModel.mergedLive

    /**
     * A retry reloads the whole summary, which resets the selected type and every share counter.
     */
    override fun onRetry() = loadData()

    
    override fun getProgress(): ShareStepState = baseViewModel.secondaryCallback

    override fun getLoadingState(): LiveData<Boolean> = stateHolder.isError

    override fun incrementProgress(increment: Int) = baseViewModel.requestPage(increment)

    
    /**
     * Each call builds a new mediator from the share count and the price per share set in
     * loadData.
     */
    override fun getSecondaryData(): SharesTotalValueMediator = SharesTotalValueMediator(getShareCount(), shareLiveData)

    override fun getShareCount(): MutableLiveData<Int> = baseViewModel.mainLive

    override fun decrementProgress(decrement: Int) = baseViewModel.requestPrevPage(decrement)

    
    fun getTotalShares(): MutableLiveData<Int> = baseViewModel.sideLive

    override fun getPrimaryData(): LiveData<Boolean> = stateHolder.ready

    override fun getRemainingShares(): MutableLiveData<Int> = baseViewModel.tertiaryLive

    override fun getMessageState(): LiveData<Any> = baseViewModel.combinedLive

    override fun getNavigationState(): ShareStepState = baseViewModel.primaryCallback

    override fun getErrorState(): LiveData<Any> = stateHolder.error

    /**
     * Does nothing until loading has filled both the selected type and the share count.
     */
    override fun refresh() {
        val type = selectedTypeLiveData.value
        val shareCount = getShareCount().value
        if (type == null || shareCount == null) {
            return
        }
        viewModelScope.launchSafely(onError = { errorEvent.value = Event(it) }) {
            // Shares are saved before the next step is computed, so a failed update reports
            // through errorEvent and no navigation event is sent.
            repository.updateSyndicateShares(type, shareCount)
            // Reads the lateinit flow, so setFlow must have been called before refresh runs.
            flowController.reduce(flow, SyndicateFlowStep.TYPE_AND_SHARE_DONE).also {
                navigationEvent.value = Event(it)
            }
        }
    }


    fun setFlow(syndicateFlow: CylalixFlow) {
        flow = syndicateFlow
        lotteryTagLiveData.value = syndicateFlow.lotteryTag
    }

    fun selectType(syndicateType: SyndicateTypeItem) {
        selectedTypeLiveData.value = syndicateType.syndicateType
    }


    /**-------------------------------PRIVATE METHODS---------------------------------------*/

    private fun loadData() {
        viewModelScope.launchSafely(onError = { stateHolder.postState(ErrorState(it)) }) {
            // Posted again here so a retry through onRetry shows loading instead of the previous
            // error.
            stateHolder.postState(LoadingState)
            val allTypeAndShare = repository.loadSyndicateSummary()
            stateHolder.postState(ContentState)
            // Plain value assignment is fine here because viewModelScope runs on the main
            // dispatcher.
            typesLiveData.value = allTypeAndShare
            selectedTypeLiveData.value = allTypeAndShare.selectedType
            getShareCount().value = allTypeAndShare.currentShares
            getTotalShares().value = allTypeAndShare.totalShares
            // Remaining is always one less than the total, so 10 total shares give 9 remaining.
            getRemainingShares().value = allTypeAndShare.totalShares - 1
            shareLiveData.value = allTypeAndShare.pricePerShare
        }
    }

    private fun typesOf(allTypeAndShare: AllTypeAndShare) = allTypeAndShare.possibleTypes
}
