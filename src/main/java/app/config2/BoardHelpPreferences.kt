/*
 * Remembers, per lottery tag, whether the board help dialog still needs to be shown, in a private
 * preferences file. A tag reads true until markHelpShown stores false under its key, and after
 * that shouldShowHelp returns false for that tag.
 */
package app.config2

import android.content.Context
import android.content.SharedPreferences
import cz.garrimex.loterie.lottery.LotteryTag

class BoardHelpPreferences(private val context: Context) {

    private fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("BOARD_HELP_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * Maps each of nine tags to a fixed key, and any other tag gets null.
     */
    private fun toPreferenceKey(lotteryTag: LotteryTag) = when (lotteryTag) {
        LotteryTag.SPORTKA -> "SPORTKA"
        LotteryTag.EUROJACKPOT -> "EUROJACKPOT"
        LotteryTag.EUROMILIONY -> "EUROMILIONY"
        LotteryTag.STASTNYCH_10 -> "STASTNYCH_10"
        LotteryTag.KASICKA -> "KASICKA"
        LotteryTag.LANNORIA -> "LANNORIA"
        LotteryTag.KENO -> "KENO"
        LotteryTag.STASTNE_DATUM -> "STASTNE_DATUM"
        LotteryTag.RYCHLE_KACKY -> "RYCHLE_KACKY"
        else -> null
    }

    fun shouldShowHelp(lotteryTag: LotteryTag) = getPreferences()
        .getBoolean(
            toPreferenceKey(lotteryTag),
            true
        )

    fun markHelpShown(lotteryTag: LotteryTag) {
        getPreferences().edit()
            .putBoolean(
                toPreferenceKey(lotteryTag),
                false
            )
            .apply()
    }
}
