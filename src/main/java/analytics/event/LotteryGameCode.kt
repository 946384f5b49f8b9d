/*
 * Builds a game code from a lottery tag. The tag's slug becomes the code, while equality, hashing
 * and text go by the tag itself.
 */
package analytics.event

import app.lottery.util.slugOf
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryGameCode(private val lotteryTag: LotteryTag) : GameCode(lotteryTag.slugOf()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryGameCode) return false

        if (lotteryTag != other.lotteryTag) return false

        return true
    }

    override fun hashCode(): Int {
        return lotteryTag.hashCode()
    }

    override fun toString(): String {
        return "LotteryGameCode(lotteryTag=$lotteryTag)"
    }
}
