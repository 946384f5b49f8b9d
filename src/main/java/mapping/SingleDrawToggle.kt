/*
 * Selects exactly one draw and turns off any subscription. The duration is raised to at least 2
 * but capped by rule.calculateShare for the number of draws that this choice stands for.
 */
package mapping

import app.observable2.SelectedDrawOptions
import drawutil.calculateShare
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import kotlin.math.max
import kotlin.math.min

class SingleDrawToggle(
    val rule: LotteryRule,
    val currentOption: SelectedDrawOptions,
) : ItemMapper {

    override fun mapToItem(drawName: DrawName): SelectedDrawOptions {
        // ALL counts as every draw name in the rule, or as 1 when the rule has no draw name list.
        val selectedCount = setOf(drawName).countSelected(rule)
        val maxDuration = rule.calculateShare(
            currentOption.lotteryTag,
            selectedCount,
        )
        // Example: a stored duration of 1 with a limit of 4 gives 2, and with a limit of 1 gives
        // 1.
        val duration = min(
            maxDuration,
            max(
                currentOption.duration,
                2,
            ),
        )

        return currentOption.copy(
            duration = duration,
            drawNames = mutableSetOf(drawName),
            subscriptionEndDate = null,
            isSubscription = false,
        )
    }
}
