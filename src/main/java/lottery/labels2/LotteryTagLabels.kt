/*
 * Returns the localized label for a lottery tag: KASICKA gets its own string resource, and every
 * other tag shares the default label.
 */
package lottery.labels2

import android.content.Context
import cz.garrimex.loterie.lottery.LotteryTag
import app.resources.StringIds

class LotteryTagLabels {
    fun tagLabel(lotteryTag: LotteryTag, context: Context): String {
        val labelId = when (lotteryTag) {
            LotteryTag.KASICKA -> StringIds.kasickaLabel
            else -> StringIds.defaultLabel
        }
        return context.getString(labelId)
    }
}
