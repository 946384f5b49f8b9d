package app.model.compare

object HeaderItem : Comparable2 {
    override val viewType: Int
        get() = 2

    /**
     * A single instance, so any two headers match in kind and content.
     */
    override fun isSameKind(other: Comparable2): Boolean = other is HeaderItem

    override fun contentEquals(other: Comparable2): Boolean = other == this
}
