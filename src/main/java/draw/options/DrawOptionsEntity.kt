/*
 * Carries one draw-options choice, keyed by lotteryTag, as a data class; subscriptionEndDate and
 * prizeBooster are nullable, so either may be absent.
 */
package draw.options

import app.observable2.OptionType
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import lottery.rules.DrawName

data class DrawOptionsEntity(
    val id: Long = 0L,
    val lotteryTag: LotteryTag,
    val duration: Int,
    val drawNames: List<DrawName>,
    val optionType: OptionType,
    val subscriptionEndDate: LocalDate?,
    val isSubscription: Boolean,
    val prizeBooster: Int?
)
