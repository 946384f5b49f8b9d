/*
 * Titles an item with the lottery tag's own text from getLotteryTagSubtitle and always returns one
 * fixed localized string as the subtitle.
 */
package lottery.subtitle

import android.content.Context
import app.lottery.util2.getLotteryTagSubtitle
import app.resources3.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagSubtitle(private val lotteryTag: LotteryTag) : SubtitleProvider {
    override fun getTitle(context: Context): String {
        return lotteryTag.getLotteryTagSubtitle(context)
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(StringIds.lotteryTagSubtitle)
    }
}
