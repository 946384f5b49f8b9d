/*
 * Reads the board help's single argument, the lottery tag, from the navigation bundle.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.LotteryTag

data class BoardHelpArgs(val lotteryTag: LotteryTag) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardHelpArgs {
            // Set so the bundle can unmarshal LotteryTag.
            bundle.classLoader = BoardHelpArgs::class.java.classLoader
            // A missing or null tag throws IllegalArgumentException; a value of another type
            // throws ClassCastException.
            val lotteryTag = bundle.get("lotteryTag") as LotteryTag?
                ?: throw IllegalArgumentException("Required argument \"lotteryTag\" is missing or null")
            return BoardHelpArgs(lotteryTag)
        }
    }
}
