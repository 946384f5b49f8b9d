package app.model.compare

/**
 * A row of the marketplace filter list. isSameKind and contentEquals accept only FilterEntry, so
 * Ranked and Sortable values cannot be passed. (Its rows call viewType, isSameKind and
 * contentEquals; the decompiled form named them getRank, isAfter and isBefore.)
 */
interface FilterEntry {
    val viewType: Int
    fun isSameKind(other: FilterEntry): Boolean
    fun contentEquals(other: FilterEntry): Boolean
}
