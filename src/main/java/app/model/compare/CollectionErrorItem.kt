package app.model.compare

data class CollectionErrorItem(
        val throwable: Throwable,
        val isLoading: Boolean = false,
        var isCombinedError: Boolean = false
) : Ranked {
    override val viewType: Int
        get() = 6

    /**
     * Compares all fields, including the mutable isCombinedError and the throwable instance.
     */
    override fun contentEquals(other: Ranked): Boolean = other == this
    override fun isSameKind(other: Ranked): Boolean = other is CollectionErrorItem
}
