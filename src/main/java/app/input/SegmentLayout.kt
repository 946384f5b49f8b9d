/*
 * Turns StatisticsRatios into display data for a left, middle and right segment row: a value, a
 * label, a background and margins for each. Each item is matched to a side through its
 * NumberFilter type, and only the first match per side counts. A missing side leaves its value
 * null. Properties are computed eagerly in declaration order, so any property read by a later one
 * must stay declared above it.
 */
package app.input

import android.content.Context
import android.graphics.drawable.Drawable
import app.defaults.ColorResolver
import app.res2.StringIds
import app.res2.DimenIds
import app.statistics.NumberFilter
import app.statistics2.StatisticsRatios
import app.statistics2.StatisticsValue

/**
 * ratios is a constructor property, so it is set before the property initializers call findRatio.
 */
class SegmentLayout(
    private val ratios: StatisticsRatios,
    compact: Boolean,
    context: Context,
) {
    val expanded: Boolean = !compact

    /**
     * In compact mode the value is 0 and no resource lookup is done.
     */
    val color: Int =
        when (compact) {
            true -> 0
            false -> ColorResolver.resolve(context, DimenIds.spacingAlone)
        }

    val leftValue: Int? = findRatio(MouseButton.LEFT)?.value
    val middleValue: Int? = findRatio(MouseButton.MIDDLE)?.value
    val rightValue: Int? = findRatio(MouseButton.RIGHT)?.value

    /**
     * Only EVEN or LOW can map to LEFT, so the else branch is reached only when no left item
     * exists, giving null.
     */
    val leftText: String? =
        when (findRatio(MouseButton.LEFT)?.type) {
            NumberFilter.EVEN -> context.getString(StringIds.ratioEven, leftValue)
            NumberFilter.LOW -> context.getString(StringIds.ratioLow, leftValue)
            else -> null
        }

    /**
     * Unlike the side labels, this is always formatted, even when middleValue is null.
     */
    val middleText: String = context.getString(StringIds.ratioMiddle, middleValue)

    val rightText: String? =
        when (findRatio(MouseButton.RIGHT)?.type) {
            NumberFilter.ODD -> context.getString(StringIds.ratioOdd, rightValue)
            NumberFilter.HIGH -> context.getString(StringIds.ratioHigh, rightValue)
            else -> null
        }

    val hasLeft: Boolean = leftValue != null
    val hasMiddle: Boolean = middleValue != null
    val hasRight: Boolean = rightValue != null

    val leftBackground: Drawable =
        CornerDrawables.createBackground(MouseButton.LEFT, findRatio(MouseButton.LEFT)?.appearance, context)

    val middleBackground: Drawable =
        CornerDrawables.createBackground(MouseButton.MIDDLE, findRatio(MouseButton.MIDDLE)?.appearance, context)

    val rightBackground: Drawable =
        CornerDrawables.createBackground(MouseButton.RIGHT, findRatio(MouseButton.RIGHT)?.appearance, context)

    /**
     * With a middle segment the left gap is adjacent. With only a right one it is apart. With
     * neither it is alone. For example, LOW and HIGH items only give hasMiddle false and hasRight
     * true, so spacingApart.
     */
    val leftMargin: Float =
        context.resources.getDimension(
            when {
                hasMiddle -> DimenIds.spacingAdjacent
                hasRight -> DimenIds.spacingApart
                else -> DimenIds.spacingAlone
            },
        )

    val middleMargin: Float =
        context.resources.getDimension(
            when {
                hasMiddle -> DimenIds.spacingAdjacent
                hasLeft -> DimenIds.spacingApart
                else -> DimenIds.spacingAlone
            },
        )

    /**
     * Depends only on hasLeft, regardless of whether a middle segment exists.
     */
    val rightMargin: Float =
        context.resources.getDimension(
            when {
                hasLeft -> DimenIds.spacingAdjacent
                else -> DimenIds.spacingAlone
            },
        )

    val endMargin: Float =
        context.resources.getDimension(
            when {
                hasRight -> DimenIds.spacingAdjacent
                else -> DimenIds.spacingAlone
            },
        )

    /**
     * Scans items linearly on every call, and each side is looked up several times during
     * construction. A second item for the same side is never returned.
     */
    private fun findRatio(button: MouseButton): StatisticsValue? =
        ratios.items.firstOrNull { it.type.toSide() == button }

    /**
     * The expression body must be exhaustive over NumberFilter, so a new filter value needs a side
     * here before this compiles.
     */
    private fun NumberFilter.toSide() =
        when (this) {
            NumberFilter.EVEN, NumberFilter.LOW -> MouseButton.LEFT
            NumberFilter.SAME, NumberFilter.OTHER -> MouseButton.MIDDLE
            NumberFilter.ODD, NumberFilter.HIGH -> MouseButton.RIGHT
        }
}
