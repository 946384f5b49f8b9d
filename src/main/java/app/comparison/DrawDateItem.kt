/*
 * Rankable wrapper around a draw date with a fixed score of 1; equality and hashing use only
 * localDateTime.
 */
package app.comparison

import java.time.LocalDateTime

class DrawDateItem(
    val localDateTime: LocalDateTime
) : Rankable {
    private val itemType: Int = 1

    override fun getScore(): Int = itemType

    /**
     * Better only than an equal item, yet worse than every DrawDateItem, so an equal pair counts
     * as both better and worse.
     */
    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is DrawDateItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawDateItem) return false

        if (localDateTime != other.localDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        return localDateTime.hashCode()
    }

    override fun toString(): String {
        return "DrawDateItem(localDateTime=$localDateTime)"
    }
}
