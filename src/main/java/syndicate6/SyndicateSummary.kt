/*
 * Works out the display texts and resources for a syndicate card once, at construction: plural
 * participant and share texts, a title, a draw date, and a lottery-specific label and colour. The
 * values are fixed after that. Construction throws for any lottery other than SPORTKA and
 * EUROJACKPOT, so callers must pass only those.
 */
package syndicate6

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.locale.CzechLocaleZone
import app.resources3.ColorIds
import app.resources3.DrawableIds
import app.resources3.PluralsIds
import app.resources3.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.format.DateTimeFormatter
import ticket.items.SyndicateCardItem

class SyndicateSummary(
    context: Context,
    syndicateItem: SyndicateCardItem,
) {
    /**
     * Day and month print without zero padding, using the Czech locale.
     */
    private val dateFormatter = DateTimeFormatter
        .ofPattern("d. M. yyyy")
        .withLocale(CzechLocaleZone.locale)

    /**
     * maxCount both selects the plural form and fills the placeholder.
     */
    val participantsText = context.resources.getQuantityString(
        PluralsIds.syndicateParticipants,
        syndicateItem.maxCount,
        syndicateItem.maxCount
    )
    /**
     * count selects the plural form, while count and total shares are both format arguments, so
     * the resource takes two values.
     */
    val sharesText = context.resources.getQuantityString(
        PluralsIds.syndicateShares,
        syndicateItem.count,
        syndicateItem.count,
        syndicateItem.state.syndicateSize.totalShares
    )
    val titleText = context.getString(StringIds.syndicateTitle, syndicateItem.subtitle)
    /**
     * drawTime must provide day, month and year fields, or format throws.
     */
    val dateText = dateFormatter.format(syndicateItem.drawTime)

    @DrawableRes val labelRes: Int
    @ColorRes val colorRes: Int

    init {
        // Both vals must be assigned in every branch, and the else branch throws
        // IllegalStateException instead of assigning them.
        when (syndicateItem.lotteryTag) {
            LotteryTag.SPORTKA -> {
                labelRes = DrawableIds.sportkaLabel
                colorRes = ColorIds.sportka
            }
            LotteryTag.EUROJACKPOT -> {
                labelRes = DrawableIds.eurojackpotLabel
                colorRes = ColorIds.eurojackpot
            }
            else -> error("Unsupported lottery tag: ${syndicateItem.lotteryTag.tag}")
        }
    }
}
