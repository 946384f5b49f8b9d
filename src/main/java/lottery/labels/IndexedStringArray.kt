/*
 * Returns the title or subtitle at a fixed index, reading on every call from two string arrays
 * fixed in AttrIds rather than passed in.
 */
package lottery.labels

import android.content.Context
import app.lottery.ui3.AttrIds

class IndexedStringArray(private val index: Int) {
    fun getTitle(context: Context): String {
        val titles = context.resources.getStringArray(AttrIds.titles)
        return titles[index]
    }

    fun getSubtitle(context: Context): String {
        val subtitles = context.resources.getStringArray(AttrIds.subtitles)
        return subtitles[index]
    }

}
