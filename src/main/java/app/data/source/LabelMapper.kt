/*
 * Maps parity and range enum values to fixed lowercase labels and back; one map per enum serves
 * both directions, so they stay in step.
 */
package app.data.source

import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame

class LabelMapper {
    private val parityLabels = mapOf(
        EvenOddSubGame.EvenOddType.EVEN to "even",
        EvenOddSubGame.EvenOddType.SAME to "same",
        EvenOddSubGame.EvenOddType.ODD to "odd"
    )

    private val rangeLabels = mapOf(
        SmallHighSubGame.SmallHighType.SMALL to "small",
        SmallHighSubGame.SmallHighType.SAME to "same",
        SmallHighSubGame.SmallHighType.HIGH to "high"
    )

    /**
     * Reverse lookup by scanning entries: an unknown label or null gives null.
     */
    fun parseParity(value: String?): EvenOddSubGame.EvenOddType? =
        parityLabels.entries.firstOrNull { it.value == value }?.key

    fun formatParity(type: EvenOddSubGame.EvenOddType?): String? =
        parityLabels[type]

    /**
     * Same scan as parseParity; "same" appears in both maps but resolves only within this one.
     */
    fun parseRange(value: String?): SmallHighSubGame.SmallHighType? =
        rangeLabels.entries.firstOrNull { it.value == value }?.key

    fun formatRange(type: SmallHighSubGame.SmallHighType?): String? =
        rangeLabels[type]
}
