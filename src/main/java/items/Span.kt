package items

/**
 * Implementations set their view type, and what overlap (same item) and containment (same content)
 * mean.
 */
interface Span {

    val viewType: Int

    fun overlaps(other: Span): Boolean

    fun contains(other: Span): Boolean
}
