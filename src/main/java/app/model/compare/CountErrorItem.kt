package app.model.compare

data class CountErrorItem(
        val loading: Boolean = false
) : Ranked {
    override val viewType: Int
        get() = 11

    override fun contentEquals(other: Ranked): Boolean = other == this
    /**
     * Any two count errors match in kind; only loading changes content.
     */
    override fun isSameKind(other: Ranked): Boolean = other is CountErrorItem
}
