/*
 * Singleton footer row; any FooterItem matches another in kind and in content.
 */
package app.model.compare

object FooterItem : Ranked {
    override val viewType: Int
        get() = 3
    override fun contentEquals(other: Ranked): Boolean = other == this

    override fun isSameKind(other: Ranked): Boolean = other is FooterItem
}
