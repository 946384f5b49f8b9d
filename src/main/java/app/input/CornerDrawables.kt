/*
 * Builds the background for one segment of a three-part row as a vertical two-colour gradient
 * rectangle. The colours are picked by the segment's MouseButton side, and the corner rounding is
 * picked by its BallPosition. Only the outer edges of the row are rounded. SegmentLayout calls
 * createBackground once per side and passes that side's position, which may be null.
 */
package app.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.text.ColorUtils
import app.di4.ColorResources
import app.res2.DimenIds
import app.statistics2.BallPosition

object CornerDrawables {
    /**
     * Each call builds a new GradientDrawable, so no two segments share a drawable instance.
     */
    fun createBackground(
        side: MouseButton,
        position: BallPosition?,
        context: Context,
    ): Drawable {
        // Neither when has an else branch, so as expressions they must cover every MouseButton
        // value for the code to compile.
        val startColor =
            ColorUtils.getColor(
                context,
                when (side) {
                    MouseButton.LEFT -> ColorResources.leftStart
                    MouseButton.MIDDLE -> ColorResources.middleStart
                    MouseButton.RIGHT -> ColorResources.rightStart
                },
            )

        val endColor =
            ColorUtils.getColor(
                context,
                when (side) {
                    MouseButton.LEFT -> ColorResources.leftEnd
                    MouseButton.MIDDLE -> ColorResources.middleEnd
                    MouseButton.RIGHT -> ColorResources.rightEnd
                },
            )

        // SINGLE rounds both edges and LEFT rounds only this edge. Any other position, including
        // null, uses the square dimension. For example, LEFT gives a rounded left edge and a
        // square right edge.
        val leftCorner =
            context.resources.getDimension(
                when (position) {
                    BallPosition.SINGLE, BallPosition.LEFT -> DimenIds.cornerRounded
                    else -> DimenIds.cornerSquare
                },
            )

        val rightCorner =
            context.resources.getDimension(
                when (position) {
                    BallPosition.SINGLE, BallPosition.RIGHT -> DimenIds.cornerRounded
                    else -> DimenIds.cornerSquare
                },
            )

        // With BOTTOM_TOP, startColor sits at the bottom and blends into endColor at the top.
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(startColor, endColor),
        ).apply {
            // cornerRadii only takes effect for the RECTANGLE shape. Each corner takes an x and y
            // radius, so both left corners get leftCorner on both axes.
            shape = GradientDrawable.RECTANGLE
            // Pairs in order: top-left, top-right, bottom-right, bottom-left
            cornerRadii =
                floatArrayOf(
                    leftCorner,
                    leftCorner,
                    rightCorner,
                    rightCorner,
                    rightCorner,
                    rightCorner,
                    leftCorner,
                    leftCorner,
                )
        }
    }
}
