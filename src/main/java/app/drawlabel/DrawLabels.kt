package app.drawlabel

import android.content.Context
import app.defaults.formatAmount
import app.defaults.toDecimal
import app.draw.tile.TileItem
import app.homepage.StringIds
import app.lottery.util2.getLotteryTagSubtitle

/**
 * Resolves the main title label of a draw tile.
 */
fun TileItem.resolveTitle(context: Context): String? = when {
  // An explicit content description takes priority over the lottery-tag label.
  contentDescription != null -> contentDescription
  lotteryTag != null -> lotteryTag.getLotteryTagSubtitle(context)
  else -> null
}

/**
 * Resolves the secondary subtitle label of a draw tile.
 */
fun TileItem.resolveSubtitle(context: Context): String? = when {
  textSecondLine != null -> textSecondLine
  // Jackpot is formatted as a currency amount only when no second line is set.
  jackpotValue != null -> jackpotValue!!.toDecimal().formatAmount(context)
  // A tagged tile with neither second line nor jackpot shows the error string instead of nothing.
  hasLotteryTag -> context.getString(StringIds.errorMessage)
  else -> null
}

/**
 * Returns 1 when the first text line is set and not blank, otherwise 2.
 */
fun TileItem.resolveLineCount(): Int = when {
  !textFirstLine.isNullOrBlank() -> 1
  else -> 2
}
