package lottery.labels

import android.content.Context

/**
 * The title and subtitle of a how-to-play step.
 */
interface Label {
    fun getTitle(context: Context): String

    fun getSubtitle(context: Context): String
}
