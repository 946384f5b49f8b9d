package analytics.event

/**
 * The game code of a screen or event that shows no game.
 */
object EmptyGameCode : GameCode("")
