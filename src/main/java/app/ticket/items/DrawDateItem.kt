/*
 * List item holding a draw date with view type 6; any two match as one row, and differing dates
 * count as changed content.
 */
package app.ticket.items

import java.time.LocalDateTime

data class DrawDateItem(
    val drawDate: LocalDateTime
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is DrawDateItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 6
}
