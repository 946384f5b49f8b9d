/*
 * Builds the row list for one lottery's how-to-play screen and turns row taps into events posted
 * to the LiveData fields the screen observes. At creation it seeds itemsState with the tab steps
 * and combines them with the repository's scheme flow, so stepItems is republished whenever either
 * side emits. Tapping a tab flips its expanded flag in itemsState, which re-runs the combine;
 * other taps post Event-wrapped values.
 */
package app.lottery.ui3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.drawinfo.steps.SyndicateStepsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import cz.garrimex.loterie.lottery.LotteryTag
import items.GamePlansItem
import items.HowToGetPrizeExpandedItem
import items.HowToGetPrizeTabItem
import items.HowToGetPrizeTitleItem
import items.NavigationAction
import items.NavigationTarget
import items.Span
import items.StepItem

class HowToPlayViewModel(
    private val repository: LotterySchemeFlowProvider,
    private val linkBuilder: ExternalLinkBuilder,
    savedStateHandle: SavedStateHandle
) : ViewModel(
) {

    /**
     * Read from the navigation arguments in the saved state; it selects which schemes are observed
     * and is passed to the title and game-plans rows.
     */
    private val lotteryTag: LotteryTag = HowToPlayFragmentArgs.fromSavedStateHandle(savedStateHandle).lotteryTag

    val linkEvent = MutableLiveData<Event<String>>()
    val branchesEvent = MutableLiveData<Event<Unit>>()
    val backStackEvent = MutableLiveData<Event<Unit>>()
    val webContactEvent = MutableLiveData<Event<String>>()

    val stepItems = MutableLiveData<List<Span>>()
    /**
     * Sole holder of the tabs' expanded flags; every assignment re-triggers the combine below and
     * rebuilds the whole list.
     */
    private val itemsState = MutableStateFlow(listOf<Span>())

    init {
        loadItems()
    }

    private fun loadItems() {
        viewModelScope.launchSafely {
            // At init stepItems is still null, so the load runs; a non-empty list skips it.
            if (stepItems.value.isNullOrEmpty()) {
                itemsState.value =
                    SyndicateStepsSource().stepsWithoutTargets()
                combine(
                    itemsState,
                    repository.observeSchemes(lotteryTag)
                ) { steps, schemeItems ->

                    // Each expanded tab is followed by its detail item at the tab's index
                    val targetedSteps = SyndicateStepsSource().stepsWithTargets()
                    // Row order is fixed: schemes, prize title, tabs (each expanded tab followed
                    // by its detail), then game plans.
                    mutableListOf<Span>()
                        .apply {
                            addAll(schemeItems)
                            add(HowToGetPrizeTitleItem(lotteryTag))
                            addAll(
                                steps.flatMap { step ->
                                    if ((step as HowToGetPrizeTabItem).isExpanded) {
                                        listOf(
                                            step,
                                            targetedSteps[step.index]
                                        )
                                    } else {
                                        listOf(step)
                                    }
                                }
                            )
                            add(GamePlansItem(lotteryTag = lotteryTag))
                        }
                }.collect {
                    // Collection lasts as long as viewModelScope, so each toggle republishes the
                    // list.
                    stepItems.value = it
                }
            }
        }
    }

    private fun loadLink() {
        viewModelScope.launchSafely {
            linkEvent.value = Event(linkBuilder.buildGameSchemesUrl())
        }
    }

    private fun onPrizeClicked(prizeItem: HowToGetPrizeExpandedItem) {
        viewModelScope.launchSafely {
            // A prize row with no click action posts nothing.
            prizeItem.clickAction?.let {
                when (it) {
                    NavigationTarget.TO_BRANCHES -> {
                        branchesEvent.value = Event(Unit)
                    }
                    NavigationTarget.TO_WEB_CONTACT -> {
                        webContactEvent.value = Event(linkBuilder.buildContactUrl())
                    }
                }
            }
        }
    }

    private fun onStepClicked(stepItem: StepItem) {
        stepItem.clickAction?.let {
            when (it) {
                NavigationAction.POP_BACK_STACK -> {
                    backStackEvent.value = Event(Unit)
                }
                NavigationAction.TO_BRANCHES -> {
                    branchesEvent.value = Event(Unit)
                }
            }
        }
    }

    private fun toggleItem(item: HowToGetPrizeTabItem) {
        val newItem = item.copy(isExpanded = !item.isExpanded)
        // Replacement is by equality, so the item passed in must equal the one currently held; if
        // it matches none, the list is re-emitted unchanged.
        itemsState.value = itemsState.value.map { if (it == item) newItem else it }
    }

    fun handleItem(howToPlayItem: Span) {
        // Span types not listed here are ignored.
        when (howToPlayItem) {
            is StepItem -> onStepClicked(howToPlayItem)
            is GamePlansItem -> loadLink()
            is HowToGetPrizeTabItem -> toggleItem(howToPlayItem)
            is HowToGetPrizeExpandedItem -> onPrizeClicked(howToPlayItem)
        }
    }
}
