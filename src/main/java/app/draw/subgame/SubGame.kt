package app.draw.subgame

/**
 * The side game of a Rychla 6 draw or board: EvenOddSubGame or SmallHighSubGame.
 */
sealed interface SubGame
