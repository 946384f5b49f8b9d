package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.DrawName

/** A draw option of a lottery that can be chosen for a bet or a subscription. */
interface SubscriptionOption : ChoiceOption {
    val lotteryTag: LotteryTag
    val drawName: DrawName
    val itemViewType: Int

    override val viewType: Int
        get() = itemViewType
}
