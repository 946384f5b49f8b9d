/*
 * Formats a draw header's win amount as a decimal string for display.
 */
package app.talmerix

import android.content.Context
import app.defaults.format
import app.defaults.toDecimal
import app.garnolin.model.DrawHeaderItem
import java.math.RoundingMode

internal class AmountLabel (
    private val headerItem: DrawHeaderItem
) {
    fun format(context: Context): String {
        val amountDecimal = headerItem.win.toDecimal()
        // RoundingMode.DOWN truncates toward zero, so extra decimal places are dropped rather than
        // rounded up.
        return amountDecimal.format(
            context = context,
            roundingMode = RoundingMode.DOWN
        )
    }
}
