/*
 * A row of view type 20 showing a date of a given kind, with an appearance and an edit flag that
 * defaults to true. Rows count as the same item only when their date types match, so creation,
 * closest and end rows can stand side by side.
 */
package app.board.items

import java.time.LocalDate

data class SubscriptionDrawDateItem(
    val date: LocalDate,
    val type: DrawDateType,
    val cardItemAppearance: Appearance,
    val changeEnabled: Boolean = true,
) : ListItem {

    override val viewType: Int = 20

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionDrawDateItem && other.type == type
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }

    enum class DrawDateType {
        CREATION,
        CLOSEST,
        END,
    }

}
