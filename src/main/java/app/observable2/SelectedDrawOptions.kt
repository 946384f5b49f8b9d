/*
 * Holds a user's draw choices and derives a selection mode and a validity flag from them.
 */
package app.observable2

import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults
import drawutil.isSpecialTag
import java.time.LocalDate
import lottery.rules.DrawName

data class SelectedDrawOptions(
    val lotteryTag: LotteryTag,
    val duration: Int,
    val drawNames: Set<DrawName>,
    val subscriptionEndDate: LocalDate?,
    val isSubscription: Boolean,
    val prizeBooster: Int?,
) {
    /**
     * Branches are checked in order, so a subscription wins over tag rules. Only a duration above
     * one gives multiple choice.
     */
    val selectionMode: OptionType = when {
        isSubscription -> OptionType.SUBSCRIPTION_CHOICE
        lotteryTag.isSpecialTag() -> OptionType.SINGLE_CHOICE
        FilterDefaults.singleChoiceTags().contains(lotteryTag) -> OptionType.SINGLE_CHOICE
        duration > 1 -> OptionType.MULTIPLE_CHOICE
        else -> OptionType.SINGLE_CHOICE
    }

    /**
     * Only EXTRA_RENTA needs a prize booster.
     */
    val isValid = !(lotteryTag == LotteryTag.EXTRA_RENTA && prizeBooster == null)
}
