package app.bets2

/**
 * A loaded page of bets holds a bet whose status the list does not show (yet).
 */
class UnexpectedBetStatusException : IllegalStateException()
