/*
 * Builds lottery info for a jackpot by passing the lottery's estimated duration and the remaining
 * seconds, if known, to ExpiryEvaluator for the countdown state, and taking the jackpot value from
 * the DTO.
 */
package app.betting

import app.betting.types.LotteryInfo
import app.lottery.timing.toDuration
import cz.garrimex.data.lobby.LobbyLottery
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lobby.model.JackpotDto

class JackpotMapper {
    fun mapJackpot(
        lottery: LobbyLottery,
        jackpotDto: JackpotDto,
        remainingTime: Long?,
    ): LotteryInfo {
        val estimatedDuration = lottery.toDuration()
        // A missing jackpot value becomes 0.0 rather than failing.
        val jackpotValue = jackpotDto.value ?: 0.0
        // remainingTime counts seconds, so 90 becomes a 90-second duration, while null stays null.
        val expiry = remainingTime?.toDuration(DurationUnit.SECONDS)
        val countdownState = ExpiryEvaluator.evaluateExpiry(expiry, estimatedDuration)
        return LotteryInfo(
            lotteryName = lottery,
            jackpot = jackpotValue,
            countdown = countdownState,
        )
    }
}
