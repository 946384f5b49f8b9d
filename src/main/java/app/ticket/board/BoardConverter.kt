/*
 * Turns a lottery's rule and the current ticket flow into the input grids a board screen shows,
 * and turns filled grids back into Board data. Implementations supply toBoardData and
 * buildInitialBoards. The grid builders and the step check are default methods whose bodies live
 * in the nested Compose object, which takes the converter as an explicit argument so that
 * overriding classes can call the same code. buildSelectionsGrid reads the rule's range for a
 * board number, sets pick limits from the flow's board type, and wraps the grid in an R6 item or a
 * titled item.
 */
package app.ticket.board

import app.board.BlueBoard
import app.board.Board
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.NormalBoard
import app.board.R6Board
import app.board.RedBoard
import app.board.SymbolBoard
import app.board.SystemBoard
import app.heatmap.HeatLevelSettings
import app.model.stake.DefaultFormatter
import app.model.stake.SelectionFormatterType
import app.model.stake.SelectionGrid
import app.model.stake.StakeFormatterType
import app.model.title.BetInputProvider
import app.model.title.GridWithTitleItem
import app.model.title.GridWithTitleItemR6
import app.model.title.InputType
import app.model.title.RangedTitle
import app.model.title.StakeTitle
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule

interface BoardConverter {
    val rule: LotteryRule

    /**
     * Delegates to Compose.isNextStepAvailable. buildSelectionsGrid calls this through the
     * converter, so an override also changes when the delete control is shown.
     */
    fun canChangeSelection(canChange: Boolean): Boolean = Compose.isNextStepAvailable(this, canChange)

    fun toBoardData(boardItems: List<BetInputProvider>): Board

    fun buildInitialBoards(
        board: Board?,
        canChange: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        isGenerated: Boolean,
        heatSettings: HeatLevelSettings,
    ): List<BetInputProvider?>

    /**
     * Returns null when the rule has no stakes; otherwise returns a six-column stake grid with
     * selectedStake preselected.
     */
    fun composeStakeGrid(
        selectedStake: List<Int>,
        game: R6Game? = null,
    ): BetInputProvider? = Compose.buildStakeGrid(this, selectedStake, game)

    val ticketFlow: TicketFlow

    /**
     * Overrides cannot restate these defaults, so a call made through an implementing class still
     * gets DefaultFormatter, six columns, unlocked and no delete unless those arguments are named.
     * Returns null when the rule has no range for boardNumber.
     */
    fun composeSelectionsGrid(
        boardNumber: Int,
        inputType: InputType,
        formatterType: SelectionFormatterType = DefaultFormatter,
        numberOfColumns: Int = 6,
        selectedValues: List<Int> = emptyList(),
        canChange: Boolean,
        isLocked: Boolean = false,
        showDelete: Boolean = false,
        hotNumbers: List<Int> = emptyList(),
        coldNumbers: List<Int> = emptyList(),
        heatSettings: HeatLevelSettings? = null,
        r6Game: R6Game? = null,
    ): BetInputProvider? = Compose.buildSelectionsGrid(
        this, boardNumber, inputType, formatterType, numberOfColumns, selectedValues, canChange, isLocked,
        showDelete, hotNumbers, coldNumbers, heatSettings, r6Game,
    )

    // The bodies of the interface's default methods.
    object Compose {
        fun buildSelectionsGrid(
            converter: BoardConverter,
            boardNumber: Int,
            inputType: InputType,
            formatterType: SelectionFormatterType,
            numberOfColumns: Int,
            selectedValues: List<Int>,
            canChange: Boolean,
            isLocked: Boolean,
            showDelete: Boolean,
            hotNumbers: List<Int>,
            coldNumbers: List<Int>,
            heatSettings: HeatLevelSettings?,
            r6Game: R6Game?,
        ): BetInputProvider? {
            // Board numbers are looked up as map keys, so an unknown number ends the build with
            // null instead of throwing. Callers such as buildInitialBoards drop these nulls with
            // filterNotNull.
            val range = converter.rule.boardRanges[boardNumber] ?: return null
            val min = boardNumber.resolveMinPicks(converter.rule, converter.ticketFlow.boardType)
            val max = boardNumber.resolveMaxPicks(converter.rule, converter.ticketFlow.boardType)

            // For these two R6 games the grid holds the fixed values 1, 3, 2 in that order. Every
            // other case lists each integer of the board range; for example, min 1 and max 50 give
            // 1 through 50.
            val numberRange =
                if (r6Game in listOf(R6Game.EVEN_ODD, R6Game.SMALL_HIGH)) { // Special case handling
                    listOf(1, 3, 2)
                } else {
                    (range.min..range.max).toList()
                }

            val selectionGrid =
                SelectionGrid(
                    numberOfColumns = numberOfColumns,
                    numbers = numberRange,
                    minSelections = min,
                    maxSelections = max,
                    valueFormatterType = formatterType,
                    lotteryTag = converter.ticketFlow.lotteryTag,
                    inputType = inputType,
                    hotNumbers = hotNumbers,
                    coldNumbers = coldNumbers,
                    heatLevelSettings = heatSettings,
                ).apply {
                    // Preselects the stored values first, then sets the lock flag on the finished
                    // grid.
                    selectItemsByValues(selectedValues)
                    this.isLocked = isLocked
                }

            // Any non-null r6Game yields the R6 item, which ignores showDelete, canChange and the
            // min/max title. Statistics and help appear only in ONLINE or TERMINAL flows, and
            // quick pick also needs the MAIN game. Otherwise the titled item shows min and max as
            // its title, delete needs both showDelete and canChangeSelection, and quick pick needs
            // the rule to allow it in any flow other than MANUAL.
            return r6Game?.let {
                val isOnlineOrTerminal = converter.ticketFlow.flowType in listOf(FlowType.ONLINE, FlowType.TERMINAL)
                GridWithTitleItemR6(
                    converter.ticketFlow.lotteryTag,
                    r6Game,
                    selectionGrid,
                    showStatistics = isOnlineOrTerminal,
                    showHelp = isOnlineOrTerminal,
                    inputType = inputType,
                    quickPickAvailable = r6Game == R6Game.MAIN && isOnlineOrTerminal,
                )
            } ?: GridWithTitleItem(
                lottery = converter.ticketFlow.lotteryTag,
                title = RangedTitle(min, max),
                playType = selectionGrid,
                showDelete = showDelete && converter.canChangeSelection(canChange),
                inputType = inputType,
                quickPickAvailable = converter.rule.quickPickAvailable && converter.ticketFlow.flowType != FlowType.MANUAL,
            )
        }

