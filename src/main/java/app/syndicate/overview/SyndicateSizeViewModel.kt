/*
 * Loads the size options, preselected size and syndicate name for the lottery of the current flow,
 * lets the user pick a size and edit the name, then saves both and moves the flow past the size
 * step. flow must be assigned before loadSizes or submit runs. Screen state goes through state,
 * the busy flag through loading, and outcomes leave as one-shot events.
 */
package app.syndicate.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.SyndicateFlowStep
import app.syndicate3.SyndicateSizeItem
import app.syndicate3.SyndicateSizeMediator
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import solbevio.api.BadWordException

class SyndicateSizeViewModel(
    private val flowController: SyndicateFlowReducer,
    private val syndicateSizeRepository: SyndicateOverviewLoader
) : ViewModel(), LifecycleScreen, LiveDataProvider {

    lateinit var flow: CylalixFlow

    val state = ScreenStateViewModel(LoadingState)

    val sizes = MutableLiveData<List<SyndicateSizeItem>>()

    val selectedSize = MutableLiveData<SyndicateSize>()

    val sizeMediator = SyndicateSizeMediator(sizes, selectedSize)

    // A syndicate name may be at most 50 characters long.
    private fun isTitleValid(title: String): Boolean {
        val length = title.length
        // For example, a 50-character title is valid, a 51-character one is not, and an empty
        // title is valid.
        return length <= 50
    }

    val titleInput = MutableLiveData<String>()

    val titleValid = titleInput.map { isTitleValid(it) }

    val generalError = MutableLiveData<Event<Throwable>>()

    val networkError = MutableLiveData<Event<Throwable>>()

    val result = MutableLiveData<Event<CylalixFlow>>()

    val sizeSelected = MutableLiveData<Event<SyndicateSize>>()

    override fun onRetry() {
        loadSizes()
    }

    private val loading = MutableLiveData(false)

    override val errorVisible: LiveData<Boolean> get() = state.isError

    override val errorState: LiveData<Throwable?> get() = state.error

    override val liveData: MutableLiveData<Boolean> get() = loading

    fun loadSizes() {
        // Sizes are fetched only while none are stored, so repeated calls do nothing once loading
        // has succeeded; after a failure, sizes stays null and onRetry loads again.
        if (sizes.value == null) {
            viewModelScope.launchSafely(onError = { error ->
                state.postState(ErrorState(error))
            }) {
                state.postState(LoadingState)
                val loterie = flow.lotteryTag
                val sizeAndName = syndicateSizeRepository.loadSyndicateOverview(loterie)
                sizes.value = sizeAndName.possibleSizes
                selectedSize.value = sizeAndName.selectedSize
                titleInput.value = sizeAndName.syndicateName
                state.postState(ContentState)
            }
        }
    }

    /**
     * This only emits a one-shot event with the size; it does not change selectedSize.
     */
    fun selectSize(size: SyndicateSize) {
        sizeSelected.value = Event(size)
    }

    fun onSizeItemClicked(size: SyndicateSizeItem) {
        selectedSize.value = size.syndicateSize
    }

    fun submit() {
        viewModelScope.launchSafely(onError = { error ->
            if (error is BadWordException) {
                networkError.value = Event(error)
                // A rejected name is cleared from the input in addition to the error being
                // reported.
                titleInput.value = ""
            } else {
                generalError.value = Event(error)
            }
            loading.value = false
        }) {
            val title = titleInput.value
            // An empty name is sent as no name.
            val name = if (title.isNullOrEmpty()) null else title
            // With no size chosen, the submit ends quietly, before loading is shown or anything is
            // saved.
            val size = selectedSize.value ?: return@launchSafely
            loading.value = true
            syndicateSizeRepository.updateSyndicate(size, name)
            // The flow advances only after the update has returned; if the update throws, onError
            // hides loading and no result is posted.
            val modifiedFlow = flowController.reduce(flow, SyndicateFlowStep.SIZE_DONE)
            result.value = Event(modifiedFlow)
            loading.value = false
        }
    }

}
