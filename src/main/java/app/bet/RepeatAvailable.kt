/*
 * Action state without a price; its only data is the loading flag passed to ActionState.
 */
package app.bet

data class RepeatAvailable(override val loading: Boolean = false) : ActionState(loading)
