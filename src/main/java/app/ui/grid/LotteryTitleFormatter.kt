/*
 * Turns a board item's title variant into display text, with getTitle dispatching on the variant.
 * A ranged title becomes a plural count note, optionally prefixed by a number-set label chosen per
 * lottery, and a duration title depends on the lottery tag. Only the ranged branch uses numberSet,
 * and only the STASTNE_DATUM, EUROMILIONY and EUROJACKPOT tags add a label.
 */
package app.ui.grid

import android.content.Context
import androidx.annotation.StringRes
import app.model.title.BoardItemDefaults
import app.model.title.BonusTitle
import app.model.title.DurationTitle
import app.model.title.FiguresGridInfo
import app.model.title.InputType
import app.model.title.PlainTitle
import app.model.title.RangedTitle
import app.model.title.StakeTitle
import app.model.title.SumsGridInfo
import app.resources.StringIds
import app.resources.StyleIds
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Builds localized lottery-specific title strings from the title type.
 */
class LotteryTitleFormatter(
    private val lotteryTag: LotteryTag,
    private val titleType: BoardItemDefaults,
    private val numberSet: InputType?
) {
    private fun getTagTitle(context: Context): String {
        return when (lotteryTag) {
            LotteryTag.KASICKA -> context.getString(StringIds.pocketTitle)
            else -> context.getString(StringIds.lotteryTitle)
        }
    }

    private fun buildCountTitle(context: Context, range: RangedTitle): String {
        // max is dropped when it equals min. So min 6, max 6 shows a single count, while min 6,
        // max 10 uses the two-number plural, keyed by 10.
        val max = range.max?.takeUnless {
            it == range.min
        }

        val note = if (max != null) {
            context.resources.getQuantityString(StyleIds.countWithNumbers, max, range.min, max)
                ?: context.resources.getQuantityString(StyleIds.countOnly, range.min, range.min)
        } else {
            context.resources.getQuantityString(StyleIds.countOnly, range.min, range.min)
        }

        var header: String? = null

        this.numberSet?.also { numberSet ->
            header = when (lotteryTag) {
                // STASTNE_DATUM can also label tertiary numbers, while the Euro lotteries only
                // distinguish primary from secondary.
                LotteryTag.STASTNE_DATUM -> getNumberLabel(numberSet)
                LotteryTag.EUROMILIONY, LotteryTag.EUROJACKPOT -> getPrimaryLabel(numberSet)
                else -> null
            }?.let { label ->
                context.getString(label)
            }
        }

        // The label comes straight before the note with no separator; when no label applies,
        // orEmpty and trim leave just the note.
        return "${header.orEmpty()}${note}".trim()
    }

    @StringRes
    private fun getPrimaryLabel(value: InputType): Int? {
        return when (value) {
            InputType.PRIMARY_NUMBERS -> StringIds.primaryLabel
            InputType.SECONDARY_NUMBERS -> StringIds.secondaryLabel
            else -> null
        }
    }

    @StringRes
    private fun getNumberLabel(value: InputType): Int? {
        return when (value) {
            InputType.PRIMARY_NUMBERS -> StringIds.primaryNumberLabel
            InputType.SECONDARY_NUMBERS -> StringIds.secondaryNumberLabel
            InputType.TERTIARY_NUMBERS -> StringIds.tertiaryNumberLabel
            else -> null
        }
    }

    /**
     * Builds the title text for the provided title type.
     */
    fun getTitle(context: Context): String {
        // This when has no else, so it must cover every BoardItemDefaults subtype, and a new
        // subtype needs its own branch here.
        return when (val type = titleType) {
            is RangedTitle -> buildCountTitle(context, type)
            is StakeTitle -> {
                context.getString(
                    when (type.lotteryTag) {
                        // The branch uses the stake title's own lotteryTag, not the formatter's
                        // constructor tag.
                        LotteryTag.RYCHLA_6 -> StringIds.quickDrawTitle
                        else -> StringIds.drawTitle
                    }
                )
            }
            is FiguresGridInfo -> context.getString(StringIds.figuresTitle)
            is BonusTitle -> context.getString(StringIds.bonusTitle)
            is SumsGridInfo -> context.getString(StringIds.sumsTitle)
            is DurationTitle -> getTagTitle(context)
            is PlainTitle -> context.getString(StringIds.plainTitle)
        }
    }
}
