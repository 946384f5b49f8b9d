/*
 * Derives the win icon, a visibility flag and the result text from one win amount, and counts only
 * amounts above zero as a win.
 */
package app.drawcheck

import android.content.Context
import app.defaults.format
import app.defaults.normalize
import app.lottery.DrawableIds
import app.lottery.StringIds
import java.math.BigDecimal

class WinAmountText(
    private val winAmount : BigDecimal,
    private val context: Context
) {

    /**
     * Zero and negative amounts both count as no win.
     */
    private val isWin : Boolean
        get() = winAmount > BigDecimal.ZERO

    val winIconRes : Int
        get() = if (isWin) { DrawableIds.winIcon } else { 0 }

    val winVisibility : Int
        get() = if (isWin) { 1 } else { 0 }

    val winText : String
        get() = if (isWin) {

            val winText = winAmount
                .normalize()
                .format(context)

            context.getString(StringIds.winAmount, winText)

        } else {
            context.getString(StringIds.noWin)
        }
}
