package app.draw3

object DividerItemKind: Selectable {
    private val viewType = 1

    override val value: Int get() = viewType
    /**
     * There is only one instance, so this is a type check.
     */
    override fun isEqualValue(other: Selectable) = other is DividerItemKind
    override fun isSameSelection(other: Selectable) = isEqualValue(other)
}
