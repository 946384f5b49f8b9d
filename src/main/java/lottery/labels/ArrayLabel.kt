/*
 * Implements Label by reading the title and subtitle string arrays and taking the entry at one
 * shared index from each, so both arrays must line up by position.
 */
package lottery.labels

import android.content.Context
import androidx.annotation.ArrayRes

class ArrayLabel(
    private val index: Int,
    @ArrayRes private val subtitleArrayRes: Int,
    @ArrayRes private val titleArrayRes: Int
) : Label {
    override fun getTitle(context: Context): String {
        val titles = context.resources.getStringArray(titleArrayRes)
        return titles[index]
    }

    override fun getSubtitle(context: Context): String {
        val subtitles = context.resources.getStringArray(subtitleArrayRes)
        return subtitles[index]
    }

}
