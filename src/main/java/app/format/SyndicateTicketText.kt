/*
 * Precomputes every display string for one SyndicateItem when constructed: lottery name, code
 * counts, size label, columns text, capitalized deadline date and remaining-shares text. All of
 * them are eager vals, so later changes to the item are not reflected. An unsupported board type
 * makes construction itself throw.
 */
package app.format

import android.content.Context
import app.board.NormalBoard
import app.board.SystemBoard
import app.defaults.capitalizeFirst
import app.defaults.format
import app.defaults.normalize
import app.locale.CzechLocaleZone
import app.lottery.util2.getLotteryTagSubtitle
import app.lottery.util2.getRelatedTag
import app.money.SyndicateItem
import app.resources3.StringIds
import app.resources3.StyleIds
import java.time.format.DateTimeFormatter
import lottery.syndicate.convert.getPrimaryCode
import lottery.syndicate.convert.getSecondaryCode

class SyndicateTicketText(private val context: Context, val syndicateItem: SyndicateItem) {

  /**
   * This must stay declared above formattedDate, because Kotlin initializes properties in order
   * and it would otherwise still be null there.
   */
  private val dateFormatter: DateTimeFormatter = DateTimeFormatter
    .ofPattern("EEEE d. M. yyyy")
    .withLocale(CzechLocaleZone.locale)

  val lotteryName: String =
    syndicateItem.lotteryTag.getLotteryTagSubtitle(context)
  val mainCount: Int =
    syndicateItem.lotteryTag.getPrimaryCode()
  val secondaryCount: Int =
    syndicateItem.lotteryTag.getSecondaryCode()
  val sizeLabel: String =
    syndicateItem.syndicateSizeData.syndicateSize.label
  val columnsText: String = buildColumnsText(syndicateItem)
  val formattedDate: String =
    dateFormatter.format(syndicateItem.deadlineDate).capitalizeFirst()
  /**
   * numberOfSharesLeft both selects the plural form and fills the first placeholder; the
   * normalized per-share price fills the second.
   */
  val quantityText: String =
    context.resources.getQuantityString(
      StyleIds.sharesWithPrice,
      syndicateItem.numberOfSharesLeft,
      syndicateItem.numberOfSharesLeft,
      syndicateItem.syndicateSizeData.pricePerShare.normalize().format(context)
    )

  private fun buildColumnsText(item: SyndicateItem): String {
    // NormalBoard takes its column count from the size definition and SystemBoard from
    // numberOfCombinations; any other type throws.
    val columnCount: Int = when (val boardType = item.syndicateSizeData.syndicateSize.boardType) {
      is NormalBoard -> item.syndicateSizeData.syndicateSize.numberOfColumns
      is SystemBoard -> item.syndicateSizeData.numberOfCombinations
      else -> error("other types not supported")
    }

    val columnsText0: String = context.resources.getQuantityString(
      app.resources.StyleIds.columnsPlural,
      columnCount,
      columnCount
    )
    val relatedTag = item.lotteryTag.getRelatedTag()
    val relatedText: String? = relatedTag?.let { tag -> tag.getLotteryTagSubtitle(context) }
    // The related lottery's name follows the column count only when getRelatedTag returns a tag.
    val parts = listOfNotNull(columnsText0, relatedText)

    return parts.joinToString(separator = context.getString(StringIds.listSeparator))
  }
}
