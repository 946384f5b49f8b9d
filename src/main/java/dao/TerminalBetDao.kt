package dao

/** The retail-terminal bets of TerminalBetDb (tickets prepared in the app for a retail terminal, with their metadata). */
abstract class TerminalBetDao
