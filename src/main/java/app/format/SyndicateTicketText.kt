package app.format

import android.content.Context
import app.board.NormalBoard
import app.board.SystemBoard
import app.defaults.capitalizeFirst
import app.defaults.format
import app.defaults.normalize
import app.locale.CzechLocaleZone
import app.lottery.util2.LotteryTagDeeplinks
import app.lottery.util2.LotteryTagLabels
import app.money.SyndicateItem
import app.resources3.StringIds
import app.resources3.StyleIds
import java.time.format.DateTimeFormatter
import lottery.syndicate.convert.LotteryTagIds

class SyndicateTicketText(private val context: Context, val syndicateItem: SyndicateItem) {

  /**
   * This must stay declared above formattedDate. Properties initialise in declaration order, so
   * moving it below would leave it null when formattedDate is built.
   */
  private val dateFormatter: DateTimeFormatter = DateTimeFormatter
    .ofPattern("EEEE d. M. yyyy")
    .withLocale(CzechLocaleZone.locale)

  val lotteryName: String =
    LotteryTagLabels.getLotteryTagSubtitle(syndicateItem.lotteryTag, context)
  val mainCount: Int =
    LotteryTagIds.getPrimaryCode(syndicateItem.lotteryTag)
  val secondaryCount: Int =
    LotteryTagIds.getSecondaryCode(syndicateItem.lotteryTag)
  val sizeLabel: String =
    syndicateItem.sizeData.syndicateSize.label
  val columnsText: String = buildColumnsText(syndicateItem)
  /**
   * The pattern puts the weekday first, so the first character is capitalised.
   */
  val formattedDate: String =
    dateFormatter.format(syndicateItem.drawDate).capitalizeFirst()
  /**
   * shareCount is passed twice: first to choose the plural form, then as the first format
   * argument. The normalised price per share is the second argument.
   */
  val quantityText: String =
    context.resources.getQuantityString(
      StyleIds.sharesWithPrice,
      syndicateItem.shareCount,
      syndicateItem.shareCount,
      syndicateItem.sizeData.pricePerShare.normalize().format(context)
    )

  private fun buildColumnsText(item: SyndicateItem): String {
    // Normal boards count their fixed columns and system boards count their combinations. Any
    // other board type throws.
    val columnCount: Int = when (val boardType = item.sizeData.syndicateSize.boardType) {
      is NormalBoard -> item.sizeData.syndicateSize.numberOfColumns
      is SystemBoard -> item.sizeData.numberOfCombinations
      else -> error("other types not supported")
    }

    val columnsText0: String = context.resources.getQuantityString(
      app.resources.StyleIds.columnsPlural,
      columnCount,
      columnCount
    )
    // The related lottery's subtitle is appended only when a related tag exists. Otherwise the
    // text is the column count alone.
    val relatedTag = LotteryTagDeeplinks.getRelatedTag(item.lotteryTag)
    val relatedText: String? = relatedTag?.let { tag -> LotteryTagLabels.getLotteryTagSubtitle(tag, context) }
    val parts = listOfNotNull(columnsText0, relatedText)

    return parts.joinToString(separator = context.getString(StringIds.listSeparator))
  }
}
