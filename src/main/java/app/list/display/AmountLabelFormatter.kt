/*
 * Builds the label for a regular-winning badge: its amount goes through formatAmount with
 * RoundingMode.DOWN and is then placed into the amountFormat string resource.
 */
package app.list.display

import android.content.Context
import app.defaults.formatAmount
import app.resources.StringIds
import bet.badge.BetBadgeRegularWinning
import java.math.RoundingMode

class AmountLabelFormatter(
    private val item: BetBadgeRegularWinning,
) {
    fun format(context: Context): String {
        val amount = item.getAmount().formatAmount(
            context,
            roundingMode = RoundingMode.DOWN,
        )

        return context.getString(StringIds.amountFormat, amount)
    }
}
