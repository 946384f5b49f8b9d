package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.analytics.events.SubscriptionTrackedData
import app.common.event.Event
import app.di7.launchSafely
import app.draw2.DrawDetails
import app.items2.ChoiceOption
import app.items2.DrawDetailsTitle
import app.items2.SingleChoiceOptionForPrice
import app.items2.SubscriptionDateOption
import app.items2.SubscriptionOption
import app.items2.supportedTitleTypes
import app.model.stake.SelectionGridItem
import app.model.title.DurationTitle
import app.model.title.InputType
import app.observable2.OptionType
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.draw.DrawSetupCoordinator
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.time.LocalDate
import kotlinx.coroutines.flow.onStart
import lottery.rules.DrawName
import ui.display.TitleDisplayItem

/**
 * Subclasses must assign ticketFlow and drawType before loadData runs or drawOptionsList emits,
 * because both read these lateinit properties and would throw if they are still unset.
 */
abstract class DrawOptionsViewModel(private val drawRepository: DrawSetupCoordinator) : ViewModel(), LifecycleScreen {

    /**
     * Starts in LoadingState; errorVisible and errorState are read straight from this holder, so
     * every state posted here drives the error UI.
     */
    val eventChannel = ScreenStateViewModel(LoadingState)

    /**
     * All the derived LiveData below map from this one source, which only the collect in loadData
     * writes.
     */
    private val drawInfoSource = MutableLiveData<DrawDetails>()

    val loading = MutableLiveData(false)

    private var selectedOptionType: PurchaseType = PurchaseType.SINGLE_BET
    val dateSelected = MutableLiveData<Event<Any>>()

    /**
     * updateDate lets canChoose through to applyDrawDate only while this flag is true.
     */
    var initialLoad = true

    lateinit var ticketFlow: TicketFlow

    lateinit var drawType: DrawType

    val messages = MutableLiveData<Event<SubscriptionTrackedData>>()
    val pendingAction = MutableLiveData<Any>()

    val drawInfoList = drawInfoSource.map { drawDetails ->
        drawDetails.drawInfo
    }

    override fun onRetry() = loadData()

    /**
     * Keeps the options for which isSupported is false, and unavailableOptions keeps the rest, so
     * the two lists split drawOptions between them. A null drawOptions gives null in both. Every
     * element must be a ChoiceOption, or the cast throws.
     */
    val options = drawInfoSource.map({ drawDetails ->
        drawDetails.drawOptions?.filterNot { option ->
            (option as ChoiceOption).isSupported()
        }
    })

    val unavailableOptions = drawInfoSource.map { drawDetails ->
        drawDetails.drawOptions?.filter { option ->
            (option as ChoiceOption).isSupported()
        }
    }

    /**
     * A null grid maps to null and an empty grid to an empty list with no title. A grid of 3 items
     * maps to 4 entries, with the duration title first.
     */
    val drawOptionsList = drawInfoSource.map { drawDetails ->
        drawDetails.selectionGrid?.let { grid ->
            if (grid.items.isNotEmpty()) {
                buildList {
                    add(
                        TitleDisplayItem(
                            ticketFlow.lotteryTag,
                            DurationTitle,
                            inputType = InputType.DURATION
                        )
                    )
                    addAll(grid.items)
                }
            } else {
                emptyList()
            }
        }
    }

    override val errorVisible: LiveData<Boolean> = eventChannel.isError

    override val errorState: LiveData<Throwable?> = eventChannel.error

    /**
     * True for any SingleChoiceOptionForPrice, or for a DrawDetailsTitle whose titleType is in
     * supportedTitleTypes. Any other option gives false, because the safe cast yields null and
     * null is not in the set.
     */
    private fun ChoiceOption.isSupported() =
        (this is SingleChoiceOptionForPrice) || (this as? DrawDetailsTitle)?.titleType in supportedTitleTypes

    /**
     * Does nothing unless drawType is a SubscriptionType. The preview collection runs in its own
     * coroutine, so it does not hold up the draw-setup collection in loadData. A preview is sent
     * as a message only when it has both an end and selected draws.
     */
    private fun fetchDrawData() {
        if (drawType !is SubscriptionType) return
        viewModelScope.launchSafely {
            drawRepository.observeDrawPreviews(ticketFlow.lotteryTag).collect { subscriptionPreview ->
                if (subscriptionPreview.subscriptionEnd != null && subscriptionPreview.selectedDraws != null) {
                    messages.value = Event(subscriptionPreview)
                }
            }
        }
    }

    /**
     * The null check makes repeat calls, including onRetry after content has arrived, do nothing.
     * onStart posts LoadingState before the first emission. Each emission posts ContentState
     * before updating the source.
     */
    open fun loadData() {
        viewModelScope.launchSafely(onError = { eventChannel.postState(ErrorState(it)) }) {
            if (drawInfoSource.value == null) {
                fetchDrawData()
                drawRepository
                    .observeDrawSetup(ticketFlow, drawType)
                    .onStart { eventChannel.postState(LoadingState) }
                    .collect { draw ->
                        eventChannel.postState(ContentState)
                        drawInfoSource.value = draw
                    }
            }
        }
    }

    fun setBetCount(betCount: Int) {
        viewModelScope.launchSafely {
            drawRepository.selectOption(betCount)
        }
    }

    fun deleteItem(item: SelectionGridItem) {
        viewModelScope.launchSafely {
            drawRepository.deselectOption(item.value)
        }
    }

    fun selectOption(
        optionType: OptionType,
        drawName: DrawName,
        selectedOptionType: PurchaseType
    ) {
        viewModelScope.launchSafely {
            drawRepository.saveDrawSelection(optionType, drawType, drawName)
            // Stored only after saveDrawSelection returns, so a save that throws leaves the
            // previous type in place.
            this@DrawOptionsViewModel.selectedOptionType = selectedOptionType
        }
    }

    open fun onDispose() {}

    fun requestDate(option: SubscriptionDateOption) {
        viewModelScope.launchSafely {
            // A null first draw date posts nothing. Otherwise the date and the option are sent
            // together as a Pair inside an Event.
            drawRepository.resolveFirstDrawDate()?.let {
                dateSelected.value = Event(it to option)
            }
        }
    }

    fun updateDate(date: LocalDate) {
        viewModelScope.launchSafely {
            // True when no subscription option is selected yet
            val canChoose = options.value
                ?.filterIsInstance<SubscriptionOption>()
                ?.none { it.state == DrawOptionsState.SELECTED }
                ?: true
            // canChoose is also true when options has no value yet or contains no
            // SubscriptionOption. For example, two subscription options with one SELECTED make it
            // false, so false is passed whatever initialLoad is.
            drawRepository.applyDrawDate(date, canChoose && initialLoad)
        }
    }
}
