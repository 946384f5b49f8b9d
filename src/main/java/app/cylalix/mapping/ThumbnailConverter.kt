/*
 * Builds a thumbnail image string for a wager from a resource template, choosing one of seven
 * numbered variants by wager id.
 */
package app.cylalix.mapping

import android.content.Context
import app.resources3.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter

class ThumbnailConverter(private val context: Context) {

    companion object {
        private const val THUMBNAIL_VARIANTS = 7
    }

    /**
     * wagerId must parse as an Int, or toInt throws. For example, id 23 gives 23 % 7 + 1 = 3.
     */
    fun buildThumbnail(wagerId: String, lotteryTag: LotteryTag): String {
        // Thumbnail variants are numbered from 1
        val wagerNum = wagerId.toInt() % THUMBNAIL_VARIANTS + 1
        val gameName = LotteryTagAdapter.toJson(lotteryTag) ?: error("lottery tag not supported")
        return context.getString(R.string.image_template, gameName, wagerNum)
    }
}
