package app.state

/** The screen has nothing to show. A Kotlin object again: its callers use it as a value. */
data object EmptyState : ErrorState2 {
    override fun toString(): String = "Empty"
}
