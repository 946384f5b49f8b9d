/*
 * Gives a title and an optional subtitle; hasSubtitle is false when getSubtitle returns null or
 * empty.
 */
package lottery.subtitle

import android.content.Context

interface SubtitleProvider {
    fun getTitle(context: Context): String?
    fun getSubtitle(context: Context): String? = null
    fun hasSubtitle(context: Context): Boolean = !getSubtitle(context).isNullOrEmpty()
}
