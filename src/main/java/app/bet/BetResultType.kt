package app.bet

/**
 * The repeat-bet action of a bet that has its result: shown as done, never active.
 */
object BetResultType : ActionState()
