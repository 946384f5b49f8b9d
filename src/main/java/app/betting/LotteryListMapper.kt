/*
 * Builds the lobby lottery list from the minute and five-minute DTO groups, with minute lotteries
 * first, and pairs each lottery with a countdown state. For every DTO, the lottery code name gives
 * an estimated duration and a lottery type. The first matching entry in the countdown list gives
 * the remaining seconds. The remaining seconds and the estimated duration both go to
 * ExpiryEvaluator.
 */
package app.betting

import app.betting.types.LotteryItem
import app.betting.types.toLotteryType
import app.lottery.timing.toDuration
import cz.garrimex.data.lobby.LobbyLottery
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lobby.LotteryWithCountdown
import lobby.model.LobbyLotteriesWrapper
import lobby.model.LobbyLotteryDto

class LotteryListMapper {
    fun mapLotteries(
        lotteries: LobbyLotteriesWrapper,
        lotteriesWithCountdown: List<LotteryWithCountdown>,
        includeBraraRex: Boolean,
    ): List<LotteryItem> {
        // Power Spin is dropped from minute lotteries unless includeBraraRex is set; five-minute
        // lotteries are never filtered.
        val minuteLotteries =
            lotteries.minute.orEmpty()
                .filter { item -> includeBraraRex || item.codeName != LobbyLottery.POWER_SPIN }
                .map { item ->
                    buildLottery(item, lotteriesWithCountdown)
                }
        // A null group is treated as empty, so either group may be missing without error.
        val fiveMinuteLotteries =
            lotteries.fiveMinute.orEmpty().map { item ->
                buildLottery(item, lotteriesWithCountdown)
            }
        // Order is kept: all minute items come first, then all five-minute items, each in DTO
        // order.
        return minuteLotteries + fiveMinuteLotteries
    }

    private fun buildLottery(
        item: LobbyLotteryDto,
        lotteriesWithCountdown: List<LotteryWithCountdown>,
    ): LotteryItem {
        val lotteryName = item.codeName
        val estimatedDuration = lotteryName.toDuration()
        val remainingTimeSeconds: Long? =
            lotteriesWithCountdown
                .firstOrNull {
                    // Only the first countdown entry for a lottery is used. With no entry, the
                    // remaining time is null and the evaluator gets a null expiry.
                    it.lottery == lotteryName
                }?.remainingTime
        val expiry = remainingTimeSeconds?.toDuration(DurationUnit.SECONDS)
        val countdownState = ExpiryEvaluator.evaluateExpiry(expiry, estimatedDuration)
        return LotteryItem(
            name = item.name,
            lottery = lotteryName,
            teaserText = item.teaserText,
            teaserImageUrl = item.teaserImage,
            countdownState = countdownState,
            lotteryType = lotteryName.toLotteryType(),
        )
    }
}
