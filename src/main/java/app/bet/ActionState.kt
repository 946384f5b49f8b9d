/*
 * Sealed action state. withLoading copies RepeatAvailable or Confirmation with the new flag and
 * returns any other subtype unchanged.
 */
package app.bet

sealed class ActionState(open val loading: Boolean = false) {

    fun withLoading(newLoading: Boolean) = when (this) {
        is RepeatAvailable -> copy(loading = newLoading)
        is Confirmation -> copy(loading = newLoading)
        else -> this
    }
}