        // True only when the flow's step is a BoardStep with index 0; any other step type counts
        // as not first.
        private fun BoardConverter.isFirstBoardStep(): Boolean {
            return when (ticketFlow.step) {
                is BoardStep ->
                    (ticketFlow.step as BoardStep).index ==
                        0

                else -> false
            }
        }

        fun buildStakeGrid(
            converter: BoardConverter,
            selectedStake: List<Int>,
            game: R6Game?,
        ): BetInputProvider? {
            return converter.rule.stakes?.let { stakes ->
                val inputType = InputType.STAKE
                // intValueExact throws ArithmeticException for a stake that is not exactly an Int,
                // so every stake must be a whole value within Int range.
                val numbers = stakes.map { it.intValueExact() }
                GridWithTitleItem(
                    lottery = converter.ticketFlow.lotteryTag,
                    title = StakeTitle(converter.ticketFlow.lotteryTag),
                    playType =
                        SelectionGrid(
                            numberOfColumns = 6,
                            numbers = numbers,
                            minSelections = 1,
                            valueFormatterType = StakeFormatterType.INSTANCE,
                            lotteryTag = converter.ticketFlow.lotteryTag,
                            inputType = inputType,
                            subGame = game,
                        ).apply {
                            selectItemsByValues(selectedStake)
                        },
                    inputType = inputType,
                    subGame = game,
                )
            }
        }

        // The receiver is the board number. R6, normal and unlisted board types ask the rule for
        // each board. A system board takes its primary count for board 1 and its secondary count
        // for board 2, otherwise the rule's fallback, and 1 when all of these are null. For
        // example, board 2 with no secondarySelections and a null fallbackMax(2) gives 1.
        private fun Int.resolveMaxPicks(
            rule: LotteryRule,
            boardType: BoardType,
        ): Int {
            return when (boardType) {
                is R6Board -> rule.resolveMax(this)
                NormalBoard -> rule.resolveMax(this)
                is SystemBoard -> (
                    when (this) {
                        1 -> boardType.primarySelections ?: rule.fallbackMax(1)
                        2 -> boardType.secondarySelections ?: rule.fallbackMax(2)
                        else -> rule.fallbackMax(this)
                    }
                ) ?: 1
                For3Board -> 3
                For4Board -> 4
                For5Board -> 5
                // Combi boards allow 3 to 16 picks. The other fixed types use the same number for
                // min and max, so they require an exact count.
                CombiBoard -> 16
                RedBoard -> 10
                BlueBoard -> 10
                GreenBoard -> 10
                HighBoard -> 15
                LowBoard -> 15
                SymbolBoard -> 3
                else -> rule.resolveMax(this)
            }
        }

        // Mirrors resolveMaxPicks using the rule's min lookups and the same system-board fallback
        // to 1. Keep both functions in step when adding a board type.
        private fun Int.resolveMinPicks(
            rule: LotteryRule,
            boardType: BoardType,
        ): Int {
            return when (boardType) {
                is R6Board -> rule.resolveMin(this)
                NormalBoard -> rule.resolveMin(this)
                is SystemBoard -> (
                    when (this) {
                        1 -> boardType.primarySelections ?: rule.fallbackMin(1)
                        2 -> boardType.secondarySelections ?: rule.fallbackMin(2)
                        else -> rule.fallbackMin(this)
                    }
                ) ?: 1
                For3Board -> 3
                For4Board -> 4
                For5Board -> 5
                CombiBoard -> 3
                RedBoard -> 10
                BlueBoard -> 10
                GreenBoard -> 10
                HighBoard -> 15
                LowBoard -> 15
                SymbolBoard -> 3
                else -> rule.resolveMin(this)
            }
        }

        // On the first board step with canChange set, the result is false. On any other step it is
        // true. On the first step with canChange clear, it is true only if the flow records a
        // previous summary step; for example, index 0, canChange false and no summary step give
        // false.
        fun isNextStepAvailable(
            converter: BoardConverter,
            canChange: Boolean,
        ): Boolean {
            return when {
                converter.isFirstBoardStep() && canChange -> false
                !converter.isFirstBoardStep() -> true
                hasPreviousSummaryStep(converter) -> true
                else -> false
            }
        }

        private fun hasPreviousSummaryStep(converter: BoardConverter) = converter.ticketFlow.previousSummaryStep != null
    }
}
