/*
 * Builds the subscription selection model, which buildSelection returns as a DrawDetails with the
 * built options and DefaultBettingMode as its only betting mode. When upcoming weekdays exist, the
 * list holds a date section, then a subscription header with endless and end-date options, then
 * tag options. The date section is an ALL group plus one group per weekday and is left out when
 * dateOptionsHidden is set. Without upcoming weekdays, a single ALL group covers the distinct
 * weekdays found in the previews instead. Option states come from isSelected, which reacts only to
 * subscription-mode selections.
 */
package app.draw.options

import app.items2.ChoiceOption
import app.items2.DrawDetailsTitle
import app.items2.SingleChoiceOptionForSubscription
import app.items2.SubscriptionDateOption
import app.model.sort.DefaultBettingMode
import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import app.draw2.DrawDetails
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.FlowType
import dates.DateConstants
import drawutil.toDrawType
import lottery.rules.DrawName
import lottery.rules.LotteryRule

class SubscriptionOptionsBuilder(
        private val ticket: Ticket,
        override val rule: LotteryRule,
        override val selectedOptions: SelectedDrawOptions,
        private val draws: List<DrawPreview>,
        private val dateOptionsHidden: Boolean,
        override val flowType: FlowType
) : DrawSelectionBase() {

    override val drawPreviews: List<DrawPreview>
        get() = draws

    private fun drawOptionState(drawName: DrawName): DrawOptionsState {
        return if (isSelected(drawName)) {
            DrawOptionsState.SELECTED
        } else {
            DrawOptionsState.NORMAL
        }
    }

    private fun buildOptions(): List<ChoiceOption> {
        // An empty result from upcomingDaysOfWeek switches to the fallback branch; the same call
        // is made again for the ALL group.
        val drawGroups = upcomingDaysOfWeek().map(::buildDrawGroup)
        val tickets: List<ChoiceOption> = if (drawGroups.isNotEmpty()) {
            buildList<ChoiceOption> {
                if (!dateOptionsHidden) {
                    add(buildHeader(DrawDetailsTitle.ExtraDrawType.DATE))
                    // The ALL group gets order number 1 and lists every upcoming weekday as its
                    // draw days, while each per-day group keeps order 0 and a one-item list
                    // holding its own name.
                    add(buildDrawGroup(DrawName.ALL, 1, upcomingDaysOfWeek()))
                    addAll(drawGroups)
                }
                add(buildHeader(DrawDetailsTitle.ExtraDrawType.SUBSCRIPTION))
                addAll(buildDateRangeOptions())
                // last() needs a non-empty preview list, which holds in both branches.
                addAll(tagOptions(drawPreviews.last().lotteryTag))

            }
        } else {
            // The fallback always shows the date section, whatever dateOptionsHidden says.
            buildList<ChoiceOption> {
                add(buildHeader(DrawDetailsTitle.ExtraDrawType.DATE))
                add(buildDrawGroup(DrawName.ALL, 1, distinctDrawDays()))
                add(buildHeader(DrawDetailsTitle.ExtraDrawType.SUBSCRIPTION))
                addAll(buildDateRangeOptions())
                addAll(tagOptions(drawPreviews.last().lotteryTag))
            }
        }
        return tickets
    }

    private fun buildDrawGroup(
            drawName: DrawName,
            orderNumber: Int = 0,
            drawDays: List<DrawName> = listOf(drawName)
    ): SingleChoiceOptionForSubscription {
        return SingleChoiceOptionForSubscription(
                lotteryTag,
                drawName,
                drawOptionState(drawName),
                orderNumber,
                drawDays
        )
    }

    private fun buildDateRangeOptions(): List<SubscriptionDateOption> {
        // The far-future date marks an endless subscription and selects the first option. Null
        // selects neither option, and any other date, for example one a year ahead, selects the
        // end-date option.
        val (firstOptionState, secondOptionState) = if (selectedOptions.subscriptionEndDate == DateConstants.createFarFutureDate()) {
            DrawOptionsState.SELECTED to DrawOptionsState.NORMAL
        } else if (selectedOptions.subscriptionEndDate == null) {
            DrawOptionsState.NORMAL to DrawOptionsState.NORMAL
        } else {
            DrawOptionsState.NORMAL to DrawOptionsState.SELECTED
        }
        // The far-future marker is not shown as a date, so the end-date option gets null in that
        // case and the stored date otherwise.
        val endDate = if (selectedOptions.subscriptionEndDate == DateConstants.createFarFutureDate()) null else selectedOptions.subscriptionEndDate

        return listOf(
                SubscriptionDateOption(
                        lotteryTag,
                        SubscriptionDateOption.EndlessSubscription,
                        firstOptionState
                ),
                SubscriptionDateOption(
                        lotteryTag,
                        SubscriptionDateOption.SubscriptionEndDate(endDate),
                        secondOptionState
                )
        )
    }

    private fun distinctDrawDays(): List<DrawName> {
        val distinctDrawPreviews = drawPreviews
                .distinctBy { it.drawDateTime.dayOfWeek }
        val drawDaysNames = distinctDrawPreviews.map {
            it.drawDateTime.dayOfWeek.toDrawType(ticket.lotteryTag)
        }
        return drawDaysNames.filter { it != DrawName.EXTRA }
    }

    private fun buildHeader(type: DrawDetailsTitle.ExtraDrawType) =
            DrawDetailsTitle(DrawOptionsState.NORMAL, type)

    private fun isSelected(drawName: DrawName): Boolean {
        val isSelectionStateSubscription =
                selectedOptions.selectionMode == OptionType.SUBSCRIPTION_CHOICE
        // Only the counts are compared. A selection with as many names as the rule counts as all
        // draws, which selects the ALL group and deselects each single day. A rule with null draw
        // names never counts, since null never equals a size.
        val isAllDrawsSelection = rule.drawNames?.size == selectedOptions.drawNames.size
        return when {
            !isSelectionStateSubscription -> false
            isAllDrawsSelection && drawName == DrawName.ALL -> true
            isAllDrawsSelection -> false
            else -> selectedOptions.drawNames.contains(drawName)
        }
    }

    override fun buildSelection(): DrawDetails {
        return DrawDetails(lotteryTag, SubscriptionType(), buildOptions(), listOf(DefaultBettingMode))
    }
}
