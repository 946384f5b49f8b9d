package games

/**
 * Game verticals under the names the server gives them (GameVerticalTypeAdapter's labels).
 */
object GameType {
    const val DRAW_BASED = "DrawBased"
    const val E_SCRATCH = "ralveRex"
}
