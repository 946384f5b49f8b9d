package app.state

/** The screen has nothing to show. A Kotlin object again: its callers use it as a value. */
data object EmptyState : ScreenLoadState {
    override fun toString(): String = "Empty"
}
