package app.model.compare

data class CountErrorItem(
        val isLoading: Boolean = false
) : Ranked {
    override val viewType: Int
        get() = 11

    override fun contentEquals(other: Ranked): Boolean = other == this
    /**
     * Any two count errors match in kind; only isLoading changes content.
     */
    override fun isSameKind(other: Ranked): Boolean = other is CountErrorItem
}
