/*
 * Turns the draw names chosen in SelectedDrawOptions into DrawSlot values. It first expands ALL
 * into the rule's full list where required, then drops ALL itself.
 */
package app.ticket.draw

import app.bets.model.DrawSlot
import app.observable2.SelectedDrawOptions
import dates.FilterDefaults
import drawutil.toDrawScheduleType
import lottery.rules.DrawName

/**
 * Works with DrawName types.
 */
object DrawNameUtils {
    fun (SelectedDrawOptions).toDrawList(drawNames: List<DrawName>?) = resolveDrawCollection(this, drawNames).toDrawInfos()

    /**
     * ALL is removed even when it was not expanded, so options holding only ALL outside the
     * expanding case give an empty list.
     */
    private fun Collection<DrawName>.toDrawInfos() = asSequence().filter { it.isNotAllDraw() }.map { it.toDrawInfo() }.toList()


    private fun DrawName.isNotAllDraw() = this != DrawName.ALL

    /**
     * Throws NullPointerException for any draw name that has no schedule-type mapping.
     */
    private fun DrawName.toDrawInfo(): DrawSlot = toDrawScheduleType()!!

    // ALL on a multi-round or subscription ticket expands to every draw name of the rule
    private fun resolveDrawCollection(
        options: SelectedDrawOptions,
        drawNames: List<DrawName>?,
    ): Collection<DrawName> =
        if ((options.isSubscription || options.duration > 1) && options.lotteryTag in FilterDefaults.lotteriesExpandingAllDraws() && DrawName.ALL in options.drawNames) {
            drawNames ?: emptyList()
        } else {
            options.drawNames
        }
}
