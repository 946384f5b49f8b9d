/*
 * Extension setters that format lottery data into TextView text and colour, taking strings from
 * StringIds and names from getLotteryTagSubtitle.
 */
package app.adapters

import android.widget.TextView
import app.bets.model.AddonLottery
import app.board.items.BetResultWinItem
import app.defaults.format
import app.defaults.normalize
import app.lottery.util2.getLotteryTagSubtitle
import app.resources.StringIds
import app.theme3.join
import app.theme3.tagColor
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import java.math.RoundingMode

fun TextView.setAddonText(addonLottery: AddonLottery) {
  val lotteryTag = addonLottery.lotteryTag
  val board = addonLottery.board
  val lotteryTagName = lotteryTag.getLotteryTagSubtitle(context)
  val numbersText = board.numbers.map { it.toString() }.join()
  val text = context.getString(
    StringIds.addonFormat,
    lotteryTagName, numbersText
  )
  setText(text)
}

fun TextView.setPriceText(item: BetResultWinItem) {
  // A win amount of zero or below becomes null, so only a positive amount is shown. It is
  // formatted with RoundingMode.DOWN so it is never rounded up.
  val priceText = item.winAmount?.normalize()?.let { winAmount ->
    if (winAmount.compareTo(BigDecimal.ZERO) <= 0) {
      null
    } else {
      winAmount.format(context, roundingMode = RoundingMode.DOWN)
    }
  }

  val nonFinWinText = item.nonFinancialWin?.takeIf { t -> t.isNotBlank() }

  // With both parts null the text is empty; with both present they are joined by priceSeparator.
  val text = listOfNotNull(priceText, nonFinWinText).joinToString(
    separator = context.getString(
      StringIds.priceSeparator
    )
  )
  setText(text)
}

fun TextView.setRangeText(start: Long, count: Int) {
  // A count of 0 or 1 shows just start; start 5 with count 3 gives end 7, so rangeFormat receives
  // 5 and 7.
  val text = if (count <= 1) {
    start.toString()
  } else {
    val end = start + count - 1
    val formatResId = StringIds.rangeFormat
    context.getString(formatResId, start, end)
  }
  setText(text)
}

fun TextView.setLotteryNameText(lotteryTag: LotteryTag?) {
  val name = lotteryTag?.let { tag -> tag.getLotteryTagSubtitle(context) }
  setText(name.orEmpty())
}

//region text color

fun TextView.setLotteryTextColor(lotteryTag: LotteryTag) {
  val color = lotteryTag.tagColor(context)
  setTextColor(color)
}

//endregion
