/*
 * Turns a lottery rule, the user's selected draw options and a list of draw previews into choice
 * options and a duration grid, while subclasses supply the inputs and implement buildSelection.
 * The previews are split lazily into extra-schedule ones and regular ones, and the regular list is
 * sorted by draw time and capped at rule.maxDuration. filteredPreviews, composeDrawsMap and the
 * first and last draw-time lookups all read these split lists, so subclass properties must be set
 * before any of them runs.
 */
package app.draw.options

import app.defaults.convert
import app.draw.DrawSchedule
import app.draw2.DrawDetails
import app.items2.ChoiceOption
import app.items2.DrawDetailsTitle
import app.items2.SingleChoiceOptionForPrice
import app.model.stake.DefaultFormatter
import app.model.stake.HalfType
import app.model.stake.SelectionFormatterType
import app.model.stake.SelectionGrid
import app.model.title.InputType
import app.observable2.BetAmount
import app.observable2.calculateDuration
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.flow.FlowType
import drawutil.getPreviewFilter
import drawutil.toDayOfWeek
import drawutil.hasWinners
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.max

abstract class DrawSelectionBase {
    abstract val flowType: FlowType
    abstract val selectedOptions: SelectedDrawOptions
    abstract val rule: LotteryRule

    abstract val drawPreviews: List<DrawPreview>

    val lotteryTag: LotteryTag
        get() = selectedOptions.lotteryTag

    /**
     * Lazy so the abstract drawPreviews and rule are read on first use rather than during base
     * construction; the list is computed once.
     */
    protected val nonExtraPreviews: List<DrawPreview> by lazy { drawPreviews.nonExtraDrawPreviews(rule) }
    private val extraPreviews: List<DrawPreview> by lazy { drawPreviews.extraDrawPreviews() }

    /**
     * For example, with maxDuration 3 and five regular previews only the three earliest remain.
     */
    private fun List<DrawPreview>.nonExtraDrawPreviews(rule: LotteryRule): List<DrawPreview> {
        return filter { it.pattern != DrawSchedule.EXTRA }
            .sortedBy { it.drawDateTime }
            .take(rule.maxDuration)
    }

    private fun List<DrawPreview>.extraDrawPreviews(): List<DrawPreview> {
        return filter { it.pattern == DrawSchedule.EXTRA }
    }

    open fun firstDrawTime(name: DrawName): LocalDateTime? {
        return filteredPreviews(name).firstOrNull()?.drawDateTime
    }

    open fun lastDrawTime(name: DrawName): LocalDateTime? {
        return filteredPreviews(name).lastOrNull()?.drawDateTime
    }

    /**
     * Selected when the chosen prize booster equals this multiplier. The price comes from stakes
     * at multiplier - 1, so multiplier 1 reads stakes[0], and falls back to the base price when
     * stakes is null or the lookup gives null.
     */
    private fun buildRentaOption(amount: BetAmount): SingleChoiceOptionForPrice {
        val option = when (selectedOptions.prizeBooster) {
            amount.multiplier -> DrawOptionsState.SELECTED
            else -> DrawOptionsState.NORMAL
        }
        return SingleChoiceOptionForPrice(
            lotteryTag = LotteryTag.EXTRA_RENTA,
            state = option,
            price = rule.stakes?.get(amount.multiplier - 1)?.let { it.convert() }
                ?: rule.basePrice.convert(),
            multiplier = amount.multiplier,
            flowType = flowType
        )
    }

    private fun betAmountKind(): DrawDetailsTitle.ExtraDrawType {
        return when (flowType) {
            FlowType.MANUAL -> DrawDetailsTitle.ExtraDrawType.BET_AMOUNT_PAST
            else -> DrawDetailsTitle.ExtraDrawType.BET_AMOUNT
        }
    }


    /**
     * EXTRA reads the extra-schedule previews; every other name reads the sorted, capped regular
     * list.
     */
    private fun previews(name: DrawName): List<DrawPreview> {
        return when (name) {
            DrawName.EXTRA -> extraPreviews
            else -> nonExtraPreviews
        }
    }

