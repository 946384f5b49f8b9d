package app.draw

import app.lottery.prize.SpecialPrize
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

/**
 * Representation of a full lottery draw separating numbers and sub-section.
 *
 * @param lotteryTag lottery identifier to help distinguish the kind of lottery
 * @param drawId draw identification number
 * @param drawDateTime draw date & time
 * @param drawPattern draw's pattern
 * @param primaryDraw main section of draw
 * @param addonDraw subsection of draw
 * @param specialPrizes special prizes of the draw
 */
data class Draw(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    val drawDateTime: LocalDateTime,
    val drawPattern: DrawSchedule?,
    val primaryDraw: lottery.draw.Draw,
    val addonDraw: AddonDraw?,
    val specialPrizes: SpecialPrize?
)
