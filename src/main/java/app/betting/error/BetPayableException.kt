package app.betting.error

/**
 * A bet that the player may not pay for now; the bet submission shows the host's bet-payable step for it.
 */
class BetPayableException : IllegalStateException()
