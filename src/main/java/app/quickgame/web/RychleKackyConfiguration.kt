package app.quickgame.web

/**
 * The game address that GameUrlBuilder starts from.
 */
class RychleKackyConfiguration(private val gameUrl: String) {
    fun gameUrl(): String = gameUrl
}
