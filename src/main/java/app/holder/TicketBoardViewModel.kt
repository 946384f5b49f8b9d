/*
 * Runs a lottery ticket board screen. It loads board parameters for the given ticket flow into
 * LiveData and republishes validity, price and flow type through mediators the UI observes. User
 * actions such as number taps, combi stake toggles, heat-level switches and random fill change the
 * board items. Each action then re-derives enabled states, validity and price, and emits one-shot
 * Event values for grid redraws and navigation. Most handlers return early until initialization
 * has stored a board. Completing a step saves the board status, optionally generates boards, and
 * posts the next TicketFlow from the transition controller.
 */
package app.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.board.items.ListItem
import app.common.event.Event
import app.di7.FlowUtils
import app.heatmap.HeatLevelSettings
import app.model.stake.SelectionGridItem
import app.model.stake.SelectionResultSuccess
import app.model.title.BetInputProvider
import app.model.title.BoardItemsMediator
import app.model.title.BoardParameters
import app.model.title.BoardStatusMediator
import app.model.title.HeatLevelBoardItem
import app.model.title.InputType
import app.model.title.KingsGameSwitchItem
import app.model.title.LotteryBetItem
import app.model.title.ValidationState
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import app.ticket.purchase.AddonTicketProcessor
import app.ui.grid.SelectionResolver
import ticket.board.BoardSelectionMapper
import ui.display.CombiStakeItem
import ui.display.KingsGameDisplayItem
import ui.display.indicesOfChanged
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.FlowType
import java.math.BigDecimal
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.StatisticsType
import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridChangePayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridPayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

