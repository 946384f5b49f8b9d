/*
 * Drives the draw-selection step of a ticket flow. It seeds stored draw options from the current
 * ticket, rules and draw previews. It exposes flows that rebuild the selection model, analytics
 * data or a completeness flag each time those options change, and it writes the chosen options
 * back to the ticket. Shared state lives in DrawOptionsRepository: loadDrawSetup clears and
 * re-saves it, and the read paths return empty, null or nothing when no options are stored. Edits
 * to single options are passed to drawOptionsAction.
 */
package app.ticket.draw

import app.analytics.events.SubscriptionTrackedData
import app.analytics.events.createSubscriptionEnd
import app.bets.model.DrawSlot
import app.bets3.mapDrawTime
import app.config3.RemoteConfigRepository
import app.data.source.TicketRepository
import app.data.source2.DrawOptionsRepository
import app.defaults.isNullOrEqual
import app.draw.DrawSchedule
import app.draw.options.DrawSelectionFactory
import app.drawinfo3.DrawInfoRepository
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import app.rules.RulesRepository
import app.ticket.model2.isOnlineLike
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SingleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.FilterDefaults
import drawutil.getDrawName
import drawutil.toAnalyticsCode
import drawutil.hasWinners
import lottery.rules.DrawName
import mapping.DrawOptionsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import java.time.LocalDate

