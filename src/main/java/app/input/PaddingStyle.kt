/*
 * Chooses one of two padding resources by the large flag and resolves it once, at construction,
 * through ColorUtils.getColor.
 */
package app.input

import android.content.Context
import app.text.ColorUtils
import app.resources.ColorIds

class PaddingStyle(
    large: Boolean,
    context: Context,
) {
    val paddingPx: Int =
        ColorUtils.getColor(
            context,
            when (large) {
                true -> ColorIds.paddingLarge
                false -> ColorIds.paddingDefault
            },
        )
}
