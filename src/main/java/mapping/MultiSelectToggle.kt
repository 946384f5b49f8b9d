/*
 * Toggles a draw in or out of the current selection and recomputes the duration, capped by a limit
 * from rule.calculateShare. Subscription types keep the stored end date and force the duration to
 * 1, while other types clear the end date. Switching into a subscription type from a selection
 * that was not a subscription starts from an empty set.
 */
package mapping

import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import drawutil.calculateShare
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import kotlin.math.max
import kotlin.math.min

class MultiSelectToggle(
    val rule: LotteryRule,
    val currentOption: SelectedDrawOptions,
    private val drawType: DrawType,
) : ItemMapper {

    // Multi-choice modes toggle the draw within the given set; other modes select only this draw.
    private fun toggleDraw(
        option: SelectedDrawOptions,
        drawName: DrawName,
        drawNames: MutableSet<DrawName>,
    ): MutableSet<DrawName> {
        return when (option.selectionMode) {
            OptionType.MULTIPLE_CHOICE, OptionType.SUBSCRIPTION_CHOICE -> {
                if (drawNames.contains(drawName)) {
                    drawNames.remove(drawName)
                    drawNames
                } else {
                    drawNames.add(drawName)
                    drawNames
                }
            }

            else -> mutableSetOf(drawName)
        }
    }

    override fun mapToItem(drawName: DrawName): SelectedDrawOptions {
        val numberOfDraws = rule.drawNames?.size ?: 1
        val draws: MutableSet<DrawName>
        // draws is always a new set, so toggleDraw changing it in place never alters
        // currentOption.drawNames.
        if (drawType is SubscriptionType) {
            if (!currentOption.isSubscription) {
                draws = mutableSetOf()
            } else {
                draws = currentOption.drawNames.toMutableSet()
            }
        } else {
            draws = currentOption.drawNames.toMutableSet()
        }

        val newDraws = toggleDraw(currentOption, drawName, draws)
        // The limit is based on the selection size after the toggle, not before it.
        val maxDuration = rule.calculateShare(
            currentOption.lotteryTag,
            newDraws.size,
        )
        // Example: a rule with 3 draw names, a stored duration of 1 and a limit of 5 gives min(5,
        // max(1, 3)) = 3, and a limit of 2 gives 2. An ALL entry counts as a single element of
        // newDraws here.
        val duration = if (drawType is SubscriptionType) 1 else min(
            maxDuration,
            max(
                currentOption.duration,
                numberOfDraws,
            ),
        )

        return currentOption.copy(
            duration = duration,
            drawNames = newDraws,
            subscriptionEndDate = if (drawType is SubscriptionType) currentOption.subscriptionEndDate else null,
            isSubscription = drawType is SubscriptionType,
        )
    }
}
