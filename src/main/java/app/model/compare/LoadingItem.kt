/*
 * Singleton loading row; kind and content matches are true only against LoadingItem itself.
 */
package app.model.compare

object LoadingItem : Ranked {
    override val viewType: Int
        get() = 5

    override fun contentEquals(other: Ranked): Boolean = other == this

    override fun isSameKind(other: Ranked): Boolean = other is LoadingItem
}
