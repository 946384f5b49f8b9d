package app.model.compare

/**
 * A row of the marketplace list. isSameKind and contentEquals accept only Ranked, so FilterEntry
 * and Sortable values cannot be passed. (Its rows and the adapter call viewType, isSameKind and
 * contentEquals; the decompiled form named them getRank, isAfter and isBefore.)
 */
interface Ranked {
    val viewType: Int
    fun contentEquals(other: Ranked): Boolean
    fun isSameKind(other: Ranked): Boolean
}