    abstract fun buildSelection(): DrawDetails

    private fun drawFilters(): List<(DrawPreview) -> Boolean> =
        selectedOptions.drawNames.map { it.getPreviewFilter() }

    private fun matchesAnyFilter(
        filters: List<(DrawPreview) -> Boolean>,
        preview: DrawPreview
    ): Boolean = filters.any { it(preview) }

    /**
     * Keeps previews matching any selected draw name and caps them at calculateDuration before
     * applying name's own filter. Because of that order, name gets only its share of the overall
     * window: with two selected days and a duration of 4, one day keeps just its draws among those
     * four.
     */
    protected fun filteredPreviews(name: DrawName): Sequence<DrawPreview> {
        val filters = drawFilters()

        return previews(name)
            .asSequence()
            .filter { matchesAnyFilter(filters, it) }
            .take(selectedOptions.calculateDuration(rule))
            .filter(name.getPreviewFilter())
    }

    /**
     * Unlike filteredPreviews, this filters by name first and takes at least min previews even
     * when the duration is smaller, so a duration of 0 with min 2 still groups two draws by
     * weekday.
     */
    protected fun composeDrawsMap(name: DrawName, min: Int = 1): Map<DayOfWeek, List<DrawPreview>> {
        return previews(name)
            .asSequence()
            .filter(name.getPreviewFilter())
            .take(max(selectedOptions.duration, min))
            .groupBy { it.drawDateTime.dayOfWeek }
    }

    protected fun createSelection(): SelectionGrid {
        return SelectionGrid(
            numberOfColumns = 7,
            numbers = selectableNumbers(),
            minSelections = 1,
            valueFormatterType = ruleSet(),
            lotteryTag = lotteryTag,
            inputType = InputType.DURATION
        ).apply {
            selectItemsByValues(listOf(selectedOptions.duration))
        }
    }

    /**
     * Only EXTRA_RENTA yields options: a title plus MIN and MAX booster choices.
     */
    protected fun tagOptions(tag: LotteryTag): List<ChoiceOption> = when (tag) {
        LotteryTag.EXTRA_RENTA -> {
            listOf(
                DrawDetailsTitle(DrawOptionsState.NORMAL, betAmountKind()),
                buildRentaOption(BetAmount.MIN),
                buildRentaOption(BetAmount.MAX)
            )
        }
        else -> emptyList()
    }

    /**
     * Kasicka returns early with even durations only. With winners, durations are limited to the
     * range 2 through the count of regular previews matching the selected names; for example,
     * durations 1, 2, 5, 10 with 6 matches give 2, 5.
     */
    private fun selectableNumbers(): List<Int> {
        val durations = when (flowType) {
            FlowType.MANUAL -> rule.durations
            else -> rule.availableDurations()
        }

        // Kasicka offers even durations only
        if (lotteryTag == LotteryTag.KASICKA) {
            return durations.filter { it % 2 == 0 }
        }

        return if (rule.hasWinners()) {
            val numDraws = selectedOptions.drawNames.sumOf { name ->
                nonExtraPreviews.count(name.getPreviewFilter())
            }
            durations.filter { it in 2..numDraws }
        } else {
            durations
        }
    }

    /**
     * Orders names by how many days ahead their weekday falls from today. A name whose weekday is
     * not in the list gets index -1 and sorts first.
     */
    protected fun upcomingDaysOfWeek(): List<DrawName> {
        val today = LocalDate.now()

        val daysOfWeek = DayOfWeek.entries.size

        val weekdays = (0 until daysOfWeek)
            .map { today.plusDays(it.toLong()) }
            .map { it.dayOfWeek }

        return (rule.drawNames ?: emptyList())
            .sortedBy { weekdays.indexOf(it.toDayOfWeek()) }
    }

    private fun ruleSet(): SelectionFormatterType {
        return when (lotteryTag) {
            LotteryTag.KASICKA -> HalfType
            else -> DefaultFormatter
        }
    }
}
