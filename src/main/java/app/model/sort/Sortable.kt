package app.model.sort

/**
 * A row of the draw-options list. matchesMode and isSameMode accept only Sortable, so FilterEntry
 * and Ranked values cannot be passed. (Its row calls ordinal, matchesMode and isSameMode; the
 * decompiled form named them getSortOrder, isAfter and isBefore.)
 */
interface Sortable {
    val ordinal: Int
    fun matchesMode(other: Sortable): Boolean
    fun isSameMode(other: Sortable): Boolean
}