/** Base ViewModel that drives ticket board interactions. */
abstract class TicketBoardViewModel(
        /** Resolves the ticket flow that follows a completed step. */
        private val ticketFlowController: TicketFlowTransition,
        private val boardRepository: BoardStateInteractor,
        private val gridSelectionManipulator: SelectionResolver,
        private val boardValidator: BoardValidator,
        private val combiBoardUpdater: BoardParametersEditor,
        private val boardGenerator: BoardSelectionMapper,
        val ticketFlow: TicketFlow,
        private val stepHandler: AddonTicketProcessor? = null,
) : ViewModel(), LifecycleScreen, LiveDataProvider {

    /**
     * Exposes the screen's lifecycle [LoadingState], [ErrorState] and [ContentState] and delegates
     * observation calls to [ScreenStateViewModel].
     */
    val stateHolder = ScreenStateViewModel(initialState = LoadingState)

    /** [BoardParameters] declared for the current [ticketFlow]. */
    private val boardListState = MutableLiveData<BoardParameters>()

    /** Holds the flow type of the loaded board. */
    private val boardListUpdates = MutableLiveData<FlowType>()

    /** Holds the latest [ValidationState] for the currently displayed board. */
    private val validityState = MutableLiveData(ValidationState.INVALID)
    /**
     * True for every state except INVALID, so INVALID_SYSTEM counts as valid here even though the
     * click handlers route it to nextEvents instead of completing the step.
     */
    private val validityLiveData: LiveData<Boolean> = validityState.map(::isValidState)

    /** Price calculated for the current board items. */
    private val selectionsSourceState = MutableLiveData<BigDecimal>()

    /**
     * Combines the board parameters with the calculated price. buildSelections reads this
     * mediator's current value, so index mapping yields nothing until it holds one.
     */
    val selectionsSource = BoardItemsMediator(boardListState, selectionsSourceState)
    val boardStatusMediator =
            BoardStatusMediator(
                    isBoardValid = validityLiveData,
                    boardParameters = boardListState,
                    flowType = boardListUpdates,
            )
    /**
     * Widest column count among the board's LotteryBetItem entries, recomputed on every board
     * change.
     */
    val flowStateLiveData: LiveData<Int> = boardListState.map(::maxNumberOfMarks)
    /**
     * Exposed through liveData and set to true only while moveToNextStep is saving the board.
     */
    private val busyState = MutableLiveData(false)
    /**
     * Receives the TicketFlow returned by the transition controller, through postFlowEvent.
     */
    val statisticsState = MutableLiveData<Event<TicketFlow>>()
    /**
     * Carries grid redraw payloads from number taps, random fill, enabled-state toggles and
     * heat-level changes.
     */
    val selectionEvents = MutableLiveData<Event<GridChangePayload>>()

    /** Emits selection requests produced while filling random selections. */
    val selectionRequests = MutableLiveData<Event<List<SelectionRequest>>>()
    /**
     * Only moveToNextStep's error callback posts here, after it clears busyState.
     */
    val errorEvents = MutableLiveData<Event<Throwable>>()
    /**
     * Posted by calculateCombinations only after the board state has been saved.
     */
    val doneEvents = MutableLiveData<Event<Unit>>()
    /**
     * Posted by onNextClicked and onDoneClicked when validity is INVALID_SYSTEM, in place of
     * completing the step.
     */
    val nextEvents = MutableLiveData<Event<Unit>>()
    val lotteryTagEvents = MutableLiveData<Event<LotteryTag>>()
    val statisticsEvents = MutableLiveData<Event<StatisticsType>>()
    val gameEvents = MutableLiveData<Event<R6Game>>()

    /** One-shot UI event. */
    val closeEvents = MutableLiveData<Event<Unit>>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every field that initialize touches.
     */
    init {
        initialize()
    }

    override val liveData: LiveData<Boolean> get() = busyState

    override val errorVisible: LiveData<*> get() = stateHolder.isError

    override val errorState: LiveData<*> get() = stateHolder.error

    /**
     * initialize returns at once when a board is already stored, so a retry only reloads after a
     * failed or missing load.
     */
    override fun onRetry() {
        initialize()
    }

    /**
     * A null transition result emits nothing.
     */
    private fun postFlowEvent(flow: TicketFlow?) {
        flow?.let { statisticsState.value = Event(it) }
    }

    /**
     * Replaces the whole board with the result of setCombiStake, using the item's selection count
     * and the stake at the tapped index, then revalidates. The price is not recalculated here.
     */
    fun onItemToggled(item: CombiStakeItem, index: Int) {
        boardListState.value?.let { boardListState.value = combiBoardUpdater.setCombiStake(it, item
            .getNumberOfSelections(), item.getStakeAt(index)) }
        updateValidity()
    }

    fun onNextClicked() {
        // Only INVALID_SYSTEM and VALID act. INVALID or a not-yet-set value leaves the click
        // ignored, and this path never regenerates boards.
        when (validityState.value) {
            ValidationState.INVALID_SYSTEM -> nextEvents.value = Event(Unit)
            ValidationState.VALID -> moveToNextStep(CompletionStep.BOARD_DONE_AND_NEXT)
            else -> {}
        }
    }

    fun onDoneClicked(regenerate: Boolean = false) {
        // regenerate is true when called from fillRandomSelections, which makes moveToNextStep
        // also generate boards for the ticket.
        when (validityState.value) {
            ValidationState.INVALID_SYSTEM -> nextEvents.value = Event(Unit)
            ValidationState.VALID -> moveToNextStep(CompletionStep.BOARDS_DONE, regenerate)
            else -> {}
        }
    }

    /**
     * Asks the addon processor to finish first, then validates the board directly with
     * boardValidator instead of relying on the cached validityState.
     */
    fun onNextStep() {
        runStepHandler()

        val board = boardListState.value ?: return
        when (boardValidator.validateBoard(ticketFlow, board.boardItems)) {
            // A valid board is submitted with BOARDS_DONE. Any other result fills random
            // selections and then retries completion through onDoneClicked.
            ValidationState.VALID -> validateAndSubmit(board)
            else -> fillRandomSelections(proceedToDone = true)
        }
    }

    /** Generates missing selections up to the requested counts. */
    fun fillRandomSelections(
            numberOfSelectionsMap: Map<InputType, Int?> = emptyMap(),
            proceedToDone: Boolean = false,
    ) {
        // The board is read inside the launched block, so a board stored before the block runs is
        // the one used.
        FlowUtils.launchSafely(viewModelScope) {
            val board = boardListState.value ?: return@launchSafely
            val selections = boardGenerator.buildSelections(board.boardItems, numberOfSelectionsMap)

            // If any result is not a GridChangePayload, only the SelectionRequest entries go to
            // the UI and no grid is updated. For example, a payload plus a request emits just the
            // one request.
            if (!selections.all { it is GridChangePayload }) {
                val requests = selections.filter { it is SelectionRequest }.filterIsInstance<SelectionRequest>()
                selectionRequests.value = Event(requests)
            } else {
                // includeSelected is true, so every item of the grid, selected ones included, gets
                // enabled set to the opposite of isFullBoard before the payload is emitted.
                selections.filterIsInstance<GridChangePayload>()
                    .forEach { selection ->
                        toggleEnabledState(selection.isFullBoard, selection.inputType, true)
                        selectionEvents.value = Event(selection)
                    }
            }

            // Runs in both branches: the board type is applied, the price recalculated and
            // validity refreshed before any completion attempt.
            refreshBoards()
            updateValidity()

            // onDoneClicked acts only if the refreshed validity is VALID or INVALID_SYSTEM.
            // Otherwise nothing further happens.
            if (proceedToDone) {
                onDoneClicked(regenerate = true)
            }
        }
    }

    fun onBoardNumberSelected(item: SelectionGridItem) {
        val board = boardListState.value ?: return
        // Uses the first LotteryBetItem whose play type holds the tapped item. A tap on an item no
        // grid contains is ignored.
        val matchingBoard =
                board.boardItems.filterIsInstance<LotteryBetItem>().find {
                    it.playType.items.contains(item)
                }
                        ?: return
        val playType = matchingBoard.playType
        val resolverResult = gridSelectionManipulator.selectItem(item, playType)
        // Checked again after selectItem before any board-dependent work runs.
        if (boardListState.value == null) return
        // Only a SelectionResultSuccess changes anything. Other results leave the board and UI
        // untouched.
        when (resolverResult) {
            is SelectionResultSuccess -> {
                // Enables or disables only the still-unselected items of this input type, based on
                // whether the selection filled the board. This also emits its own redraw payload.
                toggleEnabledState(
                        resolverResult.isBoardFull,
                        item.inputType
                )

                // The resolver's changed items are turned into grid indices through
                // buildSelections, which depends on selectionsSource having a value.
                selectionEvents.value =
                        Event(
                                GridChangePayload(
                                        inputType = item.inputType,
                                        changeItemsPositions = buildSelections(resolverResult.changedItems)
                                )
                        )
                refreshBoards()
                updateValidity()
            }
        }
    }

    fun updateHeatLevels(hot: Boolean, cold: Boolean) {
        // Collects redraw positions for every item that has a heat level, whether or not its
        // visibility actually changed.
        val changesIndexList: MutableList<Int> = mutableListOf()
        boardListState.value?.boardItems?.filterIsInstance<LotteryBetItem>()?.let { items ->
            items.forEach {
                it.playType.items.forEachIndexed { index, item ->
                    item.heatLevel?.let {

                        val show =
                                when (it) {
                                    is HotNumber -> hot
                                    is ColdNumber -> cold
                                }
                        // Positions are the item index plus one. Items with heat levels at indices
                        // 0 and 4 give positions 1 and 5, gathered across all LotteryBetItem
                        // grids.
                        changesIndexList.add(index + 1)
                        it.show = show
                    }
                }
            }
        }

        // Update UI for heat level items
        boardListState.value?.boardItems?.filterIsInstance<HeatLevelBoardItem>()?.forEach {
            // Keeps the heat-level toggle items showing the same hot and cold choices as the
            // grids.
            it.heatLevelsItem.setShowColdNumbers(cold)
            it.heatLevelsItem.setShowHotNumbers(hot)
        }

        // The settings are saved in the launched block, while the redraw event below is emitted
        // right away.
        FlowUtils.launchSafely(viewModelScope) {
            boardRepository.saveStatistics(
                    HeatLevelSettings(
                            lotteryTag = ticketFlow.lotteryTag,
                            hotEnabled = hot,
                            coldEnabled = cold,
                    )
            )
        }

        // All collected positions are reported under PRIMARY_NUMBERS, including those taken from
        // other grids.
        selectionEvents.value =
                Event(
                        GridChangePayload(
                                inputType = InputType.PRIMARY_NUMBERS,
                                changeItemsPositions = changesIndexList.toList()
                        )
                )
    }

    fun onLotteryTagRequested() {
        lotteryTagEvents.value = Event(ticketFlow.lotteryTag)
    }

    fun onGameSelected(game: R6Game) {
        gameEvents.value = Event(game)
    }

    fun onItemChecked(item: KingsGameDisplayItem, checked: Boolean) {
        // Updates the display item and the first KingsGameSwitchItem on the board. Validity and
        // price are not recomputed.
        item.setChecked(checked)
        val kingsItem =
                boardListState.value?.boardItems?.asSequence()?.filter { it is KingsGameSwitchItem }?.firstOrNull()
                        as? KingsGameSwitchItem
        if (kingsItem != null) {
            kingsItem.checked = checked
        }
    }

    fun onStatisticsTypeSelected(statisticsType: StatisticsType) {
        statisticsEvents.value = Event(statisticsType)
    }

    fun calculateCombinations() {
        // doneEvents fires only after saveBoardState returns inside the launched block.
        FlowUtils.launchSafely(viewModelScope) {
            boardRepository.saveBoardState(ticketFlow)
            doneEvents.value = Event(Unit)
        }
    }

    private fun isValidState(validationState: ValidationState): Boolean {
        return validationState != ValidationState.INVALID
    }

    private fun initialize() {
        // Any failure in loading replaces the screen state with ErrorState, which drives
        // errorVisible and errorState for the retry UI.
        FlowUtils.launchSafely(
                scope = viewModelScope,
                onError = { throwable -> stateHolder.postState(ErrorState(throwable)) },
        ) {
            // Guards against reloading when init and onRetry both run, or when a retry follows a
            // successful load.
            if (boardListState.value != null) return@launchSafely

            stateHolder.postState(LoadingState)

            val initialization = boardRepository.buildBoardWithResponseState(ticketFlow = ticketFlow)
            // The board must be stored before toggleEnabledStates, because toggleEnabledState
            // looks items up through boardListState.
            boardListState.value = initialization.parameters

            initialization.parameters.boardItems.let { items ->
                toggleEnabledStates(items)
            }

            updateValidity()
            checkLotteryTag()

            // Content is shown before the flow type is published, so the status mediator sees the
            // flow type last.
            stateHolder.postState(ContentState)
            boardListUpdates.value = ticketFlow.flowType

            // A heat-level failure still shows the board but then asks the UI to close.
            if (initialization.heatLevelsFailed) {
                closeEvents.value = Event(Unit)
            }
        }
    }

    private fun checkLotteryTag() {
        // Only LANNORIA is checked. consumeHelpFlag decides whether its help event is posted on
        // this load.
        when (val lotteryTag = ticketFlow.lotteryTag) {
            LotteryTag.LANNORIA ->
                    if (boardRepository.consumeHelpFlag(lotteryTag)) {
                        lotteryTagEvents.value = Event(lotteryTag)
                    }
            else -> {}
        }
    }

    /**
     * Unlike moveToNextStep, this always generates boards, sets no busy state and posts no error
     * event.
     */
    private fun validateAndSubmit(board: BoardParameters) {
        FlowUtils.launchSafely(viewModelScope) {
            boardRepository.updateBoardStatus(board.boardItems, ticketFlow)
            boardRepository.generateBoardsForTicket(ticketFlow.lotteryTag)
            postFlowEvent(ticketFlowController.transition(ticketFlow, CompletionStep.BOARDS_DONE))
        }
    }

    private fun maxNumberOfMarks(input: BoardParameters): Int {
        // A board without any LotteryBetItem falls back to 6.
        return input.boardItems.filterIsInstance<LotteryBetItem>().maxOfOrNull {
            it.playType.numberOfColumns
        }
                ?: 6
    }

    private fun toggleEnabledState(
            fullBoard: Boolean,
            type: InputType,
            includeSelected: Boolean = false,
    ) {
        // Only number grids are handled. Other input types do nothing.
        when (type) {
            InputType.PRIMARY_NUMBERS, InputType.SECONDARY_NUMBERS -> {
                boardListState.value
                        ?.boardItems
                        ?.filterIsInstance<LotteryBetItem>()
                        ?.find { it.inputType == type }
                        ?.let {
                            val playType = it.playType
                            // Unselected items are captured before enabling changes, and the
                            // payload always lists their positions, even when includeSelected also
                            // changes selected items.
                            val unselected = playType.getUnselectedItems()
                            playType.setItemsEnabled(
                                    if (includeSelected) playType.items else unselected,
                                    !fullBoard
                            )
                            selectionEvents.value =
                                    Event(
                                            GridChangePayload(
                                                    inputType = type,
                                                    changeItemsPositions =
                                                            buildSelections(unselected),
                                            )
                                    )
                        }
            }

            else -> {}
        }
    }

    private fun toggleEnabledStates(list: List<BetInputProvider>) {
        list.filterIsInstance<LotteryBetItem>().forEach {
            val playType = it.playType
            // A grid counts as full when its selected count equals maxSelections. Six of six
            // disables the unselected items; five of six keeps them enabled.
            toggleEnabledState(
                    playType.countSelected() == playType.maxSelections,
                    playType.inputType,
            )
        }
    }

    private fun runStepHandler() {
        // Runs only when an AddonTicketProcessor was supplied. Otherwise the launched block does
        // nothing.
        FlowUtils.launchSafely(viewModelScope) { stepHandler?.finishAddon(true) }
    }

    /** Applies the current board type and recalculates the price for the board items. */
    private fun refreshBoards() {
        // The board type is applied before pricing, so the price is calculated for the updated
        // board.
        updateBoardType()
        regenerateBoards()
    }

    private fun regenerateBoards() {
        FlowUtils.launchSafely(viewModelScope) {
            boardListState.value?.let {
                // The price is computed from the board as it stands when the launched block runs.
                selectionsSourceState.value = boardRepository.calculatePrice(it.boardItems, ticketFlow)
            }
        }
    }

    private fun updateBoardType() {
        val currentBoard = boardListState.value ?: return
        // A null result from updateForBoardType leaves the stored board unchanged.
        combiBoardUpdater.updateForBoardType(currentBoard, ticketFlow.boardType)?.let {
            boardListState.value = it
        }
    }

    /** Validates the current board and publishes the resulting [ValidationState]. */
    private fun updateValidity() {
        boardListState.value?.let {
            validityState.value = boardValidator.validateBoard(ticketFlow, it.boardItems)
        }
    }

    /** Maps the changed indices to the actual grid state so UI can display selections. */
    private fun buildSelections(boardItems: List<ListItem>): List<Int> {
        // Returns an empty list while selectionsSource has no value.
        return selectionsSource.value?.let { it.indicesOfChanged(boardItems) } ?: emptyList()
    }

    /**
     * busyState covers the save and the optional generation. The onError callback clears it and
     * reports the failure, while a missing board returns before busyState is set.
     */
    private fun moveToNextStep(step: CompletionStep, regenerate: Boolean = false) {
        FlowUtils.launchSafely(
                scope = viewModelScope,
                onError = {
                    errorEvents.value = Event(it)
                    busyState.value = false
                }
        ) {
            val param = boardListState.value ?: return@launchSafely
            busyState.value = true
            boardRepository.updateBoardStatus(param.boardItems, ticketFlow)
            if(regenerate) {
                boardRepository.generateBoardsForTicket(ticketFlow.lotteryTag)
            }
            busyState.value = false
            postFlowEvent(ticketFlowController.transition(ticketFlow, step))
        }
    }
}
