package lottery.subtitle

import android.content.Context
import app.lottery.util2.LotteryTagLabels
import app.resources3.Resources2.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagSubtitle(private val lotteryTag: LotteryTag) : SubtitleProvider {
    override fun getTitle(context: Context): String {
        return LotteryTagLabels.getLotteryTagSubtitle(lotteryTag, context)
    }

    /**
     * The subtitle does not depend on the tag, so every instance returns the same string.
     */
    override fun getSubtitle(context: Context): String {
        return context.getString(StringIds.lotteryTagSubtitle)
    }
}
