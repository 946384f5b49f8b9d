package app.model.compare

/**
 * A row of the marketplace filter list. isSameKind and contentEquals accept only Comparable2, so
 * Ranked and Sortable values cannot be passed. (Its rows call viewType, isSameKind and
 * contentEquals; the decompiled form named them getRank, isAfter and isBefore.)
 */
interface Comparable2 {
    val viewType: Int
    fun isSameKind(other: Comparable2): Boolean
    fun contentEquals(other: Comparable2): Boolean
}
