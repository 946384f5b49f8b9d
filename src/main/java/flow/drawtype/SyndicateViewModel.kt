/*
 * Backs a draw-type selection screen. loadBoardData fetches options for the lottery tag from the
 * navigation arguments and feeds them, with the default selection, into the combined data, and
 * setDrawName replaces that selection. loadCylalixFlow saves the chosen schedule, advances the
 * flow past the draw step and emits a navigation event.
 */
package flow.drawtype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.items2.ChoiceOption
import app.common.event.Event
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.SyndicateFlowStep
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import drawoptions.DrawOptionsViewModel
import drawutil.toDrawScheduleType
import lottery.rules.DrawName

internal class SyndicateViewModel(
        private val flowController: SyndicateFlowReducer,
        private val drawTypeRepository: SyndicateDrawUseCase,
        savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleScreen {

    val stateHolder = ScreenStateViewModel(LoadingState)

    /**
     * Read once at construction; its lottery tag drives loading, and it is the input the reducer
     * advances.
     */
    private val cylalixFlow = FlowDrawTypeFragmentArgs.fromSavedStateHandle(savedStateHandle).flow
    private val boardLiveData = MutableLiveData<List<ChoiceOption>>()
    private val drawNameLiveData = MutableLiveData<DrawName>()

    val combinedData = DrawOptionsViewModel(boardLiveData, drawNameLiveData)

    val errorEvents = MutableLiveData<Event<Throwable>>()

    val navigationEvents = MutableLiveData<Event<CylalixFlow>>()

    /**
     * Retry reuses the loader, which returns at once if options were already stored.
     */
    override fun onRetry() {
        loadBoardData()
    }

    override val errorVisible: LiveData<*>
        get() = stateHolder.isError

    override val errorState: LiveData<*>
        get() = stateHolder.error

    fun setDrawName(drawName: DrawName) {
        drawNameLiveData.value = drawName
    }

    fun loadBoardData() {
        viewModelScope.launchSafely(onError = { stateHolder.postState(ErrorState(it)) }) {
            // Options are loaded only once
            if (boardLiveData.value != null) return@launchSafely

            stateHolder.postState(LoadingState)

            val drawOptions = drawTypeRepository.loadDrawOptions(cylalixFlow.lotteryTag)

            // Assigning value rather than posting needs the main thread; the selection is set
            // before Content is posted.
            boardLiveData.value = drawOptions.options
            drawNameLiveData.value = drawOptions.selection
            stateHolder.postState(ContentState)
        }
    }

    fun loadCylalixFlow(){
        viewModelScope.launchSafely(onError = {errorEvents.value = Event(it)}){
            // If no draw name is set, or it maps to no schedule type, the call ends quietly with
            // no error event.
            val drawName = drawNameLiveData.value ?: return@launchSafely

            val drawTime = drawName.toDrawScheduleType() ?: return@launchSafely
            drawTypeRepository.updateDrawPattern(drawTime)

            // DRAW_DONE applied to the argument flow gives the next flow to navigate with.
            val flow = flowController.reduce(cylalixFlow, SyndicateFlowStep.DRAW_DONE)

            navigationEvents.value = Event(flow)
        }
    }
}
