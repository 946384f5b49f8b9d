/*
 * Turns a ControlState into user-facing text, resolving strings through the given Context at call
 * time. A HowToPlay control is labelled with its lottery's name, and a DrawVideo control gets one
 * fixed string.
 */
package lottery.text

import android.content.Context
import cz.garrimex.loterie.lottery.LotteryTag
import app.lottery.guide.ControlState
import app.lottery.guide.DrawVideo
import app.lottery.guide.HowToPlay
import app.lottery.ui3.StringIds
import shared.R

class LotteryControlLabel(private val lotteryControl: ControlState) {

    fun label(context: Context): String = when (lotteryControl) {
        is HowToPlay -> tagLabel(lotteryControl.lotteryTag, context)
        is DrawVideo -> context.getString(R.string.draw_video_label)
    }

    /**
     * Each listed tag maps to its own StringIds resource. Any other tag, such as RYCHLE_KACKY,
     * falls to else and yields an empty string rather than failing.
     */
    private fun tagLabel(tag: LotteryTag, context: Context): String = when (tag) {
        LotteryTag.SPORTKA -> context.getString(StringIds.SPORTKA)
        LotteryTag.EUROJACKPOT -> context.getString(StringIds.EUROJACKPOT)
        LotteryTag.EUROMILIONY -> context.getString(StringIds.EUROMILIONY)
        LotteryTag.STASTNYCH_10 -> context.getString(StringIds.STASTNYCH_10)
        LotteryTag.KASICKA -> context.getString(StringIds.KASICKA)
        LotteryTag.LANNORIA -> context.getString(StringIds.LANNORIA)
        LotteryTag.KENO -> context.getString(StringIds.KENO)
        LotteryTag.STASTNE_DATUM -> context.getString(StringIds.STASTNE_DATUM)
        LotteryTag.EXTRA_RENTA -> context.getString(StringIds.EXTRA_RENTA)
        LotteryTag.MINI_RENTA -> context.getString(StringIds.MINI_RENTA)
        LotteryTag.RYCHLA_6 -> context.getString(StringIds.RYCHLA_6)
        else -> ""
    }
}