class DrawSetupCoordinator(
    private val rulesRepository: RulesRepository,
    private val drawDetailsComposerFactory: DrawSelectionFactory,
    private val drawOptionsRepository: DrawOptionsRepository,
    private val drawOptionsAction: DrawOptionsInteractor,
    private val ticketsRepository: TicketRepository,
    private val selectedDrawConverter: TicketDrawResolver,
    private val drawInfoRepository: DrawInfoRepository,
    private val remoteConfig: RemoteConfigRepository,
) {

    /**
     * combine emits only after all four sources have emitted once. The rules and preview sources
     * emit a single value each, so later rebuilds come only from ticket or draw option changes and
     * reuse the same rules and previews.
     */
    fun observeDrawSetup(ticketFlow: TicketFlow, drawType: DrawType) =
        combine(
            ticketsRepository.observeTicket(),
            flow { emit(rulesRepository.fetchRules(ticketFlow.lotteryTag)) },
            drawOptionsRepository.drawOptionsFlow(),
            flow { emit(loadDrawPreviews(ticketFlow)) },
        ) { ticket, rules, sdo, drawPreviews ->
            drawDetailsComposerFactory.createDrawSelection(
                ticket, drawType, rules, sdo, drawPreviews, ticketFlow.flowType,
            )
                .buildSelection()
        }

    /**
     * The order matters. Options are cleared, then re-derived from the stored ticket and saved, so
     * buildDrawTypes reads freshly seeded options instead of ones left over from an earlier flow.
     */
    suspend fun loadDrawSetup(ticketFlow: TicketFlow): List<DrawType?> {
        drawOptionsRepository.clearDrawOptions()
        saveDrawSetup(ticketFlow)
        return buildDrawTypes(ticketFlow)
    }

    /**
     * Returns three slots in a fixed order (single, multiple, subscription), with null in any slot
     * that is not offered. It returns an empty list only when no options are stored. Each type's
     * selected flag mirrors the stored selection mode.
     */
    private suspend fun buildDrawTypes(ticketFlow: TicketFlow): List<DrawType?> {
        val sdo = drawOptionsRepository.getDrawOptions() ?: return emptyList()
        val lotteryTag = ticketFlow.lotteryTag
        val rules = rulesRepository.fetchRules(lotteryTag)
        val ticket = fetchTicket()
        val isStandingOrderEnabled = remoteConfig.isStandingOrderDisplayed()
        val isUpdateSubscription = ticketFlow.previousSummaryStep == SummaryStep(SummaryType.FAVOURITE_DETAIL)
        val singleDrawType = SingleDrawType(
            selected = sdo.selectionMode == OptionType.SINGLE_CHOICE,
        ).takeIf { rules.hasWinners() }
        // The subscription type needs the ticket's lottery tag in the subscription tag set and the
        // remote config switch. It is gated again by flow type when the list is built.
        val subscriptionType = SubscriptionType(
            selected = sdo.selectionMode == OptionType.SUBSCRIPTION_CHOICE,
        ).takeIf { FilterDefaults.subscriptionTags().contains(ticket.lotteryTag) && isStandingOrderEnabled }
        // The type is disabled, not hidden, when the ticket's draw pattern holds any extra-draw
        // slot.
        val multipleDrawType = MultipleDrawType(
            selected = sdo.selectionMode == OptionType.MULTIPLE_CHOICE,
            enabled = isWithoutExtraDraw(ticket),
        )
        // Multiple is offered when more than one board is allowed or the rules have no winners.
        // For example, maxBoards 1 with winners hides it. Subscription is dropped outside
        // online-like flows and when the flow came back from the favourite detail summary.
        return listOf(
            singleDrawType,
            multipleDrawType.takeIf { rules.maxBoards > 1 || !rules.hasWinners() },
            subscriptionType.takeIf { ticketFlow.flowType.isOnlineLike() and !isUpdateSubscription },
        )
    }

    /**
     * Previews start at the ticket's first draw date and its mapped first draw pattern. Extra
     * draws are then filtered according to whether that date is set.
     */
    private suspend fun loadDrawPreviews(ticketFlow: TicketFlow): List<DrawPreview> {
        val ticket = fetchTicket()
        val drawPreviews = drawInfoRepository.loadDrawPreviewsForTag(
            tag = ticketFlow.lotteryTag,
            fromDate = ticket.firstDrawDate,
            firstDrawType = ticket.firstDrawPattern.mapDrawTime(),
        )
        return filterExtraDraws(drawPreviews, ticket)
    }

    private suspend fun saveDrawSetup(ticketFlow: TicketFlow) {
        val ticket = fetchTicket()
        val rules = rulesRepository.fetchRules(ticketFlow.lotteryTag)
        val drawPreviews = loadDrawPreviews(ticketFlow)
        // selectedDrawConverter derives the initial options from the same ticket, rules and
        // previews that the observe flow later uses.
        val sdo = selectedDrawConverter.createBetOptions(ticket, rules, drawPreviews)
        drawOptionsRepository.saveDrawOptions(sdo)
    }

    /**
     * distinctUntilChanged stops a payload that equals the previous one from reaching tracking, so
     * option changes that do not alter the payload emit nothing.
     */
    fun observeDrawPreviews(lotteryTag: LotteryTag) =
        combine(
            drawOptionsRepository.drawOptionsFlow(),
            flow { emit(rulesRepository.fetchRules(lotteryTag)) },
        ) { sdo, rule ->
            val selectedDraws = sdo.drawNames.firstOrNull()?.let { drawName ->
                if (drawName == DrawName.ALL) {
                    // Only the first selected name is read. ALL expands into the comma-joined
                    // codes of every draw name in the rules, or an empty string when the rules
                    // list none. With no selected names, selectedDraws is null.
                    rule.drawNames?.joinToString(",") { it.toAnalyticsCode() }.orEmpty()
                } else {
                    drawName.toAnalyticsCode()
                }
            }
            val subscriptionEnd = createSubscriptionEnd(sdo.subscriptionEndDate)

            SubscriptionTrackedData(
                lotteryTag = lotteryTag,
                action = "changeSetup",
                subscriptionEnd = subscriptionEnd,
                selectedDraws = selectedDraws,
            )
        }
            .distinctUntilChanged()

    /**
     * Each call reloads the ticket from the repository; nothing is cached here.
     */
    suspend fun fetchTicket(): Ticket = ticketsRepository.loadTicket()

    suspend fun selectOption(count: Int) = drawOptionsAction.setMultiplier(count)

    suspend fun deselectOption(count: Int) = drawOptionsAction.updateCount(count)

    suspend fun saveDrawSelection(
        selectionMode: OptionType,
        drawType: DrawType,
        drawName: DrawName,
    ) {
        // Resolves the first draw date for just this one name. When no options are stored, null is
        // passed on to selectDraw.
        val date: LocalDate? = resolveFirstDrawDate(listOf(drawName))
        drawOptionsAction.selectDraw(selectionMode, drawType, drawName, date)
    }

    suspend fun applyDrawDate(localDate: LocalDate, allDraws: Boolean) {
        // Resetting before setDate means the date applies to a cleared selection rather than being
        // merged into the current one.
        if (allDraws) {
            drawOptionsAction.resetSelection()
        }

        drawOptionsAction.setDate(localDate)
    }

    /**
     * Writes the stored options into the ticket and saves it. When no options are stored, it does
     * nothing.
     */
    suspend fun updateTicketSetup(lotteryTag: LotteryTag) {
        val sdo = drawOptionsRepository.getDrawOptions() ?: return
        val ticket = fetchTicket()
        val rules = rulesRepository.fetchRules(lotteryTag)
        val updatedTicket = selectedDrawConverter.applyOptions(ticket, rules, sdo)
        ticketsRepository.insertTicket(updatedTicket)
    }

    /**
     * With drawNames null, the stored option names are matched. Previews are loaded by tag alone,
     * with no start date. The first matching preview's date wins.
     */
    suspend fun resolveFirstDrawDate(drawNames: List<DrawName>? = null): LocalDate? {
        val sdo = drawOptionsRepository.getDrawOptions() ?: return null
        val tag = sdo.lotteryTag
        val previews = drawInfoRepository.loadDrawPreviewsForTag(tag)
        val effectiveDrawNames = drawNames ?: sdo.drawNames
        val selectedDates = previews
            .filter { preview ->
                effectiveDrawNames.contains(preview.getDrawName(tag))
            }
            .map { it.drawDateTime.toLocalDate() }
        // When no preview matches the names, this falls back to the first loaded preview, or to
        // null when no preview was loaded.
        return selectedDates.firstOrNull() ?: previews.firstOrNull()?.drawDateTime?.toLocalDate()
    }

    /**
     * Each collection subscribes anew to the draw options flow through the wrapper below.
     */
    fun filterByDrawType(drawType: DrawType) =
        DrawTypeFilteredFlow(
            upstream = drawOptionsRepository.drawOptionsFlow(),
            drawType = drawType,
        )

    // Emits whether the current draw options form a complete selection for the given draw type.
    class DrawTypeFilteredFlow(
        private val upstream: Flow<SelectedDrawOptions>,
        private val drawType: DrawType,
    ) : Flow<Boolean> {
        // Every upstream option value yields exactly one Boolean downstream. Repeated equal
        // results are not filtered out.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream
                .collect(DrawTypeFilterCollector(collector, drawType))
        }

        class DrawTypeFilterCollector(
            private val downstream: FlowCollector<Boolean>,
            private val drawType: DrawType,
        ) : FlowCollector<SelectedDrawOptions> {
            override suspend fun emit(value: SelectedDrawOptions) {
                val result =
                    when {
                        // Branch order matters. For multiple draw type tags listed in
                        // multipleChoiceTags, completeness means single-choice mode only, with no
                        // name or validity check. This must come before the general multiple
                        // branch.
                        drawType is MultipleDrawType && FilterDefaults.multipleChoiceTags().contains(value.lotteryTag) ->
                            value.selectionMode == OptionType.SINGLE_CHOICE
                        drawType is MultipleDrawType ->
                            value.selectionMode == OptionType.MULTIPLE_CHOICE &&
                                    value.drawNames.isNotEmpty() && value.isValid
                        drawType is SingleDrawType ->
                            value.selectionMode == OptionType.SINGLE_CHOICE &&
                                    value.drawNames.isNotEmpty() && value.isValid
                        // Subscription completeness ignores the selection mode and isValid. It
                        // needs the subscription flag, an end date and at least one draw name. Any
                        // other draw type yields false.
                        drawType is SubscriptionType ->
                            value.isSubscription && value.subscriptionEndDate != null &&
                                    value.drawNames.isNotEmpty()
                        else -> false
                    }
                downstream.emit(result)
            }
        }
    }

    private fun isWithoutExtraDraw(ticket: Ticket): Boolean =
        ticket.drawPattern.none { it == DrawSlot.EXTRA_DRAW }

    /**
     * When the ticket has a first draw date, previews pass unchanged. Otherwise, previews on the
     * extra schedule are dropped when isNullOrEqual matches their betsOpen against false.
     */
    private fun filterExtraDraws(drawPreviews: List<DrawPreview>, ticket: Ticket): List<DrawPreview> =
        if (ticket.firstDrawDate != null) {
            drawPreviews
        } else {
            drawPreviews.filterNot { preview ->
                preview.pattern == DrawSchedule.EXTRA && isNullOrEqual(preview.betsOpen, false)
            }
        }
}
