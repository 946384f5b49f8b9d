/*
 * Singleton progress row whose kind and content match only ProgressItem itself.
 */
package app.model.compare

object ProgressItem : Ranked {
    override val viewType: Int
        get() = 1
    override fun contentEquals(other: Ranked): Boolean = other == this
    override fun isSameKind(other: Ranked): Boolean = other is ProgressItem
}
