/*
 * Chooses tint and text colors for a lottery tag, using highlight colors when the tag is in
 * FilterDefaults.highlightedTags() and default colors otherwise.
 */
package app.lottery.labels

import android.content.Context
import android.content.res.ColorStateList
import app.text.ColorUtils
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults
import app.resources.ColorIds

object TagColors {
    fun getTagTint(lotteryTag: LotteryTag, context: Context): ColorStateList {
        // valueOf wraps one resolved color, so the tint is the same in every view state.
        return ColorStateList.valueOf(
            ColorUtils.getColor(
                context,
                if (FilterDefaults.highlightedTags().contains(lotteryTag)) {
                    ColorIds.highlightTint
                } else {
                    ColorIds.defaultTint
                }
            )
        )
    }

    fun getTagTextColor(lotteryTag: LotteryTag, context: Context): ColorStateList {
        // Here the resource is loaded as a state list, so the text color may vary by state.
        return ColorUtils.getColorStateList(
            context,
            if (FilterDefaults.highlightedTags().contains(lotteryTag)) {
                ColorIds.highlightText
            } else {
                ColorIds.defaultText
            }
        )
    }
}
