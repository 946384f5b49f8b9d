/*
 * Builds the description text for a bet upsell item. It has a bold block, made of the
 * missing-boards line and an optional tag line, followed by an unbolded promo line chosen by
 * lottery tag. The builder is copied into a SpannedString before it is returned. The promo line
 * throws for tags other than SPORTKA and EUROJACKPOT, which makes the whole build fail.
 */
package upsell

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import app.board.items.BetUpsellItem
import app.defaults.format
import app.defaults.toDecimal
import app.lottery.util2.getRelatedTag
import app.lottery.util2.getLotteryTagSubtitle
import app.resources.StringIds
import app.resources.StyleIds
import cz.garrimex.loterie.lottery.LotteryTag

internal class UpsellDescription(private val item: BetUpsellItem) {

    fun buildText(context: Context): CharSequence {
        val string = SpannableStringBuilder()
        StyleSpan(Typeface.BOLD).run {
            // The start is taken before the two bold lines are appended, so the span set below
            // covers exactly those lines. The promo line is appended after the span is set and
            // stays outside it.
            val boldStart = string.length
            string.append(quantityLine(context))
            string.append(tagLine(context))
            string.setSpan(this, boldStart, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        string.append(promoLine(context))
        return SpannedString(string)
    }

    private fun tagLine(context: Context): String {
        // With no related tag, an empty subtitle is formatted into STRING_D2. When the add-on is
        // played, the formatted line is dropped and an empty string is returned.
        return item.lotteryTag.getRelatedTag()?.let {
            it.getLotteryTagSubtitle(context)
        }.orEmpty().let {
            context.getString(StringIds.STRING_D2, it)
        }.takeUnless { item.isAddonPlayed }.orEmpty()
    }

    private fun quantityLine(context: Context): String {
        // missingBoards serves both as the plural selector and as the format argument, so a value
        // of 3 picks the plural form for 3 and inserts 3.
        return context.resources.getQuantityString(StyleIds.STYLE_H, item.missingBoards, item.missingBoards)
    }

    private fun promoLine(context: Context): String {
        return when (item.lotteryTag) {
            LotteryTag.SPORTKA -> context.getString(
                StringIds.STRING_E2,
                item.jackpot.toDecimal().format(context, separator = '\u00a0')
            )
            LotteryTag.EUROJACKPOT -> context.getString(StringIds.STRING_C2)
            else -> {
                // Any tag not listed above throws here, so callers must pass only SPORTKA or
                // EUROJACKPOT items to buildText.
                throw IllegalStateException("Lottery ${item.lotteryTag} is not supported for an upsell item.")
            }
        }
    }
}
