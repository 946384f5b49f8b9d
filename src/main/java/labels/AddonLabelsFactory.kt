/*
 * Builds the add-on sheet's input title, hint and played-state texts by inserting the lottery's
 * display name into string resources; the factory only calls the constructor.
 */
package labels

import android.content.Context
import app.lottery.util2.getLotteryTagName
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag

/** The add-on sheet's texts, each naming the add-on's lottery. */
class AddonLabels(private val lotteryTag: LotteryTag) {
    /**
     * The name is looked up on each call, so each text follows the given context's resources.
     */
    fun inputText(context: Context): String = context.getString(R.string.manual_control_addon_title, lotteryTag.getLotteryTagName(context))

    fun hint(context: Context): String = context.getString(R.string.manual_control_addon_hint, lotteryTag.getLotteryTagName(context))

    fun stateText(context: Context): String = context.getString(R.string.manual_control_addon_played, lotteryTag.getLotteryTagName(context))
}

object AddonLabelsFactory {
    fun create(lotteryTag: LotteryTag): AddonLabels = AddonLabels(lotteryTag)
}
