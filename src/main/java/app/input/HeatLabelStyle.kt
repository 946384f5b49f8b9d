/*
 * Resolves the label text, icon, background drawable and one integer resource for a hot or cold
 * heat label. Each value is looked up once, at construction, from the given context.
 * heatNumbers.isHot chooses between the hot and cold resources, and the large flag only matters
 * for the cold case.
 */
package app.input

import android.content.Context
import android.graphics.drawable.Drawable
import app.text.ColorUtils
import app.di4.DrawableRes
import app.res2.StringIds
import app.resources.ColorIds
import app.resources.DrawableIds
import app.statistics2.StatisticsHeatNumbers

class HeatLabelStyle(
    heatNumbers: StatisticsHeatNumbers,
    large: Boolean,
    context: Context,
) {
    val text: String =
        context.getString(
            when (heatNumbers.isHot) {
                true -> StringIds.heatHotLabel
                false -> StringIds.heatColdLabel
            },
        )

    /**
     * A hot label always uses iconHot whatever large is. A cold one picks the large or default
     * icon. The declared type is Drawable?, so a null lookup result is kept as is.
     */
    val icon: Drawable? =
        ColorUtils.getDrawable(
            context,
            when (heatNumbers.isHot) {
                true -> DrawableIds.iconHot
                false -> if (large) DrawableIds.iconLarge else DrawableIds.iconDefault
            },
        )

    val background: Drawable? =
        ColorUtils.getDrawable(
            context,
            when (heatNumbers.isHot) {
                true -> DrawableRes.backgroundHot
                false -> if (large) DrawableRes.backgroundLarge else DrawableRes.backgroundDefault
            },
        )

    /**
     * Hot labels and large cold labels both map to heatHighlight, so only a small cold label gets
     * heatDefault.
     */
    val size: Int =
        ColorUtils.getColor(
            context,
            when (heatNumbers.isHot) {
                true -> ColorIds.heatHighlight
                false -> if (large) ColorIds.heatHighlight else ColorIds.heatDefault
            },
        )
}
